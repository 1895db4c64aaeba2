/*
 * Handles taps on the ledger report's start-date control: hides the keyboard, opens a themed date
 * picker, and on selection writes the day into the shared Calendar and updates the fragment's
 * fromDate and the range dialog's text.
 */
package app.ui2;

import android.app.DatePickerDialog;
import android.view.View;
import android.widget.DatePicker;

import app.ui.AppUtils;

import com.payment.fullpay.R;

import java.util.Calendar;

class FromDateClickListener implements View.OnClickListener {

    final LedgerReportFragment fragment;
    final Calendar calendar;
    /**
     * Fixed at construction, so every reopening starts on this day, not on the last pick.
     */
    final int year, month, day;

    FromDateClickListener(LedgerReportFragment fragment, Calendar calendar, int year, int month, int day) {
        this.fragment = fragment;
        this.calendar = calendar;
        this.year = year;
        this.month = month;
        this.day = day;
    }

    @Override
    public void onClick(View view) {

        AppUtils.hideKeyboard(fragment.getActivity());

        new DatePickerDialog(fragment.getContext(), R.style.DialogTheme, new DatePickerDialog.OnDateSetListener() {
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {

                calendar.set(Calendar.YEAR, year);
                // monthOfYear is zero-based like Calendar.MONTH, so March arrives as 2 and is
                // stored unchanged.
                calendar.set(Calendar.MONTH, monthOfYear);
                calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);

                fragment.fromDate = fragment.formatFromDate(calendar);
                // Reads fromDisplayDate after formatFromDate runs, so that call decides what text
                // appears.
                LedgerReportFragment.DateRangeDialog.fromDateText.setText(fragment.fromDisplayDate);
            }

        }, year, month, day).show();

    }
}
