/*
 * Shows a list of denomination slabs and lets the user save a new margin for each one. Each row
 * shows the operator name and amount range, the last entered margin and the received commission
 * details. onCreateViewHolder loads the login values from shared preferences into fields.
 * onBindViewHolder fills a row and wires its save button, whose handler stores the row's operator,
 * denomination and typed amount in further fields before calling updateSlabMargin, which reads all
 * of them to build the request. The save icon and a small progress bar on each row swap while a
 * request is in flight, and results appear in a snackbar on the dashboard layout.
 */
package app.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.payment.fullpay.Activity.Dashboard;
import com.payment.fullpay.Dto.Request.getupdate_denom_slabmargin_dto;
import com.payment.fullpay.Dto.Response.get_denomupdateslabmarginres_dto;
import com.payment.fullpay.Dto.Response.getdenommarginlistres_dto;
import com.payment.fullpay.Network.RetrofitClientInstance;
import com.payment.fullpay.R;

import java.util.HashMap;
import java.util.List;

import app.api.PaymentApi;
import app.ui.AppUtils;
import app.ui.FontUtils;
import app.ui.LoadingDialog;
import app.ui.SnackbarUtil;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * RecyclerView adapter whose rows follow the slab list one to one; the request values a tap writes
 * into fields are overwritten by the next tap on any row.
 */
public class SlabMarginAdapter extends RecyclerView.Adapter<SlabMarginAdapter.SlabMarginViewHolder>
{
    /**
     * Static, so every adapter instance shares the same list, and each constructor call replaces
     * it for all of them.
     */
    public static List<getdenommarginlistres_dto.dMarginLis> slabs;
    Context context;
    LoadingDialog dialog;
    SharedPreferences prefs;
    /**
     * Request values shared between the click handler and updateSlabMargin; authKey, userId and
     * tokenNumber come from preferences, operatorId, denomId and amount from the tapped row.
     */
    String authKey, userId, tokenNumber, operatorId, commissionValue = "", denomId, amount = "", commissionType = "";

    public SlabMarginAdapter(Context context, List<getdenommarginlistres_dto.dMarginLis> slabs) {
        this.context = context;
        this.slabs = slabs;
    }

    @Override
    public SlabMarginViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {

        // Inflates the row without attaching it to the parent, as RecyclerView attaches it itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.slabsetting_customlist_, parent, false);

        FontUtils.setFont(parent.getContext(),"SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");
        // The loading dialog, preferences and login values are set again on each holder creation,
        // and only the values read last stay in the fields.
        dialog = new LoadingDialog(context,android.R.style.Theme_Translucent_NoTitleBar);
        prefs = context.getSharedPreferences("Mypreference", context.MODE_PRIVATE);
        // getString returns null for a missing key, so these fields can hold null.
        authKey = prefs.getString("authoKey", null);
        userId = prefs.getString("userId", null);
        tokenNumber = prefs.getString("tokenNumber", null);

        return new SlabMarginViewHolder(view);
    }

