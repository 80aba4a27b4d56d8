/*
 * Applies a picked birth date to AddRemind. It updates the shared calendar and the start fields,
 * relabels the start date, and fills the age field with the period up to the moment AddRemind
 * captured, shown in its largest non-zero unit.
 */
package prisavan.birthdaywishes.Remind;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import java.time.LocalDateTime;
import java.time.Period;

import app.StringRes;

class MaxDateSetListener implements DatePickerDialog.OnDateSetListener {
    final MaxDateClick click;

    MaxDateSetListener(final MaxDateClick click) {
        this.click = click;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        this.click.calendar.set(year, month, dayOfMonth);
        AddRemind.setStartYear(click.remind, year);
        AddRemind.setStartMonth(click.remind, month + 1);
        AddRemind.setStartDay(click.remind, dayOfMonth);
        String myFormat = click.format.format(click.calendar.getTime());
        AddRemind.getStartDateText(this.click.remind).setText(myFormat);
        AddRemind.setStartDateTime(click.remind, LocalDateTime.of(year, month + 1, dayOfMonth, 0, 0, 1));
        // Period.between counts whole years, then months, then days. Example: start March 15, now
        // June 10 three years later gives 3 years, 2 months, 26 days, so age is 3, shown with
        // year_short.
        Period age = Period.between(AddRemind.getStartDateTime(click.remind).toLocalDate(), AddRemind.getNow(click.remind).toLocalDate());
        long years = age.getYears();
        long months = age.getMonths();
        long days = age.getDays();
        String decoratedAge;
        // Only the largest non-zero unit is kept: years, else months, else days, so picking today
        // gives 0 days.
        if (years == 0) {
            if (months == 0) {
                AddRemind.setAge(click.remind, (int) days);
                decoratedAge = days + click.remind.getResources().getString(StringRes.day_label);
            } else {
                AddRemind.setAge(click.remind, (int) months);
                decoratedAge = months + " " + click.remind.getResources().getString(StringRes.month_short);
            }
        } else {
            AddRemind.setAge(click.remind, (int) years);
            decoratedAge = years + " " + click.remind.getResources().getString(StringRes.year_short);
        }
        AddRemind.getAgeInput(click.remind).setText(decoratedAge);
        AddRemind.getAgeInput(click.remind).setAlpha(1f);
    }
}
