/*
 * Receives the start date picked for a profit report range and stores it in the calendar held by
 * its ProfitDmtFromDateClickListener. It then publishes the formatted result through
 * ProfitReportFragment4's static fromDate and the range dialog's label.
 */
package app.ui2;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import java.util.Calendar;

class FromDateSetListener implements DatePickerDialog.OnDateSetListener {

    final ProfitDmtFromDateClickListener clickListener;

    FromDateSetListener(ProfitDmtFromDateClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onDateSet(DatePicker datePicker, int year, int month, int day) {
        clickListener.calendar.set(Calendar.YEAR, year);
        // DatePicker months run from 0 to 11, like Calendar.MONTH, so March arrives as 2 and is
        // stored unchanged.
        clickListener.calendar.set(Calendar.MONTH, month);
        clickListener.calendar.set(Calendar.DAY_OF_MONTH, day);
        ProfitReportFragment4.fromDate = clickListener.fragment.formatFromDate(clickListener.calendar);
        // The label shows the fragment's fromDateText, which is read only after formatFromDate has
        // run.
        ProfitReportFragment4.DateRangeDialog.fromDateLabel.setText(clickListener.fragment.fromDateText);
    }
}
