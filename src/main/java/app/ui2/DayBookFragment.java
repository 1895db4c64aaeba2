/*
 * Shows a day-book summary of amounts (opening, purchase, debit, commission, surcharge, transfer,
 * reverts and closing) for one date, fetched with a Retrofit call to PaymentApi.getDayBook.
 * onCreateView reads the auth key, user id and token from shared preferences, lets formatDate put
 * today's date into apiDate, and loads at once. Tapping the date area opens a DatePickerDialog
 * whose DateSetListener writes the chosen date, display text and count back into this fragment's
 * fields and then reloads. The close button clears apiDate and shows the date area again, and
 * successful responses also store the current balance in shared preferences.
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

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import app.api.PaymentApi;
import app.ui.AppUtils;
import app.ui.FontUtils;
import app.ui.LoadingDialog;
import app.ui.SnackbarUtil;

import com.payment.fullpay.Activity.Dashboard;
import com.payment.fullpay.Dto.Request.daybook_req;
import com.payment.fullpay.Dto.Response.daybook_res;
import com.payment.fullpay.Network.RetrofitClientInstance;
import com.payment.fullpay.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DayBookFragment extends Fragment {

    View rootView;
    RelativeLayout closeLayout;
    RelativeLayout backLayout;
    LinearLayout dateLayout;
    RelativeLayout dateTextLayout;
    TextView dateText;
    TextView countText;
    DateDialog dateDialog;
    LoadingDialog progressDialog;
    SharedPreferences prefs;
    /**
     * Number of active date selections shown in countText; each date pick adds one and each tap on
     * close subtracts one. As a field it keeps its value when the view is recreated.
     */
    int count = 0;
    String fullDate, displayDate;
    /**
     * Date sent to the server in "dd-MM-yyyy" form; empty until formatDate runs and set back to
     * empty by the close button.
     */
    String apiDate = "";

    /**
     * Read from shared preferences in onCreateView; authKey goes into the request header, the
     * other two into the request body.
     */
    String authKey, userId, tokenNumber;

    List<daybook_res.Record> records = new ArrayList<>();

    TextView openingText, purchaseText, revertdText, debitText, commissionText, surchargeText,
            transferText, revertText, closingText;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        final ViewGroup vg = (ViewGroup)getView();
        FontUtils.applyFont(vg);
    }

    /**
     * Sends userId, apiDate and tokenNumber with the auth key in an "Authentication" header. The
     * call is asynchronous and its callbacks touch the text views and progressDialog, so it may
     * only run after onCreateView has bound them.
     */
    void loadDayBook() {
        HashMap<String, String> headerMap = new HashMap<String, String>();
        headerMap.put("Authentication", authKey);

        PaymentApi api = RetrofitClientInstance.getClient().create(PaymentApi.class);
        daybook_req.MOBILEAPPLICATION app = new daybook_req.MOBILEAPPLICATION(userId, apiDate, tokenNumber);

        Call<daybook_res> call = api.getDayBook(headerMap, new daybook_req(app));
        call.enqueue(new Callback<daybook_res>() {
            @Override
            public void onResponse(Call<daybook_res> call, Response<daybook_res> response) {
                daybook_res resp = response.body();
                // With no body, only the spinner is dismissed and the previously shown amounts
                // stay.
                if (resp == null) {
                    progressDialog.cancel();
                    return;
                }
                if (resp.getMobileApplication().getResponse().equals("Success")) {
                    // commit writes the balance synchronously before the views are updated.
                    prefs.edit().putString("currentBalance",
                            resp.getMobileApplication().getCurrentBalance().toString()).commit();

                    if (resp.getMobileApplication().getRecord().size() > 0) {
                        // Each pass overwrites the same nine views, so with several records the
                        // last one's amounts remain on screen.
                        for (int i = 0; i < resp.getMobileApplication().getRecord().size(); i++) {
                            openingText.setText("₹ " + resp.getMobileApplication().getRecord().get(i).getOpening().toString());
                            purchaseText.setText("₹ " + resp.getMobileApplication().getRecord().get(i).getPurchase().toString());
                            revertdText.setText("₹ " + resp.getMobileApplication().getRecord().get(i).getRevertd());
                            debitText.setText("₹ " + resp.getMobileApplication().getRecord().get(i).getDebit().toString());
                            commissionText.setText("₹ " + resp.getMobileApplication().getRecord().get(i).getCommission().toString());
                            surchargeText.setText("₹ " + resp.getMobileApplication().getRecord().get(i).getSurcharge());
                            transferText.setText("₹ " + resp.getMobileApplication().getRecord().get(i).getTransfer());
                            revertText.setText("₹ " + resp.getMobileApplication().getRecord().get(i).getRevert());
                            closingText.setText("₹ " + resp.getMobileApplication().getRecord().get(i).getClosing().toString());
                        }
                    }
                    progressDialog.cancel();
                } else if (resp.getMobileApplication().getResponse().equals("Fail")) {
                    openingText.setText("₹ ");
                    purchaseText.setText("₹ ");
                    revertdText.setText("₹ ");
                    debitText.setText("₹ ");
                    commissionText.setText("₹ ");
                    surchargeText.setText("₹ ");
                    transferText.setText("₹ ");
                    revertText.setText("₹ ");
                    closingText.setText("₹ ");
                    progressDialog.cancel();
                    String message = resp.getMobileApplication().getMessage();
                    SnackbarUtil.showSnackbar(Dashboard.parentLayout, message, getActivity());
                }
            }

            @Override
            public void onFailure(Call<daybook_res> call, Throwable t) {
                // A network or conversion error only dismisses the spinner; no message is shown.
                progressDialog.cancel();
            }
        });
    }

    /**
     * Returns the short "dd-MMM" display form and, as side effects, sets fullDate and apiDate. A
     * calendar on the 5th of March gives "05-Mar" for display and an apiDate of "05-03-" followed
     * by the four-digit year.
     */
    String formatDate(Calendar cal) {
        SimpleDateFormat sdf;

        // fullDate's pattern depends on the device's API level; apiDate below uses one pattern on
        // all levels.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){
            sdf = new SimpleDateFormat("dd-MMM-YYYY", Locale.US);
        } else {
            sdf = new SimpleDateFormat("dd-MM-yyyy", Locale.US);
        }
        fullDate = sdf.format(cal.getTime());

        SimpleDateFormat sdf2 = new SimpleDateFormat("dd-MMM", Locale.US);
        SimpleDateFormat sdf3 = new SimpleDateFormat("dd-MM-yyyy", Locale.US);
        apiDate = sdf3.format(cal.getTime());
        return sdf2.format(cal.getTime());
    }

    /**
     * Holds the fragment, the shared calendar and the date captured when the view was created.
     * year, month and day never change, so the picker always opens on that first date rather than
     * on the last one chosen.
     */
    static class DateClickListener implements View.OnClickListener {

        final DayBookFragment dayBookFragment;
        final Calendar calendar;
        final int year;
        final int month;
        final int day;

        DateClickListener(DayBookFragment fragment, Calendar calendar, int year, int month, int day) {
            this.dayBookFragment = fragment;
            this.calendar = calendar;
            this.year = year;
            this.month = month;
            this.day = day;
        }

        @Override
        public void onClick(View v) {
            AppUtils.hideKeyboard(dayBookFragment.getActivity());
            DateSetListener dateSetListener = new DateSetListener(this);
            // month is zero-based as returned by Calendar.MONTH, which is what DatePickerDialog
            // expects.
            DatePickerDialog datePicker = new DatePickerDialog(dayBookFragment.getContext(), R.style.DialogTheme, dateSetListener, year, month, day);
            datePicker.show();
            datePicker.setCancelable(true);
        }

        static class DateSetListener implements DatePickerDialog.OnDateSetListener {

            final DateClickListener dateClickListener;

            DateSetListener(DateClickListener dateClickListener) {
                this.dateClickListener = dateClickListener;
            }

            /**
             * monthVal is zero-based like Calendar.MONTH, so it is stored unchanged. The calendar
             * is then formatted, which also refreshes apiDate before the reload uses it.
             */
            @Override
            public void onDateSet(DatePicker datePicker, int yearVal, int monthVal, int dayVal) {
                dateClickListener.calendar.set(Calendar.YEAR, yearVal);
                dateClickListener.calendar.set(Calendar.MONTH, monthVal);
                dateClickListener.calendar.set(Calendar.DAY_OF_MONTH, dayVal);

                dateClickListener.dayBookFragment.displayDate =
                        dateClickListener.dayBookFragment.formatDate(dateClickListener.calendar);
                dateClickListener.dayBookFragment.count++;

                // Hides the date picker area and shows the chosen date with its close button in
                // its place.
                dateClickListener.dayBookFragment.dateLayout.setVisibility(View.GONE);
                dateClickListener.dayBookFragment.dateTextLayout.setVisibility(View.VISIBLE);

                dateClickListener.dayBookFragment.dateText.setText("Date : " + dateClickListener.dayBookFragment.displayDate);
                dateClickListener.dayBookFragment.countText.setText(String.valueOf(dateClickListener.dayBookFragment.count));

                // Without a connection the date and count still change on screen, but no request
                // is made and the amounts stay as they were.
                Boolean connect = AppUtils.isNetworkAvailable(dateClickListener.dayBookFragment.getContext());
                if (connect) {
                    dateClickListener.dayBookFragment.progressDialog.show();
                    dateClickListener.dayBookFragment.loadDayBook();
                } else {
                    SnackbarUtil.showSnackbar(Dashboard.parentLayout, "No Internet Connection", dateClickListener.dayBookFragment.getActivity());
                }
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.daybook, container, false);

        FontUtils.setFont(getContext(), "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");

        dateDialog = new DateDialog(getContext(), R.style.ThemeDialogCustom);

        closeLayout = rootView.findViewById(R.id.close1);
        dateLayout = rootView.findViewById(R.id.date_ll);
        dateText = rootView.findViewById(R.id.date);
        dateTextLayout = rootView.findViewById(R.id.datetxt);
        countText = rootView.findViewById(R.id.c_count);
        backLayout = rootView.findViewById(R.id.back);

        openingText = rootView.findViewById(R.id.opening);
        purchaseText = rootView.findViewById(R.id.purchase);
        revertdText = rootView.findViewById(R.id.revertd);
        debitText = rootView.findViewById(R.id.debit);
        commissionText = rootView.findViewById(R.id.commission);
        surchargeText = rootView.findViewById(R.id.surcharge);
        transferText = rootView.findViewById(R.id.transfer);
        revertText = rootView.findViewById(R.id.revert);
        closingText = rootView.findViewById(R.id.closing);

        progressDialog = new LoadingDialog(getContext(), android.R.style.Theme_Translucent_NoTitleBar);

        prefs = getContext().getSharedPreferences("Mypreference", Context.MODE_PRIVATE);

        authKey = prefs.getString("authoKey", null);
        userId = prefs.getString("userId", null);
        tokenNumber = prefs.getString("tokenNumber", null);

        // records is set at declaration, so the check always passes; clearing drops entries kept
        // from an earlier view of the same fragment instance.
        if (records != null) {
            records.clear();
        }

        Boolean connect = AppUtils.isNetworkAvailable(getContext());

        if (connect) {
            progressDialog.show();
            Calendar cal = Calendar.getInstance();
            // Only the side effect is needed here: apiDate becomes today's date before loadDayBook
            // reads it, and the returned display text is dropped.
            formatDate(cal);
            loadDayBook();
        } else {
            SnackbarUtil.showSnackbar(Dashboard.parentLayout, "No Internet Connection", getActivity());
        }

        backLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().onBackPressed();
            }
        });

        countText.setText(String.valueOf(count));

        closeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The close button does not reload, so the amounts from the last load stay visible
                // while apiDate is empty.
                apiDate = "";
                count--;
                dateTextLayout.setVisibility(View.GONE);
                dateLayout.setVisibility(View.VISIBLE);
                countText.setText(String.valueOf(count));
            }
        });

        // This calendar is handed to the listener and changed in place on each date pick.
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);

        dateLayout.setOnClickListener(new DateClickListener(this, calendar, year, month, day));

        return rootView;
    }

    /**
     * A dialog built from the dialog_date layout. Its views are kept in static fields, so each new
     * instance overwrites them and they stay reachable through the class itself.
     */
    public static class DateDialog extends Dialog {

        public static RelativeLayout backLayout;
        public static LinearLayout fromLayout, toLayout;
        public static Button transferButton;
        public static TextView fromDateText, toDateText;

        public DateDialog(Context context, int resID) {
            super(context, resID);
            setContentView(R.layout.dialog_date);
            FontUtils.setFont(getContext(), "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");

            backLayout = findViewById(R.id.back);
            fromLayout = findViewById(R.id.from);
            toLayout = findViewById(R.id.todate);
            transferButton = findViewById(R.id.transferBtn);
            fromDateText = findViewById(R.id.fromdd);
            toDateText = findViewById(R.id.todd);
        }
    }
}
