/*
 * Lists the states in the state picker shown by the Browse_plan screen. Tapping a state records
 * its id as the recharge circle and writes its name into the prepaid or postpaid recharge
 * fragment's state field, depending on which screen opened the picker. It then finishes the picker
 * activity. All hand-off happens through static fields on Mobile_Recharge and the fragments, so
 * those must be set up before a row is tapped.
 */
package app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.FontUtils;
import app.ui2.PostpaidFragment;
import app.ui2.PrepaidRechargeFragment;
import com.payment.fullpay.Activity.Browse_plan;
import com.payment.fullpay.Activity.Mobile_Recharge;
import com.payment.fullpay.Dto.Response.getmoboperatorres_dto;
import com.payment.fullpay.R;

import java.util.List;

public class StateCodeAdapter extends RecyclerView.Adapter<StateCodeAdapter.StateCodeViewHolder> {

    public static List<getmoboperatorres_dto.StateList> stateList;
    Context context;
    Browse_plan browsePlan;

    public StateCodeAdapter(Context context, List<getmoboperatorres_dto.StateList> priceList, Browse_plan browsePlan) {
        this.context = context;
        // Static, so the list passed in replaces the one every instance reads.
        stateList = priceList;
        this.browsePlan = browsePlan;
    }

    @Override
    public StateCodeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.state_code_custom, parent, false);

        FontUtils.setDefaultFont(parent.getContext(), "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");
        // Restyles every child of the inflated row, so the row's root view must be a ViewGroup or
        // this cast fails.
        FontUtils.applyFonts((ViewGroup) itemView);
        return new StateCodeViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(StateCodeViewHolder holder, final int position) {

        holder.stateCodeText.setText(stateList.get(position).getStateName());
        // The click listener is replaced on every bind, and it captures the position passed to
        // this bind.
        holder.stateCodeText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Set before the screen check, so the circle id changes even when fromScreen
                // matches neither screen and the picker stays open.
                Mobile_Recharge.circleId = stateList.get(position).getStateId();
                if(Mobile_Recharge.fromScreen.contentEquals("Prepaid"))
                    PrepaidRechargeFragment.stateText.setText(stateList.get(position).getStateName());
                else if (Mobile_Recharge.fromScreen.contentEquals("Postpaid"))
                    PostpaidFragment.stateText.setText(stateList.get(position).getStateName());
                else
                    return;

                // Finishing the Browse_plan activity returns the user to the recharge screen with
                // the chosen state already filled in.
                browsePlan.finish();
            }
        });
    }

    @Override
    public int getItemCount() {
        return stateList.size();
    }

    public class StateCodeViewHolder extends RecyclerView.ViewHolder {

        TextView stateCodeText;
        public StateCodeViewHolder(View itemView) {
            super(itemView);

            // State names are shown in, and clicks are taken from, this single text view, not from
            // the whole row.
            stateCodeText = itemView.findViewById(R.id.state_code);
        }
    }
}
