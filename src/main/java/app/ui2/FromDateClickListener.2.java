package app.ui2;

import android.app.DatePickerDialog;
import android.view.View;

import app.ui.AppUtils;

import com.payment.fullpay.R;

import java.util.Calendar;

class FromDateClickListener implements View.OnClickListener {
    final ReceivedPaymentFragment fragment;
    final Calendar calendar;
    final int year;
    final int month;
    final int day;

    FromDateClickListener(ReceivedPaymentFragment fragment, Calendar calendar, int year, int month, int day) {
        this.fragment = fragment;
        this.calendar = calendar;
        this.year = year;
        this.month = month;
        this.day = day;
    }
    @Override
    public void onClick(View v) {

        AppUtils.hideKeyboard(fragment.i());
        DateSetListener listener = new DateSetListener(this);
        new DatePickerDialog(fragment.p(), R.style.DialogTheme, listener, year, month, day).show();
    }
}
