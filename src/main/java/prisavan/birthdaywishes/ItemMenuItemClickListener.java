/*
 * Handles the reminder popup's choices for one countdown row. Delete removes the Note from the
 * database and from the adapter's list, and copy puts the Note's message on the clipboard. The row
 * is found through the holder's current adapter position in the list that MessageAdapter holds.
 */
package prisavan.birthdaywishes;

import common.IdRes;

import app.messages.Note;

import android.view.MenuItem;
import android.widget.PopupMenu;

import utils.ClipboardHelper;

import data.AppRepository;

class ItemMenuItemClickListener implements PopupMenu.OnMenuItemClickListener {
    final ItemMenuClickListener outer;

    ItemMenuItemClickListener(ItemMenuClickListener _outer) {
        this.outer = _outer;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // The cast holds because MessageAdapter only attaches this menu to holders created for
        // TYPE_BANNER, the type it gives to Note elements.
        Note note = (Note) outer.adapter.items.get(outer.holder.getAdapterPosition());
        if (item.getItemId() == IdRes.menu_delete) {
            AppRepository.getInstance(outer.parent.getContext()).getNoteDao().delete(note);
            // The size check keeps remove(int) from throwing when the position no longer falls
            // inside the list. notifyDataSetChanged then redraws every row rather than animating
            // one removal.
            if(outer.holder.getAdapterPosition() < outer.adapter.items.size()){
                outer.adapter.items.remove(outer.holder.getAdapterPosition());
                outer.adapter.notifyDataSetChanged();
            }

        } else if (item.getItemId() == IdRes.menu_copy) {
            ClipboardHelper clipboardHelper = new ClipboardHelper();
            clipboardHelper.copy(outer.parent.getContext(), ((Note) outer.adapter.items.get(outer.holder.getAdapterPosition())).getMessage());
        }
        return true;
    }
}
