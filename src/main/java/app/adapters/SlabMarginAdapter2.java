/*
 * Shows a list of commission slab rows and lets the user save a new commission amount for each
 * row. onCreateViewHolder reads the auth key, user id and token from shared preferences into
 * adapter fields, and submitSlabUpdate later sends them. onBindViewHolder fills in a row's amount
 * range, its current amount and a "Received" label, and highlights the commission-or-surcharge and
 * percent-or-fixed toggles. A tap on the row's save area checks the typed amount, swaps the row's
 * icon for a progress loader and calls submitSlabUpdate. The response callback brings the icon
 * back and shows the server's message.
 */
package app.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.api.PaymentApi;
import app.ui.AppUtils;
import app.ui.FontUtils;
import app.ui.LoadingDialog;
import app.ui.SnackbarUtil;

import com.payment.fullpay.Activity.Dashboard;
import com.payment.fullpay.Dto.Request.getupdateslabmargindmt_dto;
import com.payment.fullpay.Dto.Response.get_dmtslabmarginlistres_dto;
import com.payment.fullpay.Dto.Response.getupdateslabmarginresdmt_dto;
import com.payment.fullpay.Network.RetrofitClientInstance;
import com.payment.fullpay.R;

import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Each row gets its data by index from commissionList, and each row keeps its own holder. The
 * click and network state it needs (operatorId, amount) sits in adapter fields, so the last click
 * decides what the next request sends.
 */
public class SlabMarginAdapter2 extends RecyclerView.Adapter<SlabMarginAdapter2.SlabViewHolder> {

    Context context;
    /**
     * The field is static, so one list is shared by all instances and can be read without an
     * instance. Each constructor call replaces it.
     */
    public static List<get_dmtslabmarginlistres_dto.CommissionList>  commissionList;
    LoadingDialog themedContext;
    /**
     * authKey, userId and tokenNumber come from preferences in onCreateViewHolder and are null if
     * the key is missing. operatorId and amount are written by each save click just before
     * submitSlabUpdate reads them. A serviceType of "aeps" picks the AEPS endpoint and shows
     * operator names, and any other value means DMT.
     */
    String authKey,userId,tokenNumber,hintText="",helperText="",amount="",operatorId,serviceType="";
    SharedPreferences prefs;


    /**
     * serviceType must not be null, because both binding and submitting call equals on it.
     */
    public SlabMarginAdapter2(Context context, List<get_dmtslabmarginlistres_dto.CommissionList> commissionList, String serviceType) {
        this.context = context;
        this.commissionList = commissionList;
        this.serviceType = serviceType;
    }


    /**
     * Builds the update request from the adapter fields plus SlabAdapter.selectedSlabId and sends
     * the auth key as an "Authentication" entry in the params map. The holder is captured so the
     * callback can reset that row's loader and icon.
     */
    private void submitSlabUpdate(SlabViewHolder holder) {
        HashMap<String, String> params = new HashMap<>();
        params.put("Authentication", authKey);
        PaymentApi paymentApi = RetrofitClientInstance.getClient().create(PaymentApi.class);
        getupdateslabmargindmt_dto.MOBILEAPPLICATION MOBILEAPPLICATION = new getupdateslabmargindmt_dto.MOBILEAPPLICATION(userId, SlabAdapter.selectedSlabId, operatorId, amount, tokenNumber);
        getupdateslabmargindmt_dto raw = new getupdateslabmargindmt_dto(MOBILEAPPLICATION);

        // The service type picks only the endpoint. Both endpoints take the same request body and
        // return the same response type.
        Call<getupdateslabmarginresdmt_dto> call = serviceType.equals("aeps") ? paymentApi.updateAepsSlabMargin(params, raw) : paymentApi.updateDmtSlabMargin(params, raw);

        call.enqueue(new Callback<getupdateslabmarginresdmt_dto>() {
            @SuppressLint("RestrictedApi")
            @Override
            public void onResponse(Call<getupdateslabmarginresdmt_dto> call, Response<getupdateslabmarginresdmt_dto> response) {
                getupdateslabmarginresdmt_dto responseData = response.body();
                // Retrofit leaves the body null for non-2xx responses, and a missing inner object
                // counts the same. In both cases the row's icon is restored without any message.
                if (responseData == null || responseData.getMOBILEAPPLICATION() == null) {
                    holder.loader.setVisibility(View.GONE);
                    holder.image.setVisibility(View.VISIBLE);
                    return;
                }

                // On "Success" the server's current balance is stored under "currentBalance".
                // commit writes synchronously before the snackbar shows the server message.
                if (responseData.getMOBILEAPPLICATION().getResponse().equals("Success")) {
                    prefs.edit().putString("currentBalance", responseData.getMOBILEAPPLICATION().getCurrentBalance().toString()).commit();
                    String message = responseData.getMOBILEAPPLICATION().getMessage();
                    SnackbarUtil.showSnackbar(Dashboard.parentLayout, message,context);
                    holder.loader.setVisibility(View.GONE);
                    holder.image.setVisibility(View.VISIBLE);

                } else if (responseData.getMOBILEAPPLICATION().getResponse().equals("Fail")) {
                    holder.loader.setVisibility(View.GONE);
                    holder.image.setVisibility(View.VISIBLE);

                    String message = responseData.getMOBILEAPPLICATION().getMessage();
                    SnackbarUtil.showSnackbar(Dashboard.parentLayout, message,context);
                }
            }


            @Override
            public void onFailure(Call<getupdateslabmarginresdmt_dto> call, Throwable t) {
                // Transport errors such as a timeout or no route only restore the icon, and no
                // message is shown.
                holder.loader.setVisibility(View.GONE);
                holder.image.setVisibility(View.VISIBLE);


            }
        });

    }





