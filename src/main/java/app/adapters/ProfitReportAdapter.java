/*
 * Lists profit report records in a RecyclerView. Each row shows an operator name and that
 * operator's commission, prefixed with a rupee sign. Rows are inflated in onCreateViewHolder,
 * their views are looked up once in the holder, and they are filled for each position in
 * onBindViewHolder. The records list is static and shared by every instance.
 */
package app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.payment.fullpay.Dto.Response.get_profitreportres_dto;
import com.payment.fullpay.R;

import app.ui.FontUtils;

import java.util.List;

public class ProfitReportAdapter extends RecyclerView.Adapter<ProfitReportAdapter.ProfitViewHolder>
{

    Context context;
   public static List<get_profitreportres_dto.Record> records;

   public class ProfitViewHolder extends RecyclerView.ViewHolder
    {
        TextView operatorName,commission;
        LinearLayout layout;


        public ProfitViewHolder(View itemView)
        {
            super(itemView);

            layout = itemView.findViewById(R.id.rl);
            // The operator name goes into the view with id amountRangeTv.
            operatorName = itemView.findViewById(R.id.amountRangeTv);
            commission = itemView.findViewById(R.id.comm);
        }
    }

    public ProfitReportAdapter(Context context, List<get_profitreportres_dto.Record> disputes) {
        this.context = context;
        // Writes the shared static list, so every existing adapter now reads this one.
        this.records = disputes;
    }

    @Override
    public void onBindViewHolder(ProfitViewHolder holder, int position)
    {
           holder.operatorName.setText(records.get(position).getOperatorName());
           // The commission value is appended as it is after the rupee sign, with no number
           // formatting.
           holder.commission.setText("₹ "+ records.get(position).getOperatorCommission());
    }

    @Override
    public ProfitViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        View row = LayoutInflater.from(parent.getContext()).inflate(R.layout.profitprepaid_customlist_,parent,false);
        FontUtils.setTypeface(parent.getContext(),"SERIF","fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");
        return new ProfitViewHolder(row);
    }

    @Override
    public int getItemCount() {
        // Counts the shared static list, so the count reflects whichever list the latest
        // constructor stored.
        return  records.size();
    }
}
