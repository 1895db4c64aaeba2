/*
 * Handles an end-date pick on the ledger screen by updating the click listener's Calendar,
 * rebuilding aeps_ledger's toDate from it and showing the end-date text in the date dialog.
 */
package com.payment.fullpay.Activity;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import java.util.Calendar;

class ToDatePickedListener implements DatePickerDialog.OnDateSetListener {
    final AepsLedgerToDateClickListener clickListener;

    ToDatePickedListener(AepsLedgerToDateClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {

        // Only year, month and day change; other Calendar fields keep earlier values, and a
        // zero-based month such as 11 means December.
        clickListener.calendar.set(Calendar.YEAR, year);
        clickListener.calendar.set(Calendar.MONTH, monthOfYear);
        clickListener.calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);

        clickListener.ledger.toDate = clickListener.ledger.formatToDate(clickListener.calendar);
        aeps_ledger.DateDialog.toDateText.setText(clickListener.ledger.toDateFull);
    }
}
