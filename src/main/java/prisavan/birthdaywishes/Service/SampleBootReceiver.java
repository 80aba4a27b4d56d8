/*
 * Turns a reminder alarm into a notification. The intent's "id_r" extra selects a stored Note, and
 * the Note's title and message fill the notification. Tapping it starts Share_Activity carrying
 * both the message and the Note. The Note's id doubles as the PendingIntent request code and the
 * notification id, so each reminder keeps its own entry.
 */
package prisavan.birthdaywishes.Service;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.messages.Note;
import data.AppRepository;
import prisavan.birthdaywishes.R;
import prisavan.birthdaywishes.Share_Activity;
import utils.AppState;

/**
 * Receives a reminder's alarm ("id_r" = the Note's id) and posts its notification; a tap opens
 * Share_Activity with the reminder's message.
 */
public class SampleBootReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        Note note = AppRepository.getInstance(context).getNoteDao().findById(intent.getIntExtra("id_r", 0));
        // A deleted Note, or an intent without the extra (which then looks up id 0), posts
        // nothing.
        if (note == null) {
            return;
        }
        // Posting needs the channel to exist, and init creates it, so every alarm calls it before
        // building the notification.
        AppState.init(context);
        Intent open = new Intent(context, Share_Activity.class)
                .putExtra("messages", note.getMessage())
                .putExtra("remind", note)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Distinct request codes keep one PendingIntent per reminder, and FLAG_UPDATE_CURRENT
        // refreshes its extras when the same reminder fires again.
        PendingIntent tap = PendingIntent.getActivity(context, note.getId(), open,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        Notification notification = new Notification.Builder(context, AppState.CHANNEL_ID)
                .setSmallIcon(R.drawable.exclamation_white_48dp)
                .setContentTitle(note.getNoteRemember())
                .setContentText(note.getMessage())
                .setContentIntent(tap)
                .setAutoCancel(true)
                .build();
        ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).notify(note.getId(), notification);
    }
}
