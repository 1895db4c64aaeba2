/*
 * Lists recharge plans as cards showing talktime, description, validity and an amount button, and
 * lets a tap on the amount fill in the recharge screen. The plans sit in a static list set by the
 * constructor. A tap reads Mobile_Recharge.fromScreen to pick the target: "Prepaid" writes the
 * amount into PrepaidRechargeFragment's static amount input, "DTH" into DthRechargeFragment's, and
 * after either write the Browse_plan screen is finished.
 */
package app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.payment.fullpay.Activity.Browse_plan;
import com.payment.fullpay.Activity.Mobile_Recharge;
import com.payment.fullpay.Dto.Response.get_plan_res_dto;
import com.payment.fullpay.R;

import app.ui.FontUtils;
import app.ui2.DthRechargeFragment;
import app.ui2.PrepaidRechargeFragment;

import java.util.List;

public class RechargePlanAdapter extends RecyclerView.Adapter<RechargePlanAdapter.PlanViewHolder>
{
    Context context;
    public static List<get_plan_res_dto.Result> plans;
    Browse_plan browsePlan;


    public RechargePlanAdapter(Context context, List<get_plan_res_dto.Result> plans, Browse_plan browse_plan)
    {
        this.context = context;
        this.plans = plans;
        this.browsePlan = browse_plan;
    }

    @NonNull
    @Override
    public RechargePlanAdapter.PlanViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {

        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.frag_browse_plans_custom, viewGroup, false);
        FontUtils.setDefaultFont(viewGroup.getContext(), "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");
        // Unlike the other list rows in these adapters, the inflated card is also passed to
        // FontUtils.applyFont through a ViewGroup cast, so the layout's root view must be a
        // ViewGroup.
        FontUtils.applyFont((ViewGroup)view);
        RechargePlanAdapter.PlanViewHolder planViewHolder = new RechargePlanAdapter.PlanViewHolder(view);
        return planViewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RechargePlanAdapter.PlanViewHolder viewHolder, final int i) {

       viewHolder.talktimeView.setText("Talktime: \u20B9 "+plans.get(i).getRechargeTalktime());

       viewHolder.detailsView.setText(plans.get(i).getRechargeDescription());

       viewHolder.validityView.setText("Validity: "+plans.get(i).getRechargeValidity());

       viewHolder.amountButton.setText("\u20B9 "+plans.get(i).getRechargeAmount());

       // The listener uses the position i captured at bind time to look up the plan.
       viewHolder.amountButton.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View v)
           {
               // For amount "199" the input text becomes 199 and setSelection(3) puts the cursor
               // after the last digit, so further typing appends. Any fromScreen other than
               // Prepaid or DTH leaves the input untouched and keeps the plan screen open.
               if(Mobile_Recharge.fromScreen.contentEquals("Prepaid"))
               {
                   PrepaidRechargeFragment.amountInput.setText(plans.get(i).getRechargeAmount());
                   PrepaidRechargeFragment.amountInput.setSelection(plans.get(i).getRechargeAmount().length());
                   browsePlan.finish();
               }

               else if(Mobile_Recharge.fromScreen.contentEquals("DTH"))
               {
                   DthRechargeFragment.amountInput.setText(plans.get(i).getRechargeAmount());
                   DthRechargeFragment.amountInput.setSelection(plans.get(i).getRechargeAmount().length());
                   browsePlan.finish();
               }

           }
       });

    }

    @Override
    public int getItemCount() {
        return plans.size();
    }


    public class PlanViewHolder extends RecyclerView.ViewHolder
    {
        TextView talktimeView;
        TextView detailsView;
        TextView validityView;
        Button amountButton;

        public PlanViewHolder(@NonNull View itemView)
        {
            super(itemView);

            talktimeView = (TextView)itemView.findViewById(R.id.talktime);
            detailsView  = (TextView)itemView.findViewById(R.id.details);
            validityView = (TextView)itemView.findViewById(R.id.validity);
            amountButton = (Button)itemView.findViewById(R.id.amount);
        }
    }
}
