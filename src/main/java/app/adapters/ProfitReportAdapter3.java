/*
 * Lists profit report records as RecyclerView rows, each showing the operator name and its
 * commission prefixed with a rupee sign. onCreateViewHolder inflates the row layout and sets the
 * font, and the view holder caches the row's views. onBindViewHolder fills them from the record at
 * that position, and getItemCount follows the size of the shared static list.
 */
package app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.FontUtils;

import com.payment.fullpay.Dto.Response.get_profitreportres_dto;
import com.payment.fullpay.R;

import java.util.List;

public class ProfitReportAdapter3 extends RecyclerView.Adapter<ProfitReportAdapter3.ProfitViewHolder> {

    Context context;
    /**
     * Static, so each new adapter replaces the list seen by all instances and by getItemCount.
     */
    public static List<get_profitreportres_dto.Record> records;

    public ProfitReportAdapter3(Context context, List<get_profitreportres_dto.Record> records) {
        this.context = context;
        this.records = records;
    }

    @Override
    public ProfitReportAdapter3.ProfitViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
          View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.profitprepaid_customlist_, parent, false);
        FontUtils.setFont(parent.getContext(),"SERIF","fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");
        return new ProfitReportAdapter3.ProfitViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ProfitReportAdapter3.ProfitViewHolder holder, final int position) {
            // The view named for an amount range receives the operator name here.
            holder.amountRangeText.setText(records.get(position).getOperatorName());
            holder.commissionText.setText("\u20B9 "+records.get(position).getOperatorCommission());
    }


    @Override
    public int getItemCount() {
        return records.size();
    }

    public class ProfitViewHolder extends RecyclerView.ViewHolder {
        LinearLayout rowLayout;
        TextView amountRangeText,commissionText;

        public ProfitViewHolder(View itemView) {
            super(itemView);
            rowLayout = itemView.findViewById(R.id.rl);
            amountRangeText = itemView.findViewById(R.id.amountRangeTv);
            commissionText = itemView.findViewById(R.id.comm);
        }

    }


}
