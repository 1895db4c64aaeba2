/*
 * Receives the end date picked in the dialog and stores it in the click listener's calendar. It
 * then updates the fragment's static end date and the range dialog's end-date text.
 */
package app.ui2;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import java.util.Calendar;

class EndDateSetListener implements DatePickerDialog.OnDateSetListener {
    final EndDateClickListener clickListener;

    EndDateSetListener(EndDateClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int day) {
        clickListener.calendar.set(Calendar.YEAR, year);
        // The picker's month is zero-based, matching Calendar.MONTH, so it is stored without
        // adjustment.
        clickListener.calendar.set(Calendar.MONTH, month);
        clickListener.calendar.set(Calendar.DAY_OF_MONTH, day);
        ProfitReportFragment3.toDate = clickListener.fragment.formatToDate(clickListener.calendar);
        ProfitReportFragment3.DateRangeDialog.toDateText.setText(clickListener.fragment.toDisplayDate);
    }
}
