package app.ui2;

import android.app.DatePickerDialog;
import android.view.View;

import app.ui.AppUtils;

import com.payment.fullpay.R;

import java.util.Calendar;

class ToDateClickListener implements View.OnClickListener {
    final ReceivedPaymentFragment fragment;
    final Calendar calendar;
    final int year;
    final int month;
    final int day;

    ToDateClickListener(ReceivedPaymentFragment fragment, Calendar calendar, int year, int month, int day) {
        this.fragment = fragment;
        this.calendar = calendar;
        this.year = year;
        this.month = month;
        this.day = day;
    }
    @Override
    public void onClick(View v) {

        AppUtils.hideKeyboard(fragment.i());
        ToDateSetListener listener = new ToDateSetListener(this);
        new DatePickerDialog(fragment.p(), R.style.DialogTheme, listener, year, month, day).show();
    }
}
