/*
 * Receives the start date picked in the dialog and stores it in the click listener's calendar. It
 * then updates the fragment's static start date and the range dialog's start-date text.
 */
package app.ui2;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import java.util.Calendar;

class StartDateSetListener implements DatePickerDialog.OnDateSetListener {
    final StartDateClickListener clickListener;

    StartDateSetListener(StartDateClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int day) {
        clickListener.calendar.set(Calendar.YEAR, year);
        // The picker's month is zero-based, matching Calendar.MONTH, so it is stored without
        // adjustment.
        clickListener.calendar.set(Calendar.MONTH, month);
        clickListener.calendar.set(Calendar.DAY_OF_MONTH, day);
        ProfitReportFragment3.fromDate = clickListener.fragment.formatFromDate(clickListener.calendar);
        ProfitReportFragment3.DateRangeDialog.fromDateText.setText(clickListener.fragment.fromDisplayDate);
    }
}
