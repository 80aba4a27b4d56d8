/*
 * Binds one note into a list row that counts down to the next yearly return of the note's
 * birthday. bind sets the title and loads the image through GlideLoader, then updateCountdown
 * formats the birthday and timer millisecond values for display. It then finds the next moment the
 * birthday's month, day and clock time come round and splits the time left into days, hours,
 * minutes and seconds. The result fields are shared only between these steps and are rewritten on
 * each bind.
 */
package ui.countdown;

import app.Drawables;
import core.GlideLoader;
import app.IdRes;
import app.Strings;

import app.messages.Note;

import android.net.ParseException;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.Period;
import java.time.temporal.ChronoUnit;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class CountdownViewHolder extends RecyclerView.ViewHolder {
    public View separatorView;
    TextView daysView, secondsView, minutesView, hoursView, titleView, dateView, yearsAgoView, nextYearView, dateLabelView;
    public View detailsView;
    ImageView imageView;
    SimpleDateFormat dateFormat;
    LocalDateTime eventDateTime;
    LocalDateTime now;
    String dateText;
    LocalDateTime nextOccurrence;
    long daysLeft;
    long hoursLeft;
    long minutesLeft;
    long secondsLeft;

    public CountdownViewHolder(View itemView) {
        super(itemView);
        separatorView =itemView.findViewById(IdRes.separator);
        detailsView = itemView.findViewById(IdRes.details);
        dateLabelView = itemView.findViewById(IdRes.dateLabel);
        yearsAgoView = itemView.findViewById(IdRes.yearsAgo);
        nextYearView = itemView.findViewById(IdRes.nextYear);
        daysView = itemView.findViewById(IdRes.days);
        hoursView = itemView.findViewById(IdRes.hours);
        minutesView = itemView.findViewById(IdRes.minutes);
        secondsView = itemView.findViewById(IdRes.seconds);
        dateView = itemView.findViewById(IdRes.date);
        titleView = itemView.findViewById(IdRes.title);
        imageView = itemView.findViewById(IdRes.image);
        // Selecting the label lets it scroll as a marquee when its layout enables that.
        dateLabelView.setSelected(true);
    }


    public void bind(Note note) {
        titleView.setText(note.getNoteRemember());
        // If the path fails to load, the default drawable is shown instead; centerCrop fills the
        // ImageView.
        GlideLoader.with(imageView).load(note.getPath()).error(Drawables.defaultImage).centerCrop().into(imageView);
        updateCountdown(note);
    }

    private void updateCountdown(Note note) {
        try {
            dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
            Date date = new Date(note.getBirthday());
            // The birthday is shown as yyyy-MM-dd in the device's default time zone, which
            // SimpleDateFormat uses unless it is set to another one.
            dateText =dateFormat.format(date);
            dateView.setText(dateText);

            dateFormat=new SimpleDateFormat("EEEE, MMMM d, yyyy h:mm a", Locale.US);
            Date timerDate = new Date(note.getTimer());
            String timerText = dateFormat.format(timerDate);
            dateLabelView.setText(itemView.getContext().getResources().getString(Strings.datePrefix)+" "+timerText);

            // Re-format the birthday as an ISO date-time so it can be parsed
            dateFormat=new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US);
            dateText =dateFormat.format(date);

            // The ISO text carries no zone, so eventDateTime is the birthday's wall-clock time in
            // the default zone.
            eventDateTime = LocalDateTime.parse(dateText);

            // Replace the year in the parsed date/time with the current year
            now = LocalDateTime.now();
            // withYear keeps the month, day and time; a 29 February moved to a year without that
            // day becomes 28 February.
            nextOccurrence = eventDateTime.withYear(now.getYear());

            // If the event date/time for the current year is in the past, add a year
            if (nextOccurrence.isBefore(now) || nextOccurrence.isEqual(now)) {
                nextOccurrence = nextOccurrence.plusYears(1);
            }

            // Calculate the difference between the next occurrence and now
            daysLeft = ChronoUnit.DAYS.between(now, nextOccurrence);
            hoursLeft = ChronoUnit.HOURS.between(now,nextOccurrence);
            minutesLeft = ChronoUnit.MINUTES.between(now, nextOccurrence);
            secondsLeft = ChronoUnit.SECONDS.between(now, nextOccurrence);

            // Each between call counts whole units, so with 1 day 2 h 3 min 4 s left the totals
            // are 1, 26, 1563 and 93784, and the remainders below show 1, 2, 3 and 4.
            daysView.setText(String.valueOf(daysLeft));
            secondsView.setText(String.valueOf(secondsLeft%60));
            minutesView.setText(String.valueOf(minutesLeft%60));
            hoursView.setText(String.valueOf(hoursLeft%24));

            LocalDate when = eventDateTime.toLocalDate(); // Define the start date
            LocalDate today = now.toLocalDate(); // Define the end date

            // Period.between counts whole years from the birthday date to today, so a birthday one
            // day short of its 24th anniversary gives 23, shown as 23 -> and 24.
            Period period = Period.between(when, today); // Calculate the period between two dates
            yearsAgoView.setText(String.valueOf(period.getYears()) + " ->");
            nextYearView.setText(" " + String.valueOf(period.getYears() + 1));

        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

}
