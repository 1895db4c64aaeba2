/*
 * Takes the to-date picked in the profit report dialog, writes it into the click listener's shared
 * calendar, stores the formatted result in the static ProfitReportFragment4.toDate and refreshes
 * the dialog's to-date label.
 */
package app.ui2;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import java.util.Calendar;

class ProfitDmtToDateSetListener implements DatePickerDialog.OnDateSetListener {

    final ProfitDmtToDateClickListener clickListener;

    ProfitDmtToDateSetListener(ProfitDmtToDateClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onDateSet(DatePicker datePicker, int year, int month, int day) {
        // The picker's month is zero-based like Calendar.MONTH, so it is stored unchanged; all
        // three fields are set before formatToDate reads the calendar.
        clickListener.calendar.set(Calendar.YEAR, year);
        clickListener.calendar.set(Calendar.MONTH, month);
        clickListener.calendar.set(Calendar.DAY_OF_MONTH, day);
        ProfitReportFragment4.toDate = clickListener.fragment.formatToDate(clickListener.calendar);
        // The label's text comes from the fragment's toDateText field, not from the value stored
        // in toDate on the line above.
        ProfitReportFragment4.DateRangeDialog.toDateLabel.setText(clickListener.fragment.toDateText);
    }
}
