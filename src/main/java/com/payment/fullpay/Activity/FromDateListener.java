/*
 * Copies the date picked in a dialog into a Calendar shared with aeps_history, stores the
 * formatted start date there and shows the start-date text in the range dialog.
 */
package com.payment.fullpay.Activity;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import java.util.Calendar;

class FromDateListener implements DatePickerDialog.OnDateSetListener {

    final aeps_history history;
    final Calendar calendar;

    FromDateListener(aeps_history history, Calendar calendar) {
        this.history = history;
        this.calendar = calendar;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        // The Calendar is changed in place and keeps its other fields; monthOfYear is zero-based
        // like Calendar.MONTH, so March arrives as 2.
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, monthOfYear);
        calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);

        history.fromDate = history.formatFromDate(calendar);
        aeps_history.DateRangeDialog.fromDateText.setText(history.fromDateFull);
    }
}