    /**
     * Fills one row from the slab at the given position; each branch sets its views explicitly
     * because holders are reused for other slabs.
     */
    @Override
    public void onBindViewHolder(final SlabMarginViewHolder holder, final int position) {

        // Range maybe like [10-2000]
        if(slabs.get(position).getDenFromAmount().contentEquals(slabs.get(position).getDenToAmount()))
        {
            // Equal bounds show one value, so "100" to "100" gives "Name [₹ 100 ]", while "10" to
            // "2000" gives "Name [₹ 10-2000 ]".
            holder.amountRangeText.setText(slabs.get(position).getOperatorName() + " [\u20B9 " + slabs.get(position).getDenFromAmount() + " " + "]");
        }
        else
        {
            holder.amountRangeText.setText(slabs.get(position).getOperatorName() + " [\u20B9 " + slabs.get(position).getDenFromAmount() + "-" + slabs.get(position).getDenToAmount() + " " + "]");
        }

        // typed amount
        if(slabs.get(position).getCommissionAmount()==null)
        {
            // Clearing the field stops a recycled holder from showing a margin typed for another
            // slab.
            holder.amountEdit.setText("");
        }
        else{
            holder.amountEdit.setText(slabs.get(position).getCommissionAmount());
        }

        // Related to only received amount
        if(slabs.get(position).getReceivedAmountType() != null && slabs.get(position).getReceivedCommissionType() != null)
        {
            // Commission type "1" means commission and "2" surcharge; amount type "1" means
            // percent and "2" fixed. For example, types "2" and "1" with amount 1.5 read
            // "Received: 1.5 | Surcharge | Percent", and any other pair sets no text.
            if (slabs.get(position).getReceivedCommissionType().contentEquals("1") && slabs.get(position).getReceivedAmountType().contentEquals("1"))
            {
                holder.receivedText.setText("Received: " + slabs.get(position).getReceivedCommissionAmount() + " | Commission | Percent");
            }
            else if (slabs.get(position).getReceivedCommissionType().contentEquals("2") && slabs.get(position).getReceivedAmountType().contentEquals("1"))
            {
                holder.receivedText.setText("Received: " + slabs.get(position).getReceivedCommissionAmount() + " | Surcharge | Percent");
            }
            else if (slabs.get(position).getReceivedCommissionType().contentEquals("1") && slabs.get(position).getReceivedAmountType().contentEquals("2"))
            {
                holder.receivedText.setText("Received: " + slabs.get(position).getReceivedCommissionAmount() + " | Commission | Fixed");
            }
            else if (slabs.get(position).getReceivedCommissionType().contentEquals("2") && slabs.get(position).getReceivedAmountType().contentEquals("2"))
            {
                holder.receivedText.setText("Received: " + slabs.get(position).getReceivedCommissionAmount() + " | Surcharge | Fixed");
            }
        }

        // We are Setting Boxes according to Commission and Surcharge
        if(slabs.get(position).getReceivedCommissionType() != null)
        {
            // Commission type "1" highlights the commission box with the grey background and a
            // white title and dims the surcharge box; "2" does the reverse with grey2_ll.
            if (slabs.get(position).getReceivedCommissionType().contentEquals("1"))
            {
                holder.commissionLayout.setBackground(context.getResources().getDrawable(R.drawable.grey_ll));
                holder.commissionTitle.setTextColor(context.getResources().getColor(R.color.white));
                holder.surchargeLayout.setBackground(context.getResources().getDrawable(R.drawable.defaultd_ll));
                holder.surchargeText.setTextColor(context.getResources().getColor(R.color.colorhint));
            }
            else if (slabs.get(position).getReceivedCommissionType().contentEquals("2"))
            {
                holder.surchargeLayout.setBackground(context.getResources().getDrawable(R.drawable.grey2_ll));
                holder.surchargeText.setTextColor(context.getResources().getColor(R.color.white));
                holder.commissionLayout.setBackground(context.getResources().getDrawable(R.drawable.defaultc_ll));
                holder.commissionTitle.setTextColor(context.getResources().getColor(R.color.colorhint));
            }
        }
        else
        {
            // A null received commission type puts both boxes in their default, hint-coloured
            // state.
            holder.commissionLayout.setBackground(context.getResources().getDrawable(R.drawable.defaultc_ll));
            holder.commissionTitle.setTextColor(context.getResources().getColor(R.color.colorhint));
            holder.surchargeLayout.setBackground(context.getResources().getDrawable(R.drawable.defaultd_ll));
            holder.surchargeText.setTextColor(context.getResources().getColor(R.color.colorhint));
        }

        // We are Setting Boxes according to Fix and Percent
        if(slabs.get(position).getReceivedAmountType() != null)
        {
            // Amount type "1" highlights the percent box and "2" the fixed box, with the same grey
            // and grey2 backgrounds used for the commission boxes.
            if (slabs.get(position).getReceivedAmountType().contentEquals("1"))
            {
                holder.percentLayout.setBackground(context.getResources().getDrawable(R.drawable.grey_ll));
                holder.percentText.setTextColor(context.getResources().getColor(R.color.white));
                holder.fixLayout.setBackground(context.getResources().getDrawable(R.drawable.defaultd_ll));
                holder.fixedText.setTextColor(context.getResources().getColor(R.color.colorhint));
            }
            else if (slabs.get(position).getReceivedAmountType().contentEquals("2"))
            {
                holder.fixLayout.setBackground(context.getResources().getDrawable(R.drawable.grey2_ll));
                holder.fixedText.setTextColor(context.getResources().getColor(R.color.white));
                holder.percentLayout.setBackground(context.getResources().getDrawable(R.drawable.defaultc_ll));
                holder.percentText.setTextColor(context.getResources().getColor(R.color.colorhint));
            }
        }
        else
        {
            holder.fixLayout.setBackground(context.getResources().getDrawable(R.drawable.defaultd_ll));
            holder.fixedText.setTextColor(context.getResources().getColor(R.color.colorhint));
            holder.percentLayout.setBackground(context.getResources().getDrawable(R.drawable.defaultc_ll));
            holder.percentText.setTextColor(context.getResources().getColor(R.color.colorhint));
        }

        // The listener captures this row's position and holder, so a tap reads the slab bound here
        // and the text currently in this row's field.
        holder.saveLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // These assignments must come before updateSlabMargin, which reads the fields
                // rather than taking parameters.
                operatorId = slabs.get(position).getOperatorId();
                denomId = slabs.get(position).getDenomId();
                amount = holder.amountEdit.getText().toString();

                // Empty or non-numeric input sets an error on the field instead of sending;
                // AppUtils.isNumber decides what counts as a number.
                if (amount.length() > 0 && AppUtils.isNumber(amount)) {
                    // The limit is inclusive: "200" is sent, while "200.5" gets the error.
                    if (Float.parseFloat(amount) <=  200) {
                        if (AppUtils.isNetworkAvailable(context))
                        {
                            // Hides the save icon and shows the row's loader until a response or
                            // failure swaps them back.
                            holder.image.setVisibility(View.GONE);
                            holder.loader.setVisibility(View.VISIBLE);
                            // Closes the keyboard using the tapped view's window token.
                            InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                            updateSlabMargin(holder);
                        }
                        else {
                            // When offline, nothing is sent and the icon stays visible.
                            SnackbarUtil.showSnackbar(Dashboard.parentLayout, "No Internet Connection", context);
                            }
                        }
                    else {
                        holder.amountEdit.setError("Amount should be less than 200.");
                        }

                    }
                else {
                    holder.amountEdit.setError("Enter some amount");
                        }
            }

        });

    }

    // Update SlabMargin
    private void updateSlabMargin(final SlabMarginViewHolder holder)
    {

        // Posts the margin change with the stored auth key in an Authentication header, and when
        // the call ends updates only the tapped row's views.
        HashMap<String, String> headers_ = new HashMap<String, String>();
        headers_.put("Authentication",authKey);
        final PaymentApi apiService = RetrofitClientInstance.getClient().create(PaymentApi.class);
        // The body includes the slab id held in SlabAdapter.selectedSlabId, so that adapter's
        // selection picks which slab set is changed; commissionValue and commissionType are sent
        // as whatever the fields hold.
        getupdate_denom_slabmargin_dto.MOBILEAPPLICATION res = new getupdate_denom_slabmargin_dto.MOBILEAPPLICATION(userId, SlabAdapter.selectedSlabId, operatorId, commissionValue, commissionType, amount,denomId, tokenNumber ) ;

        Call<get_denomupdateslabmarginres_dto> call = apiService.updateDenominationMargin(headers_,new getupdate_denom_slabmargin_dto(res));
        // On Android, enqueue runs the request in the background and delivers callbacks on the
        // main thread, so the holder's views can be changed directly.
        call.enqueue(new Callback<get_denomupdateslabmarginres_dto>() {
            @Override
            @SuppressLint("RestrictedApi")
            public void onResponse(@NonNull Call<get_denomupdateslabmarginres_dto> call, @NonNull Response<get_denomupdateslabmarginres_dto> response) {

                get_denomupdateslabmarginres_dto data = response.body();
                // A missing body or missing nested response only restores the icon and shows no
                // message.
                if (data == null || data.getMOBILEAPPLICATION() == null || data.getMOBILEAPPLICATION().getResponse() == null)
                {
                    holder.loader.setVisibility(View.GONE);
                    holder.image.setVisibility(View.VISIBLE);
                    return;
                }
                // Only the exact strings "Success" and "Fail" lead to a snackbar.
                if (data.getMOBILEAPPLICATION().getResponse().equals("Success"))
                {
                    // commit writes the new balance synchronously, so it is stored before the
                    // message is shown.
                    prefs.edit().putString("currentBalance", data.getMOBILEAPPLICATION().getCurrentBalance().toString()).commit();
                    String message = data.getMOBILEAPPLICATION().getMessage();
                    SnackbarUtil.showSnackbar(Dashboard.parentLayout, message, context);
                    holder.loader.setVisibility(View.GONE);
                    holder.image.setVisibility(View.VISIBLE);
                }
                else if (data.getMOBILEAPPLICATION().getResponse().equals("Fail"))
                {
                    holder.loader.setVisibility(View.GONE);
                    holder.image.setVisibility(View.VISIBLE);
                    String message = data.getMOBILEAPPLICATION().getMessage();
                    SnackbarUtil.showSnackbar(Dashboard.parentLayout, message, context);
                }

            }

            @Override
            public void onFailure(@NonNull Call<get_denomupdateslabmarginres_dto> call, Throwable t) {
                // Network or response-conversion failures restore the icon without a message.
                holder.loader.setVisibility(View.GONE);
                holder.image.setVisibility(View.VISIBLE);
            }
        });

    }

    @Override
    public int getItemCount() {
        // The row count follows the shared static list.
        return slabs.size();
    }

    /**
     * Holds the row's views, found once per inflation so that binding does not search the layout
     * again.
     */
    public class SlabMarginViewHolder extends RecyclerView.ViewHolder {
        TextView amountRangeText,commissionTitle;
        RelativeLayout commissionLayout,surchargeLayout,percentLayout,fixLayout,saveLayout;
        EditText amountEdit;
        LinearLayout rowLayout;
        ImageView image;
        TextView surchargeText,fixedText,percentText,receivedText;
        ProgressBar loader;

        public SlabMarginViewHolder(View itemView) {
            super(itemView);

            // Only the row container is cast explicitly; the other lookups rely on findViewById's
            // generic return type.
            rowLayout = (LinearLayout) itemView.findViewById(R.id.rl);
            amountEdit = itemView.findViewById(R.id.et);
            commissionTitle = itemView.findViewById(R.id.ctv);
            amountRangeText = itemView.findViewById(R.id.amountRangeTv);
            surchargeText = itemView.findViewById(R.id.stv);
            fixedText = itemView.findViewById(R.id.ftv);
            image = itemView.findViewById(R.id.img);
            loader = itemView.findViewById(R.id.loaderSmall);
            percentText = itemView.findViewById(R.id.ptv);
            receivedText = itemView.findViewById(R.id.rcvcom);
            commissionLayout = itemView.findViewById(R.id.commission);
            surchargeLayout = itemView.findViewById(R.id.surcharge);
            percentLayout = itemView.findViewById(R.id.percent);
            fixLayout = itemView.findViewById(R.id.fix);
            saveLayout = itemView.findViewById(R.id.save);
        }

    }

}
