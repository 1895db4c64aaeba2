/*
 * Shows ledger records in a RecyclerView, one row per record. The adapter inflates each row in
 * onCreateViewHolder, where it also reads stored login values from shared preferences and builds a
 * detail dialog and a dispute dialog. It then fills the row in onBindViewHolder from the record at
 * that position. Timestamps arrive as strings of epoch seconds and are turned into display text by
 * formatDate and formatTime. The two nested dialog classes inflate their own layouts and keep
 * their child views in static fields, so those fields point into whichever instance of each class
 * was built last.
 */
package app.adapters;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;
import com.payment.fullpay.Dto.Response.aeps_ledger_res;
import com.payment.fullpay.R;

import app.ui.FontUtils;
import app.ui.LoadingDialog;

import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class AepsLedgerAdapter extends RecyclerView.Adapter<AepsLedgerAdapter.AepsViewHolder>  {

    /**
     * Static, so every adapter instance shares one list; each constructor call replaces it, and
     * getItemCount and onBindViewHolder on any instance read the latest list.
     */
    public static List<aeps_ledger_res.Record> records;
    Context context;

    LoadingDialog loadingDialog;
    SharedPreferences prefs;
    String authKey,userId,tokenNumber;

    AepsDetailDialog detailDialog;
    DisputeDialog disputeDialog;

    public AepsLedgerAdapter(Context context, List<aeps_ledger_res.Record> records) {
        this.context = context;
        this.records = records;
    }

    /**
     * Casts the value to String, parses it as seconds since the epoch and multiplies by 1000
     * because Calendar takes milliseconds; in a UTC time zone "86400" becomes 86,400,000 ms and
     * formats as "02-January-1970". A value that is not a String throws ClassCastException, and a
     * non-numeric or null string throws NumberFormatException.
     */
    public String formatDate(CharSequence dateval) {
        Calendar calendar = Calendar.getInstance(Locale.ENGLISH);

        String date = (String) dateval;
        long valueOfDate = Long.parseLong(date);
        calendar.setTimeInMillis(valueOfDate * 1000);

        date = DateFormat.format("dd-MMMM-yyyy", calendar).toString();

        return date;
    }
    /**
     * Same seconds-to-milliseconds conversion as formatDate, but with a 12-hour pattern, an AM/PM
     * marker and a trailing space; in a UTC time zone "0" gives "12:00 AM ".
     */
    public String formatTime(CharSequence dateval) {
        Calendar calendar = Calendar.getInstance(Locale.ENGLISH);

        String time = (String) dateval;
        long valueOfDate = Long.parseLong(time);
        calendar.setTimeInMillis(valueOfDate * 1000);

        time = DateFormat.format("hh:mm a ", calendar).toString();

        return time;
    }

    @Override
    public void onBindViewHolder(@NonNull final AepsViewHolder holder, final int i) {

        final int position = i;

        // Date and time both come from the same addDate value and are joined with " | ".
        holder.dateView.setText(formatDate(records.get(position).getAddDate()) + " | " + formatTime(records.get(position).getAddDate()));

        // The comparison is exact and case-sensitive: only "Credit" (green, "+") and "Debit" (red,
        // "-") set the amount. Any other type leaves the amount view's text and color as they
        // already were.
        if (records.get(position).getTransactionType().contentEquals("Credit")){
            holder.amountView.setText("+ ₹ " + records.get(position).getTransactionAmount());
            holder.amountView.setTextColor(context.getResources().getColor(R.color.dgreen));
        }
        else if (records.get(position).getTransactionType().contentEquals("Debit")){
            holder.amountView.setText("- ₹ " + records.get(position).getTransactionAmount());
            holder.amountView.setTextColor(context.getResources().getColor(R.color.red));
        }

        holder.transactionIdView.setText("Transaction Id: " + records.get(position).getTransactionNumber());
        holder.balanceView.setText("₹ " + records.get(position).getUserBalance());
        holder.messageView.setText(records.get(position).getResponseMessage());
        // Surcharge and commission are shown as returned, with no currency prefix, unlike amount
        // and balance.
        holder.surchargeView.setText(records.get(position).getSurchargeAmount());
        holder.commissionView.setText(records.get(position).getCommissionAmount());

        // Four exact status strings each pick a color. Any other status leaves statusView's text
        // and color untouched.
        if (records.get(position).getTransactionStatus().contentEquals("Success")){
            holder.statusView.setText(records.get(position).getTransactionStatus());
            holder.statusView.setTextColor(context.getResources().getColor(R.color.dgreen));
        }
        else if (records.get(position).getTransactionStatus().contentEquals("Refund")){
            holder.statusView.setText(records.get(position).getTransactionStatus());
            holder.statusView.setTextColor(context.getResources().getColor(R.color.colorApp));
        }
        else if (records.get(position).getTransactionStatus().contentEquals("Pending")){
            holder.statusView.setText(records.get(position).getTransactionStatus());
            holder.statusView.setTextColor(context.getResources().getColor(R.color.yellow));
        }
        else if (records.get(position).getTransactionStatus().contentEquals("Failed")){
            holder.statusView.setText(records.get(position).getTransactionStatus());
            holder.statusView.setTextColor(context.getResources().getColor(R.color.red));
        }
    }

    @NonNull
    @Override
    public AepsViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // attachToRoot is false because RecyclerView attaches the row itself; the parent is still
        // passed so the layout params from the row layout apply.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.aepsledger_custom, viewGroup, false);

        // override the textview font for the RecyclerView item
        FontUtils.overrideFont(viewGroup.getContext(), "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");

        // Runs once per created view holder, so this field and the dialogs below hold the
        // instances from the most recent onCreateViewHolder call.
        loadingDialog = new LoadingDialog(viewGroup.getContext(), android.R.style.Theme_Translucent_NoTitleBar);

        // Values are read from the "Mypreference" file; a key that was never stored yields null.
        prefs = context.getSharedPreferences("Mypreference", Context.MODE_PRIVATE);
        authKey = prefs.getString("authoKey", null);
        userId = prefs.getString("userId", null);
        tokenNumber = prefs.getString("tokenNumber", null);

        // Both dialogs use the parent's context and the custom dialog theme. Building them runs
        // their constructors, which overwrite the nested classes' static view fields.
        detailDialog = new AepsDetailDialog(viewGroup.getContext(), R.style.ThemeDialogCustom);
        disputeDialog = new DisputeDialog(viewGroup.getContext(), R.style.ThemeDialogCustom);

        // Only the detail dialog gets the window animation; the dispute dialog keeps its theme's
        // default.
        detailDialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;

        // pass the view to View Holder
        return new AepsViewHolder(view);
    }

    @Override
    public int getItemCount() {
        // Reads the shared static list, so the count reflects whichever list the last constructed
        // adapter supplied.
        return records.size();
    }

    /**
     * Looks up each row view by id once per inflated row, so binding only sets text and colors on
     * cached references.
     */
    public class AepsViewHolder extends RecyclerView.ViewHolder{
        LinearLayout rootLayout;
        TextView dateView, amountView, balanceView, statusView, messageView, transactionIdView, surchargeView, commissionView;

        public AepsViewHolder(@NonNull View itemView) {
            super(itemView);
            rootLayout = itemView.findViewById(R.id.rl);
            dateView = itemView.findViewById(R.id.date);
            amountView = itemView.findViewById(R.id.amt);
            transactionIdView = itemView.findViewById(R.id.tid);
            statusView = itemView.findViewById(R.id.status);
            messageView = itemView.findViewById(R.id.msg);
            balanceView = itemView.findViewById(R.id.bal);
            commissionView = itemView.findViewById(R.id.commission);
            surchargeView = itemView.findViewById(R.id.surcharge);
        }
    }

    /**
     * setContentView must run before the findViewById calls, since those lookups search the
     * inflated dialog_aeps layout. The results go into static fields shared by all instances.
     */
    public static class AepsDetailDialog extends Dialog {

        public static RelativeLayout rootLayout, backLayout, disputeLayout;
        public static TextView transactionIdView, statusView, balanceView, dateView, mobileView, operatorView;
        public static LinearLayout printButton, shareButton, pdfButton;
        public static ImageView imageView, imageView1;

        public AepsDetailDialog(Context context, int themeResId) {
            super(context, themeResId);
            setContentView(R.layout.dialog_aeps);
            // override the textview font
            FontUtils.overrideFont(getContext(), "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");

            backLayout = findViewById(R.id.back);
            disputeLayout = findViewById(R.id.dispute);
            rootLayout = findViewById(R.id.rl);
            transactionIdView = findViewById(R.id.tid);
            statusView = findViewById(R.id.status);
            operatorView = findViewById(R.id.operator);
            mobileView = findViewById(R.id.mob);
            dateView = findViewById(R.id.date);
            balanceView = findViewById(R.id.bal);
            printButton = findViewById(R.id.print);
            shareButton = findViewById(R.id.share);
            pdfButton = findViewById(R.id.llpdf);
            imageView = findViewById(R.id.stimg);
            imageView1 = findViewById(R.id.imageView);
        }
    }

    /**
     * Inflates dialog_dispute and keeps its back, root, send and message views in static fields,
     * so a newer instance replaces the references held from an older one.
     */
    public static class DisputeDialog extends Dialog {

        public static RelativeLayout rootLayout, backLayout;
        public static TextInputEditText messageInput;
        public static Button sendButton;

        public DisputeDialog(Context context, int themeResId) {
            super(context, themeResId);
            setContentView(R.layout.dialog_dispute);
            // override the textview font
            FontUtils.overrideFont(getContext(), "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");

            backLayout = findViewById(R.id.back);
            rootLayout = findViewById(R.id.rl);
            sendButton = findViewById(R.id.send);
            messageInput = findViewById(R.id.msg);
        }
    }
}
