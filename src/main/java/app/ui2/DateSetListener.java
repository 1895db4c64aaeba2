/*
 * Copies a date picked in a DatePickerDialog into the click listener's from-calendar, has the
 * payment fragment reformat it, then refreshes the range dialog's from-date text.
 */
package app.ui2;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import java.util.Calendar;

class DateSetListener implements DatePickerDialog.OnDateSetListener {

    final ReceivedPaymentFromDateClickListener clickListener;

    DateSetListener(ReceivedPaymentFromDateClickListener fromDateClickListener) {
        clickListener = fromDateClickListener;
    }

    @Override
    public void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth)
    {
        Calendar calendar = clickListener.fromCalendar;
        // Calendar field 1 is YEAR, 2 is MONTH and 5 is DAY_OF_MONTH; the picker's month is
        // zero-based like Calendar's, so it passes unchanged.
        calendar.set(1, year);
        calendar = clickListener.fromCalendar;
        calendar.set(2, month);
        calendar = clickListener.fromCalendar;
        calendar.set(5, dayOfMonth);
        // The calendar is edited in place before formatting, so the formatted value reflects the
        // new date.
        clickListener.fragment.fromDateShort = clickListener.fragment.formatFromDate(clickListener.fromCalendar);
        ReceivedPaymentFragment.DateRangeDialog.fromText.setText(clickListener.fragment.fromDateLabel);
    }
}
