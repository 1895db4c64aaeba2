/*
 * Lists payout commission slabs. Each row shows its amount range, an editable commission amount
 * and highlighted indicators for the received commission type and amount type, and saves an edited
 * amount through a Retrofit call. The auth key, user id and token are read from the "Mypreference"
 * preferences in onCreateViewHolder. A save click copies the row's operator id, switch id and
 * entered amount into fields, which updateSlabMargin then reads, so these fields describe only the
 * most recent request. The slab id comes from SlabAdapter.selectedSlabId. On success the returned
 * balance is saved to preferences and the server message is shown on Dashboard.parentLayout.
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
import com.payment.fullpay.Dto.Request.getupdateslabmarginPayout_dto;
import com.payment.fullpay.Dto.Response.get_payout_marginlistres_dto;
import com.payment.fullpay.Dto.Response.getupdateslabmarginres_payout_dto;
import com.payment.fullpay.Network.RetrofitClientInstance;
import com.payment.fullpay.R;

import java.util.HashMap;
import java.util.List;

import app.api.PaymentApi;
import app.ui.AppUtils;
import app.ui.FontUtils;
import app.ui.LoadingDialog;
import app.ui.SnackbarUtil;
import retrofit2.Callback;
import retrofit2.Call;
import retrofit2.Response;

public class SlabSettingAdapter2 extends RecyclerView.Adapter<SlabSettingAdapter2.SlabViewHolder> {

    Context context;
    /**
     * Static, so a new adapter replaces the list seen by every instance.
     */
    public static List<get_payout_marginlistres_dto.slabList> slabList;
    LoadingDialog progressDialog;
    SharedPreferences prefs;
    /**
     * slabRemark and slabNote keep their empty-string values and are sent as they are. The other
     * fields are filled by onCreateViewHolder and by the save click.
     */
    String slabRemark = "",slabNote="",settSwitchId,operatorId,amount="",authKey,userId,tokenNumber;
    public SlabSettingAdapter2(Context context, List<get_payout_marginlistres_dto.slabList> slabList){
        this.context=context;
        this.slabList=slabList;
    }



    @NonNull
    @Override
    public SlabViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.slabsetting_customlist_, parent, false);
        FontUtils.setFont(parent.getContext(),"SERIF","fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");
        progressDialog = new LoadingDialog(context,android.R.style.Theme_Translucent_NoTitleBar);
        prefs = context.getSharedPreferences("Mypreference", Context.MODE_PRIVATE);
        // getString returns null when a key is absent, and that null is then passed into the
        // request header and body.
        authKey = prefs.getString("authoKey",null);
        userId = prefs.getString("userId",null);
        tokenNumber = prefs.getString("tokenNumber",null);

        return new SlabViewHolder(convertView);
    }

    @Override
    public void onBindViewHolder(@NonNull SlabViewHolder holder, int position) {
        // Equal bounds show one value, for example from "100" and to "100" give "₹ 100". Otherwise
        // a range is shown, for example "₹ 100-500".
        if(slabList.get(position).getFromAmount().contentEquals(slabList.get(position).getToAmount()))
            holder.amountRangeText.setText("₹ "+slabList.get(position).getFromAmount());
        else
            holder.amountRangeText.setText("₹ "+slabList.get(position).getFromAmount()+"-"+slabList.get(position).getToAmount());
        // A null commission amount shows as an empty field instead of the text "null".
        holder.amountInput.setText(slabList.get(position).getCommissionAmount() == null?"":slabList.get(position).getCommissionAmount());
        // Both type codes must be non-null. Only the four combinations of "1" and "2" set the
        // received summary, for example commission type "2" with amount type "1" reads "Received:
        // x | Surcharge | Percent".
        if(slabList.get(position).getReceivedAmountType()!=null&&slabList.get(position).getReceivedCommissionType()!=null) {
            if(slabList.get(position).getReceivedCommissionType().contentEquals("1")&&slabList.get(position).getReceivedAmountType().contentEquals("1")){
                holder.receivedText.setText("Received: "+slabList.get(position).getReceivedCommissionAmount()+" | Commission | Percent");
            }else if(slabList.get(position).getReceivedCommissionType().contentEquals("2")&&slabList.get(position).getReceivedAmountType().contentEquals("1")){
                holder.receivedText.setText("Received: "+slabList.get(position).getReceivedCommissionAmount()+" | Surcharge | Percent");
            }else if(slabList.get(position).getReceivedCommissionType().contentEquals("1")&&slabList.get(position).getReceivedAmountType().contentEquals("2")){
                holder.receivedText.setText("Received: "+slabList.get(position).getReceivedCommissionAmount()+" | Commission | Fixed");
            }else if(slabList.get(position).getReceivedCommissionType().contentEquals("2")&&slabList.get(position).getReceivedAmountType().contentEquals("2")){
                holder.receivedText.setText("Received: "+slabList.get(position).getReceivedCommissionAmount()+" | Surcharge | Fixed");
            }
        }
        // Highlight the received commission type ("1" commission, "2" surcharge)
        if(slabList.get(position).getReceivedCommissionType()!=null) {
            // The matching box gets a grey drawable and white text and the other box is reset to
            // its default drawable and hint colour. A code other than "1" or "2" changes neither
            // box.
            if (slabList.get(position).getReceivedCommissionType().contentEquals("1")) {
                holder.commissionBox.setBackground(context.getResources().getDrawable(R.drawable.grey_ll));
                holder.commissionTypeText.setTextColor(context.getResources().getColor(R.color.white));
                holder.surchargeBox.setBackground(context.getResources().getDrawable(R.drawable.defaultd_ll));
                holder.surchargeText.setTextColor(context.getResources().getColor(R.color.colorhint));
            } else if (slabList.get(position).getReceivedCommissionType().contentEquals("2")) {
                holder.surchargeBox.setBackground(context.getResources().getDrawable(R.drawable.grey2_ll));
                holder.surchargeText.setTextColor(context.getResources().getColor(R.color.white));
                holder.commissionBox.setBackground(context.getResources().getDrawable(R.drawable.defaultc_ll));
                holder.commissionTypeText.setTextColor(context.getResources().getColor(R.color.colorhint));
            }
        }else{
                // With no received commission type, both boxes are reset so a recycled holder does
                // not keep an earlier row's highlight.
                holder.commissionBox.setBackground(context.getResources().getDrawable(R.drawable.defaultc_ll));
                holder.commissionTypeText.setTextColor(context.getResources().getColor(R.color.colorhint));
                holder.surchargeBox.setBackground(context.getResources().getDrawable(R.drawable.defaultd_ll));
                holder.surchargeText.setTextColor(context.getResources().getColor(R.color.colorhint));
        }
        // Highlight the received amount type ("1" percent, "2" fixed)
        if(slabList.get(position).getReceivedAmountType()!=null) {
            // Uses the same drawables as the commission block: percent pairs with grey_ll and
            // defaultc_ll, fixed pairs with grey2_ll and defaultd_ll.
            if (slabList.get(position).getReceivedAmountType().contentEquals("1")) {
                holder.percentBox.setBackground(context.getResources().getDrawable(R.drawable.grey_ll));
                holder.percentText.setTextColor(context.getResources().getColor(R.color.white));
                holder.fixBox.setBackground(context.getResources().getDrawable(R.drawable.defaultd_ll));
                holder.fixedText.setTextColor(context.getResources().getColor(R.color.colorhint));
            } else if (slabList.get(position).getReceivedAmountType().contentEquals("2")) {
                holder.fixBox.setBackground(context.getResources().getDrawable(R.drawable.grey2_ll));
                holder.fixedText.setTextColor(context.getResources().getColor(R.color.white));
                holder.percentBox.setBackground(context.getResources().getDrawable(R.drawable.defaultc_ll));
                holder.percentText.setTextColor(context.getResources().getColor(R.color.colorhint));
            }
        }else{
            // A null amount type resets both boxes to their defaults, as the commission block
            // does.
            holder.fixBox.setBackground(context.getResources().getDrawable(R.drawable.defaultd_ll));
            holder.fixedText.setTextColor(context.getResources().getColor(R.color.colorhint));
            holder.percentBox.setBackground(context.getResources().getDrawable(R.drawable.defaultc_ll));
            holder.percentText.setTextColor(context.getResources().getColor(R.color.colorhint));
        }

        holder.saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stored in fields rather than passed as arguments because updateSlabMargin builds
                // the request from these fields.
                operatorId=slabList.get(position).getOperatorId();
                settSwitchId=slabList.get(position).getSettSwitchId();
                amount=holder.amountInput.getText().toString();
                if(amount.length()>0) {
                    float enteredAmount;
                    try {
                        // Text that does not parse, such as "abc", gets the same error as empty
                        // input.
                        enteredAmount = Float.parseFloat(amount);
                    } catch (NumberFormatException e) {
                        holder.amountInput.setError("Enter some amount");
                        return;
                    }
                    // Only an upper bound is checked and it is inclusive: "200" passes and "200.5"
                    // is rejected.
                    if(enteredAmount<=200) {
                        if (AppUtils.isNetworkAvailable(context)) {
                            // The save icon is swapped for the row's loader while the request
                            // runs, and each callback branch that finishes swaps them back.
                            holder.icon.setVisibility(View.GONE);
                            holder.loader.setVisibility(View.VISIBLE);
                            // The keyboard is hidden using the clicked view's window token.
                            InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                            updateSlabMargin(holder);
                        }else{
                            // When offline, no request is sent and the loader is never shown.
                            SnackbarUtil.showSnackbar(Dashboard.parentLayout,"No Internet Connection",context);
                        }
                    }else{
                        holder.amountInput.setError("Amount should be less than 200.");
                    }
                }else{
                    holder.amountInput.setError("Enter some amount");
                }
            }
        });
    }

    /**
     * Builds the payout margin update from the fields set by the save click and the credentials
     * read at view creation, then sends it asynchronously. The holder is captured so the callbacks
     * can restore that row's icon.
     */
    private void updateSlabMargin(SlabViewHolder holder) {
        HashMap<String,String> h = new HashMap<>();
        // The auth key is sent as the "Authentication" header.
        h.put("Authentication",authKey);
        PaymentApi apiService = RetrofitClientInstance.getRetrofit().create(PaymentApi.class);
        // The constructor receives, in order: user id, selected slab id, switch id, operator id,
        // remark, note, entered amount and token.
        getupdateslabmarginPayout_dto.MOBILEAPPLICATION mob = new getupdateslabmarginPayout_dto.MOBILEAPPLICATION(userId, SlabAdapter.selectedSlabId,settSwitchId,operatorId,slabRemark,slabNote,amount,tokenNumber);
        getupdateslabmarginPayout_dto dto = new getupdateslabmarginPayout_dto(mob);
        Call<getupdateslabmarginres_payout_dto> call = apiService.updatePayoutMargin(h,dto);
        // enqueue runs the request off the calling thread. With Retrofit's default Android setup,
        // the callbacks run on the main thread, where they can touch the holder's views.
        call.enqueue(new Callback<getupdateslabmarginres_payout_dto>() {
            @Override
            @SuppressLint("RestrictedApi")
            public void onResponse(@NonNull Call<getupdateslabmarginres_payout_dto> call, @NonNull Response<getupdateslabmarginres_payout_dto> response) {
                getupdateslabmarginres_payout_dto modelres = response.body();
                // Retrofit gives a null body for unsuccessful HTTP responses, and here that only
                // restores the icon, with no message.
                if (modelres == null) {
                    holder.loader.setVisibility(View.GONE);
                    holder.icon.setVisibility(View.VISIBLE);
                    return;
                }
                // Only the exact strings "Success" and "Fail" are handled.
                if (modelres.getMOBILEAPPLICATION().getResponse().equals("Success")) {
                    // commit writes the new balance synchronously, before the message is shown.
                    prefs.edit().putString("currentBalance",modelres.getMOBILEAPPLICATION().getCurrentBalance().toString()).commit();
                    String msg = modelres.getMOBILEAPPLICATION().getMessage();
                    SnackbarUtil.showSnackbar(Dashboard.parentLayout,msg,context);
                    holder.loader.setVisibility(View.GONE);
                    holder.icon.setVisibility(View.VISIBLE);
                } else if (modelres.getMOBILEAPPLICATION().getResponse().equals("Fail")){
                    holder.loader.setVisibility(View.GONE);
                    holder.icon.setVisibility(View.VISIBLE);
                    String msg = modelres.getMOBILEAPPLICATION().getMessage();
                    SnackbarUtil.showSnackbar(Dashboard.parentLayout,msg,context);
                }
            }

            @Override
            public void onFailure(@NonNull Call<getupdateslabmarginres_payout_dto> call, @NonNull Throwable t) {
                holder.loader.setVisibility(View.GONE);
                holder.icon.setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    public int getItemCount() {
        // One row per slab in the shared static list.
        return slabList.size();
    }

    /**
     * Looks up every view a row binds. saveButton triggers the save, and icon and loader alternate
     * while a request is in flight.
     */
    public class SlabViewHolder extends RecyclerView.ViewHolder {
        LinearLayout root;
        EditText amountInput;
        TextView commissionTypeText, amountRangeText,surchargeText,fixedText,percentText,receivedText;
        RelativeLayout commissionBox,surchargeBox,fixBox,percentBox,saveButton;
        ImageView icon;
        ProgressBar loader;
        public SlabViewHolder(@NonNull View itemView) {
            super(itemView);
            root = itemView.findViewById(R.id.rl);
            amountInput = itemView.findViewById(R.id.et);
            commissionTypeText = itemView.findViewById(R.id.ctv);
            amountRangeText = itemView.findViewById(R.id.amountRangeTv);
            surchargeText = itemView.findViewById(R.id.stv);
            fixedText = itemView.findViewById(R.id.ftv);
            icon = itemView.findViewById(R.id.img);
            loader = itemView.findViewById(R.id.loaderSmall);
            percentText = itemView.findViewById(R.id.ptv);
            receivedText = itemView.findViewById(R.id.rcvcom);
            commissionBox = itemView.findViewById(R.id.commission);
            surchargeBox = itemView.findViewById(R.id.surcharge);
            percentBox = itemView.findViewById(R.id.percent);
            fixBox = itemView.findViewById(R.id.fix);
            saveButton = itemView.findViewById(R.id.save);
        }
    }
}
