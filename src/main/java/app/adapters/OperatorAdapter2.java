package app.adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.payment.fullpay.Activity.Dynamic_operator;
import com.payment.fullpay.Activity.Mobile_Recharge;
import com.payment.fullpay.Dto.Response.billPayment_res;
import com.payment.fullpay.R;
import com.squareup.picasso.Picasso;

import app.ui.FontUtils;
import app.ui.SnackbarUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter for displaying a list of service operators (e.g., DTH, Electricity, etc.) in a RecyclerView.
 * Each item includes the operator's name, an icon, and logic to navigate to the appropriate recharge or bill payment activity.
 */
public class OperatorAdapter2 extends RecyclerView.Adapter<OperatorAdapter2.OperatorHolder> {
    /**
     * List of operators retrieved from the billPayment response.
     */
    public static List<billPayment_res.Record> operators = new ArrayList<>();
    /**
     * Context from which the adapter is launched.
     */
    Context context;
    /**
     * Reference to the Dynamic_operator activity.
     */
    Dynamic_operator activity;
    /**
     * Constructor for OperatorAdapter2.
     *
     * @param context    The context of the calling activity.
     * @param operators  The list of operators.
     * @param activity   The Dynamic_operator activity.
     */
    public OperatorAdapter2(Context context, List<billPayment_res.Record> operators, Dynamic_operator activity) {
        this.context = context;
        OperatorAdapter2.operators = operators;
        this.activity = activity;
    }

    /**
     * Binds the operator's data to the corresponding ViewHolder.
     * Loads the operator's icon using Picasso, sets the operator name in the TextView,
     * and handles click events to navigate to the appropriate activity depending on the service.
     *
     * @param holder   The ViewHolder for the operator item.
     * @param position The position of the item in the list.
     */
    @Override
    public void onBindViewHolder(final OperatorHolder holder, final int position) {
        Picasso.get()
                .load(operators.get(position).getOperatorIcon())
                .fit().into(holder.icon, new com.squareup.picasso.Callback() {
                    @Override
                    public void onSuccess() {
                        holder.loader.setVisibility(View.GONE);
                    }

                    @Override
                    public void onError(Exception e) {
                    }
                });
        holder.amountRange.setText(operators.get(position).getOperatorName());
        // Listener for navigating to a relevant activity depending on the selected service category.
        holder.card.setOnClickListener(view -> {
            Mobile_Recharge.operatorId = operators.get(position).getOperatorId();
            // Show a snackbar if the operator is currently down.
            if (operators.get(position).getStatus().contentEquals("DOWN")) {
                SnackbarUtil.showSnackbar(Dynamic_operator.rootLayout, "Currently this operator is down.", context);
            } else {
                Intent intent;
                // Handle navigation logic for various service types such as Electricity, Insurance, GAS, etc.
                if (Dynamic_operator.fromSource.contentEquals("Electricity")) {
                    Dynamic_operator.lastOperatorName = holder.amountRange.getText().toString();
                    Dynamic_operator.lastSearchText = operators.get(position).getOperatorIcon();
                    Dynamic_operator.selectedTab = operators.get(position).getOperatorParams().size();
                    Dynamic_operator.lastFilter = operators.get(position).getOperatorId().toString();
                    Dynamic_operator.listPosition = position;
                    Dynamic_operator.operatorParams = operators.get(position).getOperatorParams();
                    intent = new Intent(context, Mobile_Recharge.class);
                    intent.putExtra("from_", "Electricity");
                    intent.putExtra("manual", operators.get(position).getIsManualAmount());
                } else if (Dynamic_operator.fromSource.contentEquals("Insurance")) {
                    Dynamic_operator.lastOperatorName = holder.amountRange.getText().toString();
                    Dynamic_operator.lastSearchText = operators.get(position).getOperatorIcon();
                    Dynamic_operator.selectedTab = operators.get(position).getOperatorParams().size();
                    Dynamic_operator.lastFilter = operators.get(position).getOperatorId().toString();
                    Dynamic_operator.listPosition = position;
                    Dynamic_operator.operatorParams = operators.get(position).getOperatorParams();
                    intent = new Intent(context, Mobile_Recharge.class);
                    intent.putExtra("from_", "Insurance");
                    intent.putExtra("manual", operators.get(position).getIsManualAmount());
                } else if (Dynamic_operator.fromSource.contentEquals("GAS")) {
                    Dynamic_operator.lastOperatorName = holder.amountRange.getText().toString();
                    Dynamic_operator.lastSearchText = operators.get(position).getOperatorIcon();
                    Dynamic_operator.selectedTab = operators.get(position).getOperatorParams().size();
                    Dynamic_operator.lastFilter = operators.get(position).getOperatorId().toString();
                    Dynamic_operator.listPosition = position;
                    Dynamic_operator.operatorParams = operators.get(position).getOperatorParams();
                    intent = new Intent(context, Mobile_Recharge.class);
                    intent.putExtra("from_", "GAS");
                    intent.putExtra("manual", operators.get(position).getIsManualAmount());
                } else if (Dynamic_operator.fromSource.contentEquals("Water")) {
                    Dynamic_operator.lastOperatorName = holder.amountRange.getText().toString();
                    Dynamic_operator.lastSearchText = operators.get(position).getOperatorIcon();
                    Dynamic_operator.selectedTab = operators.get(position).getOperatorParams().size();
                    Dynamic_operator.lastFilter = operators.get(position).getOperatorId().toString();
                    Dynamic_operator.listPosition = position;
                    Dynamic_operator.operatorParams = operators.get(position).getOperatorParams();
                    intent = new Intent(context, Mobile_Recharge.class);
                    intent.putExtra("from_", "Water");
                } else if (Dynamic_operator.fromSource.contentEquals("DTHService")) {
                    Dynamic_operator.lastOperatorName = holder.amountRange.getText().toString();
                    Dynamic_operator.lastTag = operators.get(position).getServiceAmount();
                    Dynamic_operator.lastFilter = operators.get(position).getOperatorId().toString();
                    intent = new Intent(context, Mobile_Recharge.class);
                    intent.putExtra("from_", "DTHService");
                } else if (Dynamic_operator.fromSource.contentEquals("DTHConnection")) {
                    Dynamic_operator.lastOperatorName = holder.amountRange.getText().toString();
                    Dynamic_operator.lastTag = operators.get(position).getServiceAmount();
                    Dynamic_operator.lastFilter = operators.get(position).getOperatorId().toString();
                    intent = new Intent(context, Mobile_Recharge.class);
                    intent.putExtra("from_", "DTHConnection");
                } else if (Dynamic_operator.fromSource.contentEquals("FASTag")) {
                    Dynamic_operator.lastOperatorName = holder.amountRange.getText().toString();
                    Dynamic_operator.lastSearchText = operators.get(position).getOperatorIcon();
                    Dynamic_operator.selectedTab = operators.get(position).getOperatorParams().size();
                    Dynamic_operator.lastFilter = operators.get(position).getOperatorId().toString();
                    Dynamic_operator.listPosition = position;
                    Dynamic_operator.operatorParams = operators.get(position).getOperatorParams();
                    intent = new Intent(context, Mobile_Recharge.class);
                    intent.putExtra("from_", "FASTag");
                    intent.putExtra("manual", operators.get(position).getIsManualAmount());
                } else if (Dynamic_operator.fromSource.contentEquals("Landline")) {
                    Dynamic_operator.lastOperatorName = holder.amountRange.getText().toString();
                    Dynamic_operator.lastSearchText = operators.get(position).getOperatorIcon();
                    Dynamic_operator.selectedTab = operators.get(position).getOperatorParams().size();
                    Dynamic_operator.lastFilter = operators.get(position).getOperatorId().toString();
                    Dynamic_operator.listPosition = position;
                    Dynamic_operator.operatorParams = operators.get(position).getOperatorParams();
                    intent = new Intent(context, Mobile_Recharge.class);
                    intent.putExtra("from_", "Landline");
                    intent.putExtra("manual", operators.get(position).getIsManualAmount());
                } else if (Dynamic_operator.fromSource.contentEquals("LoanRepayment")) {
                    Dynamic_operator.lastOperatorName = holder.amountRange.getText().toString();
                    Dynamic_operator.lastSearchText = operators.get(position).getOperatorIcon();
                    Dynamic_operator.selectedTab = operators.get(position).getOperatorParams().size();
                    Dynamic_operator.listPosition = position;
                    Dynamic_operator.lastFilter = operators.get(position).getOperatorId().toString();
                    Dynamic_operator.operatorParams = operators.get(position).getOperatorParams();
                    intent = new Intent(context, Mobile_Recharge.class);
                    intent.putExtra("from_", "LoanRepayment");
                } else {
                    return;
                }
                // Set flags and start the activity.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
                activity.finish();
            }
        });
    }

