/*
 * Shows a profit report for the signed-in user, read from a payment API over Retrofit. On view
 * creation it loads the stored credentials, sets the date range to today and requests the report
 * with type "DMT". A nested date dialog lets the user choose a new range, and its confirm button
 * sends the request again with the static fromDate and toDate. A successful response fills the
 * profit labels, saves the current balance to preferences and fills the RecyclerView with the
 * records. It keeps the last response so the list can be rebuilt later when the fragment becomes
 * visible.
 */
package app.ui2;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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
import app.adapters.ProfitReportAdapter;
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

public class ProfitReportFragment4 extends Fragment {
    private static final String USER_NAME = "userId";
    private static final String TOKEN_NUM = "tokenNumber";
    /**
     * Preference key under which the current balance from a successful response is saved.
     */
    private static final String PROFIT = "currentBalance";
    View rootView;
    /**
     * Last response body received, or null before the first reply or when a reply had no body;
     * setUserVisibleHint rebuilds the list from it.
     */
    get_profitreportres_dto profitResponse;
    LinearLayoutManager layoutManager;
    /**
     * Static, so every instance shares them, and the request body reads whatever values they hold
     * when loadProfitReport runs; the request expects the dd-MM-yyyy form.
     */
    public static String fromDate = "", toDate = "";
    /**
     * Display text set by formatFromDate and formatToDate: dd-MMM-yyyy on API 24 and above,
     * dd-MM-yyyy below that.
     */
    String fromDateText, toDateText;
    /**
     * Static reference that each onCreateView replaces; showRecords always sets its adapter on the
     * latest one.
     */
    public static RecyclerView reportList;
    RelativeLayout backLayout, creditLayout, debitLayout;
    TextView creditTextView, debitTextView, myProfitText, downlineProfitText;
    DateRangeDialog dateRangeDialog;
    String userId, tokenNumber, authKey;
    LoadingDialog loadingDialog;
    SharedPreferences prefs;
    FloatingActionButton fab;

    /**
     * Inflates dialog_date and publishes its views in static fields, so building a new dialog
     * overwrites the references left by the previous one.
     */
    public static class DateRangeDialog extends Dialog {

        public static TextView fromDateLabel, toDateLabel;
        public static RelativeLayout dialogBackLayout;
        public static @SuppressLint("StaticFieldLeak")
        LinearLayout fromLayout, toLayout;
        public static Button transferButton;

