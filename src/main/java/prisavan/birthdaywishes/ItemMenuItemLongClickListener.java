/*
 * Handles the same reminder menu as the tap variant, but reached through a long press on the whole
 * row. Delete drops the Note from the database and the adapter list, and copy places its message
 * on the clipboard.
 */
package prisavan.birthdaywishes;

import common.IdRes;

import app.messages.Note;

import android.view.MenuItem;
import android.widget.PopupMenu;

import utils.ClipboardHelper;

import data.AppRepository;

class ItemMenuItemLongClickListener implements PopupMenu.OnMenuItemClickListener {
    final ItemMenuLongClickListener outer;

    ItemMenuItemLongClickListener(ItemMenuLongClickListener _outer) {
        this.outer = _outer;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // The element is fetched before the choice is checked, so both branches work on the row
        // under the holder at click time.
        Note note = (Note) outer.adapter.items.get(outer.holder.getAdapterPosition());
        if (item.getItemId() == IdRes.menu_delete) {
            AppRepository.getInstance(outer.parent.getContext()).getNoteDao().delete(note);
            // Guards remove(int) against a position past the end of the list. The full redraw that
            // follows also renumbers the later rows.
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
