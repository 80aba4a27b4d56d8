/*
 * Shows the reminder popup when a countdown row is long-pressed. It passes itself to
 * ItemMenuItemLongClickListener so the chosen item can reach the adapter's list, the holder's
 * position and the parent's context.
 */
package prisavan.birthdaywishes;

import common.MenuRes;

import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupMenu;

import androidx.recyclerview.widget.RecyclerView;

import ui.countdown.CountdownViewHolder;

class ItemMenuLongClickListener implements View.OnLongClickListener {

    final ViewGroup parent;
    final MessageAdapter adapter;
    final CountdownViewHolder holder;
    ItemMenuLongClickListener(MessageAdapter _adapter,CountdownViewHolder _holder, ViewGroup _parent) {
        this.adapter = _adapter;
        this.holder = _holder;
        this.parent = _parent;
    }

    @Override
    public boolean onLongClick(View view) {
        if (holder.getAdapterPosition() != RecyclerView.NO_POSITION) {
            PopupMenu popupMenu = new PopupMenu(parent.getContext(), view);
            popupMenu.inflate(MenuRes.menu_reminder);
            popupMenu.setOnMenuItemClickListener(new ItemMenuItemLongClickListener(this));
            popupMenu.show();
        }
        // Returning false reports the long press as not consumed, even when the menu was shown.
        return false;
    }
}
