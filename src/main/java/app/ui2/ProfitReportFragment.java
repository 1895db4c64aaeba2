/*
 * Shows a profit report. On creation the fragment reads credentials from shared preferences and
 * requests today's report through Retrofit. The reply fills the two profit labels and a
 * RecyclerView. A floating button opens a date-range dialog whose from and to rows launch date
 * pickers, and each pick rewrites the static fromDate or toDate string. The dialog's button
 * re-sends the request with those strings. The last response body is cached so the list can be
 * rebuilt when the fragment becomes visible again.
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

import app.adapters.ProfitReportAdapter4;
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

public class ProfitReportFragment extends Fragment {

    DateRangeDialog dateRangeDialog;
    View rootView;
    SharedPreferences preferences;
    String userId, tokenNumber, authKey;
    get_profitreportres_dto profitReportResponse;
    LoadingDialog progressDialog;
    /**
     * Request dates in dd-MM-yyyy form, shared by every instance because they are static. They
     * start empty and are filled by the format methods before the first request.
     */
    public static String fromDate = "";
    public static String toDate = "";
    /**
     * Label strings written as a side output of the format methods, then read by the date picker
     * callbacks right after those methods run.
     */
    String toDisplayDate, fromDisplayDate;
    LinearLayoutManager layoutManager;
    public static RecyclerView recyclerView;
    RelativeLayout backLayout, creditLayout, debitLayout;
    TextView creditTextView, debitTextView, myProfitText, downlineProfitText;
    FloatingActionButton fab;

    /**
     * Writes two renderings of one date: fromDisplayDate for the dialog label, and the returned
     * fromDate for the request. On API 24 and above the label uses a short month name, so day 5 of
     * month index 2 gives 05-Mar-yyyy while the request gets 05-03-yyyy. Below API 24 both strings
     * are equal. Locale.US keeps English month names and ASCII digits whatever the device locale
     * is.
     */
    final String formatFromDate(final Calendar calendar) {
        final String pattern;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            pattern = "dd-MMM-yyyy";
        } else {
            pattern = "dd-MM-yyyy";
        }
        fromDisplayDate = new SimpleDateFormat(pattern, Locale.US).format(calendar.getTime());
        return fromDate = new SimpleDateFormat("dd-MM-yyyy", Locale.US).format(calendar.getTime());
    }

    /**
     * Same split as formatFromDate, applied to toDisplayDate and toDate.
     */
    final String formatToDate(final Calendar calendar) {
        final String pattern;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            pattern = "dd-MMM-yyyy";
        } else {
            pattern = "dd-MM-yyyy";
        }
        toDisplayDate = new SimpleDateFormat(pattern, Locale.US).format(calendar.getTime());
        // For API call
        return toDate = new SimpleDateFormat("dd-MM-yyyy", Locale.US).format(calendar.getTime());
    }

    /**
     * When the host marks this fragment visible, the adapter is rebuilt from the cached response
     * without a new request. Nothing is redrawn until a reply with a non-null body has arrived.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            if ((profitReportResponse != null)
                    && (profitReportResponse.getMOBILEAPPLICATION().getRecord() != null))
                showRecords(profitReportResponse.getMOBILEAPPLICATION().getRecord());
        }
    }

    /**
     * Sends the user id, the current static fromDate and toDate, a fixed service label and the
     * token, with the stored auth key as the Authentication header. Callers show progressDialog
     * before calling. The failure, null-body, Success and Fail paths each cancel it.
     */
    public void fetchProfitReport(final Context context) {
        final HashMap<String, String> headers = new HashMap<>();
        headers.put("Authentication", authKey);
        final PaymentApi apiService = RetrofitClientInstance.getRetrofitInstance()
                .create(PaymentApi.class);
        final get_profitreport_dto.MOBILEAPPLICATION mobileapplication = new get_profitreport_dto.MOBILEAPPLICATION
                (userId, fromDate, toDate, "AePS", tokenNumber);
        final Call<get_profitreportres_dto> apiCall = apiService.getProfitReport(headers,
                new get_profitreport_dto(mobileapplication));
        // The call runs asynchronously, and Retrofit on Android delivers these callbacks on the
        // main thread, so views can be touched directly.
        apiCall.enqueue(new Callback<get_profitreportres_dto>() {
            @Override
            public void onFailure(Call<get_profitreportres_dto> call, Throwable t) {
                progressDialog.cancel();
            }

            @Override
            public void onResponse(Call<get_profitreportres_dto> call, Response<get_profitreportres_dto> response) {
                // body() is null for unsuccessful HTTP replies. The assignment happens before the
                // null check, so a failed reply also replaces any earlier cached report.
                profitReportResponse = response.body();
                if (profitReportResponse == null) {
                    progressDialog.cancel();
                    return;
                }
                if (profitReportResponse.getMOBILEAPPLICATION().getResponse().equals("Success")) {
                    // commit() writes the balance to the preferences file synchronously before
                    // returning.
                    preferences.edit().putString("currentBalance", profitReportResponse.getMOBILEAPPLICATION()
                            .getCurrentBalance()).commit();
                    myProfitText.setText("₹ " + profitReportResponse.getMOBILEAPPLICATION().getProfit());
                    downlineProfitText.setText("₹ " + profitReportResponse.getMOBILEAPPLICATION().getDownlineProfit());
                    // showRecords needs getContext(), which is null once the fragment is detached,
                    // and a reply can arrive after that.
                    if (isAdded())
                        showRecords(profitReportResponse.getMOBILEAPPLICATION().getRecord());
                    progressDialog.cancel();
                } else if (profitReportResponse.getMOBILEAPPLICATION().getResponse().equals("Fail")) {
                    progressDialog.cancel();
                    final String error = profitReportResponse.getMOBILEAPPLICATION().getMessage();
                    // The message is shown against the activity's static root layout rather than
                    // this fragment's view.
                    SnackbarUtil.showSnackbar(Profit_report.rootLayout, error, getActivity());
                }
            }
        });
    }

    /**
     * Builds a new adapter on each call and swaps it in, replacing whatever list was shown before.
     * The static recyclerView is the one bound by the latest onCreateView.
     */
    public void showRecords(List<get_profitreportres_dto.Record> recordList) {
        ProfitReportAdapter4 adapter2 = new ProfitReportAdapter4(getContext(), recordList);
        recyclerView.setAdapter(adapter2);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FontUtils.applyFont((ViewGroup) getView());
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        rootView = inflater.inflate(R.layout.fragment_profit_ae_p_s, container, false);
        FontUtils.overrideFont(getContext(), "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");
        // Constructing the dialog fills DateRangeDialog's static views. The listener wiring below
        // reads them through the class, so this must come first.
        dateRangeDialog = new DateRangeDialog(getContext(), R.style.ThemeDialogCustom);
        recyclerView = rootView.findViewById(R.id.rv);
        backLayout = rootView.findViewById(R.id.back);
        creditLayout = rootView.findViewById(R.id.credit);
        debitLayout = rootView.findViewById(R.id.debit);
        creditTextView = rootView.findViewById(R.id.ctv);
        debitTextView = rootView.findViewById(R.id.dtv);
        myProfitText = rootView.findViewById(R.id.percent_my);
        downlineProfitText = rootView.findViewById(R.id.percent_down);
        fab = rootView.findViewById(R.id.fab);
        layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        progressDialog = new LoadingDialog(getContext(), android.R.style.Theme_Translucent_NoTitleBar);
        // Any missing key yields null, and those nulls are sent as they are in the request and
        // header.
        preferences = getContext().getSharedPreferences("Mypreference", Context.MODE_PRIVATE);
        authKey = preferences.getString("authoKey", null);
        userId = preferences.getString("userId", null);
        tokenNumber = preferences.getString("tokenNumber", null);

        // The first request covers only the current day, because both dates come from the current
        // time. Without a network, no request is made and the static dates keep whatever values
        // they last held.
        if (AppUtils.isNetworkAvailable(getContext())) {
            fromDate = formatFromDate(Calendar.getInstance());
            toDate = formatToDate(Calendar.getInstance());
            progressDialog.show();
            fetchProfitReport(getContext());
        } else {
            SnackbarUtil.showSnackbar(Profit_report.rootLayout, "No Internet Connection", getActivity());
        }

        // Both calendars are captured by the picker callbacks and mutated on each pick. The six
        // ints are final copies taken now, so each picker reopens on the creation day, not on the
        // last chosen date.
        final Calendar fromCalendar = Calendar.getInstance();
        final Calendar toCalendar = Calendar.getInstance();
        final int fromYear = toCalendar.get(Calendar.YEAR);
        final int fromMonth = toCalendar.get(Calendar.MONTH);
        final int fromDay = toCalendar.get(Calendar.DAY_OF_MONTH);
        final int toYear = toCalendar.get(Calendar.YEAR);
        final int toMonth = toCalendar.get(Calendar.MONTH);
        final int toDay = toCalendar.get(Calendar.DAY_OF_MONTH);

        // A from pick updates only fromDate and its label. It is not compared with the to date.
        DateRangeDialog.fromLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppUtils.hideKeyboard(getActivity());
                DatePickerDialog.OnDateSetListener callBack = new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        fromCalendar.set(Calendar.YEAR, year);
                        fromCalendar.set(Calendar.MONTH, monthOfYear);
                        fromCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                        fromDate = formatFromDate(fromCalendar);
                        DateRangeDialog.fromDateText.setText(fromDisplayDate);
                    }
                };
                new DatePickerDialog(getContext(), R.style.DialogTheme, callBack, fromYear, fromMonth, fromDay).show();
                // Date picker over
            }
        });

        // A to pick mirrors the from row, updating only toDate and its label.
        DateRangeDialog.toLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppUtils.hideKeyboard(getActivity());
                DatePickerDialog.OnDateSetListener callBack = new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        toCalendar.set(Calendar.YEAR, year);
                        toCalendar.set(Calendar.MONTH, monthOfYear);
                        toCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                        toDate = formatToDate(toCalendar);
                        DateRangeDialog.toDateText.setText(toDisplayDate);
                    }
                };
                new DatePickerDialog(getContext(), R.style.DialogTheme, callBack, toYear, toMonth, toDay).show();
                // Date picker over
            }
        });

        // Reuses the single dialog built in onCreateView, so labels from earlier picks remain
        // visible.
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dateRangeDialog.show();
            }
        });

        DateRangeDialog.transferButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This path skips the connectivity check done on creation, and the two dates go to
                // the server unordered. A failed call only cancels the progress dialog.
                if ((fromDate != null) && (toDate != null)) {
                    dateRangeDialog.dismiss();
                    progressDialog.show();
                    fetchProfitReport(getContext());
                } else {
                    Toast.makeText(getContext(), "Select valid date range.", Toast.LENGTH_SHORT).show();
                }
            }
        });

        // Dismissing the dialog keeps any dates already picked, so the next send uses them.
        DateRangeDialog.backLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dateRangeDialog.dismiss();
            }
        });

        // These two toggles only swap which row is highlighted. The list and the request are not
        // touched.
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
     * Its views are static, so each construction overwrites the ones set by an earlier dialog.
     * Listeners attached through the class then belong to whichever dialog was built last.
     */
    public static class DateRangeDialog extends Dialog {

        public static RelativeLayout backLayout;
        public static LinearLayout fromLayout;
        public static LinearLayout toLayout;
        public static Button transferButton;
        public static TextView fromDateText;
        public static TextView toDateText;

        public DateRangeDialog(Context context, int themeResId) {
            // setContentView runs before the lookups so that findViewById can locate the
            // dialog_date views. Without it, every static field would be null.
            super(context, themeResId);
            setContentView(R.layout.dialog_date);
            FontUtils.overrideFont(getContext(), "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");
            backLayout = findViewById(R.id.back);
            fromLayout = findViewById(R.id.from);
            toLayout = findViewById(R.id.todate);
            transferButton = findViewById(R.id.transferBtn);
            fromDateText = findViewById(R.id.fromdd);
            toDateText = findViewById(R.id.todd);
        }
    }
}
