/*
 * Writes a date picked in a DatePickerDialog into the from-date click listener's calendar. It
 * stores the formatted result as the history screen's from-date label, then copies that screen's
 * from-date display text into the dialog's from-date field.
 */
package com.payment.fullpay.Activity;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import java.util.Calendar;

class FromDateSetListener implements DatePickerDialog.OnDateSetListener
{
    final FromDateClickListener clickListener;

    FromDateSetListener(FromDateClickListener fromDateClickListener)
    {
        clickListener = fromDateClickListener;
    }

    @Override
    public void onDateSet(DatePicker datePicker, int year, int monthOfYear, int dayOfMonth)
    {
        // monthOfYear is zero-based like Calendar.MONTH, so it is set as is.
        clickListener.calendar.set(Calendar.YEAR, year);
        clickListener.calendar.set(Calendar.MONTH, monthOfYear);
        clickListener.calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
        clickListener.history.fromDateLabel = clickListener.history.formatFromDate(clickListener.calendar);
        DMT_transactionHistory.DateDialog.fromDateText.setText(clickListener.history.fromDateDisplay);
    }

}
