/*
 * Opens the birth date dialog for AddRemind, starting at the shared calendar's date and capped at
 * the current moment so no future date can be picked. The chosen date goes to MaxDateSetListener,
 * which reads this object's three fields.
 */
package prisavan.birthdaywishes.Remind;

import android.app.DatePickerDialog;
import android.view.View;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

class MaxDateClick implements View.OnClickListener {
    final AddRemind remind;
    final Calendar calendar;
    final SimpleDateFormat format;

    MaxDateClick(final AddRemind remind, final Calendar calendar, final SimpleDateFormat format) {
        this.remind = remind;
        this.calendar = calendar;
        this.format = format;
    }

    @Override
    public void onClick(View v) {
        DatePickerDialog dialog = new DatePickerDialog(remind, new MaxDateSetListener(this), calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        dialog.getDatePicker().setMaxDate(new Date().getTime());
        dialog.show();
    }
}
