/*
 * Handles the day chosen in the end-date picker. It puts the picked year, month and day into its
 * click listener's calendar, sets the fragment's pickedToDate from formatToDate, and refreshes the
 * static end-date text in the date range dialog.
 */
package app.ui2;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import java.util.Calendar;

class DateFilterToSetListener implements DatePickerDialog.OnDateSetListener {

    final DateFilterToClickListener clickListener;

    DateFilterToSetListener(final DateFilterToClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onDateSet(final DatePicker view, final int year, final int monthOfYear, final int dayOfMonth) {
        this.clickListener.calendar.set(Calendar.YEAR, year);
        this.clickListener.calendar.set(Calendar.MONTH, monthOfYear);
        this.clickListener.calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
        this.clickListener.fragment.pickedToDate = this.clickListener.fragment.formatToDate(this.clickListener.calendar);
        SendPaymentRequestFragment.DateRangeDialog.toDateText.setText(this.clickListener.fragment.toDateLabel);
    }

}
