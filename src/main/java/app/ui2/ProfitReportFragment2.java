/*
 * Shows a profit report for a date range: an asynchronous request returns the user's profit,
 * downline profit and a list of records, which go into TextViews and a RecyclerView. onCreateView
 * loads credentials, fetches today's range right away when online, then wires a date-range dialog
 * whose pickers update the static fromDate and toDate and whose apply button fetches again.
 * formatFromDate and formatToDate set both the date sent in the request and a display string. The
 * latest reply is kept in profitResponse, because the fetch callback fills the list only while the
 * fragment is visible and setUserVisibleHint redraws it once the fragment is shown.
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

import app.adapters.ProfitReportAdapter5;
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
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ProfitReportFragment2 extends Fragment {

    /**
     * Holds the latest reply body, including "Fail" replies; it is null before the first reply or
     * after a null body.
     */
    get_profitreportres_dto profitResponse;

    String authKey, userId, tokenNumber;

    SharedPreferences preferences;
    /**
     * Static, so it points at the list of the most recently created instance.
     */
    public static RecyclerView recyclerView;
    View rootView;

    LoadingDialog progressDialog;
    DateRangeDialog dateRangeDialog;

    LinearLayoutManager layoutManager;
    RelativeLayout backLayout, creditLayout, debitLayout;

    TextView creditText, debitText, myPercentText, downlinePercentText;

    FloatingActionButton filterButton;

    public ProfitReportFragment2() {
        // Required empty public constructor
    }

    /**
     * When the hint turns true and a held reply has records, a new adapter is built from them;
     * this covers replies that arrived while the fragment was hidden.
     */
    @Override
    public void setUserVisibleHint(boolean isVisible) {
        super.setUserVisibleHint(isVisible);
        if (isVisible) {
            if(profitResponse != null){
                if(profitResponse.getMOBILEAPPLICATION().getRecord() != null){
                    showRecords(profitResponse.getMOBILEAPPLICATION().getRecord());
                }
            }
        }
    }



    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        FontUtils.applyFont((ViewGroup) this.getView());
    }
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.fragment_profit_b_b_p_s, container, false);
        FontUtils.setDefaultFont(getContext(), "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");
        // The dialog constructor fills the DateRangeDialog static views, so it must run before the
        // listeners below are set on them.
        dateRangeDialog = new DateRangeDialog(getContext(), R.style.ThemeDialogCustom);
        recyclerView= (RecyclerView)rootView.findViewById(R.id.rv);
        backLayout = (RelativeLayout)rootView.findViewById(R.id.back);

        creditLayout = (RelativeLayout)rootView.findViewById(R.id.credit);
        debitLayout = (RelativeLayout)rootView.findViewById(R.id.debit);
        creditText = (TextView)rootView.findViewById(R.id.ctv);
        debitText = (TextView)rootView.findViewById(R.id.dtv);
        myPercentText = (TextView)rootView.findViewById(R.id.percent_my);
        downlinePercentText = (TextView)rootView.findViewById(R.id.percent_down);
        filterButton = (FloatingActionButton)rootView.findViewById(R.id.fab);
        layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);


        progressDialog = new LoadingDialog(getContext(), android.R.style.Theme_Translucent_NoTitleBar);
        preferences = getContext().getSharedPreferences("Mypreference", Context.MODE_PRIVATE);
        authKey = preferences.getString("authoKey", null);
        userId = preferences.getString("userId", null);
        tokenNumber = preferences.getString("tokenNumber", null);



        // Both ends start at today, so the first request covers a single day; the formatters also
        // set fromDate and toDate themselves.
        if(AppUtils.isNetworkAvailable(getContext())){
            fromDate = formatFromDate(Calendar.getInstance());
            toDate = formatToDate(Calendar.getInstance());
            progressDialog.show();
            fetchProfitReport(getContext());
        }else {
            // The snackbar is anchored to the host activity's root layout, not to this fragment's
            // views.
            SnackbarUtil.showSnackbar(Profit_report.rootLayout, "No Internet Connection", getActivity());
        }
        // Kept outside the listeners so a picked date is held between dialog openings and read by
        // the formatters.
        final Calendar fromCalendar = Calendar.getInstance();
        final Calendar toCalendar = Calendar.getInstance();
        // The pickers open at the date captured when the view was created, not at the last picked
        // date.
        int tYear = toCalendar.get(Calendar.YEAR);
        int tMonth = toCalendar.get(Calendar.MONTH);
        int tDay = toCalendar.get(Calendar.DAY_OF_MONTH);

        int tToYear = toCalendar.get(Calendar.YEAR);
        int tToMonth = toCalendar.get(Calendar.MONTH);
        int tToDay = toCalendar.get(Calendar.DAY_OF_MONTH);


        DateRangeDialog.fromLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppUtils.hideKeyboard(getActivity());
                new DatePickerDialog(getContext(), R.style.DialogTheme, new DatePickerDialog.OnDateSetListener() {

                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear,
                                          int dayOfMonth) {
                        // monthOfYear is zero-based like Calendar.MONTH (2 is March), so it is set
                        // without adjustment.
                        fromCalendar.set(Calendar.YEAR, year);
                        fromCalendar.set(Calendar.MONTH, monthOfYear);
                        fromCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);

                        // formatFromDate updates both fromDate for the request and fromDateDisplay
                        // shown next.
                        fromDate = formatFromDate(fromCalendar);
                        DateRangeDialog.fromDateText.setText(fromDateDisplay);


                    }

                }, tYear, tMonth, tDay).show();
            }
        });
        DateRangeDialog.toLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppUtils.hideKeyboard(getActivity());
                new DatePickerDialog(getContext(), R.style.DialogTheme, new DatePickerDialog.OnDateSetListener() {

                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear,
                                          int dayOfMonth) {
                        toCalendar.set(Calendar.YEAR, year);
                        toCalendar.set(Calendar.MONTH, monthOfYear);
                        toCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);

                        // formatToDate updates both toDate for the request and toDateDisplay shown
                        // next.
                        toDate = formatToDate(toCalendar);
                        DateRangeDialog.toDateText.setText(toDateDisplay);


                    }

                }, tToYear, tToMonth, tToDay).show();
            }
        });

        filterButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dateRangeDialog.show();
            }
        });

        DateRangeDialog.applyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // On apply, the dialog closes and the report is fetched again with the current
                // static dates.
                if(fromDate != null && toDate != null){
                    dateRangeDialog.dismiss();
                    progressDialog.show();
                    fetchProfitReport(getContext());
                }else{
                    Toast.makeText(getContext(), "Select valid date range.", Toast.LENGTH_SHORT).show();
                }
            }
        });

        DateRangeDialog.backLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dateRangeDialog.dismiss();
            }
        });



        // Only the two backgrounds swap; the records shown are not changed.
        creditLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                creditLayout.setBackground(getResources().getDrawable(R.drawable.bg_profit_layout));
                debitLayout.setBackgroundColor(getResources().getColor(R.color.white));
            }
        });

        debitLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                debitLayout.setBackground(getResources().getDrawable(R.drawable.bg_profit_layout));
                creditLayout.setBackgroundColor(getResources().getColor(R.color.white));
            }
        });

        return rootView;
    }
    /**
     * Static and sent in every request, so the range is shared by all instances of this fragment.
     */
    public static String fromDate = "", toDate = "";
    String fromDateDisplay, toDateDisplay;
    /**
     * The request date always uses dd-MM-yyyy, so day 7 of the third month gives 07-03 followed by
     * the four-digit year; the display string uses a month abbreviation on Android N and later and
     * the numeric pattern before that.
     */
    final String formatFromDate(Calendar fromCalendar) {

        String fromDateApi = null;

        SimpleDateFormat sdfTo = null;
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){
            sdfTo = new SimpleDateFormat("dd-MMM-YYYY",Locale.US);
        }else{
            sdfTo = new SimpleDateFormat("dd-MM-yyyy",Locale.US);
        }
        fromDateDisplay = sdfTo.format(fromCalendar.getTime());
        SimpleDateFormat format2 = new SimpleDateFormat("dd-MM-yyyy",Locale.US);
        fromDateApi = format2.format(fromCalendar.getTime());
        fromDate = fromDateApi;

        return fromDateApi;
    }
    /**
     * Mirrors formatFromDate for the end of the range; the local fromDateApi here holds the to
     * value.
     */
    final String formatToDate(Calendar toCalendar) {

        String fromDateApi = null;
        SimpleDateFormat sdfTo = null;
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){
            sdfTo = new SimpleDateFormat("dd-MMM-YYYY",Locale.US);
        }else{
            sdfTo = new SimpleDateFormat("dd-MM-yyyy",Locale.US);
        }
        toDateDisplay = sdfTo.format(toCalendar.getTime());
        SimpleDateFormat format2 = new SimpleDateFormat("dd-MM-yyyy",Locale.US);
        fromDateApi = format2.format(toCalendar.getTime());
        toDate = fromDateApi;
        return fromDateApi;
    }

    /**
     * Sends the static range, credentials and a fixed report type string, and enqueues the call;
     * Retrofit on Android delivers the callback on the main thread.
     */
    public void fetchProfitReport(final Context context) {

        Map<String, String> httpHeaderMap=new HashMap<>();
        httpHeaderMap.put("Authentication", authKey);
        PaymentApi service = RetrofitClientInstance.getRetrofitInstance().create(PaymentApi.class);
        get_profitreport_dto.MOBILEAPPLICATION mobileApplication=new get_profitreport_dto.MOBILEAPPLICATION(userId, fromDate,toDate,"BBPS", tokenNumber);
        Call<get_profitreportres_dto> call = service.getProfitReport(httpHeaderMap, new get_profitreport_dto(mobileApplication));
        final Callback<get_profitreportres_dto> callback = new Callback<get_profitreportres_dto>() {
            @Override
            public void onResponse(@NonNull Call<get_profitreportres_dto> call, @NonNull Response<get_profitreportres_dto> response) {
                // Stored before any check so setUserVisibleHint can show the records later.
                profitResponse = response.body();
                if (profitResponse == null) {
                    progressDialog.cancel();
                    return;
                }
                if(profitResponse.getMOBILEAPPLICATION().getResponse().equals("Success"))
                {
                    // commit stores the new balance synchronously.
                    preferences.edit().putString("currentBalance", profitResponse.getMOBILEAPPLICATION().getCurrentBalance()).commit();

                    // Both profit amounts are prefixed with the rupee sign.
                    myPercentText.setText("\u20b9 "+ profitResponse.getMOBILEAPPLICATION().getProfit());
                    downlinePercentText.setText("\u20b9 "+ profitResponse.getMOBILEAPPLICATION().getDownlineProfit());


                    // While hidden, the list is not built here; setUserVisibleHint builds it from
                    // profitResponse later.
                    if (isVisible()) {
                        showRecords(profitResponse.getMOBILEAPPLICATION().getRecord());
                    }

                    progressDialog.cancel();
                }
                else if(profitResponse.getMOBILEAPPLICATION().getResponse().equals("Fail")){
                    progressDialog.cancel();
                    String msg = profitResponse.getMOBILEAPPLICATION().getMessage();
                    SnackbarUtil.showSnackbar(Profit_report.rootLayout, msg, getActivity());
                }
            }

            @Override
            public void onFailure(@NonNull Call<get_profitreportres_dto> call, @NonNull Throwable throwable) {
                // A network or parsing failure only closes the loading dialog.
                progressDialog.cancel();
            }
        };

        call.enqueue(callback);
    }
    /**
     * Builds a new adapter on each call, replacing the one the list held before.
     */
    public void showRecords( List<get_profitreportres_dto.Record> records) {
        ProfitReportAdapter5 adapter= new ProfitReportAdapter5(getContext(), records);
        recyclerView.setAdapter(adapter);

    }

    /**
     * Its views are held in static fields so the fragment can attach listeners through the class;
     * each new dialog instance repoints them to its own views.
     */
    public static class DateRangeDialog extends Dialog {
        public static RelativeLayout backLayout;
        public static LinearLayout toLayout, fromLayout;
        public static Button applyButton;
        public static TextView fromDateText, toDateText;
        public DateRangeDialog(Context context, int theme) {

            super(context, theme);
            // The content view must be set before findViewById, or every lookup returns null.
            this.setContentView(R.layout.dialog_date);
            FontUtils.setDefaultFont(getContext(), "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");

            backLayout = (RelativeLayout)findViewById(R.id.back);
            fromLayout = (LinearLayout)findViewById(R.id.from);
            toLayout = (LinearLayout)findViewById(R.id.todate);
            applyButton = (Button)findViewById(R.id.transferBtn);
            fromDateText = (TextView)findViewById(R.id.fromdd);
            toDateText = (TextView)findViewById(R.id.todd);
        }
    }
}
