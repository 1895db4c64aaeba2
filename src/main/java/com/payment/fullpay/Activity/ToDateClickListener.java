/*
 * Opens a date picker when its view is clicked. It passes itself to a ToDateSetListener, so the
 * picked date ends up in the calendar and history screen held here.
 */
package com.payment.fullpay.Activity;

import android.app.DatePickerDialog;
import android.view.View;

import com.payment.fullpay.R;

import java.util.Calendar;

import app.ui.AppUtils;

class ToDateClickListener implements View.OnClickListener {

    final Calendar calendar;
     final DMT_transactionHistory history;
     final int month, day, year;

    ToDateClickListener(DMT_transactionHistory transactionHistory, Calendar calendar, int year, int month, int day) {
        this.history = transactionHistory;
        this.calendar = calendar;
        this.year = year;
        this.month = month;
        this.day = day;
    }

    @Override
    public void onClick(View v) {
        AppUtils.hideKeyboard(history);
        ToDateSetListener dateSetListener = new ToDateSetListener(this);

        // The dialog always opens at the year, month and day given to the constructor, not at a
        // date picked earlier into the calendar.
        DatePickerDialog dpDialog = new DatePickerDialog(history, R.style.DialogTheme, dateSetListener,
                year, month, day);

        dpDialog.show();

    }

}
