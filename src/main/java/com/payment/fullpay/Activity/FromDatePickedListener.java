/*
 * Handles a start-date pick on the ledger screen by updating the Calendar held by the click
 * listener, rebuilding aeps_ledger's fromDate from it and showing the start-date text in the date
 * dialog.
 */
package com.payment.fullpay.Activity;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import java.util.Calendar;

class FromDatePickedListener implements DatePickerDialog.OnDateSetListener {
    final AepsLedgerFromDateClickListener clickListener;

    FromDatePickedListener(AepsLedgerFromDateClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {

        clickListener.calendar.set(Calendar.YEAR, year);
        clickListener.calendar.set(Calendar.MONTH, monthOfYear);
        clickListener.calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);

        // The label shows fromDateFull rather than the returned value, so it displays whatever
        // that field holds once formatFromDate has run.
        clickListener.ledger.fromDate = clickListener.ledger.formatFromDate(clickListener.calendar);
        aeps_ledger.DateDialog.fromDateText.setText(clickListener.ledger.fromDateFull);
    }
}
