/*
 * Shows each operator as a card with its icon and name, and routes a tap to the next step of the
 * recharge flow. The tap writes the operator id to Mobile_Recharge. Unless the operator's status
 * is "DOWN", it then branches on Mobile_Recharge.fromScreen. Prepaid and postpaid copy the name
 * and icon into their fragment's static fields and open Browse_plan. DTH, FASTag, DTHService and
 * DTHConnection store the name in Mobile_Recharge.selectedAmount and reopen Mobile_Recharge with a
 * matching "from_" extra. The list and the fields written are static and shared across screens.
 */
package app.adapters;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.FontUtils;
import app.ui.SnackbarUtil;
import app.ui2.DthRechargeFragment;
import app.ui2.PostpaidFragment;
import app.ui2.PrepaidRechargeFragment;

import com.payment.fullpay.Activity.Browse_plan;
import com.payment.fullpay.Activity.Mobile_Recharge;
import com.payment.fullpay.Activity.operator;
import com.payment.fullpay.Dto.Response.getmoboperatorres_dto;
import com.payment.fullpay.R;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class OperatorAdapter extends RecyclerView.Adapter<OperatorAdapter.OperatorViewHolder> {
    /**
     * Static, so each constructor replaces the list seen by all instances, and every click handler
     * reads whichever list is current when tapped.
     */
    public static List<getmoboperatorres_dto.Record> operatorRecords=new ArrayList<>();
    Context context;
    operator operatorScreen;

    public OperatorAdapter(Context context, List<getmoboperatorres_dto.Record> operatorRecords,operator operatorScreen) {
        this.context = context;
        this.operatorRecords = operatorRecords;
        this.operatorScreen = operatorScreen;
    }

    @Override
    public OperatorViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.operator_custom, parent, false);
        FontUtils.setTypeface(parent.getContext(), "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");
        OperatorAdapter.OperatorViewHolder holder = new OperatorAdapter.OperatorViewHolder(view);

        return holder;
    }

    @Override
    public void onBindViewHolder(OperatorViewHolder holder, int i) {

        // fit() scales the image to the ImageView's measured size. The loading spinner is hidden
        // only once the load succeeds.
        Picasso.get().load(operatorRecords.get(i).getOperatorIcon()).fit().into(holder.iconImage, new Callback() {
            @Override
            public void onSuccess() {
                holder.loader.setVisibility(View.GONE);
            }

            @Override
            public void onError(Exception e) {

            }
        });

        holder.nameText.setText(operatorRecords.get(i).getOperatorName());



        holder.cardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The id is stored before the status check, so it changes even when the operator
                // turns out to be down.
                Mobile_Recharge.operatorId=operatorRecords.get(i).getOperatorId();
                // A down operator only gets a snackbar on the operator screen's root layout. The
                // picker stays open so another operator can be chosen.
                if(operatorRecords.get(i).getStatus().contentEquals("DOWN")){
                    SnackbarUtil.showSnackbar(operator.rootLayout,"Currently this operator is down.",context);
                }else {
                    if(Mobile_Recharge.fromScreen.contentEquals("Prepaid")){
                        // The name is read back from the bound TextView rather than from the
                        // record; after binding, both hold the same text.
                        String operatorText=holder.nameText.getText().toString();
                        PrepaidRechargeFragment.operatorText.setText(operatorText);
                        PrepaidRechargeFragment.operatorIcon=operatorRecords.get(i).getOperatorIcon();
                        // Sets the operator label to opaque black (#000000) once an operator has
                        // been chosen.
                        PrepaidRechargeFragment.operatorText.setTextColor(Color.parseColor("#000000"));
                        Intent intent = new Intent(context, Browse_plan.class);
                        // NEW_TASK lets startActivity succeed even when context is not an
                        // Activity.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent);
                    }else if(Mobile_Recharge.fromScreen.contentEquals("Postpaid")){
                        String operatorText=holder.nameText.getText().toString();
                        PostpaidFragment.operatorText.setText(operatorText);
                        PostpaidFragment.operatorIcon=operatorRecords.get(i).getOperatorIcon();
                        PostpaidFragment.operatorText.setTextColor(Color.parseColor("#000000"));
                        Intent intent = new Intent(context, Browse_plan.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent);
                    }else if(Mobile_Recharge.fromScreen.contentEquals("DTH")){
                        String operatorText=holder.nameText.getText().toString();
                        // For each of these four branches, selectedAmount receives the operator's
                        // display name, not an amount.
                        Mobile_Recharge.selectedAmount=operatorText;
                        // Only the DTH branch also passes the icon URL on, through
                        // DthRechargeFragment.operatorImageUrl.
                        DthRechargeFragment.operatorImageUrl=operatorRecords.get(i).getOperatorIcon();
                        Intent intent = new Intent(context, Mobile_Recharge.class);
                        intent.putExtra("from_","DTH");
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent);
                    }else if(Mobile_Recharge.fromScreen.contentEquals("FASTag")){
                        String operatorText=holder.nameText.getText().toString();
                        Mobile_Recharge.selectedAmount=operatorText;
                        Intent intent = new Intent(context, Mobile_Recharge.class);
                        intent.putExtra("from_","FASTag");
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent);
                    }else if(Mobile_Recharge.fromScreen.contentEquals("DTHService")){
                        String operatorText=holder.nameText.getText().toString();
                        Mobile_Recharge.selectedAmount=operatorText;
                        Intent intent = new Intent(context, Mobile_Recharge.class);
                        intent.putExtra("from_","DTHService");
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent);
                    }else if(Mobile_Recharge.fromScreen.contentEquals("DTHConnection")){
                        String operatorText=holder.nameText.getText().toString();
                        Mobile_Recharge.selectedAmount=operatorText;
                        Intent intent = new Intent(context, Mobile_Recharge.class);
                        intent.putExtra("from_","DTHConnection");
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent);
                    }else {
                        return;
                    }

                    // Finishing after startActivity removes the picker, so going back from the
                    // next screen skips it.
                    operatorScreen.finish();
                }


            }
        });


    }



    @Override
    public int getItemCount() {
        return operatorRecords.size();
    }

    public class OperatorViewHolder extends RecyclerView.ViewHolder{

        LinearLayout rootLayout;
        CardView cardView;
        TextView nameText;
        ImageView iconImage;
        ProgressBar loader;


        public OperatorViewHolder(View itemView) {
            super(itemView);

            rootLayout=(LinearLayout) itemView.findViewById(R.id.rl);

            cardView=(CardView) itemView.findViewById(R.id.recyclerview);

            nameText=(TextView) itemView.findViewById(R.id.amountRangeTv);

            // The icon view is looked up with an id from the Razorpay library's R class rather
            // than the app's own R.
            iconImage=(ImageView) itemView.findViewById(com.razorpay.R.id.image);

            // Shown while Picasso loads the icon and hidden in onSuccess.
            loader=(ProgressBar) itemView.findViewById(R.id.loaderSmall);

        }
    }
}
