/*
 * Receives the date picked in the dialog that DateClickListener opens, stores it in that
 * listener's shared calendar, then formats it into the Summary screen's date field and swaps the
 * date layouts.
 */
package com.payment.fullpay.Activity;

import android.app.DatePickerDialog;
import android.view.View;
import android.widget.DatePicker;

import java.util.Calendar;

class DateSetListener implements DatePickerDialog.OnDateSetListener {
    final DateClickListener parent;

    DateSetListener(DateClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onDateSet(DatePicker datePicker, int year, int monthOfYear, int dayOfMonth) {
        parent.calendar.set(Calendar.YEAR, year);
        // No offset is applied, because DatePicker and Calendar both count months from 0 for
        // January.
        parent.calendar.set(Calendar.MONTH, monthOfYear);
        parent.calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
        parent.activity.date = parent.activity.formatDate(parent.calendar);
        parent.activity.dateLayout.setVisibility(View.GONE);
        parent.activity.dateTextLayout.setVisibility(View.VISIBLE);
        parent.activity.dateText.setText("Date : " + parent.activity.date);

    }

}
