/*
 * Shows a prepaid profit report for a chosen date range. When the view is created it reads
 * credentials from shared preferences, sets both dates to today and, if a network is available,
 * posts a report request through Retrofit. The callback fills the two profit labels, saves the
 * current balance and hands the record list to a new adapter. A floating button opens a date-range
 * dialog whose static views get their click handlers here; picking dates rewrites the static
 * fromDate and toDate strings, and submitting fetches again. The last response is cached so
 * records can be redrawn when the page becomes visible.
 */
package app.ui2;

import android.app.Dialog;
import android.app.DatePickerDialog;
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.payment.fullpay.Activity.Profit_report;
import com.payment.fullpay.Dto.Request.get_profitreport_dto;
import com.payment.fullpay.Dto.Response.get_profitreportres_dto;
import com.payment.fullpay.Network.RetrofitClientInstance;
import com.payment.fullpay.R;
import app.adapters.ProfitReportAdapter3;
import app.api.PaymentApi;
import app.ui.AppUtils;
import app.ui.FontUtils;
import app.ui.LoadingDialog;
import app.ui.SnackbarUtil;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ProfitReportFragment6 extends Fragment {

    RelativeLayout backButton;
    public static RecyclerView recyclerView;
    /**
     * Shared by every instance: both start empty and hold the dd-MM-yyyy strings sent in the
     * request, overwritten by formatFromDate and formatToDate.
     */
    public static String fromDate = "", toDate = "";
    DateRangeDialog dateDialog;
    FloatingActionButton fabFilter;
    RelativeLayout creditTab;
    RelativeLayout debitTab;
    SharedPreferences preferences;
    LinearLayoutManager layoutManager;
    LoadingDialog progressDialog;
    View rootView;
    /**
     * Last non-null response body, kept so the records can be redrawn without a new request.
     */
    get_profitreportres_dto profitResponse;
    String userId, authKey, tokenNumber;
    TextView creditText;
    TextView debitText;
    TextView myPercentText;
    TextView downlinePercentText;
    /**
     * Display forms of the chosen dates, set alongside fromDate and toDate and written into the
     * dialog's text views.
     */
    String fromDisplay;
    String toDisplay;

    /**
     * Formats one calendar twice: a display string into fromDisplay and a request string, which is
     * stored in fromDate and also returned. For a calendar on the fifth day of the third month,
     * API 24 and up displays "05-Mar-" plus the year and older versions display "05-03-" plus the
     * year. The request string is always "05-03-" plus the year.
     */
    final String formatFromDate(Calendar calendar){

        String myFormat;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            myFormat = "dd-MMM-yyyy";
        } else {
            myFormat = "dd-MM-yyyy";
        }

        // Text shown in the date dialog
        SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);
        fromDisplay = sdf.format(calendar.getTime());


        // Date sent with the report request
        SimpleDateFormat tdf = new SimpleDateFormat("dd-MM-yyyy", Locale.US);
        return fromDate = tdf.format(calendar.getTime());
    }

    /**
     * Works like formatFromDate, but writes toDisplay and toDate.
     */
    final String formatToDate(Calendar calendar){

        String myFormat;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            myFormat = "dd-MMM-yyyy";
        } else {
            myFormat = "dd-MM-yyyy";
        }

        // Text shown in the date dialog
        SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);
        toDisplay = sdf.format(calendar.getTime());


        // Date sent with the report request
        SimpleDateFormat tdf = new SimpleDateFormat("dd-MM-yyyy", Locale.US);
        return toDate = tdf.format(calendar.getTime());

    }

    /**
     * When the page becomes visible and a response has already arrived, the cached records are
     * rebuilt into the list. This covers a response that arrived while the page was hidden, when
     * the callback skipped showRecords.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if(isVisibleToUser && profitResponse != null){
            showRecords(profitResponse.getMOBILEAPPLICATION().getRecord());
        }
    }

    /**
     * The constructor stores the dialog's views in static fields so the fragment can attach
     * listeners through the class; each later construction replaces them with the newest dialog's
     * views.
     */
    public static class DateRangeDialog extends Dialog {

        public static RelativeLayout backLayout;
        public static LinearLayout fromLayout, toLayout;
        public static Button submitButton;
        public static TextView fromDateText, toDateText;

        public DateRangeDialog(@NonNull Context context, int themeResId) {
            super(context, themeResId);
            setContentView(R.layout.dialog_date);
            FontUtils.setDefaultFont(getContext(), "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");
            backLayout = findViewById(R.id.back);
            fromLayout = findViewById(R.id.from);
            toLayout = findViewById(R.id.todate);
            submitButton = findViewById(R.id.transferBtn);
            fromDateText = findViewById(R.id.fromdd);
            toDateText = findViewById(R.id.todd);
        }
    }

    /**
     * Sends the report request asynchronously; the caller shows progressDialog first. Success,
     * Fail, an empty body and a network failure each cancel it.
     */
    public void fetchProfitReport(Context context){
        Call<get_profitreportres_dto> call;
        HashMap<String, String> map = new HashMap<>();
        // The auth key from preferences goes in the "Authentication" header; it is null if it was
        // never saved.
        map.put("Authentication", authKey);
        get_profitreport_dto reportDto = new get_profitreport_dto(
                new get_profitreport_dto.MOBILEAPPLICATION(
                        userId,
                        fromDate,
                        toDate,
                        "Prepaid",
                        tokenNumber));
        call = RetrofitClientInstance.getRetrofitInstance().create(PaymentApi.class).getProfitReport(map, reportDto);
        call.enqueue(new Callback<get_profitreportres_dto>() {
            @Override
            public void onResponse(Call<get_profitreportres_dto> call, Response<get_profitreportres_dto> response) {
                // With no body, the loader is hidden and nothing else changes; the previously
                // cached response and the list stay as they were.
                if (response.body() == null) {
                    progressDialog.cancel();
                    return;
                }
                profitResponse = response.body();
                if (profitResponse.getMOBILEAPPLICATION().getResponse().equals("Success")){
                    // commit writes the balance synchronously before the labels are updated.
                    preferences.edit().putString("currentBalance", profitResponse.
                            getMOBILEAPPLICATION().getCurrentBalance()).commit();
                    myPercentText.setText("₹ "+profitResponse.getMOBILEAPPLICATION().getProfit());
                    downlinePercentText.setText("₹ "+profitResponse.getMOBILEAPPLICATION().getDownlineProfit());
                    // Records are drawn only while visible; otherwise setUserVisibleHint draws
                    // them from profitResponse later.
                    if (isVisible()) {
                        showRecords(profitResponse.getMOBILEAPPLICATION().getRecord());
                    }
                    progressDialog.cancel();
                }else if (profitResponse.getMOBILEAPPLICATION().getResponse().equals("Fail")) {
                    progressDialog.cancel();
                    String message = profitResponse.getMOBILEAPPLICATION().getMessage();
                    // The server message is shown on the activity's static root layout.
                    SnackbarUtil.showSnackbar(Profit_report.rootLayout, message, getActivity());
                }
            }

            @Override
            public void onFailure(Call<get_profitreportres_dto> call, Throwable t) {
                progressDialog.cancel();
            }
        });
    }

    /**
     * A fresh adapter replaces the old one on each call, so the list shows exactly this record
     * list.
     */
    public void showRecords(List<get_profitreportres_dto.Record> list){
        ProfitReportAdapter3 adapter = new ProfitReportAdapter3(getContext(), list);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after onCreateView, so getView returns the inflated tree for the font pass.
        FontUtils.applyFont((ViewGroup) getView());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.profitprepaid, container, false);
        FontUtils.setDefaultFont(getContext(), "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");
        // Must be built before the DateRangeDialog static fields are read below; otherwise those
        // fields would be unset or would belong to an earlier dialog.
        dateDialog = new DateRangeDialog(getContext(), R.style.ThemeDialogCustom);
        recyclerView = rootView.findViewById(R.id.rv);
        backButton = rootView.findViewById(R.id.back);
        creditTab = rootView.findViewById(R.id.credit);
        debitTab = rootView.findViewById(R.id.debit);
        creditText = rootView.findViewById(R.id.ctv);
        debitText = rootView.findViewById(R.id.dtv);
        myPercentText = rootView.findViewById(R.id.percent_my);
        downlinePercentText = rootView.findViewById(R.id.percent_down);
        fabFilter = rootView.findViewById(R.id.fab);

        layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);

        progressDialog = new LoadingDialog(getContext(), android.R.style.Theme_Translucent_NoTitleBar);
        preferences = getContext().getSharedPreferences("Mypreference", Context.MODE_PRIVATE);
        // These keys hold credentials stored elsewhere; missing ones come back null and are sent
        // as they are.
        authKey = preferences.getString("authoKey", null);
        userId = preferences.getString("userId", null);
        tokenNumber = preferences.getString("tokenNumber", null);

        // The first load covers today only, because both dates are set to today's date formatted
        // for the request.
        if (AppUtils.isNetworkAvailable(getContext())) {
            fromDate = formatFromDate(Calendar.getInstance());
            toDate = formatToDate(Calendar.getInstance());
            progressDialog.show();
            fetchProfitReport(getContext());

        } else SnackbarUtil.showSnackbar(Profit_report.rootLayout, "No Internet Connection", getActivity());

        // Getting current date
        final Calendar fromCalendar = Calendar.getInstance();
        // Captured by the picker listeners; each keeps the last date picked for its end of the
        // range.
        final Calendar toCalendar = Calendar.getInstance();

        // Current Date Variables
        final int fromMyear = toCalendar.get(Calendar.YEAR);
        // These ints are read once, so every picker opens on the day the view was created, not on
        // the last pick. They are passed by position as year, zero-based month and day.
        final int fromDay = toCalendar.get(Calendar.MONTH);
        final int fromMmonth = toCalendar.get(Calendar.DAY_OF_MONTH);

        // Current Date Variables
        final int toMyear = toCalendar.get(Calendar.YEAR);
        final int toDay = toCalendar.get(Calendar.MONTH);
        final int toMmonth = toCalendar.get(Calendar.DAY_OF_MONTH);

        // Opens a date picker for the start date. The chosen date updates fromDate, fromDisplay
        // and the dialog's start text, but nothing is fetched until submit.
        DateRangeDialog.fromLayout.setOnClickListener(v -> {
            AppUtils.hideKeyboard(getActivity());
            DatePickerDialog datePickerDialog = new DatePickerDialog(getContext(), R.style.DialogTheme,
                    new DatePickerDialog.OnDateSetListener() {

                        @Override
                        public void onDateSet(DatePicker view, int year,
                                              int monthOfYear, int dayOfMonth) {
                            // Store the selected date into Calendar
                            fromCalendar.set(Calendar.YEAR, year);
                            fromCalendar.set(Calendar.MONTH, monthOfYear);
                            fromCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                            fromDate = formatFromDate(fromCalendar);
                            DateRangeDialog.fromDateText.setText(fromDisplay);
                        }
                    }, fromMyear, fromDay,
                    fromMmonth);
            datePickerDialog.show();
        });

        // Opens a date picker for the end date, updating toDate, toDisplay and the dialog's end
        // text.
        DateRangeDialog.toLayout.setOnClickListener(v -> {
            AppUtils.hideKeyboard(getActivity());
            DatePickerDialog datePickerDialog = new DatePickerDialog(getContext(), R.style.DialogTheme,
                    new DatePickerDialog.OnDateSetListener() {

                        @Override
                        public void onDateSet(DatePicker view, int year,
                                              int monthOfYear, int dayOfMonth) {
                            // Store the selected date into Calendar
                            toCalendar.set(Calendar.YEAR, year);
                            toCalendar.set(Calendar.MONTH, monthOfYear);
                            toCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                            toDate = formatToDate(toCalendar);
                            DateRangeDialog.toDateText.setText(toDisplay);
                        }
                    }, toMyear, toDay,
                    toMmonth);
            datePickerDialog.show();
        });

        fabFilter.setOnClickListener(v -> {
            dateDialog.show();
        });

        // Closes the dialog and reloads the report with the current range. The two dates are not
        // compared, so a start after the end is sent as chosen.
        DateRangeDialog.submitButton.setOnClickListener(v -> {
            if (fromDate != null && toDate != null){
                dateDialog.dismiss();
                progressDialog.show();
                fetchProfitReport(getContext());
            }else {
                Toast.makeText(getContext(), "Select valid date range.", Toast.LENGTH_SHORT).show();
            }
        });

        DateRangeDialog.backLayout.setOnClickListener(v -> {
            dateDialog.dismiss();
        });

        // The tabs only swap backgrounds; neither the list nor the request changes.
        creditTab.setOnClickListener(v -> {
            creditTab.setBackground(getResources().getDrawable(R.drawable.bg_profit_layout));
            debitTab.setBackgroundColor(getResources().getColor(R.color.white));
        });

        debitTab.setOnClickListener(v -> {
            debitTab.setBackground(getResources().getDrawable(R.drawable.bg_profit_layout));
            creditTab.setBackgroundColor(getResources().getColor(R.color.white));
        });

        return rootView;
    }

}
