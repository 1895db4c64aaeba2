/*
 * Shows fund transfer history records in a RecyclerView, one row per record, with ID, date and
 * time, outlet, mobile, amount, balance, an auto-credit badge and an optional remark. Tapping a
 * row whose auto-credit value is "Pending Credit" opens a yes/no dialog. Confirming sends a status
 * update through Retrofit, using credentials held in static fields of FundTransferFragment, then
 * stores the returned auto-credit value and redraws the list. The row-click, dialog and network
 * callbacks share the static records list, selectedPosition and the dialogs built in
 * onCreateViewHolder, so a holder must be created before any bind wires the dialog buttons.
 */
package app.adapters;

import android.app.Dialog;
import android.content.Context;
import android.graphics.PorterDuff;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.payment.fullpay.Dto.Request.updateStatus_req_dto;
import com.payment.fullpay.Dto.Response.getfundtransferhistoryres_dto;
import com.payment.fullpay.Dto.Response.updatestatus_res_dto;
import com.payment.fullpay.Network.RetrofitClientInstance;
import com.payment.fullpay.R;

import app.api.PaymentApi;
import app.ui.FontUtils;
import app.ui.LoadingDialog;
import app.ui.SnackbarUtil;
import app.ui2.FundTransferFragment;

import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FundTransferAdapter extends RecyclerView.Adapter<FundTransferAdapter.FundTransferViewHolder> {

    /**
     * Static, so every adapter instance reads and writes one list, and each constructor call
     * replaces it.
     */
    public static List<getfundtransferhistoryres_dto.Record> records;
    Context context;

    LoadingDialog loadingDialog;

    AutoCreditDialog autoCreditDialog;

    /**
     * Written by a row click and read later by the dialog's yes button, because the one dialog
     * serves every row.
     */
    int selectedPosition;

    public FundTransferAdapter(Context context, List<getfundtransferhistoryres_dto.Record> records) {
        this.context = context;
        this.records = records;
    }

    /**
     * Expects a String of epoch seconds and multiplies by 1000 for milliseconds, e.g. "86400"
     * gives 86400000 ms, one day after the epoch, shown as dd-MMMM-yyyy in the device time zone. A
     * non-String value throws ClassCastException and non-numeric text throws
     * NumberFormatException.
     */
    public String formatDate(CharSequence dateval) {
        Calendar calendar = Calendar.getInstance(Locale.ENGLISH);

        String date = (String) dateval;
        long valueOfDate = Long.parseLong(date);
        calendar.setTimeInMillis(valueOfDate * 1000);

        date = DateFormat.format("dd-MMMM-yyyy", calendar).toString();

        return date;
    }

    public String formatTime(CharSequence dateval) {
        Calendar calendar = Calendar.getInstance(Locale.ENGLISH);

        String time = (String) dateval;
        long valueOfDate = Long.parseLong(time);
        calendar.setTimeInMillis(valueOfDate * 1000);

        // A 12-hour clock with an AM/PM marker and a trailing space, joined after the date with "
        // | " in onBindViewHolder.
        time = DateFormat.format("hh:mm a ", calendar).toString();

        return time;
    }

    @Override
    public void onBindViewHolder(@NonNull final FundTransferViewHolder holder, final int i) {

        final int position = i;

        holder.transactionIdView.setText("Trans ID : " + records.get(position).getTransactionNumber());
        holder.dateView.setText(formatDate(records.get(position).getTransactionTime()) + " | " + formatTime(records.get(position).getTransactionTime()));
        holder.outletNameView.setText(records.get(position).getOutletName());
        holder.mobileView.setText(records.get(position).getMobileNumber());
        holder.amountView.setText("₹ " + records.get(position).getTransactionAmount());
        holder.balanceView.setText("₹ " + records.get(position).getUserBalance());

        // The badge is hidden when auto-credit is null. Only the exact text "Pending Credit" gets
        // the yellow tint; any other value is tinted dark green.
        if (records.get(position).getAutoCredit() != null){
            holder.autoCreditView.setVisibility(View.VISIBLE);
            if (records.get(position).getAutoCredit().toString().contentEquals("Pending Credit")){
                holder.autoCreditView.setText(records.get(position).getAutoCredit().toString());
                // Tints the badge's background drawable with SRC_ATOP, so the drawable keeps its
                // shape and takes the colour.
                holder.autoCreditView.getBackground().setColorFilter(context.getResources().getColor(R.color.yellow), PorterDuff.Mode.SRC_ATOP);
            }
            else{
                holder.autoCreditView.setText(records.get(position).getAutoCredit().toString());
                holder.autoCreditView.getBackground().setColorFilter(context.getResources().getColor(R.color.dgreen), PorterDuff.Mode.SRC_ATOP);
            }
        }
        else {
            holder.autoCreditView.setVisibility(View.GONE);
        }

        // The remark row is hidden for a null or empty remark, and shown again when a recycled
        // view is bound to a record that has one.
        if (records.get(position).getRemark() != null && !records.get(position).getRemark().isEmpty()){
            holder.remarkContainer.setVisibility(View.VISIBLE);
            holder.remarkView.setText(records.get(position).getRemark());
        }
        else {
            holder.remarkContainer.setVisibility(View.GONE);
        }

        holder.rootLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Records the tapped row so the yes button knows which transaction to update.
                selectedPosition = position;
                if (records.get(selectedPosition).getAutoCredit() != null && records.get(position).getAutoCredit().toString().contentEquals("Pending Credit")){
                    autoCreditDialog.show();
                }

            }
        });

        // The dialog's views are static fields, so each bind reassigns these listeners. Every
        // version reads the adapter's current dialog fields and selectedPosition, so the last
        // assignment behaves like the rest.
        AutoCreditDialog.backLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                autoCreditDialog.dismiss();
            }
        });

        AutoCreditDialog.noButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                autoCreditDialog.dismiss();
            }
        });

        AutoCreditDialog.yesButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                autoCreditDialog.dismiss();
                // The loading dialog stays up until updateAutoCredit's callback cancels it.
                loadingDialog.show();

                updateAutoCredit(records.get(selectedPosition).getTransactionId(), selectedPosition);

            }
        });
    }

    /**
     * Sends the transaction ID with status "1", the user ID and token from FundTransferFragment,
     * plus an Authentication header. The loading dialog is cancelled on network failure, a null
     * body, "Success" or "Fail".
     */
    private void updateAutoCredit(String tid, final int position) {
        HashMap<String, String> headers = new HashMap<>();
        headers.put("Authentication", FundTransferFragment.authKey);

        PaymentApi apiService = RetrofitClientInstance.getRetrofitInstance().create(PaymentApi.class);
        Call<updatestatus_res_dto> call = apiService.updateFundTransferStatus(headers, new updateStatus_req_dto(
                new updateStatus_req_dto.MOBILEAPPLICATION(
                        FundTransferFragment.userId,
                        tid,
                        "1",
                        FundTransferFragment.tokenNumber)
        ));
        call.enqueue(new Callback<updatestatus_res_dto>() {
            @Override
            public void onFailure(Call<updatestatus_res_dto> call, Throwable t) {
                loadingDialog.cancel();
            }

            @Override
            public void onResponse(Call<updatestatus_res_dto> call, Response<updatestatus_res_dto> response) {

                updatestatus_res_dto dto = response.body();

                // A null body, for example from a non-2xx response, just closes the loader with no
                // message.
                if (dto == null) {
                    loadingDialog.cancel();
                    return;
                }

                if (dto.getMobileApplication().getResponse().equals("Success")){
                    loadingDialog.cancel();
                    String message = dto.getMobileApplication().getMessage();

                    // Replaces the record's auto-credit with the server's value and redraws every
                    // row, so the badge recolours and the row stops opening the dialog unless the
                    // value is still "Pending Credit".
                    records.get(position).setAutoCredit(dto.getMobileApplication().getAutoCredit().toString());
                    notifyDataSetChanged();
                    // Shows the server's message in the fragment's static content layout.
                    SnackbarUtil.showSnackbar(FundTransferFragment.contentLayout, message, context);

                }
                else if (dto.getMobileApplication().getResponse().equals("Fail")){
                    loadingDialog.cancel();
                    String message = dto.getMobileApplication().getMessage();
                    SnackbarUtil.showSnackbar(FundTransferFragment.contentLayout, message, context);
                }
            }
        });
    }

    @NonNull
    @Override
    public FundTransferViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Passing the parent with attachToRoot false lets the row use the parent's layout params
        // without being added twice.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.fundtransfer_custom, viewGroup, false);

        // override the textview font for the RecyclerView item
        FontUtils.overrideFont(viewGroup.getContext(), "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");

        // Each new holder builds a fresh pair of dialogs and overwrites both fields, so the
        // adapter always uses the most recently created ones.
        autoCreditDialog = new AutoCreditDialog(viewGroup.getContext(), android.R.style.Theme_Translucent_NoTitleBar);
        loadingDialog = new LoadingDialog(viewGroup.getContext(), android.R.style.Theme_Translucent_NoTitleBar);

        // pass the view to View Holder
        return new FundTransferViewHolder(view);
    }

    @Override
    public int getItemCount() {
        // Counts the shared static list, so a list replaced by another adapter instance changes
        // this count too.
        return records.size();
    }

    /**
     * Looks up each row's child views once so binding does not search the view tree again.
     */
    public class FundTransferViewHolder extends RecyclerView.ViewHolder{
        LinearLayout rootLayout, remarkContainer;
        TextView dateView, amountView, balanceView, outletNameView, mobileView, transactionIdView, autoCreditView, remarkView;

        public FundTransferViewHolder(@NonNull View itemView) {
            super(itemView);
            rootLayout = itemView.findViewById(R.id.rl);
            transactionIdView = itemView.findViewById(R.id.tid);
            dateView = itemView.findViewById(R.id.date);
            amountView = itemView.findViewById(R.id.amt);
            balanceView = itemView.findViewById(R.id.bal);
            outletNameView = itemView.findViewById(R.id.oname);
            mobileView = itemView.findViewById(R.id.mob);
            autoCreditView = itemView.findViewById(R.id.autocredit);
            remarkView = itemView.findViewById(R.id.remark);
            remarkContainer = itemView.findViewById(R.id.ll5);
        }
    }

    /**
     * The dialog's back area and buttons are static, so the adapter reaches them without holding
     * the dialog. Each new dialog overwrites them, so they belong to the last dialog created.
     */
    public static class AutoCreditDialog extends Dialog {

        public static RelativeLayout backLayout;
        public static Button yesButton, noButton;

        public AutoCreditDialog(Context context, int themeResId) {
            super(context, themeResId);
            setContentView(R.layout.dialog_status_autocredit);
            // override the textview font
            FontUtils.overrideFont(getContext(), "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");

            backLayout = findViewById(R.id.back);

            yesButton = findViewById(R.id.yes);
            noButton = findViewById(R.id.no);
        }
    }
}
