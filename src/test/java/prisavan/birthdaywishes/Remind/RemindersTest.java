/*
 * Exercises the birthday reminders feature through Robolectric: the Remind list, the AddRemind
 * form, the alarm receiver and the share screen. Tests seed Note rows directly through
 * AppRepository's note DAO, then build activities and read back views, the DAO, the shadowed alarm
 * and notification managers, and started intents. Times are built as LocalDateTime and turned into
 * epoch millis in the system zone, the form the notes store. Main-looper tasks are run with idle,
 * and image loads are polled with waitFor.
 */
package prisavan.birthdaywishes.Remind;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlarmManager;
import android.app.Application;
import android.app.DatePickerDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ClipboardManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.recyclerview.widget.RecyclerView;

import app.messages.Note;
import data.AppRepository;
import prisavan.birthdaywishes.R;
import prisavan.birthdaywishes.Service.SampleBootReceiver;
import prisavan.birthdaywishes.Share_Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.Period;
import java.time.ZoneId;
import java.time.temporal.ChronoUnit;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RemindersTest {
    private final Application app = RuntimeEnvironment.getApplication();

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Idles the main looper until the condition holds (image loads finish on another thread). */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Gives up after 250 rounds of 20 ms, about 5 seconds, then fails if the condition is
        // still false.
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            idle();
            Thread.sleep(20);
        }
        assertTrue(done.getAsBoolean());
    }

    private static long millis(LocalDateTime t) {
        // Interprets the local time in the system default zone, matching how the app stores
        // birthday and timer values.
        return t.atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
    }

    private Note store(String title, String message, LocalDateTime start, LocalDateTime timer) {
        Note note = new Note();
        note.setNoteRemember(title);
        note.setMessage(message);
        note.setBirthday(millis(start));
        note.setTimer(millis(timer));
        note.setOnOff(1);
        // The DAO returns the new row id as a long; it is written back to the note so tests can
        // match alarm and notification extras against it.
        note.setId((int) AppRepository.getInstance(app).getNoteDao().insert(note));
        return note;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static AddRemind openAdd() {
        // Idles after setup so any work posted during creation has run before the test touches the
        // form.
        AddRemind add = Robolectric.buildActivity(AddRemind.class).setup().get();
        idle();
        return add;
    }

    private static void pickDate(View option, LocalDate date) {
        option.performClick();
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePickerDialog months start at 0, so the calendar month is reduced by one; for example
        // June is 5.
        dialog.updateDate(date.getYear(), date.getMonthValue() - 1, date.getDayOfMonth());
        // The positive button must be clicked for the picker's callback to deliver the date.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    private List<Note> notes() {
        return AppRepository.getInstance(app).getNoteDao().getAll();
    }

    @Test
    public void remindWithNoRemindersShowsItsEmptyStateAndCloseLeaves() {
        Remind remind = Robolectric.buildActivity(Remind.class).setup().get();
        // With no stored notes the empty state shows and the list has no rows.
        assertEquals(View.VISIBLE, remind.findViewById(R.id.empty_reminders).getVisibility());
        assertEquals(0, ((RecyclerView) remind.findViewById(R.id.remind_list)).getAdapter().getItemCount());
        remind.findViewById(R.id.remind_close).performClick();
        assertTrue(remind.isFinishing());
    }

    @Test
    public void rowsShowTitleDatesCountdownYearsAndImageAndRedrawEachSecond() throws Exception {
        // The seconds value of 1 matches the 00:00:01 and hh:mm:01 times the form stores.
        LocalDateTime start = LocalDateTime.of(1990, 6, 15, 0, 0, 1), timer = LocalDateTime.of(2031, 6, 15, 9, 30, 1);
        store("Ann", "Happy birthday, Ann!", start, timer);
        ActivityController<Remind> controller = Robolectric.buildActivity(Remind.class).setup();
        Remind remind = controller.get();
        // The add-reminders area is hidden once a reminder exists.
        assertEquals(View.GONE, remind.findViewById(R.id.add_reminders_container).getVisibility());
        RecyclerView list = remind.findViewById(R.id.remind_list);
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Ann", text(row, R.id.title));
        assertEquals("1990-06-15", text(row, R.id.date));
        // The label uses a US-English full weekday, month, day, year and 12-hour time for the
        // timer millis.
        assertEquals("Date: " + new SimpleDateFormat("EEEE, MMMM d, yyyy h:mm a", Locale.US).format(new Date(millis(timer))), text(row, R.id.dateLabel));
        // The countdown targets the next anniversary: this year's date if still ahead, else next
        // year's; for example, if today is past June 15 00:00:01, it targets June 15 next year.
        LocalDateTime now = LocalDateTime.now(), next = start.withYear(now.getYear());
        if (!next.isAfter(now)) next = next.plusYears(1);
        long shown = Long.parseLong(text(row, R.id.days)) * 86400 + Long.parseLong(text(row, R.id.hours)) * 3600
                + Long.parseLong(text(row, R.id.minutes)) * 60 + Long.parseLong(text(row, R.id.seconds));
        // Days, hours, minutes and seconds are summed back to seconds and may be up to 5 s off the
        // expected gap, since time passes between render and check.
        assertEquals(ChronoUnit.SECONDS.between(now, next), shown, 5);
        // Whole years since the start date, shown as "N ->" with the coming age " N+1".
        int years = Period.between(start.toLocalDate(), now.toLocalDate()).getYears();
        assertEquals(years + " ->", text(row, R.id.yearsAgo));
        assertEquals(" " + (years + 1), text(row, R.id.nextYear));
        ImageView image = row.findViewById(R.id.image);
        waitFor(() -> image.getDrawable() != null);

        ((TextView) row.findViewById(R.id.seconds)).setText("x");
        // Advancing the looper one second must let the per-second redraw replace the planted "x"
        // with digits.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(text(list.findViewHolderForAdapterPosition(0).itemView, R.id.seconds).matches("\\d+"));

        // Pausing and stopping, adding a note, then restarting shows the list reloads from the
        // database when the screen returns.
        controller.pause().stop();
        store("Bea", "Hi Bea", start, timer);
        controller.restart().start().resume();
        assertEquals(2, list.getAdapter().getItemCount());
    }

    @Test
    public void addOpensAddRemindAndTheSavedReminderIsListedOnReturn() {
        Remind remind = Robolectric.buildActivity(Remind.class).setup().get();
        remind.findViewById(R.id.add_remind).performClick();
        Intent started = shadowOf(remind).getNextStartedActivityForResult().intent;
        assertEquals(AddRemind.class.getName(), started.getComponent().getClassName());
        // Granted before building AddRemind so saving does not stop at a notification permission
        // request.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        AddRemind add = Robolectric.buildActivity(AddRemind.class, started).setup().get();
        ((EditText) add.findViewById(R.id.messages_remind)).setText("Dad");
        add.findViewById(R.id.save_remind).performClick();
        // Feeds AddRemind's result back to Remind, which must then show the new reminder and hide
        // the empty state.
        shadowOf(remind).receiveResult(started, shadowOf(add).getResultCode(), shadowOf(add).getResultIntent());
        RecyclerView list = remind.findViewById(R.id.remind_list);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("Dad", text(list.findViewHolderForAdapterPosition(0).itemView, R.id.title));
        assertEquals(View.GONE, remind.findViewById(R.id.empty_reminders).getVisibility());
    }

    @Test
    public void rowMenuCopiesTheMessageAndDeletesTheReminder() {
        store("Ann", "Happy birthday, Ann!", LocalDateTime.of(2000, 1, 2, 0, 0, 1), LocalDateTime.of(2031, 1, 2, 8, 0, 1));
        Remind remind = Robolectric.buildActivity(Remind.class).setup().get();
        RecyclerView list = remind.findViewById(R.id.remind_list);
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        // A long press opens a popup whose copy item puts the note's message on the clipboard.
        row.performLongClick();
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(R.id.menu_copy));
        assertEquals("Happy birthday, Ann!", app.getSystemService(ClipboardManager.class).getPrimaryClip().getItemAt(0).getText().toString());
        // Tapping the separator opens a second, different popup whose delete item removes the row
        // from both the database and the list.
        row.findViewById(R.id.separator).performClick();
        PopupMenu tap = ShadowPopupMenu.getLatestPopupMenu();
        assertNotSame(menu, tap);
        shadowOf(tap).getOnMenuItemClickListener().onMenuItemClick(tap.getMenu().findItem(R.id.menu_delete));
        assertTrue(notes().isEmpty());
        assertEquals(0, list.getAdapter().getItemCount());
    }

    @Test
    public void savingWithAnEmptyTitleShowsTheErrorAndStoresNothing() {
        AddRemind add = openAdd();
        // Granted so the check reaches the empty-title validation instead of a permission request.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        add.findViewById(R.id.save_remind).performClick();
        CharSequence error = ((EditText) add.findViewById(R.id.messages_remind)).getError();
        // An empty title sets the required-message error on the title field, stores nothing and
        // keeps the form open.
        assertEquals(app.getString(R.string.label_message_required), String.valueOf(error));
        assertTrue(notes().isEmpty());
        assertFalse(add.isFinishing());
    }

    @Test
    public void startDateShowsAndSetsTheAgeToItsLargestNonZeroUnit() {
        AddRemind add = openAdd();
        View option = add.findViewById(R.id.start_date_picker);
        LocalDate today = LocalDate.now();
        // The age shows only the largest non-zero unit: 3 years 2 months reads "3 yr", 2 months "2
        // mo", 5 days "5 days".
        String[] ages = {"3 yr", "2 mo", "5 days"};
        LocalDate[] dates = {today.minusYears(3).minusMonths(2), today.minusMonths(2), today.minusDays(5)};
        for (int i = 0; i < dates.length; i++) {
            pickDate(option, dates[i]);
            assertEquals(dates[i].toString(), text(add.getWindow().getDecorView(), R.id.start_date_placeholder));
            assertEquals(ages[i], text(add.getWindow().getDecorView(), R.id.age_remind));
        }
        // Picking a start date leaves the age label fully opaque.
        assertEquals(1f, add.findViewById(R.id.age_remind).getAlpha(), 0f);
    }

    @Test
    public void targetDateAndTimeUpdateTheTargetLine() {
        AddRemind add = openAdd();
        LocalDate day = LocalDate.now().plusDays(10);
        pickDate(add.findViewById(R.id.target_date_picker), day);
        TimePicker time = add.findViewById(R.id.time_picker);
        time.setHour(7);
        time.setMinute(5);
        // The target line combines the picked date with the picker time, stored at 1 second past
        // the minute, and is formatted in the default locale.
        Date expected = new Date(millis(LocalDateTime.of(day, LocalTime.of(7, 5, 1))));
        assertEquals(new SimpleDateFormat("EEEE, MMMM d, yyyy h:mm a").format(expected),
                text(add.getWindow().getDecorView(), R.id.target_date_placeholder));
    }

    @Test
    public void pickedPhotoShowsAndAPngCopyIsKept() throws Exception {
        AddRemind add = openAdd();
        Bitmap red = Bitmap.createBitmap(20, 10, Bitmap.Config.ARGB_8888);
        red.eraseColor(Color.RED);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        red.compress(Bitmap.CompressFormat.PNG, 100, png);
        // A content URI backed by registered PNG bytes acts as a gallery result without a media
        // store.
        Uri picked = Uri.parse("content://media/external/images/media/7");
        shadowOf(app.getContentResolver()).registerInputStream(picked, new ByteArrayInputStream(png.toByteArray()));
        add.findViewById(R.id.remind_photo).performClick();
        Intent pick = shadowOf(add).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        shadowOf(add).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picked));
        ImageView photo = add.findViewById(R.id.remind_photo);
        // The form shows the picked image once decoding finishes, checked by a red top-left pixel.
        waitFor(() -> photo.getDrawable() instanceof BitmapDrawable && ((BitmapDrawable) photo.getDrawable()).getBitmap().getPixel(0, 0) == Color.RED);
        // A copy is kept in an app-named folder under the external Pictures dir, exactly one file
        // ending in .png.
        File[] copies = new File(app.getExternalFilesDir(Environment.DIRECTORY_PICTURES), app.getPackageName()).listFiles();
        assertEquals(1, copies.length);
        assertTrue(copies[0].getName().endsWith(".png"));
        byte[] magic = new byte[4];
        try (FileInputStream in = new FileInputStream(copies[0])) {
            assertEquals(4, in.read(magic));
        }
        // The first four bytes must be the PNG signature, proving the copy is re-encoded as PNG.
        assertArrayEquals(new byte[]{(byte) 0x89, 'P', 'N', 'G'}, magic);
    }

    @Test
    public void saveStoresTheNoteSetsAnExactAlarmAndReturnsOk() {
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        AddRemind add = openAdd();
        ((EditText) add.findViewById(R.id.messages_remind)).setText("Mom");
        ((EditText) add.findViewById(R.id.meta_data_remind)).setText("Happy birthday, Mom!");
        LocalDate day = LocalDate.now().plusDays(10);
        pickDate(add.findViewById(R.id.target_date_picker), day);
        TimePicker time = add.findViewById(R.id.time_picker);
        time.setHour(7);
        time.setMinute(5);
        add.findViewById(R.id.save_remind).performClick();

        Note note = notes().get(0);
        assertEquals("Mom", note.getNoteRemember());
        assertEquals("Happy birthday, Mom!", note.getMessage());
        // With no start date picked the birthday defaults to today at 00:00:01.
        assertEquals(millis(LocalDate.now().atTime(0, 0, 1)), note.getBirthday());
        assertEquals(millis(LocalDateTime.of(day, LocalTime.of(7, 5, 1))), note.getTimer());
        assertEquals(1, note.getOnOff());
        assertEquals(0, note.getAge());
        // Saving schedules one RTC_WAKEUP alarm at the timer time that may fire while idle.
        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf(app.getSystemService(AlarmManager.class)).getNextScheduledAlarm();
        assertEquals(AlarmManager.RTC_WAKEUP, alarm.getType());
        assertEquals(note.getTimer(), alarm.getTriggerAtMs());
        assertTrue(alarm.isAllowWhileIdle());
        // The alarm's intent targets SampleBootReceiver and carries the note id as id_r.
        Intent fired = shadowOf(alarm.operation).getSavedIntent();
        assertEquals(SampleBootReceiver.class.getName(), fired.getComponent().getClassName());
        assertEquals(note.getId(), fired.getIntExtra("id_r", -1));
        // The form returns RESULT_OK and finishes, which Remind relies on to refresh its list.
        assertEquals(Activity.RESULT_OK, shadowOf(add).getResultCode());
        assertTrue(add.isFinishing());
    }

    @Test
    public void refusedNotificationPermissionShowsItsToastAndSavesNothing() {
        AddRemind add = openAdd();
        ((EditText) add.findViewById(R.id.messages_remind)).setText("Mom");
        // Without the permission, save asks for POST_NOTIFICATIONS first.
        add.findViewById(R.id.save_remind).performClick();
        ShadowActivity.PermissionsRequest request = shadowOf(add).getLastRequestedPermission();
        assertArrayEquals(new String[]{Manifest.permission.POST_NOTIFICATIONS}, request.requestedPermissions);
        // A denial shows the rationale toast and leaves both the database and the alarm schedule
        // empty.
        add.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals(app.getString(R.string.permission_notification_rationale), ShadowToast.getTextOfLatestToast());
        assertTrue(notes().isEmpty());
        assertNull(shadowOf(app.getSystemService(AlarmManager.class)).getNextScheduledAlarm());
    }

    @Test
    public void alarmPostsANotificationWhoseTapSharesTheMessage() {
        Note note = store("Ann", "Happy birthday, Ann!", LocalDateTime.of(1990, 6, 15, 0, 0, 1), LocalDateTime.of(2031, 6, 15, 9, 30, 1));
        // The receiver is called directly with the id_r extra, as the alarm would send it.
        new SampleBootReceiver().onReceive(app, new Intent().putExtra("id_r", note.getId()));
        List<Notification> posted = shadowOf(app.getSystemService(NotificationManager.class)).getAllNotifications();
        assertEquals(1, posted.size());
        assertEquals("Ann", posted.get(0).extras.getString(Notification.EXTRA_TITLE));
        // Tapping the notification opens Share_Activity with the whole Note passed as the
        // serializable extra "remind".
        Intent tap = shadowOf(posted.get(0).contentIntent).getSavedIntent();
        assertEquals(Share_Activity.class.getName(), tap.getComponent().getClassName());
        assertEquals(note.getId(), ((Note) tap.getSerializableExtra("remind")).getId());
        Share_Activity share = Robolectric.buildActivity(Share_Activity.class, tap).setup().get();
        assertEquals("Happy birthday, Ann!", text(share.getWindow().getDecorView(), R.id.share_text));
        // Share_Activity shows the message and at once starts a plain-text send intent carrying
        // it.
        Intent sheet = shadowOf(share).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, sheet.getAction());
        assertEquals("text/plain", sheet.getType());
        assertEquals("Happy birthday, Ann!", sheet.getStringExtra(Intent.EXTRA_TEXT));
    }
}
