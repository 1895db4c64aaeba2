/*
 * Opens the AEPS ledger's to-date picker on the activity itself, starting from the date fixed at
 * construction. ToDatePickedListener receives the choice together with this listener, so it can
 * reach the activity and its calendar.
 */
package com.payment.fullpay.Activity;

import android.app.DatePickerDialog;
import android.view.View;

import com.payment.fullpay.R;

import java.util.Calendar;

import app.ui.AppUtils;

class AepsLedgerToDateClickListener implements View.OnClickListener {
    final aeps_ledger ledger;
    final Calendar calendar;
    /**
     * These fix the picker's starting date; the month is zero-based, for example 11 for December.
     */
    final int year, month, day;

    AepsLedgerToDateClickListener(aeps_ledger ledger, Calendar calendar, int year, int month, int day) {
        this.ledger = ledger;
        this.calendar = calendar;
        this.year = year;
        this.month = month;
        this.day = day;
    }

    @Override
    public void onClick(View v) {
        // The activity is passed directly so the keyboard is hidden from its window before the
        // dialog opens.
        AppUtils.hideKeyboard(ledger);
        ToDatePickedListener toDatePickedListener = new ToDatePickedListener(this);
        // The ledger activity serves as the dialog's Context, and the dialog reopens at the same
        // stored date on each click.
        DatePickerDialog fromDate = new DatePickerDialog(ledger, R.style.DialogTheme, toDatePickedListener, year, month, day);
        fromDate.show();
    }
}
