package com.payment.fullpay.Activity;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import java.util.Calendar;

class ToDateSetListener implements DatePickerDialog.OnDateSetListener {
    final ToDateClickListener clickListener;

    ToDateSetListener(ToDateClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onDateSet(DatePicker view, int y, int m, int d) {
        clickListener.calendar.set(Calendar.YEAR, y);

        clickListener.calendar.set(Calendar.MONTH, m);

        clickListener.calendar.set(Calendar.DAY_OF_MONTH, d);

        clickListener.ledger.toDate = clickListener.ledger.formatToDate(clickListener.calendar);

        com.payment.fullpay.Activity.DateRangeDialog.toDateText.setText(clickListener.ledger.toDisplay);

    }
}
