/*
 * Renders DTH plan results as RecyclerView rows, each showing talktime, description, validity and
 * an amount button. onCreateViewHolder inflates a row and applies fonts, the view holder caches
 * its four views, and onBindViewHolder fills them from the plan at that position. Tapping the
 * amount button copies the plan's recharge value into the amount field of the prepaid or DTH
 * recharge fragment, chosen by Mobile_Recharge.fromScreen, then closes the Browse_plan activity so
 * the user lands back on that field.
 */
package app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.FontUtils;
import app.ui2.DthRechargeFragment;
import app.ui2.PrepaidRechargeFragment;

import com.payment.fullpay.Activity.Browse_plan;
import com.payment.fullpay.Activity.Mobile_Recharge;
import com.payment.fullpay.Dto.Response.get_dthplan_res_dto;
import com.payment.fullpay.R;

import java.util.List;

public class DthPlanAdapter extends RecyclerView.Adapter<DthPlanAdapter.DthPlanViewHolder> {

    Context context;
    /**
     * Static, so every adapter instance reads the same list, and each constructor call replaces it
     * for all of them.
     */
    public static List<get_dthplan_res_dto.Result> plans;
    Browse_plan browsePlanActivity;

    public DthPlanAdapter(Context context, List<get_dthplan_res_dto.Result> plans, Browse_plan browsePlanActivity) {
        this.context = context;
        this.plans = plans;
        this.browsePlanActivity = browsePlanActivity;
    }

    @Override
    public DthPlanAdapter.DthPlanViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
          View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.frag_browse_plans_custom, parent, false);
        // Runs on every row inflation, and the inflated row is then passed to applyFontRecursively
        // before the holder is built.
        FontUtils.setFont(parent.getContext(),"SERIF","fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");
        FontUtils.applyFontRecursively((ViewGroup) view);
        return new DthPlanAdapter.DthPlanViewHolder(view);
    }

    @Override
    public void onBindViewHolder(DthPlanAdapter.DthPlanViewHolder holder, final int position) {
        // The rupee sign is a Unicode escape, and each getter result is joined as-is, so a null
        // talktime or validity shows as the text null.
        holder.talktimeText.setText("Talktime: \u20B9 "+ plans.get(position).getRechargeTalktime());
        holder.detailsText.setText(plans.get(position).getRechargeDescription());
        holder.validityText.setText("Validity: " + plans.get(position).getRechargeValidity());
        holder.amountButton.setText("\u20B9 "+ plans.get(position).getRecharge_value());

        holder.amountButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Uses the position captured at bind time. If fromScreen matches neither "Prepaid"
                // nor "DTH", the tap does nothing and the activity stays open.
                if (Mobile_Recharge.fromScreen.contentEquals("Prepaid")){
                    PrepaidRechargeFragment.amountInput.setText(plans.get(position).getRecharge_value());
                    // Moves the cursor to the end of the filled text; for example, a value of
                    // "299" gives selection 3.
                    PrepaidRechargeFragment.amountInput.setSelection(plans.get(position).getRecharge_value().length());
                    browsePlanActivity.finish();
                }
                else if (Mobile_Recharge.fromScreen.contentEquals("DTH")){
                    DthRechargeFragment.amountInput.setText(plans.get(position).getRecharge_value());
                    DthRechargeFragment.amountInput.setSelection(plans.get(position).getRecharge_value().length());
                    browsePlanActivity.finish();
                }
            }
        });

    }


    @Override
    public int getItemCount() {
        return plans.size();
    }

    public class DthPlanViewHolder extends RecyclerView.ViewHolder {
        TextView talktimeText,detailsText,validityText;
        Button amountButton;

        public DthPlanViewHolder(View itemView) {
            super(itemView);
            talktimeText = itemView.findViewById(R.id.talktime);
            detailsText = itemView.findViewById(R.id.details);
            validityText = itemView.findViewById(R.id.validity);
            amountButton = itemView.findViewById(R.id.amount);

        }

    }


}
