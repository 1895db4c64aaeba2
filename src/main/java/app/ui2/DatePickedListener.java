/*
 * Handles a date chosen in a DatePickerDialog by writing it into the opener's shared Calendar,
 * storing a formatted from-date on the opener's fragment, then setting the date range dialog's
 * static from-date text from that fragment.
 */
package app.ui2;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import java.util.Calendar;

// Stores the picked start date and shows it in the date range dialog.
class DatePickedListener implements DatePickerDialog.OnDateSetListener
{
    final DatePickerOpener opener;

    DatePickedListener(DatePickerOpener opener)
    {
        this.opener = opener;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth)
    {
        opener.calendar.set(Calendar.YEAR, year);
        // DatePicker months and Calendar.MONTH both count from zero (January is 0), so the value
        // is set unchanged.
        opener.calendar.set(Calendar.MONTH, monthOfYear);
        opener.calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);

        opener.fragment.fromDisplayDate = opener.fragment.formatFromDate(opener.calendar);

        RechargeHistoryFragment.DateRangeDialog.fromDateText.setText(opener.fragment.fromDisplayDateText);
    }
}
