/*
 * Opens a themed date picker on click, after hiding the keyboard, and passes the picked date to a
 * DateSetListener that writes into this listener's shared calendar and Summary screen.
 */
package com.payment.fullpay.Activity;

import android.app.DatePickerDialog;
import android.view.View;

import com.payment.fullpay.R;

import java.util.Calendar;

import app.ui.AppUtils;

class DateClickListener implements View.OnClickListener {

    final Summary activity;
    final Calendar calendar;
    final int year;
    final int month;
    final int day;

    DateClickListener(Summary activity, Calendar calendar, int year, int cMonth, int cDay) {
        this.activity = activity;
        this.calendar = calendar;
        this.year = year;
        month = cMonth;
        day = cDay;
    }

    @Override
    public void onClick(View view) {
        AppUtils.hideKeyboard(activity);
        DateSetListener dateSetListener = new DateSetListener(this);
        // The dialog always opens at the year, month and day given to the constructor, not at the
        // calendar's later value.
        new DatePickerDialog(activity, R.style.DialogTheme, dateSetListener, year, month, day).show();
    }
}
