/*
 * Shows profit-report records as RecyclerView rows, each with an operator name and that operator's
 * commission after a rupee sign. onCreateViewHolder inflates a row and caches its views.
 * onBindViewHolder fills them from the record at the row's position in the shared static list.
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

public class ProfitReportAdapter6 extends RecyclerView.Adapter<ProfitReportAdapter6.ProfitViewHolder> {

    /**
     * Because this field is static, each constructor call replaces the list for every instance,
     * and the most recently built adapter decides what all of them bind and count.
     */
    public static List<get_profitreportres_dto.Record> recordList;
    Context context;

    public ProfitReportAdapter6(Context context, List<get_profitreportres_dto.Record> recordList) {
        this.context = context;
        this.recordList = recordList;
    }

    public class ProfitViewHolder extends RecyclerView.ViewHolder {
        LinearLayout rootLayout;
        TextView operatorNameText, commissionText;

        public ProfitViewHolder(View row) {
            super(row);
            rootLayout = row.findViewById(R.id.rl);
            operatorNameText = row.findViewById(R.id.amountRangeTv);
            commissionText = row.findViewById(R.id.comm);
        }
    }

    @Override
    public ProfitViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
        View row = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.profitprepaid_customlist_, parent, false);

        FontUtils.setFont(parent.getContext(), "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");

        return new ProfitViewHolder(row);
    }

    @Override
    public void onBindViewHolder(final ProfitViewHolder holder, final int position) {

        holder.operatorNameText.setText(recordList.get(position).getOperatorName());
        // The commission value is appended unformatted after the rupee sign and a space.
        holder.commissionText.setText("₹ " + recordList.get(position).getOperatorCommission());
    }

    @Override
    public int getItemCount() {
        // Reads the shared static list, so the count follows whichever list was last passed to a
        // constructor.
        return recordList.size();
    }

}
