/*
 * Handles the day chosen in the start-date picker. It writes year, month and day into the calendar
 * shared through its click listener, stores the fragment's formatted start date, then refreshes
 * the static start-date text in the date range dialog.
 */
package app.ui2;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import java.util.Calendar;

class DateFilterFromSetListener implements DatePickerDialog.OnDateSetListener {

    final DateFilterFromClickListener clickListener;

    DateFilterFromSetListener(final DateFilterFromClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        this.clickListener.calendar.set(Calendar.YEAR, year);
        // DatePicker and Calendar both count months from zero, so picking March arrives as 2 and
        // is stored as 2 unchanged.
        this.clickListener.calendar.set(Calendar.MONTH, monthOfYear);
        this.clickListener.calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
        this.clickListener.fragment.pickedFromDate = this.clickListener.fragment.formatFromDate(this.clickListener.calendar);
        SendPaymentRequestFragment.DateRangeDialog.fromDateText.setText(this.clickListener.fragment.fromDateLabel);
    }
}
