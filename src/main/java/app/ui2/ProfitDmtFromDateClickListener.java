/*
 * Opens a themed date picker for the profit report's from-date. The picked date goes to
 * FromDateSetListener, which receives this listener so it can reach the fragment and the calendar.
 */
package app.ui2;

import android.app.DatePickerDialog;
import android.view.View;

import com.payment.fullpay.R;

import java.util.Calendar;

import app.ui.AppUtils;

class ProfitDmtFromDateClickListener implements View.OnClickListener {

    final ProfitReportFragment4 fragment;
    final Calendar calendar;
    /**
     * These fix the picker's starting date when the listener is built; the month is zero-based as
     * DatePickerDialog expects, for example 0 for January.
     */
    final int year, month, day;

    ProfitDmtFromDateClickListener(ProfitReportFragment4 fragment, Calendar calendar, int year, int month, int day) {
        this.fragment = fragment;
        this.calendar = calendar;
        this.year = year;
        this.month = month;
        this.day = day;
    }

    @Override
    public void onClick(View view) {
        // The soft keyboard is closed first so it does not sit over the dialog.
        AppUtils.hideKeyboard(fragment.getActivity());
        FromDateSetListener fromDateSetListener = new FromDateSetListener(this);
        // The dialog uses the fragment's context and DialogTheme, and it opens at the stored date
        // every time, not at the last pick.
        new DatePickerDialog(fragment.getContext(), R.style.DialogTheme, fromDateSetListener, year, month, day).show();
    }
}
