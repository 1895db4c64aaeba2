/*
 * Handles a click by hiding the keyboard and opening a themed date picker at a fixed starting
 * date; the chosen date goes to a TopPerformerDateSetListener, which receives this handler with
 * its activity and calendar.
 */
package com.payment.fullpay.Activity;

import android.app.DatePickerDialog;
import android.view.View;

import com.payment.fullpay.R;

import java.util.Calendar;

import app.ui.AppUtils;

class DatePickerClickListener implements View.OnClickListener {
    final Top_performer activity;
    final Calendar calendar;
    final int year;
    final int month;
    final int dayOfMonth;
    /**添加日期和显示*/
    DatePickerClickListener(Top_performer activity, Calendar calendar,
                            int year, int month, int dayOfMonth) {
        this.activity = activity;
        this.calendar = calendar;
        this.year = year;
        this.month = month;
        this.dayOfMonth = dayOfMonth;
    }

    @Override
    public void onClick(View v) {
        AppUtils.hideKeyboard(activity);
        final TopPerformerDateSetListener listener = new TopPerformerDateSetListener(this);
        // Each click builds a new dialog from the final year, month and day fields, so it always
        // opens at that stored date, never at the last one picked; the month is zero-based, as
        // DatePickerDialog expects.
        final DatePickerDialog dialog = new DatePickerDialog(activity,
                R.style.DialogTheme, listener, year, month, dayOfMonth);
        dialog.show();
    }

}
