/*
 * Keeps its own reference to the list it hands to MessageAdapter, so release can empty that same
 * list and redraw the rows.
 */
package adapters;

import com.bumptech.glide.RequestManager;

import java.util.List;

import prisavan.birthdaywishes.MessageAdapter;

/**
 * MessageAdapter over Remind's list of Notes, which it shares with the screen.
 */
public class RemindAdapter extends MessageAdapter {
    private final List reminders;

    public RemindAdapter(List reminders, RequestManager requestManager) {
        super(reminders, requestManager);
        // The caller's list is stored itself, not a copy, so clearing it here also clears it for
        // the screen.
        this.reminders = reminders;
    }

    /** Empties the shared list; Remind.onStart reloads it from the database. */
    public void release() {
        reminders.clear();
        notifyDataSetChanged();
    }
}