        public DateRangeDialog(@NonNull Context context, int themeResId) {
            super(context, themeResId);
            setContentView(R.layout.dialog_date);
            FontUtils.setFont(getContext(), "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");
            dialogBackLayout = findViewById(R.id.back);
            fromLayout = findViewById(R.id.from);
            toLayout = findViewById(R.id.todate);
            transferButton = findViewById(R.id.transferBtn);
            fromDateLabel = findViewById(R.id.fromdd);
            toDateLabel = findViewById(R.id.todd);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Runs when a pager reports a visibility change; it rebuilds the adapter from the cached
        // response and does nothing if no response has arrived or its record list is null.
        if (isVisibleToUser) {
            if (profitResponse != null && profitResponse.getMOBILEAPPLICATION().getRecord() != null) {
                showRecords(profitResponse.getMOBILEAPPLICATION().getRecord());

            }

        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // Applies the font to the fragment's whole view tree, which exists only once onCreateView
        // has returned.
        super.onActivityCreated(savedInstanceState);
        FontUtils.applyFont((ViewGroup) getView());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Views are bound before any request is sent because the response callback writes to
        // myProfitText, downlineProfitText and reportList.
        rootView = inflater.inflate(R.layout.profitprepaid, container, false);
        FontUtils.setFont(getContext(), "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");
        dateRangeDialog = new DateRangeDialog(getContext(), R.style.ThemeDialogCustom);
        reportList = rootView.findViewById(R.id.rv);
        backLayout = rootView.findViewById(R.id.back);
        creditLayout = rootView.findViewById(R.id.credit);
        debitLayout = rootView.findViewById(R.id.debit);
        creditTextView = rootView.findViewById(R.id.ctv);
        debitTextView = rootView.findViewById(R.id.dtv);
        myProfitText = rootView.findViewById(R.id.percent_my);
        downlineProfitText = rootView.findViewById(R.id.percent_down);
        fab = rootView.findViewById(R.id.fab);
        layoutManager = new LinearLayoutManager(getContext());
        reportList.setLayoutManager(layoutManager);
        loadingDialog = new LoadingDialog(getContext(), android.R.style.Theme_Translucent_NoTitleBar);
        prefs = getContext().getSharedPreferences("Mypreference", Context.MODE_PRIVATE);
        // Credentials are read before the first request because loadProfitReport sends authKey,
        // userId and tokenNumber; any key that was never stored yields null and is sent as null.
        authKey = prefs.getString("authoKey", null);
        userId = prefs.getString(USER_NAME, null);
        tokenNumber = prefs.getString(TOKEN_NUM, null);

        // Without a network the dates are not reset and nothing is requested; the message goes to
        // the hosting activity's root layout.
        if (AppUtils.isNetworkAvailable(getContext())) {
            // Both ends start at today, so the first report covers a single day.
            fromDate = formatFromDate(Calendar.getInstance());
            toDate = formatToDate(Calendar.getInstance());
            loadingDialog.show();
            loadProfitReport(getContext());
        } else {
            SnackbarUtil.showSnackbar(Profit_report.rootLayout, "No Internet Connection", getActivity());
        }

        // Both calendars start at the current moment, so the from and to year, month and day
        // values are equal; they are handed to the listeners as the pickers' starting values.
        final Calendar fromCalendar = Calendar.getInstance();
        final Calendar toCalendar = Calendar.getInstance();
        int fromYear = toCalendar.get(Calendar.YEAR);
        int fromMonth = toCalendar.get(Calendar.MONTH);
        int fromDay = toCalendar.get(Calendar.DAY_OF_MONTH);
        int toYear = toCalendar.get(Calendar.YEAR);
        int toMonth = toCalendar.get(Calendar.MONTH);
        int toDay = toCalendar.get(Calendar.DAY_OF_MONTH);

        dateRangeDialog.fromLayout.setOnClickListener(new ProfitDmtFromDateClickListener(this, fromCalendar, fromYear, fromMonth, fromDay));
        dateRangeDialog.toLayout.setOnClickListener(new ProfitDmtToDateClickListener(this, toCalendar, toYear, toMonth, toDay));

        // The floating button only opens the date dialog; the request is sent from the dialog's
        // confirm button.
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dateRangeDialog.show();
            }
        });
        // Confirm closes the dialog, shows the loader and sends the request again with the current
        // static dates.
        dateRangeDialog.transferButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (fromDate != null && toDate != null) {
                    dateRangeDialog.dismiss();
                    loadingDialog.show();
                    loadProfitReport(getContext());
                } else {
                    Toast.makeText(getContext(), "Select valid date range.", Toast.LENGTH_SHORT).show();
                }
            }
        });
        // Back closes the dialog without sending a request.
        dateRangeDialog.dialogBackLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dateRangeDialog.dismiss();
            }
        });
        // Only swaps the highlight between the credit and debit tabs; nothing here filters the
        // list.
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

    // Stores the display text in fromDateText and returns the date in the request format.
    final String formatFromDate(Calendar fromCalendar) {
        SimpleDateFormat dateFormat;
        String currentDate;
        // Only the display text depends on the API level; the returned request string always uses
        // dd-MM-yyyy.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
            dateFormat = new SimpleDateFormat("dd-MMM-yyyy", Locale.US);
        else
            dateFormat = new SimpleDateFormat("dd-MM-yyyy", Locale.US);
        currentDate = dateFormat.format(fromCalendar.getTime());
        new SimpleDateFormat("dd-MMM", Locale.US);
        fromDateText = currentDate;
        // For day 7 of January this returns "07-01-" followed by the four-digit year, while on API
        // 24 and above fromDateText reads "07-Jan-" plus the year.
        return new SimpleDateFormat("dd-MM-yyyy", Locale.US).format(fromCalendar.getTime());
    }


    // Stores the display text in toDateText and returns the date in the request format.
    final String formatToDate(Calendar toCalendar) {
        SimpleDateFormat dateFormat;
        String currentDate;
        // Same split as formatFromDate: the display form depends on the API level, and the
        // returned value always uses dd-MM-yyyy.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
            dateFormat = new SimpleDateFormat("dd-MMM-yyyy", Locale.US);
        else
            dateFormat = new SimpleDateFormat("dd-MM-yyyy", Locale.US);
        currentDate = dateFormat.format(toCalendar.getTime());
        new SimpleDateFormat("dd-MMM", Locale.US);
        toDateText = currentDate;
        return new SimpleDateFormat("dd-MM-yyyy", Locale.US).format(toCalendar.getTime());
    }


    /**
     * Builds an "Authentication" header from authKey and a body that wraps userId, the static
     * dates, the type "DMT" and tokenNumber, then queues the call asynchronously; on Android,
     * Retrofit delivers the callbacks on the main thread.
     */
    public void loadProfitReport(final Context context) {

        HashMap<String, String> headerMap = new HashMap<>();
        headerMap.put("Authentication", authKey);

        PaymentApi api = RetrofitClientInstance.getRetrofitInstance().create(PaymentApi.class);

        get_profitreport_dto.MOBILEAPPLICATION mobileApplication = new get_profitreport_dto.MOBILEAPPLICATION(userId, fromDate, toDate, "DMT", tokenNumber);

        get_profitreport_dto profitReport = new get_profitreport_dto(mobileApplication);

        Call<get_profitreportres_dto> call = api.getProfitReport(headerMap, profitReport);
        call.enqueue(new Callback<get_profitreportres_dto>() {
            @Override
            public void onResponse(Call<get_profitreportres_dto> call, Response<get_profitreportres_dto> response) {
                // Cached before the status checks so setUserVisibleHint can reuse it; a missing
                // body, such as after an HTTP error status, only closes the loader.
                profitResponse = response.body();
                if (profitResponse == null) {
                    loadingDialog.cancel();
                    return;
                }
                if (profitResponse.getMOBILEAPPLICATION().getResponse().equals("Success")) {
                    // commit writes the balance to preferences synchronously before the labels are
                    // updated.
                    prefs.edit().putString(PROFIT, profitResponse.getMOBILEAPPLICATION().getCurrentBalance()).commit();
                    myProfitText.setText("₹ " + profitResponse.getMOBILEAPPLICATION().getProfit());
                    downlineProfitText.setText("₹ " + profitResponse.getMOBILEAPPLICATION().getDownlineProfit());
                    // The list is drawn now only if the fragment is visible; otherwise
                    // setUserVisibleHint draws it from profitResponse when the page is shown.
                    if (isVisible()) showRecords(profitResponse.getMOBILEAPPLICATION().getRecord());
                    loadingDialog.cancel();
                } else if (profitResponse.getMOBILEAPPLICATION().getResponse().equals("Fail")) {
                    loadingDialog.cancel();
                    String message = profitResponse.getMOBILEAPPLICATION().getMessage();
                    // A "Fail" reply shows the server's message on the hosting activity's root
                    // layout.
                    SnackbarUtil.showSnackbar(Profit_report.rootLayout, message, getActivity());

                }

            }

            @Override
            public void onFailure(Call<get_profitreportres_dto> call, Throwable t) {
                // A network failure closes the loader and shows no message.
                loadingDialog.cancel();
            }
        });
    }

    public void showRecords(List<get_profitreportres_dto.Record> list) {
        // A new adapter is built on every call and replaces the previous one on the shared
        // reportList.
        ProfitReportAdapter adapter = new ProfitReportAdapter(getContext(), list);
        reportList.setAdapter(adapter);
    }


}
