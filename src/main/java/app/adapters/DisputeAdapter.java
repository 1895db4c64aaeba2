/*
 * Shows dispute records in a RecyclerView, one row per record in the list given to the
 * constructor. onCreateViewHolder inflates a row, and the holder looks up its views once.
 * onBindViewHolder then fills those views from the record at that position. It turns the stored
 * seconds timestamp into separate date and time strings and colours the status according to its
 * value. The record list is static, so every instance reads the list passed to the most recently
 * constructed adapter.
 */
package app.adapters;

import android.content.Context;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.payment.fullpay.Dto.Response.getdisputelistres_dto;
import com.payment.fullpay.R;

import app.ui.FontUtils;

import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class DisputeAdapter extends RecyclerView.Adapter<DisputeAdapter.DisputeViewHolder>
{
    Context context;
    public static List<getdisputelistres_dto.Record> disputes;

   public class DisputeViewHolder extends RecyclerView.ViewHolder
    {
        /**
         * Looked up once per row in the constructor, then overwritten on every bind.
         */
        TextView transactionId,date,amount,outletName,mobileNumber,message,adminRemark,status,operatorName,liveId;
        LinearLayout layout;


        public DisputeViewHolder(View itemView)
        {
            super(itemView);

            layout = itemView.findViewById(R.id.rl);
            transactionId = itemView.findViewById(R.id.tid);
            date = itemView.findViewById(R.id.date);
            amount = itemView.findViewById(R.id.amt);
            outletName = itemView.findViewById(R.id.oname);
            mobileNumber = itemView.findViewById(R.id.mob);
            message = itemView.findViewById(R.id.msg);
            adminRemark = itemView.findViewById(R.id.res);
            status = itemView.findViewById(R.id.status);
            liveId = itemView.findViewById(R.id.liveid);
            operatorName = itemView.findViewById(R.id.op);

        }
    }

    public DisputeAdapter(Context context, List<getdisputelistres_dto.Record> disputes) {
        this.context = context;
        // Assigns the shared static field, so any adapter built earlier also switches to this
        // list.
        this.disputes = disputes;
    }

    /**
     * Reads the text as Unix seconds and multiplies it by 1000 to get milliseconds, so "90"
     * becomes 90000 ms. If the text is not a number, the exception is ignored and the calendar
     * keeps the current time from getInstance, so today's date is shown.
     */
    public String formatDate(CharSequence timeStamp)
    {
        Calendar cal = Calendar.getInstance(Locale.ENGLISH);
        try
        {
            cal.setTimeInMillis(Long.parseLong((String) timeStamp)*1000);
        }
        catch (NumberFormatException ex){}
        String date = DateFormat.format("dd-MMMM-yyyy",cal).toString();
        return date;
    }
    /**
     * Parses the text the same way as formatDate, but formats it as a 12-hour time with an AM/PM
     * marker and a trailing space.
     */
    public String formatTime(CharSequence timeStamp)
    {
        Calendar cal = Calendar.getInstance(Locale.ENGLISH);
        try
        {
            cal.setTimeInMillis(Long.parseLong( (String) timeStamp )*1000);
        }
        catch (NumberFormatException ex){}
        String time = DateFormat.format("hh:mm a ",cal).toString();
        return time;
    }

    @Override
    public void onBindViewHolder(DisputeViewHolder holder, int position)
    {
           holder.transactionId.setText("Trans ID : "+ disputes.get(position).getTransactionNumber());
           // Both halves parse the same add date, producing the date, then " | ", then the time.
           holder.date.setText(formatDate(disputes.get(position).getAddDate())+" | "+formatTime(disputes.get(position).getAddDate()));
           holder.outletName.setText(disputes.get(position).getOutletName());
           holder.mobileNumber.setText(disputes.get(position).getMobileNumber());
           holder.amount.setText("₹ "+disputes.get(position).getTransactionAmount());
           holder.message.setText(disputes.get(position).getMessage());
           holder.adminRemark.setText(disputes.get(position).getAdminRemark());
        // Status matching is exact and case-sensitive. Solved and Refunded are green, Pending is
        // yellow, and Canceled and Decline are red. A status that matches none of these leaves the
        // view's text and colour as they were.
        if (disputes.get(position).getRequestStatus().contentEquals("Solved"))
        {
            holder.status.setText(disputes.get(position).getRequestStatus());
            holder.status.setTextColor(context.getResources().getColor(R.color.dgreen));
        }
        else if (disputes.get(position).getRequestStatus().contentEquals("Pending"))
        {
            holder.status.setText(disputes.get(position).getRequestStatus());
            holder.status.setTextColor(context.getResources().getColor(R.color.yellow));
        }
        else if (disputes.get(position).getRequestStatus().contentEquals("Canceled") || disputes.get(position).getRequestStatus().contentEquals("Decline"))
        {
            holder.status.setText(disputes.get(position).getRequestStatus());
            holder.status.setTextColor(context.getResources().getColor(R.color.red));
        }
        else if (disputes.get(position).getRequestStatus().contentEquals("Refunded"))
        {
            // Only Refunded gets a suffix, so it is shown as "Refunded Success".
            holder.status.setText(disputes.get(position).getRequestStatus()+" Success");
            holder.status.setTextColor(context.getResources().getColor(R.color.dgreen));
        }


        holder.liveId.setText(disputes.get(position).getLiveId());
        holder.operatorName.setText(disputes.get(position).getOperatorName());
    }

    @Override
    public DisputeViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        // Inflated against the parent without attaching it, because RecyclerView adds the row
        // itself.
        View row = LayoutInflater.from(parent.getContext()).inflate(R.layout.complain_custom,parent,false);
        // Runs on every row creation, using the parent's context.
        FontUtils.setTypeface(parent.getContext(),"SERIF","fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");
        return new DisputeViewHolder(row);
    }

    @Override
    public int getItemCount() {
        return  disputes.size();
    }
}
