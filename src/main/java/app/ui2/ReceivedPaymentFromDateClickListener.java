/*
 * Opens the received-payment report's from-date picker at the year, month and day fixed at
 * construction. DateSetListener handles the choice; it receives this listener and so can reach
 * fromCalendar and the fragment.
 */
package app.ui2;

import android.app.DatePickerDialog;
import android.view.View;

import app.ui.AppUtils;

import com.payment.fullpay.R;

import java.util.Calendar;

class ReceivedPaymentFromDateClickListener implements View.OnClickListener {
    final ReceivedPaymentFragment fragment;
    final Calendar fromCalendar;
    final int year;
    final int month;
    /**
     * The day, together with year and month, fixes the picker's start; the month is zero-based.
     */
    final int day;

    ReceivedPaymentFromDateClickListener(ReceivedPaymentFragment fragment, Calendar calendar, int year, int month, int day) {
        this.fragment = fragment;
        this.fromCalendar = calendar;
        this.year = year;
        this.month = month;
        this.day = day;
    }
    @Override
    public void onClick(View v) {

        // The soft keyboard is closed first so it does not cover the dialog.
        AppUtils.hideKeyboard(fragment.getActivity());
        DateSetListener listener = new DateSetListener(this);
        // The dialog uses the fragment's context and DialogTheme, and it reopens at the same
        // stored date on each click.
        new DatePickerDialog(fragment.getContext(), R.style.DialogTheme, listener, year, month, day).show();
    }
}
