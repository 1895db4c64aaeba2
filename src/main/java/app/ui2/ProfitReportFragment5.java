/*
 * Shows a profit report for a chosen date range. On view creation it reads credentials from shared
 * preferences, sets both ends of the range to today and posts a "Payout" report request through
 * Retrofit. A successful response fills two profit totals, stores a balance in preferences and
 * binds the records to a RecyclerView. A filter button opens the nested DateRangeDialog, whose
 * static views get the fragment's listeners. Picking dates rewrites the static fromDate and toDate
 * strings, and submitting sends the same request again. The dialog must be built before those
 * listeners are attached, because its constructor is what assigns the static view fields.
 */
package app.ui2;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.payment.fullpay.Activity.Profit_report;
import com.payment.fullpay.Dto.Request.get_profitreport_dto;
import com.payment.fullpay.Dto.Response.get_profitreportres_dto;
import com.payment.fullpay.Network.RetrofitClientInstance;
import com.payment.fullpay.R;

import app.adapters.ProfitReportAdapter2;
import app.api.PaymentApi;
import app.ui.AppUtils;
import app.ui.FontUtils;
import app.ui.LoadingDialog;
import app.ui.SnackbarUtil;

import retrofit2.Call;
import retrofit2.Callback;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

public class ProfitReportFragment5 extends Fragment {
    View rootView;
    LoadingDialog loadingDialog;
    LinearLayoutManager layoutManager;
    RelativeLayout backLayout;
    RelativeLayout creditLayout;
    RelativeLayout debitLayout;
    TextView creditLabel;
    TextView debitLabel;
    /**
     * Last parsed response body; setUserVisibleHint uses it to rebind the records without a new
     * request.
     */
    get_profitreportres_dto response;
    SharedPreferences prefs;
    /**
     * Read once from the "Mypreference" store in onCreateView, null when the key is absent, and
     * passed as-is into the request header and body.
     */
    String authKey;
    String userId;
    String tokenNumber;
    TextView myPercentView;
    TextView downlinePercentView;
    /**
     * Display text for the picked dates, written as a side effect of formatFromDate and
     * formatToDate and read by the picker callbacks.
     */
    String fromDateLabel;
    String toDateLabel;
    FloatingActionButton filterButton;
    DateRangeDialog dateDialog;
    /**
     * Static, so every instance shares them; they always hold dd-MM-yyyy text, the form sent in
     * the request, and stay empty until first formatted.
     */
    public static String fromDate = "";
    public static String toDate = "";
    /**
     * Static and reassigned on every onCreateView, so showRecords sets the adapter on whichever
     * list was assigned last.
     */
    public static RecyclerView recordList;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FontUtils.applyFontToViews((ViewGroup) getView());
    }
    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.profitprepaid, container, false);
        FontUtils.setCustomFont(getContext(), "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");
        // Built here, ahead of the listener setup below, because this constructor is what fills
        // the static DateRangeDialog fields those calls use.
        dateDialog = new DateRangeDialog(getContext(), R.style.ThemeDialogCustom);
        recordList = rootView.findViewById(R.id.rv);
        backLayout = (RelativeLayout) rootView.findViewById(R.id.back);
        creditLayout = (RelativeLayout) rootView.findViewById(R.id.credit);
        debitLayout = (RelativeLayout) rootView.findViewById(R.id.debit);
        creditLabel = (TextView) rootView.findViewById(R.id.ctv);
        debitLabel = (TextView) rootView.findViewById(R.id.dtv);
        myPercentView = (TextView) rootView.findViewById(R.id.percent_my);
        downlinePercentView = (TextView) rootView.findViewById(R.id.percent_down);
        filterButton = (FloatingActionButton) rootView.findViewById(R.id.fab);
        layoutManager = new LinearLayoutManager(getContext());
        recordList.setLayoutManager(layoutManager);
        loadingDialog = new LoadingDialog(getContext(), android.R.style.Theme_Translucent_NoTitleBar);
        prefs = getContext().getSharedPreferences("Mypreference", Context.MODE_PRIVATE);
        authKey = prefs.getString("authoKey", null);
        userId = prefs.getString("userId", null);
        tokenNumber = prefs.getString("tokenNumber", null);
        // Dates are seeded and the report is fetched only when the network is available; otherwise
        // a snackbar shows and fromDate and toDate keep whatever they held before.
        if (AppUtils.isNetworkAvailable(getContext())) {
            // formatFromDate already assigns fromDate and fromDateLabel, so this assignment stores
            // the same value again.
            fromDate = formatFromDate(Calendar.getInstance());
            toDate = formatToDate(Calendar.getInstance());
            loadingDialog.show();
            fetchProfitReport(getContext());
        } else {
            SnackbarUtil.showSnackbar(Profit_report.rootLayout, "No Internet Connection", getActivity());
        }

        // Both calendars are captured by the picker listeners, so each pick changes the same
        // object. The year, month and day ints are read once, so each picker opens on today rather
        // than on the last pick. Calendar months are zero-based, which matches what
        // DatePickerDialog expects.
        Calendar fromCalendar = Calendar.getInstance();
        Calendar toCalendar = Calendar.getInstance();
        int fromYear = toCalendar.get(Calendar.YEAR);
        int fromMonth = toCalendar.get(Calendar.MONTH);
        int fromDay = toCalendar.get(Calendar.DAY_OF_MONTH);
        int toYear = toCalendar.get(Calendar.YEAR);
        int toMonth = toCalendar.get(Calendar.MONTH);
        int toDay = toCalendar.get(Calendar.DAY_OF_MONTH);

        DateRangeDialog.fromLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppUtils.hideKeyboard(getActivity());
                DatePickerDialog datePickerFromDialog = new DatePickerDialog(getContext(), R.style.DialogTheme, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                        // Only the date fields are set; the time of day stays as it was, and the
                        // formatters ignore it.
                        fromCalendar.set(Calendar.YEAR, year);
                        fromCalendar.set(Calendar.MONTH, month);
                        fromCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                        fromDate = formatFromDate(fromCalendar);
                        // formatFromDate has just refreshed fromDateLabel, so the shown text
                        // matches this pick.
                        DateRangeDialog.fromDateText.setText(fromDateLabel);
                    }
                }, fromYear, fromMonth, fromDay);
                datePickerFromDialog.show();
            }
        });

        DateRangeDialog.toLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppUtils.hideKeyboard(getActivity());
                DatePickerDialog datePickerToDialog = new DatePickerDialog(getContext(), R.style.DialogTheme, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                        toCalendar.set(Calendar.YEAR, year);
                        toCalendar.set(Calendar.MONTH, month);
                        toCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                        toDate = formatToDate(toCalendar);
                        // formatToDate has just refreshed toDateLabel from the picked date.
                        DateRangeDialog.toDateText.setText(toDateLabel);
                    }
                }, toYear, toMonth, toDay);
                datePickerToDialog.show();
            }
        });

        filterButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dateDialog.show();
            }
        });

        DateRangeDialog.submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only null is checked; nothing here checks that the start comes before the end.
                if (fromDate != null && toDate != null) {
                    dateDialog.dismiss();
                    loadingDialog.show();
                    // Resends the request with whatever static fromDate and toDate currently hold.
                    fetchProfitReport(getContext());
                } else {
                    Toast.makeText(getContext(), "Select valid date range.", Toast.LENGTH_SHORT).show();
                }
            }
        });

        DateRangeDialog.backLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dateDialog.dismiss();
            }
        });

        creditLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The credit and debit toggle changes only backgrounds; it neither filters the
                // records nor fetches again.
                creditLayout.setBackground(getResources().getDrawable(R.drawable.bg_profit_layout));
                debitLayout.setBackgroundColor(getResources().getColor(R.color.white));
            }
        });

        debitLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                debitLayout.setBackground(getResources().getDrawable(R.drawable.bg_profit_layout));
                creditLayout.setBackgroundColor(getResources().getColor(R.color.white));
            }
        });

        return rootView;
    }

    /**
     * Produces two texts from one calendar. The label uses dd-MMM-yyyy on API 24 and up, so day 5
     * of March shows as 05-Mar- plus the year, and dd-MM-yyyy below that, giving 05-03- plus the
     * year. The request value is always dd-MM-yyyy, giving 05-03- plus the year.
     */
    final String formatFromDate(Calendar calendar) {
        SimpleDateFormat simpleDateFormat;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            simpleDateFormat = new SimpleDateFormat("dd-MMM-yyyy", Locale.US);
        } else {
            simpleDateFormat = new SimpleDateFormat("dd-MM-yyyy", Locale.US);
        }
        fromDateLabel = simpleDateFormat.format(calendar.getTime());


        fromDate = new SimpleDateFormat("dd-MM-yyyy", Locale.US).format(calendar.getTime());
        return fromDate;
    }

    /**
     * Mirrors formatFromDate for the end of the range, filling toDateLabel and toDate.
     */
    final String formatToDate(Calendar calendar) {
        SimpleDateFormat simpleDateFormat;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            simpleDateFormat = new SimpleDateFormat("dd-MMM-yyyy", Locale.US);
        } else {
            simpleDateFormat = new SimpleDateFormat("dd-MM-yyyy", Locale.US);
        }
        toDateLabel = simpleDateFormat.format(calendar.getTime());

        toDate = new SimpleDateFormat("dd-MM-yyyy", Locale.US).format(calendar.getTime());
        return toDate;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // When the fragment becomes visible, it rebinds the cached records only after a response
        // has arrived; before that it does nothing.
        if (isVisibleToUser) {
            if (response != null) {
                if (response.getMOBILEAPPLICATION().getRecord() != null)
                    showRecords(response.getMOBILEAPPLICATION().getRecord());
            }
        }
    }

    public void fetchProfitReport(final Context context) {
        HashMap<String, String> headers = new HashMap<String, String>();
        // The header value is authKey as read from preferences and may be null.
        headers.put("Authentication", authKey);
        PaymentApi paymentApi = RetrofitClientInstance.getClient().create(PaymentApi.class);
        // Arguments in order are user id, start date, end date, the fixed type "Payout" and the
        // token.
        get_profitreport_dto.MOBILEAPPLICATION profitreportdto = new get_profitreport_dto.MOBILEAPPLICATION(userId, fromDate, toDate, "Payout", tokenNumber);
        Call<get_profitreportres_dto> call2passbook = paymentApi.getProfitReport(headers, new get_profitreport_dto(profitreportdto));
        call2passbook.enqueue(new Callback<get_profitreportres_dto>() {
            @Override
            public void onResponse(Call<get_profitreportres_dto> call, final retrofit2.Response<get_profitreportres_dto> response1) {
                // The body is null for non-2xx replies or an empty body; in that case the loading
                // dialog is closed and nothing else changes.
                response = response1.body();
                if (response == null) {
                    loadingDialog.cancel();
                    return;
                }
                // Only the exact, case-sensitive strings "Success" and "Fail" are matched.
                if (response.getMOBILEAPPLICATION().getResponse().equals("Success")) {
                    // commit() writes the balance synchronously before the UI updates.
                    prefs.edit().putString("currentBalance", response.getMOBILEAPPLICATION().getCurrentBalance()).commit();
                    myPercentView.setText("₹ " + response.getMOBILEAPPLICATION().getProfit());
                    downlinePercentView.setText("₹ " + response.getMOBILEAPPLICATION().getDownlineProfit());
                    // The adapter needs a context, so records are bound only while the fragment is
                    // attached; the two totals are set either way.
                    if (isAdded())
                        showRecords(response.getMOBILEAPPLICATION().getRecord());
                    loadingDialog.cancel();
                } else if (response.getMOBILEAPPLICATION().getResponse().equals("Fail")) {
                    loadingDialog.cancel();
                    String message = response.getMOBILEAPPLICATION().getMessage();
                    SnackbarUtil.showSnackbar(Profit_report.rootLayout, message, getActivity());
                }
            }

            @Override
            public void onFailure(Call<get_profitreportres_dto> call, Throwable t) {
                // A transport failure only closes the loading dialog; no message is shown.
                loadingDialog.cancel();
            }
        });
    }

    /**
     * Builds a new adapter on each call, replacing the previous list rather than appending to it.
     */
    public void showRecords(List<get_profitreportres_dto.Record> record) {
        ProfitReportAdapter2 rvProfitreportadapter2 = new ProfitReportAdapter2(getContext(), record);
        recordList.setAdapter(rvProfitreportadapter2);
    }

    /**
     * Each construction overwrites these static view fields, so static access always reaches the
     * most recently built dialog's views.
     */
    public static class DateRangeDialog extends Dialog {
        public static RelativeLayout backLayout;
        public static LinearLayout fromLayout;
        public static LinearLayout toLayout;
        public static Button submitButton;
        public static TextView fromDateText;
        public static TextView toDateText;

        public DateRangeDialog(Context context, int themeResId) {
            super(context, themeResId);
            // The layout must be set before the findViewById calls below, or every lookup would
            // find no view.
            setContentView(R.layout.dialog_date);
            FontUtils.setCustomFont(getContext(), "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");
            backLayout = (RelativeLayout) findViewById(R.id.back);
            fromLayout = (LinearLayout) findViewById(R.id.from);
            toLayout = (LinearLayout) findViewById(R.id.todate);
            submitButton = (Button) findViewById(R.id.transferBtn);
            fromDateText = (TextView) findViewById(R.id.fromdd);
            toDateText = (TextView) findViewById(R.id.todd);
        }
    }
}