    @Override
    public SlabMarginAdapter2.SlabViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
          // Each new holder also runs the font setup and the preference reads below, so these
          // values are refreshed only when RecyclerView creates a new row view.
          View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.slabsetting_customlist_, parent, false);
        FontUtils.setFont(parent.getContext(),"SERIF","fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");
        // Creates the translucent loading dialog with the adapter's context.
        themedContext = new LoadingDialog(context,android.R.style.Theme_Translucent_NoTitleBar);
        prefs = context.getSharedPreferences("Mypreference", Context.MODE_PRIVATE);
        authKey = prefs.getString("authoKey",null);
        userId = prefs.getString("userId",null);
        tokenNumber = prefs.getString("tokenNumber",null);

        return new SlabMarginAdapter2.SlabViewHolder(view);
    }

    @Override
    public void onBindViewHolder(SlabMarginAdapter2.SlabViewHolder holder, final int position) {

        // Adds the rupee sign before the server's range text, for example "₹ 100-1000".
        holder.amountRangeText.setText("\u20B9 " + commissionList.get(position).getAmountRange());

        // The operator name is made visible only for AEPS. For other types nameText keeps its
        // visibility from the layout.
        if(serviceType.equals("aeps")){
            holder.nameText.setVisibility(View.VISIBLE);
            holder.nameText.setText(commissionList.get(position).getOperatorName());
        }

        // A null commission is written as an empty string, so a recycled row doesn't keep the
        // previous row's amount.
        holder.amountInput.setText(commissionList.get(position).getCommissionAmount() ==null ?  "" : commissionList.get(position).getCommissionAmount());

        // Code "1"/"2" in commission type means Commission/Surcharge, and in amount type means
        // Percent/Fixed. For example, commission type "2", amount type "1" and a received amount
        // of 1.5 produce "Received: 1.5 | Surcharge | Percent". If either code is null, the label
        // is left unset.
        if(commissionList.get(position).getReceivedAmountType() != null && commissionList.get(position).getReceivedCommissionType() != null) {
            if(commissionList.get(position).getReceivedCommissionType().contentEquals("1") && commissionList.get(position).getReceivedAmountType().contentEquals("1")){
                holder.receivedText.setText("Received: " + commissionList.get(position).getReceivedCommissionAmount() + " | " + "Commission | Percent");
            }
            else if (commissionList.get(position).getReceivedCommissionType().contentEquals("2") && commissionList.get(position).getReceivedAmountType().contentEquals("1")){
                holder.receivedText.setText("Received: " + commissionList.get(position).getReceivedCommissionAmount() + " | " + "Surcharge | Percent");
            }
            else if (commissionList.get(position).getReceivedCommissionType().contentEquals("1") && commissionList.get(position).getReceivedAmountType().contentEquals("2")){
                holder.receivedText.setText("Received: " + commissionList.get(position).getReceivedCommissionAmount() + " | " + "Commission | Fixed");
            }
            else if (commissionList.get(position).getReceivedCommissionType().contentEquals("2") && commissionList.get(position).getReceivedAmountType().contentEquals("2")){
                holder.receivedText.setText("Received: " + commissionList.get(position).getReceivedCommissionAmount() + " | " + "Surcharge | Fixed");
            }
        }
        
        // Each branch styles both the commission and the surcharge toggle, highlighting one and
        // greying the other. A null type sets both to the default look, so recycled rows start
        // clean.
        if(commissionList.get(position).getReceivedCommissionType() != null) {
            if(commissionList.get(position).getReceivedCommissionType().contentEquals("1")){
                holder.commissionLayout.setBackground(context.getResources().getDrawable(R.drawable.grey_ll));
                holder.commissionTypeText.setTextColor(context.getResources().getColor(R.color.white));
                holder.surchargeLayout.setBackground(context.getResources().getDrawable(R.drawable.defaultd_ll));
                holder.surchargeText.setTextColor(context.getResources().getColor(R.color.colorhint));
            }
            else if(commissionList.get(position).getReceivedCommissionType().contentEquals("2")){
                holder.surchargeLayout.setBackground(context.getResources().getDrawable(R.drawable.grey2_ll));
                holder.surchargeText.setTextColor(context.getResources().getColor(R.color.white));
                holder.commissionLayout.setBackground(context.getResources().getDrawable(R.drawable.defaultc_ll));
                holder.commissionTypeText.setTextColor(context.getResources().getColor(R.color.colorhint));
            }
        }else{
            holder.commissionLayout.setBackground(context.getResources().getDrawable(R.drawable.defaultc_ll));
            holder.commissionTypeText.setTextColor(context.getResources().getColor(R.color.colorhint));
            holder.surchargeLayout.setBackground(context.getResources().getDrawable(R.drawable.defaultd_ll));
            holder.surchargeText.setTextColor(context.getResources().getColor(R.color.colorhint));
        }

        // This follows the same pattern for percent versus fixed, based on the received amount
        // type.
        if(commissionList.get(position).getReceivedAmountType() != null) {
            if(commissionList.get(position).getReceivedAmountType().contentEquals("1")){
                holder.percentLayout.setBackground(context.getResources().getDrawable(R.drawable.grey_ll));
                holder.percentText.setTextColor(context.getResources().getColor(R.color.white));
                holder.fixLayout.setBackground(context.getResources().getDrawable(R.drawable.defaultd_ll));
                holder.feeText.setTextColor(context.getResources().getColor(R.color.colorhint));
            }
            else if(commissionList.get(position).getReceivedAmountType().contentEquals("2")){
                holder.fixLayout.setBackground(context.getResources().getDrawable(R.drawable.grey2_ll));
                holder.feeText.setTextColor(context.getResources().getColor(R.color.white));
                holder.percentLayout.setBackground(context.getResources().getDrawable(R.drawable.defaultc_ll));
                holder.percentText.setTextColor(context.getResources().getColor(R.color.colorhint));
            }
        }else{
            holder.fixLayout.setBackground(context.getResources().getDrawable(R.drawable.defaultd_ll));
            holder.feeText.setTextColor(context.getResources().getColor(R.color.colorhint));
            holder.percentLayout.setBackground(context.getResources().getDrawable(R.drawable.defaultc_ll));
            holder.percentText.setTextColor(context.getResources().getColor(R.color.colorhint));
        }



        // position is captured when the row is bound, and the row's operator id is read from
        // commissionList only at click time.
        holder.saveLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                operatorId = commissionList.get(position).getOperatorId();
                amount = holder.amountInput.getText().toString();
                // The text must be non-empty and pass AppUtils.isNumber before Float.parseFloat
                // runs, so the parse only sees input that check accepts.
                if(amount.length() > 0 && AppUtils.isNumber(amount)){
                    // The limit includes 200 itself: "200" is sent, while "200.5" gets the error
                    // on the field.
                    if (Float.parseFloat(amount) <= 200) {
                        // The icon is hidden and the loader shown before the request starts. Every
                        // callback path except an unknown response string reverses this.
                        if(AppUtils.isNetworkAvailable(context)){
                            holder.image.setVisibility(View.GONE);
                            holder.loader.setVisibility(View.VISIBLE);
                            submitSlabUpdate(holder);
                        }
                        else{
                            SnackbarUtil.showSnackbar(Dashboard.parentLayout, "No Internet Connection", context);
                        }
                    } else {
                        holder.amountInput.setError("Amount should be less than 200.");
                    }
                }
                else{
                    holder.amountInput.setError("Enter some amount");
                }
            }
        });
    }


    @Override
    public int getItemCount() {
        // Returns the size of the shared static list, so the count follows whichever list the
        // latest constructor set.
        return commissionList.size();
    }

    /**
     * Holds the view references for one row so binding and the save callback don't look them up
     * again.
     */
    public class SlabViewHolder extends RecyclerView.ViewHolder {
        LinearLayout rowLayout;
        EditText amountInput;
        TextView commissionTypeText,nameText,amountRangeText,surchargeText,feeText,percentText,receivedText;
        RelativeLayout commissionLayout,surchargeLayout,percentLayout,fixLayout,saveLayout;
        ImageView image;
        ProgressBar loader;


        /**
         * The ids come from the slabsetting_customlist_ layout inflated in onCreateViewHolder, and
         * each lookup needs a matching view there.
         */
        public SlabViewHolder(View itemView) {
            super(itemView);
            rowLayout = itemView.findViewById(R.id.rl);
            amountInput = itemView.findViewById(R.id.et);
            commissionTypeText = itemView.findViewById(R.id.ctv);
            nameText = itemView.findViewById(R.id.nameTv);
            amountRangeText = itemView.findViewById(R.id.amountRangeTv);
            surchargeText = itemView.findViewById(R.id.stv);
            feeText = itemView.findViewById(R.id.ftv);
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
