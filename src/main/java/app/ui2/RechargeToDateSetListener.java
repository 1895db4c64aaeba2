/*
 * Handles the to-date picked for recharge history. The date goes into the opener's calendar, the
 * formatted result goes into the fragment's toDisplayDateRange, and the date-range dialog's
 * to-date text is refreshed.
 */
package app.ui2;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import java.util.Calendar;

class RechargeToDateSetListener implements DatePickerDialog.OnDateSetListener {

        final DatePickerOpenerAlt opener;

        RechargeToDateSetListener(DatePickerOpenerAlt opener) {
            this.opener = opener;
        }

        @Override
        public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
            // The picker's month is zero-based like Calendar.MONTH; all three fields are set
            // before formatToDate reads the calendar.
            opener.calendar.set(Calendar.YEAR, year);
            opener.calendar.set(Calendar.MONTH, month);
            opener.calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
            opener.fragment.toDisplayDateRange = opener.fragment.formatToDate(opener.calendar);

            // The text shown is read from the fragment's toDisplayDate field, after the formatting
            // call above.
            RechargeHistoryFragment.DateRangeDialog.toDateText.setText(opener.fragment.toDisplayDate);
        }
    }
