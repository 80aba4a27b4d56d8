/*
 * Screen for creating a birthday reminder. The user enters a title, an optional message and photo,
 * a birth date (start) and a reminder date and time (target). Saving stores a Note through the DAO
 * and sets an exact alarm aimed at SampleBootReceiver. The date and time pickers keep the start
 * and target int fields and the two LocalDateTime values in step, and refresh the text labels. The
 * start date is handled by MaxDateClick and MaxDateSetListener through the static accessors below.
 * On API 33+ saving first passes through the notification permission; then scheduleReminder
 * inserts the row, arms the alarm with the row id and finishes with RESULT_OK so the caller can
 * reload.
 */
package prisavan.birthdaywishes.Remind;

import android.Manifest;
import android.app.AlarmManager;
import android.app.DatePickerDialog;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import java.text.SimpleDateFormat;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.Calendar;
import java.util.Date;

import prisavan.birthdaywishes.Service.SampleBootReceiver;

import core.BaseActivity;
import core.GlideLoader;
import app.IdRes;
import app.LayoutRes;
import app.StringRes;
import utils.AppState;
import data.AppRepository;
import app.messages.Note;

/**
 * The date and time fields are set from the current moment in onCreate, before any picker or the
 * save button can change or read them.
 */
public class AddRemind extends BaseActivity {
    /**
     * Count shown in the age field, in whichever unit MaxDateSetListener chose (years, else
     * months, else days). It stays 0 until a start date is picked and is stored on the note with
     * no unit.
     */
    private int age;
    /**
     * Months in these fields are 1-based as LocalDateTime expects, while DatePicker and Calendar
     * use 0-based months, hence the +1 wherever they are set.
     */
    private int startYear;
    private int startMonth;
    private int startDay;
    private int reminderHour;
    private int reminderMinute;
    private int targetYear;
    private int targetMonth;
    private int targetDay;
    private TextView startDateText;
    private TextView targetDateText;
    private EditText titleInput;
    private EditText messageInput;
    private EditText ageInput;
    private ImageView photoView;
    Calendar reminderCalendar;
    private Uri imageUri;
    /**
     * Birth date at 00:00:01 local time; its epoch millis become the note's birthday.
     */
    private LocalDateTime startDateTime;
    /**
     * Reminder date with the time picker's hour and minute and second 1. Only its month, day and
     * time survive nextOccurrenceMillis, which chooses the year itself.
     */
    private LocalDateTime targetDateTime;
    /**
     * Captured once in onCreate and used as the base for both the age period and the next alarm,
     * so a screen left open keeps that earlier moment.
     */
    private LocalDateTime now;
    /**
     * Path returned by AppState.saveBitmap for the picked photo; null when no photo was chosen,
     * and stored on the note as is.
     */
    private String imagePath;
    /**
     * On RESULT_OK with a URI, Glide decodes the image as a bitmap, center-crops it to the photo
     * view's current width and height, shows it and saves a PNG copy.
     */
    ActivityResultLauncher pickImageLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {
                    if (result.getResultCode() == RESULT_OK) {
                        Intent data = result.getData();
                        if (data != null && data.getData() != null) {
                            imageUri = data.getData();
                            if (imageUri != null) {
                                GlideLoader.with(AddRemind.this)
                                        .asBitmap()
                                        .load(imageUri)
                                        .centerCrop()
                                        .override(photoView.getWidth(), photoView.getHeight())
                                        .into(new CustomTarget<Bitmap>() {
                                            @Override
                                            public void onResourceReady(@NonNull Bitmap resource, Transition<? super Bitmap> transition) {
                                                 showBitmap(resource,transition);
                                            }

                                            @Override
                                            public void onLoadCleared(@Nullable Drawable placeholder) {
                                            }

                                            public void showBitmap(Bitmap bitmap, Transition<? super Bitmap> transition){
                                                photoView.setImageBitmap(bitmap);
                                                // The file name is the current epoch millis plus
                                                // .png, so each pick writes a new file and imagePath
                                                // points at the latest one.
                                                imagePath = AppState.saveBitmap(bitmap,getPackageName(),String.valueOf(System.currentTimeMillis())+".png",AddRemind.this);
                                            }
                                        });
                            } else {
                                if (photoView.getDrawable() == null) {
                                    photoView.setImageURI(null);
                                }
                            }
                        }
                    }
                }
            }
    );
    /**
     * Requests POST_NOTIFICATIONS through the Activity Result API and hands the granted flag to
     * onNotificationPermissionResult.
     */
    private ActivityResultLauncher notificationPermissionLauncher = registerForActivityResult(
            new ActivityResultContracts.RequestPermission(),
            this::onNotificationPermissionResult
    );
    /**
     * Request code checked in onRequestPermissionsResult; storage requests use the literal 1.
     */
    private final int notificationPermissionCode = 2;

    // Accessors used by the start date listener.
    static LocalDateTime getStartDateTime(AddRemind remind) {
        return remind.startDateTime;
    }

    static LocalDateTime getNow(AddRemind remind) {
        return remind.now;
    }

    static TextView getStartDateText(AddRemind remind) {
        return remind.startDateText;
    }

    static EditText getAgeInput(AddRemind remind) {
        return remind.ageInput;
    }

    static void setAge(AddRemind remind, int age) {
        remind.age = age;
    }

    static void setStartDateTime(AddRemind remind, LocalDateTime dateTime) {
        remind.startDateTime = dateTime;
    }

    static void setStartDay(AddRemind remind, int day) {
        remind.startDay = day;
    }

    static void setStartMonth(AddRemind remind, int month) {
        remind.startMonth = month;
    }

    static void setStartYear(AddRemind remind, int year) {
        remind.startYear = year;
    }

    /**
     * Below API 33 the picker opens only once WRITE_EXTERNAL_STORAGE is held. Otherwise it
     * requests that permission with code 1 and shows the rationale toast, and
     * onRequestPermissionsResult opens the picker when the grant arrives. From API 33 on, the
     * picker opens at once.
     */
    private void pickImage() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
                    Toast.makeText(this, getResources().getString(StringRes.permission_storage_rationale), Toast.LENGTH_SHORT).show();
                } else {
                    ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
                    Toast.makeText(this, getResources().getString(StringRes.permission_storage_rationale), Toast.LENGTH_SHORT).show();
                }
            } else {
                Intent photoPicker = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                pickImageLauncher.launch(photoPicker);
            }
        } else {
            Intent photoPicker = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            pickImageLauncher.launch(photoPicker);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        // A denied or cancelled request arrives with an empty or non-granted array and falls
        // through to the rationale toasts below.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            if (requestCode == 1) {
                Intent photoPicker = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                pickImageLauncher.launch(photoPicker);
            } else if (requestCode == notificationPermissionCode) {
                scheduleReminder();
            }
        } else {
            if (requestCode == 1) {
                Toast.makeText(AddRemind.this, getResources().getString(StringRes.permission_storage_rationale), Toast.LENGTH_SHORT).show();
            } else if (requestCode == notificationPermissionCode) {
                Toast.makeText(AddRemind.this, getResources().getString(StringRes.permission_notification_rationale), Toast.LENGTH_SHORT).show();
            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    // Moves the target's month, day and time into the base's year, a year later if that is not after the base.
    private long nextOccurrenceMillis(LocalDateTime base, LocalDateTime target) {
        // Example: with base June 10 of year Y at 14:00 and target March 5 at 09:30:01,
        // sameMonthDay is March 5 of Y, which is before base, so the result is March 5 of Y+1; a
        // target of August 1 stays in Y. A February 29 target becomes February 28 in a non-leap
        // base year, because withYear clamps the day.
        LocalDateTime sameMonthDay = target.withYear(base.getYear());
        // Equal counts as already passed, so a target at exactly the base moment is pushed a full
        // year ahead.
        LocalDateTime next = sameMonthDay.isBefore(base) || sameMonthDay.isEqual(base)
                ? sameMonthDay.plusYears(1)
                : sameMonthDay;
        // Converted through the device's current time zone to epoch millis, the unit AlarmManager
        // expects.
        return Date.from(next.atZone(ZoneId.systemDefault()).toInstant()).getTime();
    }

    /**
     * A refusal only shows the rationale, and the screen stays open so the user can tap save
     * again.
     */
    private void onNotificationPermissionResult(Boolean granted) {
        if (granted) {
            scheduleReminder();
        } else {
            Toast.makeText(AddRemind.this, getResources().getString(StringRes.permission_notification_rationale), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Reads the form's current state. The non-empty title check happens in the save listener, not
     * here.
     */
    private void scheduleReminder() {
        AppState.init(this);
        Note note = new Note();
        // If the date and time were left at their defaults, the target is today at now's hour and
        // minute with second 1. It therefore lands a year ahead whenever now was captured after
        // that second.
        long notification_time = nextOccurrenceMillis(
                now,
                targetDateTime
        );
        note.setNoteRemember(titleInput.getText().toString());
        // Without a picked start date this is today at 00:00:01.
        note.setBirthday(Date.from(this.startDateTime.atZone(ZoneId.systemDefault()).toInstant()).getTime());
        note.setTimer(notification_time);
        note.setOnOff(1);
        note.setAge(age);
        note.setMessage(messageInput.getText().toString());
        note.setPath(imagePath);
        // insert returns the new row id. That id becomes both the PendingIntent request code and
        // the id_r extra, so each reminder gets its own PendingIntent and the receiver can find
        // its note. The int cast keeps only the low 32 bits.
        long id = AppRepository.getInstance(this).getNoteDao().insert(note);
        Intent intent = new Intent(getApplicationContext(), SampleBootReceiver.class);
        intent.putExtra("id_r", (int) id);
        // Android 12 and later require PendingIntents to declare mutability, and this one declares
        // FLAG_MUTABLE.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(
                getApplicationContext(),
                (int) id,
                intent,
                PendingIntent.FLAG_MUTABLE
        );
        AlarmManager alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
        // RTC_WAKEUP uses wall-clock time and wakes the device. setExactAndAllowWhileIdle fires at
        // that exact time even in low-power idle mode.
        alarmManager.setExactAndAllowWhileIdle(
                AlarmManager.RTC_WAKEUP,
                notification_time,
                pendingIntent
        );
        // RESULT_OK makes the launching list screen reload its reminders.
        setResult(RESULT_OK);
        finish();
    }

    /**
     * On API 33+ the reminder is scheduled only once POST_NOTIFICATIONS is held, either directly
     * here or through the launcher callback. Older versions need no runtime grant for
     * notifications, so it schedules at once.
     */
    public void onSaveClicked() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
                // Both branches launch the request; the toast is added only when the system says a
                // rationale should be shown.
                if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.POST_NOTIFICATIONS)) {
                    Toast.makeText(this, getResources().getString(StringRes.permission_notification_rationale), Toast.LENGTH_SHORT).show();
                    notificationPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS);
                } else {
                    notificationPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS);
                }
            } else {
                scheduleReminder();
            }
        } else {
            scheduleReminder();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes.activity_add_remind);
        TimePicker timePicker = findViewById(IdRes.time_picker);
        RelativeLayout start_date_option = findViewById(IdRes.start_date_picker);
        RelativeLayout target_date_option = findViewById(IdRes.target_date_picker);
        titleInput = findViewById(IdRes.messages_remind);
        ageInput = findViewById(IdRes.age_remind);
        messageInput = findViewById(IdRes.meta_data_remind);
        startDateText = findViewById(IdRes.start_date_placeholder);
        targetDateText = findViewById(IdRes.target_date_placeholder);
        photoView = findViewById(IdRes.remind_photo);
        // The age field starts dimmed; MaxDateSetListener restores full opacity once it fills in
        // an age.
        ageInput.setAlpha(0.5f);
        Button save = findViewById(IdRes.save_remind);
        // Optional text passed by the launching screen under the key messages pre-fills the
        // message field.
        String from_message = getIntent().getStringExtra("messages");
        // myCalendar backs the start date dialog and calendar backs the target dialog. Each is set
        // to the picked date, so reopening a dialog starts at the last choice.
        Calendar myCalendar = Calendar.getInstance();
        Calendar calendar = Calendar.getInstance();
        // This formatter writes the start date label here and, through the shared instance, in
        // MaxDateSetListener.
        SimpleDateFormat myFormat = new SimpleDateFormat("yyyy-MM-dd");
        String todayFormat = myFormat.format(myCalendar.getTime());
        now = LocalDateTime.now();
        if(from_message!=null){
            messageInput.setText(from_message);
        }
        reminderCalendar = Calendar.getInstance();
        // Start and target default to today and the reminder time to the current hour and minute,
        // so saving without touching any picker still has complete values.
        startYear = now.getYear();
        targetYear = now.getYear();
        startMonth = now.getMonthValue();
        targetMonth = now.getMonthValue();
        startDay = now.getDayOfMonth();
        targetDay = now.getDayOfMonth();
        reminderHour = now.getHour();
        reminderMinute = now.getMinute();
        startDateText.setText(todayFormat);
        targetDateTime = LocalDateTime.of(targetYear, targetMonth, targetDay, reminderHour, reminderMinute, 1);
        startDateTime = LocalDateTime.of(startYear, startMonth, startDay, 0, 0, 1);
        SimpleDateFormat format_remind_date = new SimpleDateFormat("EEEE, MMMM d, yyyy h:mm a");
        targetDateText.setText(format_remind_date.format(new Date()));
        target_date_option.setOnClickListener(view -> {
            // The time part keeps whatever hour and minute the time picker last reported.
            DatePickerDialog dialog = new DatePickerDialog(AddRemind.this, (view1, year, month, dayOfMonth) -> {
                calendar.set(year, month, dayOfMonth);
                targetYear = year;
                targetMonth = month + 1;
                targetDay = dayOfMonth;
                targetDateTime = LocalDateTime.of(targetYear, targetMonth, targetDay, reminderHour, reminderMinute, 1);
                Date date = Date.from(targetDateTime.atZone(ZoneId.systemDefault()).toInstant());
                targetDateText.setText(format_remind_date.format(date));
            }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
            // Days before today cannot be chosen as the reminder date; the start date dialog uses
            // the opposite bound.
            dialog.getDatePicker().setMinDate(new Date().getTime());
            dialog.show();
        });
        start_date_option.setOnClickListener(new MaxDateClick(this, myCalendar, myFormat));
        // Changing the time keeps the chosen target date and rebuilds targetDateTime and its
        // label.
        timePicker.setOnTimeChangedListener((view, hourOfDay, minute) -> {
            reminderHour = hourOfDay;
            reminderMinute = minute;
            targetDateTime = LocalDateTime.of(targetYear, targetMonth, targetDay, reminderHour, reminderMinute, 1);
            Date date = Date.from(targetDateTime.atZone(ZoneId.systemDefault()).toInstant());
            targetDateText.setText(format_remind_date.format(date));
        });
        // Saving needs a non-empty title; otherwise the title field shows an error and takes
        // focus.
        save.setOnClickListener(view -> {
            if (!titleInput.getText().toString().isEmpty()) {
                if (startYear != 0) {
                    onSaveClicked();
                }
            } else if (titleInput.getText().toString().isEmpty()) {
                View focusView = titleInput;
                titleInput.setError(getString(StringRes.label_message_required));
                focusView.requestFocus();
            }
        });
        photoView.setOnClickListener(v -> pickImage());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
