/*
 * Takes the to-date picked for the DMT ledger. It writes the date into the click listener's
 * calendar, stores the formatted date in the activity's toDate and refreshes the date-range
 * dialog's to-date text.
 */
package com.payment.fullpay.Activity;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import java.util.Calendar;

class DmtLedgerToDateSetListener implements DatePickerDialog.OnDateSetListener {
    final DmtLedgerToDateClickListener clickListener;

    DmtLedgerToDateSetListener(DmtLedgerToDateClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onDateSet(DatePicker view, int y, int m, int d) {
        // The picker's month is zero-based like Calendar.MONTH; all three fields are set before
        // formatToDate reads the calendar.
        clickListener.calendar.set(Calendar.YEAR, y);

        clickListener.calendar.set(Calendar.MONTH, m);

        clickListener.calendar.set(Calendar.DAY_OF_MONTH, d);

        clickListener.ledger.toDate = clickListener.ledger.formatToDate(clickListener.calendar);

        // The text shown is the ledger's toDisplay field, which this method reads but does not
        // assign.
        dmt_ledger.DateRangeDialog.toDateText.setText(clickListener.ledger.toDisplay);

    }
}
