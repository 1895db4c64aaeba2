/*
 * Copies a date chosen in a picker dialog into the calendar of a
 * ReceivedPaymentToDateClickListener, stores its formatted short form on that listener's fragment,
 * then shows the fragment's toDateLabel in the static DateRangeDialog text field.
 */
package app.ui2;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import java.util.Calendar;

class ToDateSetListener implements DatePickerDialog.OnDateSetListener {
    final ReceivedPaymentToDateClickListener clickListener;

    ToDateSetListener(ReceivedPaymentToDateClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onDateSet(DatePicker view, int year1, int monthOfYear, int dayOfMonth) {
        clickListener.calendar.set(Calendar.YEAR, year1);
        // The picker's month is zero-based, like Calendar.MONTH, so it is stored without
        // adjustment.
        clickListener.calendar.set(Calendar.MONTH, monthOfYear);
        clickListener.calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
        // Runs only after year, month and day are all set, so the formatted value reflects the
        // complete picked date.
        clickListener.fragment.toDateShort = clickListener.fragment.formatToDate(clickListener.calendar);
        ReceivedPaymentFragment.DateRangeDialog.toText.setText(clickListener.fragment.toDateLabel);
    }
}
