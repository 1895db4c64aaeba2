/*
 * Takes the to-date chosen in the picker that ToDateClickListener opens and writes it into that
 * listener's calendar. It then stores the formatted label on the history screen and shows the
 * screen's to-date display text in the dialog field.
 */
package com.payment.fullpay.Activity;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import java.util.Calendar;

class ToDateSetListener implements DatePickerDialog.OnDateSetListener {

    final ToDateClickListener clickListener;

    ToDateSetListener(ToDateClickListener toDateClickListener) {
        clickListener = toDateClickListener;
    }

    @Override
    public void onDateSet(DatePicker datePicker, int year, int monthOfYear, int dayOfMonth) {
        clickListener.calendar.set(Calendar.YEAR, year);
        clickListener.calendar.set(Calendar.MONTH, monthOfYear);
        clickListener.calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
        // Formatting comes after all three fields are set, so the label reflects the full picked
        // date.
        clickListener.history.toDateLabel = clickListener.history.formatToDate(clickListener.calendar);
        DMT_transactionHistory.DateDialog.toDateText.setText(clickListener.history.toDateDisplay);
    }

}
