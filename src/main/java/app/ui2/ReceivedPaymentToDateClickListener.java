/*
 * Opens the received-payment report's to-date picker at the year, month and day fixed at
 * construction. ToDateSetListener handles the choice; it receives this listener and so can reach
 * the calendar and the fragment.
 */
package app.ui2;

import android.app.DatePickerDialog;
import android.view.View;

import app.ui.AppUtils;

import com.payment.fullpay.R;

import java.util.Calendar;

class ReceivedPaymentToDateClickListener implements View.OnClickListener {
    final ReceivedPaymentFragment fragment;
    final Calendar calendar;
    final int year;
    final int month;
    /**
     * The day, together with year and month, fixes the picker's start; the month is zero-based.
     */
    final int day;

    ReceivedPaymentToDateClickListener(ReceivedPaymentFragment fragment, Calendar calendar, int year, int month, int day) {
        this.fragment = fragment;
        this.calendar = calendar;
        this.year = year;
        this.month = month;
        this.day = day;
    }
    @Override
    public void onClick(View v) {

        // The soft keyboard is closed first so it does not cover the dialog.
        AppUtils.hideKeyboard(fragment.getActivity());
        ToDateSetListener listener = new ToDateSetListener(this);
        // The dialog uses the fragment's context and DialogTheme, and it reopens at the same
        // stored date on each click.
        new DatePickerDialog(fragment.getContext(), R.style.DialogTheme, listener, year, month, day).show();
    }
}
