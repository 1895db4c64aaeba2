/*
 * Shows profit report records as RecyclerView rows, each with an operator name and that operator's
 * commission prefixed by the rupee sign. The record list is held in a static field, so
 * constructing any adapter replaces the list that every instance binds and counts from.
 * onCreateViewHolder inflates a row and calls FontUtils.setFont. onBindViewHolder fills the two
 * text views for the given position, and getItemCount returns the size of the shared list.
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

import java.util.List;

import app.ui.FontUtils;

public class ProfitReportAdapter2 extends RecyclerView.Adapter<ProfitReportAdapter2.ProfitReportViewHolder>

{
    Context context;
    /**
     * Because this field is static and public, the constructor's assignment sets one list shared
     * by all instances and visible to outside code.
     */
    public static List<get_profitreportres_dto.Record> records;

    public ProfitReportAdapter2(Context context, List<get_profitreportres_dto.Record> records) {
        this.context = context;
        this.records = records;
    }

    @Override
    public ProfitReportViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.profitprepaid_customlist_, parent, false);

        // This call runs each time a row is created, with the parent's context, not once per
        // adapter.
        FontUtils.setFont(parent.getContext(),"SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");

        return new ProfitReportViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ProfitReportViewHolder holder, final int position) {

        holder.operatorName.setText(records.get(position).getOperatorName());
        holder.commissionText.setText("\u20B9 " + records.get(position).getOperatorCommission());

    }

    @Override
    public int getItemCount() {
        return records.size();
    }

    public class ProfitReportViewHolder extends RecyclerView.ViewHolder
    {
        TextView operatorName, commissionText;
        LinearLayout rowLayout;

        public ProfitReportViewHolder(View itemView)
        {
            super(itemView);

            rowLayout = (LinearLayout) itemView.findViewById(R.id.rl);
            // The view with id amountRangeTv holds the operator name.
            operatorName = itemView.findViewById(R.id.amountRangeTv);
            commissionText = itemView.findViewById(R.id.comm);

        }

    }

}
