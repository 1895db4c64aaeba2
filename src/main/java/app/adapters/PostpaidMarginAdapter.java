/*
 * Renders per-operator margin rates as rows of operator name, rate and a Commission or Surcharge
 * label. The records come in through the constructor into a static list, and each bind reads the
 * row's record to choose one of four display cases from its commission type and amount type codes.
 * The adapter has no click handling and only displays data.
 */
package app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.payment.fullpay.Dto.Response.getmarginrateres_dto;
import com.payment.fullpay.R;

import app.ui.FontUtils;

import java.util.List;

public class PostpaidMarginAdapter extends RecyclerView.Adapter<PostpaidMarginAdapter.PostpaidMarginViewHolder> {
    Context context;
    /**
     * Static with no initial value, so it is null until a constructor call assigns a list; each
     * new adapter replaces the list for every instance.
     */
    public static List<getmarginrateres_dto.Record> payoutRecords;

    public PostpaidMarginAdapter(Context context, List<getmarginrateres_dto.Record> payoutRecords)
    {
        this.context = context;
        this.payoutRecords = payoutRecords;
    }

    @NonNull
    @Override
    public PostpaidMarginViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {

        // Inflated with the parent for layout parameters but not attached, since RecyclerView adds
        // the view itself.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.marginpostpaid_customlist_, viewGroup, false);
        FontUtils.setDefaultFont(viewGroup.getContext(), "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");
        PostpaidMarginAdapter.PostpaidMarginViewHolder commissionViewHolder = new PostpaidMarginAdapter.PostpaidMarginViewHolder(view);
        return commissionViewHolder;
    }


    @Override
    public void onBindViewHolder(@NonNull PostpaidMarginAdapter.PostpaidMarginViewHolder marginViewHolder, int i) {

        marginViewHolder.operatorView.setText(payoutRecords.get(i).getOperatorName());

        // Commission type "1" is a commission, "2" a surcharge; amount type "1" is a percentage, "2" a fixed amount
        if(payoutRecords.get(i).getCommissionType().contentEquals("1")&&payoutRecords.get(i).getAmountType().contentEquals("1"))
        {
            marginViewHolder.marginView.setText(payoutRecords.get(i).getCommissionAmount()+" %");
            marginViewHolder.typeView.setText("Commission");
        }

        else if(payoutRecords.get(i).getCommissionType().contentEquals("1")&&payoutRecords.get(i).getAmountType().contentEquals("2"))
        {
            marginViewHolder.marginView.setText(payoutRecords.get(i).getCommissionAmount()+" ₹");
            marginViewHolder.typeView.setText("Commission");
        }

        else if(payoutRecords.get(i).getCommissionType().contentEquals("2")&&payoutRecords.get(i).getAmountType().contentEquals("1"))
        {
            marginViewHolder.marginView.setText(payoutRecords.get(i).getCommissionAmount()+" %");
            marginViewHolder.typeView.setText("Surcharge");
        }

        else if(payoutRecords.get(i).getCommissionType().contentEquals("2")&&payoutRecords.get(i).getAmountType().contentEquals("2"))
        {
            marginViewHolder.marginView.setText(payoutRecords.get(i).getCommissionAmount()+" ₹");
            marginViewHolder.typeView.setText("Surcharge");
        }

    }

    @Override
    public int getItemCount() {
        return payoutRecords.size();
    }

    public class PostpaidMarginViewHolder extends RecyclerView.ViewHolder {

        TextView  operatorView;
        TextView typeView;
        TextView  marginView;
        LinearLayout layout;


        public PostpaidMarginViewHolder(@NonNull View itemView) {
            super(itemView);
            operatorView = (TextView)itemView.findViewById(R.id.operator);
            typeView = (TextView)itemView.findViewById(R.id.type);
            marginView=(TextView)itemView.findViewById(R.id.margin);
            layout= (LinearLayout)itemView.findViewById(R.id.rl);
        }
    }
}
