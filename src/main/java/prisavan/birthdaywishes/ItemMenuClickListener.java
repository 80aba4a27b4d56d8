/*
 * Opens the reminder popup menu when a countdown row's separator is tapped. Menu choices go to
 * ItemMenuItemClickListener, which reads the adapter, holder and parent held here to find and act
 * on the tapped row.
 */
package prisavan.birthdaywishes;

import common.MenuRes;

import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupMenu;

import androidx.recyclerview.widget.RecyclerView;

import ui.countdown.CountdownViewHolder;

class ItemMenuClickListener implements View.OnClickListener {

    final CountdownViewHolder holder;
    final MessageAdapter adapter;
    final ViewGroup parent;
    ItemMenuClickListener(MessageAdapter _adapter,CountdownViewHolder _holder, ViewGroup _parent) {
        this.adapter = _adapter;
        this.holder = _holder;
        this.parent = _parent;
    }

    @Override
    public void onClick(View view) {
        // A holder whose row is being removed or not yet laid out reports NO_POSITION. The menu is
        // not shown then, because the item listener would have no row to look up.
        if (holder.getAdapterPosition() != RecyclerView.NO_POSITION) {
            PopupMenu popupMenu = new PopupMenu(parent.getContext(), view);
            popupMenu.inflate(MenuRes.menu_reminder);
            popupMenu.setOnMenuItemClickListener(new ItemMenuItemClickListener(this));
            popupMenu.show();
        }
    }
}
