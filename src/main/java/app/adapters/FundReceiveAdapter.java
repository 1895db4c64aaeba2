/*
 * Shows fund-receipt records in a RecyclerView, one row per record. onCreateViewHolder inflates
 * the row layout and applies a font, the view holder caches the row's views, and onBindViewHolder
 * fills them from the record at that position. The transaction time is in seconds; formatDate and
 * formatTime each turn it into one part of the displayed date, and the two are joined with " | ".
 * Whether the optional auto-credit and remark values are present decides whether their views are
 * shown.
 */
package app.adapters;

import android.content.Context;
import android.graphics.PorterDuff;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.payment.fullpay.Dto.Response.getfundrcvhistoryres_dto;
import com.payment.fullpay.R;

import app.ui.FontUtils;

import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class FundReceiveAdapter extends RecyclerView.Adapter<FundReceiveAdapter.FundReceiveViewHolder> {

    /**
     * Static, so every instance of this adapter reads the list from the most recent constructor
     * call in onBindViewHolder and getItemCount.
     */
    public static List<getfundrcvhistoryres_dto.Record> recordList;
    Context context;

    public FundReceiveAdapter(Context context, List<getfundrcvhistoryres_dto.Record> recordList) {
        this.context = context;
        this.recordList = recordList;
    }

    public class FundReceiveViewHolder extends RecyclerView.ViewHolder {
        LinearLayout rootLayout, remarkLayout;
        TextView transactionIdText, dateText, outletNameText, mobileText, amountText, balanceText, autoCreditText, remarkText;

        public FundReceiveViewHolder(View row) {
            super(row);
            rootLayout = row.findViewById(R.id.rl);
            transactionIdText = row.findViewById(R.id.tid);
            amountText = row.findViewById(R.id.amt);
            balanceText = row.findViewById(R.id.bal);
            outletNameText = row.findViewById(R.id.oname);
            mobileText = row.findViewById(R.id.mob);
            dateText = row.findViewById(R.id.date);
            autoCreditText = row.findViewById(R.id.autocredit);
            remarkLayout = row.findViewById(R.id.ll5);
            remarkText = row.findViewById(R.id.remark);
        }
    }

    @Override
    public FundReceiveAdapter.FundReceiveViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
        View row = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.fundrcvd_custom, parent, false);

        // Applies the bundled font asset under the "SERIF" key each time a row is created, before
        // the holder is returned.
        FontUtils.setFont(parent.getContext(), "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");

        return new FundReceiveAdapter.FundReceiveViewHolder(row);
    }

    // timestamps arrive in seconds
    public String formatDate(CharSequence time) {
        final Calendar calendar = Calendar.getInstance(Locale.ENGLISH);
        // Multiplies by 1000 to get the milliseconds Calendar expects, so "1500" becomes 1,500,000
        // ms. A non-numeric string throws NumberFormatException, and a CharSequence that is not a
        // String fails the cast.
        long timestamp = Long.parseLong((String) time) * 1000;
        calendar.setTimeInMillis(timestamp);
        // The pattern gives a two-digit day, the full month name and a four-digit year, joined by
        // hyphens.
        String date = DateFormat.format("dd-MMMM-yyyy", calendar).toString();
        return date;
    }

    public String formatTime(CharSequence time) {
        final Calendar calendar = Calendar.getInstance(Locale.ENGLISH);
        long timestamp = Long.parseLong((String) time) * 1000;
        calendar.setTimeInMillis(timestamp);
        // Twelve-hour time with the AM/PM marker. The pattern ends with a space, so the result
        // does too.
        String date = DateFormat.format("hh:mm a ", calendar).toString();
        return date;
    }

    @Override
    public void onBindViewHolder(final FundReceiveAdapter.FundReceiveViewHolder holder, final int position) {
        holder.transactionIdText.setText("Trans ID : " + recordList.get(position).getTransactionNumber());
        // Parses the same timestamp twice, once for each helper, and produces text of the form
        // "<date> | <time>".
        holder.dateText.setText(formatDate(recordList.get(position).getTransactionTime()) + " | " + formatTime(recordList.get(position).getTransactionTime()));
        holder.outletNameText.setText(recordList.get(position).getOutletName());
        holder.mobileText.setText(recordList.get(position).getMobileNumber());
        holder.amountText.setText("₹ " + recordList.get(position).getTransactionAmount());
        holder.balanceText.setText("₹ " + recordList.get(position).getUserBalance());

        // A null auto-credit value hides the badge. Any other value is shown as text, tinted
        // yellow only when it equals "Pending Credit" and dark green otherwise. SRC_ATOP tints the
        // badge's existing background drawable rather than replacing it.
        if (recordList.get(position).getAutoCredit() != null) {
            holder.autoCreditText.setVisibility(View.VISIBLE);
            if (recordList.get(position).getAutoCredit().toString().contentEquals("Pending Credit")) {
                holder.autoCreditText.setText(recordList.get(position).getAutoCredit().toString());
                holder.autoCreditText.getBackground().setColorFilter(context.getResources().getColor(R.color.yellow), PorterDuff.Mode.SRC_ATOP);
            } else {
                holder.autoCreditText.setText(recordList.get(position).getAutoCredit().toString());
                holder.autoCreditText.getBackground().setColorFilter(context.getResources().getColor(R.color.dgreen), PorterDuff.Mode.SRC_ATOP);
            }
        } else {
            holder.autoCreditText.setVisibility(View.GONE);
        }
        // Both branches set visibility explicitly because recycled holders keep whatever state the
        // previous row left. A null or empty remark hides the remark row and clears its text.
        if (recordList.get(position).getRemark() != null && !"".equals(recordList.get(position).getRemark())) {
            holder.remarkLayout.setVisibility(View.VISIBLE);
            holder.remarkText.setText(recordList.get(position).getRemark());
        } else {
            holder.remarkLayout.setVisibility(View.GONE);
            holder.remarkText.setText("");
        }

    }

    @Override
    public int getItemCount() {
        return recordList.size();
    }

}
