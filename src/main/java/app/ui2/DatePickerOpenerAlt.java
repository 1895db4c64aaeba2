/*
 * Opens a date picker when a view is clicked, preset to the year, month and day fixed at
 * construction; the chosen date goes to a RechargeToDateSetListener, which is handed this opener
 * and so can reach its fragment and calendar.
 */
package app.ui2;

import android.app.DatePickerDialog;
import android.view.View;

import com.payment.fullpay.R;

import java.util.Calendar;

import app.ui.AppUtils;

class DatePickerOpenerAlt implements View.OnClickListener {

    final RechargeHistoryFragment fragment;
    final Calendar calendar;
    final int year;
    final int month;
    final int day;

    DatePickerOpenerAlt(final RechargeHistoryFragment fragment, final Calendar calendar, int year, int month, int day) {
        this.fragment = fragment;
        this.calendar = calendar;
        this.year = year;
        this.month = month;
        this.day = day;
    }

    @Override
    public void onClick(View v) {

        AppUtils.hideKeyboard(fragment.getActivity());
        // The listener takes this opener rather than the fragment, so it can reach the stored
        // fragment and calendar when the date is set.
        RechargeToDateSetListener listener = new RechargeToDateSetListener(this);
        new DatePickerDialog(fragment.getContext(), R.style.DialogTheme, listener, year, month, day).show();
    }
}
