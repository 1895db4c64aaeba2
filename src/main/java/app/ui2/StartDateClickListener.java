/*
 * Opens a themed date picker for the report's start date on click. The chosen date goes to a
 * StartDateSetListener, which writes it into this listener's shared calendar.
 */
package app.ui2;

import android.app.DatePickerDialog;
import android.view.View;

import app.ui.AppUtils;

import com.payment.fullpay.R;

import java.util.Calendar;

class StartDateClickListener implements View.OnClickListener {
    final ProfitReportFragment3 fragment;
    final Calendar calendar;
    final int year, month, day;

    StartDateClickListener(ProfitReportFragment3 fragment, Calendar calendar, int year, int month, int day) {
        this.fragment = fragment;
        this.calendar = calendar;
        this.year = year;
        this.month = month;
        this.day = day;
    }

    @Override
    public void onClick(View v) {
        // Hide keyboard if open
        AppUtils.hideKeyboard(fragment.getActivity());
        StartDateSetListener proDateListener = new StartDateSetListener(this);
        // The picker is seeded with the final constructor values, so it reopens on that date
        // rather than the last date picked.
        new DatePickerDialog(fragment.getContext(), R.style.DialogTheme, proDateListener, year, month, day).show();
    }
}
