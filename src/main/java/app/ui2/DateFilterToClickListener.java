/*
 * Opens an end-date picker when its view is clicked, hiding the keyboard first; the picked date
 * goes to a DateFilterToSetListener, which reads this object's fragment and calendar.
 */
package app.ui2;

import android.app.DatePickerDialog;
import android.view.View;

import app.ui.AppUtils;

import com.payment.fullpay.R;

import java.util.Calendar;

class DateFilterToClickListener implements View.OnClickListener {

    final SendPaymentRequestFragment fragment;
    /**
     * The set listener writes the picked date into this same calendar.
     */
    final Calendar calendar;
    final int year;
    final int month;
    final int day;

    DateFilterToClickListener(final SendPaymentRequestFragment fragment, final Calendar calendar,
                              final int year, final int month, final int day) {
        this.fragment = fragment;
        this.calendar = calendar;
        this.year = year;
        this.month = month;
        this.day = day;
    }

    @Override
    public void onClick(final View view) {
        AppUtils.hideKeyboard(this.fragment.getActivity());
        // Date picker code
        final DatePickerDialog.OnDateSetListener callBack = new DateFilterToSetListener(this);
        // Year, month and day are final fields set at construction, so every click opens the
        // picker on that same initial date.
        new DatePickerDialog(this.fragment.getContext(), R.style.DialogTheme, callBack, this.year, this.month, this.day).show();
        // Date picker over
    }
}
