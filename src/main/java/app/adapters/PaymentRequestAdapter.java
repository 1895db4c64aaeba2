/*
 * Binds a list of payment-request records to RecyclerView rows that show IDs, recipient, amount,
 * status and two timestamps. onCreateViewHolder inflates a row and caches its text views in the
 * holder. onBindViewHolder fills them from the record at the row's position and sends the add and
 * approve timestamps through formatDate and formatTime. The constructor's list is kept and read
 * directly, so its size at each getItemCount call sets how many rows appear.
 */
package app.adapters;

import android.content.Context;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.payment.fullpay.Dto.Response.getpaymentreqres_dto;
import com.payment.fullpay.R;

import app.ui.FontUtils;

import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class PaymentRequestAdapter extends RecyclerView.Adapter<PaymentRequestAdapter.PaymentRequestViewHolder> {

    List<getpaymentreqres_dto.Record> records;
    /**
     * Used only to resolve the status colors in onBindViewHolder.
     */
    Context context;

    public PaymentRequestAdapter(Context context, List<getpaymentreqres_dto.Record> records) {
        this.context = context;
        this.records = records;
    }

    public class PaymentRequestViewHolder extends RecyclerView.ViewHolder {
        TextView transactionIdText, requestToText, statusText, approveDateText, addDateText, referenceIdText, amountText;

        public PaymentRequestViewHolder(View row) {
            super(row);
            transactionIdText = row.findViewById(R.id.tid);
            requestToText = row.findViewById(R.id.ref_to);
            statusText = row.findViewById(R.id.status);
            approveDateText = row.findViewById(R.id.res_time);
            addDateText = row.findViewById(R.id.date);
            referenceIdText = row.findViewById(R.id.rid);
            amountText = row.findViewById(R.id.amt);
        }
    }

    @Override
    public PaymentRequestAdapter.PaymentRequestViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
        // attachToRoot is false because RecyclerView attaches the returned row itself; the parent
        // is passed only so the row gets layout params suited to it.
        View row = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.send_payment_customlist_, parent, false);

        FontUtils.setFont(parent.getContext(), "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");

        return new PaymentRequestAdapter.PaymentRequestViewHolder(row);
    }

    // a missing or malformed timestamp falls back to the current time
    public String formatDate(CharSequence time) {
        final Calendar calendar = Calendar.getInstance(Locale.ENGLISH);
        try {
            // The string is read as seconds since the epoch and scaled to milliseconds, so "60"
            // becomes 60000 ms, one minute past the epoch.
            long timestamp = Long.parseLong((String) time) * 1000;
            calendar.setTimeInMillis(timestamp);
        } catch (NumberFormatException e) {

        }
        // The pattern gives a two-digit day, the full month name and a four-digit year, joined by
        // hyphens.
        String date = DateFormat.format("dd-MMMM-yyyy", calendar).toString();
        return date;
    }

    public String formatTime(CharSequence time) {
        final Calendar calendar = Calendar.getInstance(Locale.ENGLISH);

        try {
            // Uses the same seconds-to-milliseconds parse as formatDate, with the same fallback to
            // the current time when parsing fails.
            long timestamp = Long.parseLong((String) time) * 1000;
            calendar.setTimeInMillis(timestamp);
        } catch (NumberFormatException e) {

        }
        // Uses a twelve-hour clock with an AM/PM marker, and the trailing space in the pattern
        // stays at the end of the returned text.
        String date = DateFormat.format("hh:mm a ", calendar).toString();
        return date;
    }

    @Override
    public void onBindViewHolder(PaymentRequestAdapter.PaymentRequestViewHolder holder, final int position) {
        holder.transactionIdText.setText("Trans ID : " + records.get(position).getRequestId());
        // Each timestamp is parsed twice, once by each helper, so an unparseable value shows the
        // current date and time in both halves.
        holder.addDateText.setText(formatDate(records.get(position).getAddDate()) + " | " + formatTime(records.get(position).getAddDate()));
        holder.approveDateText.setText(formatDate(records.get(position).getApproveDate()) + " | " + formatTime(records.get(position).getApproveDate()));
        holder.requestToText.setText(records.get(position).getRequestTo());
        holder.referenceIdText.setText("Ref ID : " + records.get(position).getReferenceId());
        holder.amountText.setText("₹ " + records.get(position).getAmount());
        // Only the exact strings Approved, Pending and Rejected set the text and color. Any other
        // value, including other capitalization, leaves statusText as it was, which on a recycled
        // holder is the previous row's status.
        if (records.get(position).getStatus().contentEquals("Approved")) {
            holder.statusText.setText(records.get(position).getStatus());
            holder.statusText.setTextColor(context.getResources().getColor(R.color.dgreen));
        } else if (records.get(position).getStatus().contentEquals("Pending")) {
            holder.statusText.setText(records.get(position).getStatus());
            holder.statusText.setTextColor(context.getResources().getColor(R.color.yellow));
        } else if (records.get(position).getStatus().contentEquals("Rejected")) {
            holder.statusText.setText(records.get(position).getStatus());
            holder.statusText.setTextColor(context.getResources().getColor(R.color.red));
        }
    }

    @Override
    public int getItemCount() {
        // The row count follows the live size of the list passed to the constructor.
        return records.size();
    }

}
