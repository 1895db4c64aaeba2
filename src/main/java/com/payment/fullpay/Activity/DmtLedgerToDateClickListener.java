/*
 * Opens the DMT ledger's to-date picker on the activity, starting from the date fixed at
 * construction. DmtLedgerToDateSetListener receives this listener, which gives it access to the
 * ledger and the shared calendar it fills.
 */
package com.payment.fullpay.Activity;

import android.app.DatePickerDialog;
import android.view.View;

import com.payment.fullpay.R;

import java.util.Calendar;

import app.ui.AppUtils;

class DmtLedgerToDateClickListener implements View.OnClickListener {
    final dmt_ledger ledger;

    final Calendar calendar;

    final int year;

    final int month;

    /**
     * The day, together with year and month, fixes the picker's start; the month is zero-based.
     */
    final int day;

    DmtLedgerToDateClickListener(dmt_ledger ledger, final Calendar calendar, final int year, final int month, final
    int day) {
        this.ledger = ledger;

        this.calendar = calendar;

        this.year = year;

        this.month = month;

        this.day = day;
    }

    @Override
    public void onClick(View v) {
        // The keyboard is hidden from the activity's window before the dialog opens.
        AppUtils.hideKeyboard(ledger);

        final DatePickerDialog.OnDateSetListener dateListener = new DmtLedgerToDateSetListener(this);

        // The ledger activity is the dialog's Context, and the dialog reopens at the same stored
        // date on each click.
        new DatePickerDialog(ledger, R.style.DialogTheme, dateListener, year, month, day).show();
    }
}
