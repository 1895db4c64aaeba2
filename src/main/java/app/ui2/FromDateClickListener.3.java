package app.ui2;

import android.app.DatePickerDialog;
import android.view.View;

import com.payment.fullpay.R;

import java.util.Calendar;

import app.ui.AppUtils;

class FromDateClickListener implements View.OnClickListener {

    final ProfitReportFragment4 fragment;
    final Calendar calendar;
    final int year, month, day;

    FromDateClickListener(ProfitReportFragment4 fragment, Calendar calendar, int year, int month, int day) {
        this.fragment = fragment;
        this.calendar = calendar;
        this.year = year;
        this.month = month;
        this.day = day;
    }

    @Override
    public void onClick(View view) {
        AppUtils.hideKeyboard(fragment.i());
        FromDateSetListener fromDateSetListener = new FromDateSetListener(this);
        new DatePickerDialog(fragment.p(), R.style.DialogTheme, fromDateSetListener, year, month, day).show();
    }
}
