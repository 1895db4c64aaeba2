/*
 * Handles the date picked on the top-performer screen. It writes the date into the shared calendar
 * and formats it into the activity's date field. It then replaces the date picker layout with a
 * text layout that shows the date.
 */
package com.payment.fullpay.Activity;

import android.app.DatePickerDialog;
import android.view.View;
import android.widget.DatePicker;

import java.util.Calendar;

class TopPerformerDateSetListener implements DatePickerDialog.OnDateSetListener {
    final DatePickerClickListener clickListener;

    TopPerformerDateSetListener(DatePickerClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        // The picker's month is zero-based like Calendar.MONTH; all three fields are set before
        // formatDate reads the calendar.
        clickListener.calendar.set(Calendar.YEAR, year);
        clickListener.calendar.set(Calendar.MONTH, monthOfYear);
        clickListener.calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
        clickListener.activity.date = clickListener.activity.formatDate(clickListener.calendar);
        // GONE takes the layout out of layout passes, unlike INVISIBLE, so the text layout takes
        // its place.
        clickListener.activity.dateLayout.setVisibility(View.GONE);
        clickListener.activity.dateTextLayout.setVisibility(View.VISIBLE);
        // The text reads "Date : " followed by the value just stored in date, so the screen
        // matches what later code reads.
        clickListener.activity.dateText.setText("Date : "+clickListener.activity.date);
    }
}
