/*
 * Shows a user's profit report for a date range as two profit totals and a scrolling list of
 * records. When the view is created it reads credentials from shared preferences, sets the range
 * to today and sends an asynchronous Retrofit request whose result fills the totals and the list.
 * A date dialog opened from the floating button exposes its views through static fields, and the
 * fragment attaches its listeners to them. Submitting the dialog sends the request again with the
 * static fromDate and toDate.
 */
package app.ui2;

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

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters.ProfitReportAdapter6;
import app.api.PaymentApi;
import app.ui.AppUtils;
import app.ui.FontUtils;
import app.ui.LoadingDialog;
import app.ui.SnackbarUtil;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.payment.fullpay.Activity.Profit_report;
import com.payment.fullpay.Dto.Request.get_profitreport_dto;
import com.payment.fullpay.Dto.Response.get_profitreportres_dto;
import com.payment.fullpay.Network.RetrofitClientInstance;
import com.payment.fullpay.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ProfitReportFragment3 extends Fragment {

    /**
     * Static, so every instance of this fragment shares one list view, and the most recently
     * created view is the one that gets adapters.
     */
    public static RecyclerView recyclerView;
    LinearLayoutManager layoutManager;
    SharedPreferences prefs;
    String tokenNumber;
    LoadingDialog loadingDialog;
    String userId, authKey;
    /**
     * Static and sent as the request range; both start as empty strings and are set to today's
     * date when the view is created while a network is available.
     */
    public static String fromDate = "", toDate = "";
    RelativeLayout backLayout, creditLayout, debitLayout;
    TextView creditLabel, debitLabel, myProfitText, downlineProfitText;
    /**
     * The last response body is kept so that setUserVisibleHint can bind its records again without
     * a new request.
     */
    get_profitreportres_dto profitResponse;
    FloatingActionButton filterButton;
    DateRangeDialog dateRangeDialog;
    View rootView;
    /**
     * Display forms of the range, set together with the request dates by formatFromDate and
     * formatToDate.
     */
    String fromDisplayDate, toDisplayDate;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // getView() is not null here because onCreateView has already returned rootView.
        super.onActivityCreated(savedInstanceState);
        FontUtils.applyFont((ViewGroup) getView());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_profit_b_b_p_s, container, false);
        FontUtils.applyFont(getContext(), "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");
        // The dialog has to be built before the listener wiring below, because its constructor is
        // what assigns the static view fields that wiring reads.
        dateRangeDialog = new DateRangeDialog(getContext(), R.style.ThemeDialogCustom);
        recyclerView = rootView.findViewById(R.id.rv);
        backLayout = rootView.findViewById(R.id.back);
        creditLayout = rootView.findViewById(R.id.credit);
        debitLayout = rootView.findViewById(R.id.debit);
        creditLabel = rootView.findViewById(R.id.ctv);
        debitLabel = rootView.findViewById(R.id.dtv);
        myProfitText = rootView.findViewById(R.id.percent_my);
        downlineProfitText = rootView.findViewById(R.id.percent_down);


        filterButton = rootView.findViewById(R.id.fab);
        layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        loadingDialog = new LoadingDialog(getContext(), android.R.style.Theme_Translucent_NoTitleBar);
        // Any of these may be null if the key was never stored; the values go into the header and
        // the request body unchanged.
        prefs = getContext().getSharedPreferences("Mypreference", Context.MODE_PRIVATE);
        authKey = prefs.getString("authoKey", null);
        userId = prefs.getString("userId", null);
        tokenNumber = prefs.getString("tokenNumber", null);
        // Without a network no request is made, and the dates keep whatever values the static
        // fields already held.
        if (AppUtils.isNetworkAvailable(getContext())) {
            fromDate = formatFromDate(Calendar.getInstance());
            toDate = formatToDate(Calendar.getInstance());
            loadingDialog.show();
            fetchProfitReport(getContext());
        } else {
            SnackbarUtil.showSnackbar(Profit_report.rootLayout, "No Internet Connection", getActivity());
        }
        // Both calendars start at the current moment, and all six initial year, month and day
        // values are read from toDateCalendar.
        final Calendar fromDateCalendar = Calendar.getInstance();
        final Calendar toDateCalendar = Calendar.getInstance();
        final int fromYear = toDateCalendar.get(Calendar.YEAR);
        final int fromMonth = toDateCalendar.get(Calendar.MONTH);
        final int fromDay = toDateCalendar.get(Calendar.DAY_OF_MONTH);
        final int toYear = toDateCalendar.get(Calendar.YEAR);
        final int toMonth = toDateCalendar.get(Calendar.MONTH);
        final int toDay = toDateCalendar.get(Calendar.DAY_OF_MONTH);
        DateRangeDialog.fromLayout.setOnClickListener(new StartDateClickListener(this, fromDateCalendar, fromYear, fromMonth, fromDay));
        DateRangeDialog.toLayout.setOnClickListener(new EndDateClickListener(this, toDateCalendar, toYear, toMonth, toDay));

        filterButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dateRangeDialog.show();
            }
        });

        // The request is sent again with whatever the static dates hold at the moment of the
        // click.
        DateRangeDialog.submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (fromDate != null && toDate != null) {
                    dateRangeDialog.dismiss();
                    loadingDialog.show();
                    fetchProfitReport(getContext());
                } else {
                    Toast.makeText(getContext(), "Select valid date range.", Toast.LENGTH_SHORT).show();
                }
            }
        });
        DateRangeDialog.dialogBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dateRangeDialog.dismiss();
            }
        });


        // Credit and debit only swap backgrounds to mark the selected tab; the records are not
        // filtered here.
        creditLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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
     * Returns the request-format date and also writes it to fromDate. dd-MM-yyyy gives a two-digit
     * day and month and a four-digit year joined by hyphens. On API 24 and higher the display form
     * uses the Locale.US month abbreviation instead of the month number.
     */
    final String formatFromDate(Calendar cal) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            fromDisplayDate = new SimpleDateFormat("dd-MMM-yyyy", Locale.US).format(cal.getTime());

        } else {
            fromDisplayDate = new SimpleDateFormat("dd-MM-yyyy", Locale.US).format(cal.getTime());
        }
        new SimpleDateFormat("dd-MMM", Locale.US);
        return fromDate = new SimpleDateFormat("dd-MM-yyyy", Locale.US).format(cal.getTime());
    }

    /**
     * The same as formatFromDate, but it writes toDisplayDate and toDate.
     */
    final String formatToDate(Calendar cal) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            toDisplayDate = new SimpleDateFormat("dd-MMM-yyyy", Locale.US).format(cal.getTime());

        } else {
            toDisplayDate = new SimpleDateFormat("dd-MM-yyyy", Locale.US).format(cal.getTime());
        }
        new SimpleDateFormat("dd-MMM", Locale.US);
        return toDate = new SimpleDateFormat("dd-MM-yyyy", Locale.US).format(cal.getTime());
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && profitResponse != null && profitResponse.getMOBILEAPPLICATION().getRecord() != null) {
            showRecords(profitResponse.getMOBILEAPPLICATION().getRecord());
        }
    }

    /**
     * The header carries authKey under "Authentication", and the body carries userId, the two
     * static dates, a fixed literal service type and tokenNumber. The call runs asynchronously and
     * its callbacks update the views.
     */
    public void fetchProfitReport(final Context context) {
        HashMap<String, String> headers = new HashMap<>();
        headers.put("Authentication", authKey);

        final PaymentApi api = RetrofitClientInstance.getInstance().create(PaymentApi.class);
        get_profitreport_dto get_profitreport_dto = new get_profitreport_dto(new get_profitreport_dto.MOBILEAPPLICATION(userId, fromDate, toDate, "mATM", tokenNumber));
        Call<get_profitreportres_dto> profitResponseCall = api.getProfitReport(headers, get_profitreport_dto);

        profitResponseCall.enqueue(new Callback<get_profitreportres_dto>() {
            @Override
            public void onFailure(Call<get_profitreportres_dto> call, Throwable t) {
                // A failed call only dismisses the loader, so the previous totals and list stay on
                // screen.
                loadingDialog.cancel();
            }

            @Override
            public void onResponse(Call<get_profitreportres_dto> call, Response<get_profitreportres_dto> response) {
                profitResponse = response.body();
                // A missing body, as with an error status, dismisses the loader and leaves the
                // screen unchanged.
                if (profitResponse == null) {
                    loadingDialog.cancel();
                    return;
                }
                // Only the exact strings "Success" and "Fail" are handled; any other value leaves
                // the loader showing.
                if (profitResponse.getMOBILEAPPLICATION().getResponse().equals("Success")) {

                    // commit() writes the balance synchronously before the views are updated.
                    prefs.edit().putString("currentBalance", profitResponse.getMOBILEAPPLICATION().getCurrentBalance()).commit();
                    myProfitText.setText("\u20b9 " + profitResponse.getMOBILEAPPLICATION().getProfit());
                    downlineProfitText.setText("\u20b9 " + profitResponse.getMOBILEAPPLICATION().getDownlineProfit());
                    // When hidden, the records are bound later by setUserVisibleHint from the
                    // cached profitResponse.
                    if (isVisible()) {
                        showRecords(profitResponse.getMOBILEAPPLICATION().getRecord());
                    }
                    loadingDialog.cancel();
                } else if (profitResponse.getMOBILEAPPLICATION().getResponse().equals("Fail")) {
                    loadingDialog.cancel();
                    String valueText = profitResponse.getMOBILEAPPLICATION().getMessage();
                    // The server's message is shown in a snackbar anchored to the activity's
                    // static root layout.
                    SnackbarUtil.showSnackbar(Profit_report.rootLayout, valueText, getActivity());
                }
            }
        });
    }


    /**
     * A new adapter is created on each call and replaces the previous one in the list.
     */
    public void showRecords(List<get_profitreportres_dto.Record> records) {
        ProfitReportAdapter6 myadp = new ProfitReportAdapter6(getContext(), records);
        recyclerView.setAdapter(myadp);
    }


    /**
     * The dialog's views are static, so each new dialog overwrites them, and listeners attached
     * through them act on the latest dialog only.
     */
    public static class DateRangeDialog extends Dialog {
        public static LinearLayout fromLayout, toLayout;
        public static Button submitButton;
        public static TextView fromDateText, toDateText;
        public static RelativeLayout dialogBack;

        public DateRangeDialog(Context context, int themeResId) {
            super(context, themeResId);
            setContentView(R.layout.dialog_date);
            FontUtils.applyFont(getContext(), "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");
            dialogBack = findViewById(R.id.back);
            fromLayout = findViewById(R.id.from);
            toLayout = findViewById(R.id.todate);
            submitButton = findViewById(R.id.transferBtn);
            fromDateText = findViewById(R.id.fromdd);
            toDateText = findViewById(R.id.todd);
        }
    }

}