    /**
     * Inflates the layout for a single operator item and returns a new ViewHolder.
     * Also sets the font for the view.
     *
     * @param parent   The parent ViewGroup in which the item will be inflated.
     * @param viewType The view type of the new View.
     * @return A new instance of OperatorHolder.
     */
    @Override
    public OperatorHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.operator_custom, parent, false);
        FontUtils.overrideFont(parent.getContext(), "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");
        return new OperatorHolder(view);
    }

    /**
     * Returns the total number of operator records.
     *
     * @return The size of the operators list.
     */
    @Override
    public int getItemCount() {
        return operators.size();
    }

    /**
     * ViewHolder class for a single operator item.
     * Holds references to the UI components displaying the operator's details.
     */
    public class OperatorHolder extends RecyclerView.ViewHolder {
        /**
         * Layout component that wraps the content of an operator item.
         */
        LinearLayout layout;
        /**
         * CardView for displaying the operator's information.
         */
        CardView card;
        /**
         * TextView for displaying the operator's name.
         */
        TextView amountRange;
        /**
         * ImageView for displaying the operator's icon.
         */
        ImageView icon;
        /**
         * ProgressBar displayed while the operator's icon is being loaded.
         */
        ProgressBar loader;

        /**
         * Constructor for OperatorHolder. Initializes all UI components.
         *
         * @param itemView The view for a single operator item.
         */
        public OperatorHolder(View itemView) {
            super(itemView);
            layout = itemView.findViewById(R.id.rl);
            card = itemView.findViewById(R.id.recyclerview);
            amountRange = itemView.findViewById(R.id.amountRangeTv);
            icon = itemView.findViewById(com.razorpay.R.id.image);
            loader = itemView.findViewById(R.id.loaderSmall);
        }
    }
}
