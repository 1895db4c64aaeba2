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

/**
 * Adapter for displaying a list of profit report records in a RecyclerView.
 * Each record contains details such as the operator name and the commission earned.
 */
public class ProfitReportAdapter4 extends RecyclerView.Adapter<ProfitReportAdapter4.ProfitReportHolder> {
    /**
     * Context from which the adapter is created.
     */
    Context context;
    /**
     * List of profit report records. Each record includes details like operator name and commission.
     */
    public static List<get_profitreportres_dto.Record> records;

    /**
     * Constructor for ProfitReportAdapter4.
     *
     * @param context The context of the calling activity or fragment.
     * @param records The list of profit report records.
     */
    public ProfitReportAdapter4(Context context, List<get_profitreportres_dto.Record> records) {
        this.context = context;
        ProfitReportAdapter4.records = records;
    }

    /**
     * Binds the data of a profit report record to the ViewHolder.
     * Sets the operator name and commission text for each record.
     *
     * @param holder   The ViewHolder for the profit report item.
     * @param position The position of the item within the list.
     */
    @Override
    public void onBindViewHolder(ProfitReportHolder holder, int position) {
        holder.amountRange.setText(records.get(position).getOperatorName());
        holder.commission.setText("₹ " + records.get(position).getOperatorCommission());
    }

    /**
     * Inflates the layout for a single profit report item and returns a new ViewHolder.
     *
     * @param parent   The parent ViewGroup in which the item will be inflated.
     * @param viewType The view type of the new View.
     * @return A new instance of ProfitReportHolder with the inflated view.
     */
    @Override
    public ProfitReportHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.profitprepaid_customlist_, parent, false);
        FontUtils.overrideFont(parent.getContext(), "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");
        return new ProfitReportHolder(view);
    }

    /**
     * Returns the total number of profit report records.
     *
     * @return The size of the records list.
     */
    @Override
    public int getItemCount() {
        return records.size();
    }

    /**
     * ViewHolder class for a single profit report item.
     * Holds references to the views for displaying operator name and commission.
     */
    public class ProfitReportHolder extends RecyclerView.ViewHolder {
        /**
         * Layout component that wraps the content of a profit report item.
         */
        LinearLayout layout;
        /**
         * TextView for displaying the name of the operator.
         */
        TextView amountRange;
        /**
         * TextView for displaying the commission earned for the operator.
         */
        TextView commission;

        /**
         * Constructor for ProfitReportHolder. Initializes UI elements.
         *
         * @param itemView The view for a single profit report item.
         */
        public ProfitReportHolder(View itemView) {
            super(itemView);
            layout = itemView.findViewById(R.id.rl);
            amountRange = itemView.findViewById(R.id.amountRangeTv);
            commission = itemView.findViewById(R.id.comm);
        }
    }
}
