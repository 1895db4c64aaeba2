/*
 * Lists one slab-margin row per operator and lets the user save a new margin amount for it.
 * onCreateViewHolder inflates each row and also loads a loading dialog plus the auth key, user id
 * and token from the "Mypreference" SharedPreferences. onBindViewHolder shows the operator, the
 * stored amount and the received commission and amount types, as a text summary and by
 * highlighting one box of each pair. Its save listener validates the typed amount, puts it and the
 * operator id into adapter fields, and calls updateSlabMargin. That method posts them with
 * SlabAdapter.selectedSlabId and shows a spinner in place of the save icon while waiting.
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

import com.payment.fullpay.Activity.Dashboard;
import com.payment.fullpay.Dto.Request.getupdateslabmargin_dto;
import com.payment.fullpay.Dto.Response.getslabmarginlistres_dto;
import com.payment.fullpay.Dto.Response.getupdateslabmarginres_dto;
import com.payment.fullpay.Network.RetrofitClientInstance;
import com.payment.fullpay.R;

import app.api.PaymentApi;
import app.ui.AppUtils;
import app.ui.FontUtils;
import app.ui.LoadingDialog;
import app.ui.SnackbarUtil;

import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SlabSettingAdapter extends RecyclerView.Adapter<SlabSettingAdapter.SlabViewHolder> {

    /**
     * Static: each new adapter replaces the list that every instance binds from and counts.
     */
    public static List<getslabmarginlistres_dto.UserList> slabList;
    Context context;

    /**
     * The first three are filled from preferences in onCreateViewHolder. operatorId is overwritten
     * on each save click, just before updateSlabMargin reads it.
     */
    String authKey, userId, tokenNumber, operatorId;
    /**
     * updateSlabMargin reads these fields while it builds the request, before enqueueing. Each
     * request therefore carries the amount typed for its own click, even if another row is saved
     * before the reply arrives.
     */
    String commissionValue = "", commissionKind = "", amount = "";
    SharedPreferences preferences;
    LoadingDialog progressDialog;

    public SlabSettingAdapter(Context context, List<getslabmarginlistres_dto.UserList> slabList) {
        this.context = context;
        this.slabList = slabList;
    }

    public class SlabViewHolder extends RecyclerView.ViewHolder {
        LinearLayout rootLayout;
        EditText amountInput;
        TextView commissionLabel, operatorNameText, surchargeLabel, fixedLabel, percentLabel, receivedText;
        RelativeLayout commissionBox, surchargeBox, percentBox, fixedBox, saveButton;
        ImageView saveIcon;
        ProgressBar loader;

        public SlabViewHolder(View itemView) {
            super(itemView);
            rootLayout = itemView.findViewById(R.id.rl);
            amountInput = itemView.findViewById(R.id.et);
            commissionLabel = itemView.findViewById(R.id.ctv);
            operatorNameText = itemView.findViewById(R.id.amountRangeTv);
            surchargeLabel = itemView.findViewById(R.id.stv);
            fixedLabel = itemView.findViewById(R.id.ftv);
            saveIcon = itemView.findViewById(R.id.img);
            loader = itemView.findViewById(R.id.loaderSmall);
            percentLabel = itemView.findViewById(R.id.ptv);
            receivedText = itemView.findViewById(R.id.rcvcom);
            commissionBox = itemView.findViewById(R.id.commission);
            surchargeBox = itemView.findViewById(R.id.surcharge);
            percentBox = itemView.findViewById(R.id.percent);
            fixedBox = itemView.findViewById(R.id.fix);
            saveButton = itemView.findViewById(R.id.save);
        }
    }

    @Override
    public SlabViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
        View row = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.slabsetting_customlist_, parent, false);

        FontUtils.setFont(parent.getContext(), "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");

        // A new dialog is created for every inflated row, and the field keeps only the latest one.
        progressDialog = new LoadingDialog(context, android.R.style.Theme_Translucent_NoTitleBar);
        // Credentials are reread whenever a row is created, so requests use the values stored at
        // the time of the most recent inflation.
        preferences = context.getSharedPreferences("Mypreference", Context.MODE_PRIVATE);
        authKey = preferences.getString("authoKey", null);
        userId = preferences.getString("userId", null);
        tokenNumber = preferences.getString("tokenNumber", null);

        return new SlabViewHolder(row);
    }

    @Override
    public void onBindViewHolder(final SlabViewHolder holder, final int position) {
        holder.operatorNameText.setText(slabList.get(position).getOperatorName());
        // A null commission amount is shown as an empty field, so a recycled EditText does not
        // keep the previous row's text.
        holder.amountInput.setText(slabList.get(position).getCommissionAmount() == null ? "" : slabList.get(position).getCommissionAmount());

        // For commission type, code "1" means Commission and "2" means Surcharge. For amount type,
        // "1" means Percent and "2" means Fixed. For example, types "2" and "1" with a received
        // amount of 5 give "Received: 5 | Surcharge | Percent". If either type is null or has
        // another code, this block sets no text.
        if (slabList.get(position).getReceivedAmountType() != null && slabList.get(position).getReceivedCommissionType() != null) {
            if (slabList.get(position).getReceivedCommissionType().contentEquals("1") && slabList.get(position).getReceivedAmountType().contentEquals("1")) {
                holder.receivedText.setText("Received: " + slabList.get(position).getReceivedCommissionAmount() + " | Commission | Percent");
            } else if (slabList.get(position).getReceivedCommissionType().contentEquals("2") && slabList.get(position).getReceivedAmountType().contentEquals("1")) {
                holder.receivedText.setText("Received: " + slabList.get(position).getReceivedCommissionAmount() + " | Surcharge | Percent");
            } else if (slabList.get(position).getReceivedCommissionType().contentEquals("1") && slabList.get(position).getReceivedAmountType().contentEquals("2")) {
                holder.receivedText.setText("Received: " + slabList.get(position).getReceivedCommissionAmount() + " | Commission | Fixed");
            } else if (slabList.get(position).getReceivedCommissionType().contentEquals("2") && slabList.get(position).getReceivedAmountType().contentEquals("2")) {
                holder.receivedText.setText("Received: " + slabList.get(position).getReceivedCommissionAmount() + " | Surcharge | Fixed");
            }
        }

        // The chosen commission type's box gets a grey background and white text, while the other
        // box goes back to its default drawable and hint colour. A null type resets both boxes,
        // and a code other than "1" or "2" changes neither.
        if (slabList.get(position).getReceivedCommissionType() != null) {
            if (slabList.get(position).getReceivedCommissionType().contentEquals("1")) {
                holder.commissionBox.setBackground(context.getResources().getDrawable(R.drawable.grey_ll));
                holder.commissionLabel.setTextColor(context.getResources().getColor(R.color.white));
                holder.surchargeBox.setBackground(context.getResources().getDrawable(R.drawable.defaultd_ll));
                holder.surchargeLabel.setTextColor(context.getResources().getColor(R.color.colorhint));
            } else if (slabList.get(position).getReceivedCommissionType().contentEquals("2")) {
                holder.surchargeBox.setBackground(context.getResources().getDrawable(R.drawable.grey2_ll));
                holder.surchargeLabel.setTextColor(context.getResources().getColor(R.color.white));
                holder.commissionBox.setBackground(context.getResources().getDrawable(R.drawable.defaultc_ll));
                holder.commissionLabel.setTextColor(context.getResources().getColor(R.color.colorhint));
            }
        } else {
            holder.commissionBox.setBackground(context.getResources().getDrawable(R.drawable.defaultc_ll));
            holder.commissionLabel.setTextColor(context.getResources().getColor(R.color.colorhint));
            holder.surchargeBox.setBackground(context.getResources().getDrawable(R.drawable.defaultd_ll));
            holder.surchargeLabel.setTextColor(context.getResources().getColor(R.color.colorhint));
        }

        // Same scheme for the amount type: "1" highlights Percent, "2" highlights Fixed, and null
        // resets both.
        if (slabList.get(position).getReceivedAmountType() != null) {
            if (slabList.get(position).getReceivedAmountType().contentEquals("1")) {
                holder.percentBox.setBackground(context.getResources().getDrawable(R.drawable.grey_ll));
                holder.percentLabel.setTextColor(context.getResources().getColor(R.color.white));
                holder.fixedBox.setBackground(context.getResources().getDrawable(R.drawable.defaultd_ll));
                holder.fixedLabel.setTextColor(context.getResources().getColor(R.color.colorhint));
            } else if (slabList.get(position).getReceivedAmountType().contentEquals("2")) {
                holder.fixedBox.setBackground(context.getResources().getDrawable(R.drawable.grey2_ll));
                holder.fixedLabel.setTextColor(context.getResources().getColor(R.color.white));
                holder.percentBox.setBackground(context.getResources().getDrawable(R.drawable.defaultc_ll));
                holder.percentLabel.setTextColor(context.getResources().getColor(R.color.colorhint));
            }
        } else {
            holder.fixedBox.setBackground(context.getResources().getDrawable(R.drawable.defaultd_ll));
            holder.fixedLabel.setTextColor(context.getResources().getColor(R.color.colorhint));
            holder.percentBox.setBackground(context.getResources().getDrawable(R.drawable.defaultc_ll));
            holder.percentLabel.setTextColor(context.getResources().getColor(R.color.colorhint));
        }

        // The listener captures this bind's position and holder, so a click saves that row's
        // operator id and typed text.
        holder.saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                operatorId = slabList.get(position).getOperatorId();
                amount = holder.amountInput.getText().toString();

                // Rejects empty or non-numeric input, then anything above 200: "200" passes, while
                // "200.5" is refused with an error on the field. A request is sent only when the
                // network check succeeds; otherwise a snackbar appears on the dashboard layout.
                if (amount.length() > 0 && AppUtils.isNumber(amount)) {
                    if (Float.parseFloat(amount) <= 200) {
                        if (AppUtils.isNetworkAvailable(context)) {
                            // Swaps the save icon for the spinner before the request starts; the
                            // callbacks swap them back.
                            holder.saveIcon.setVisibility(View.GONE);
                            holder.loader.setVisibility(View.VISIBLE);
                            updateSlabMargin(holder);
                        } else {
                            SnackbarUtil.showSnackbar(Dashboard.parentLayout, "No Internet Connection", context);
                        }
                    } else {
                        holder.amountInput.setError("Amount should be less than 200.");
                    }
                } else {
                    holder.amountInput.setError("Enter some amount");
                }

            }
        });
    }

    private void updateSlabMargin(final SlabViewHolder holder) {
        HashMap<String, String> headers = new HashMap<String, String>();
        // The auth key read from preferences is sent in an "Authentication" header.
        headers.put("Authentication", authKey);

        PaymentApi client = RetrofitClientInstance.getClient().create(PaymentApi.class);
        // The request body combines the user id, the slab selected through
        // SlabAdapter.selectedSlabId, this row's operator id, the commission fields, the typed
        // amount and the token.
        getupdateslabmargin_dto.MOBILEAPPLICATION mOBILEAPPLICATION = new getupdateslabmargin_dto.MOBILEAPPLICATION(userId, SlabAdapter.selectedSlabId, operatorId, commissionValue, commissionKind, amount, tokenNumber);
        Call<getupdateslabmarginres_dto> call = client.updateSlabMargin(headers, new getupdateslabmargin_dto(mOBILEAPPLICATION));
        // Retrofit's enqueue runs the call in the background and, on Android, delivers the
        // callbacks on the main thread, so they can update the row's views directly.
        call.enqueue(new Callback<getupdateslabmarginres_dto>() {
            @Override
            @SuppressLint("RestrictedApi")
            public void onResponse(Call<getupdateslabmarginres_dto> call, Response<getupdateslabmarginres_dto> response) {
                getupdateslabmarginres_dto data = response.body();
                // A missing body (for example on an HTTP error status) or a missing
                // MOBILEAPPLICATION block only restores the save icon and shows no message.
                if (data == null || data.getMOBILEAPPLICATION() == null) {
                    holder.loader.setVisibility(View.GONE);
                    holder.saveIcon.setVisibility(View.VISIBLE);
                    return;
                }
                // On "Success", the returned current balance is saved with commit(), which writes
                // synchronously, and then the server's message is shown. On "Fail", the icon is
                // restored and the message is shown.
                if (data.getMOBILEAPPLICATION().getResponse().equals("Success")) {
                    preferences.edit().putString("currentBalance", data.getMOBILEAPPLICATION().getCurrentBalance().toString()).commit();

                    SnackbarUtil.showSnackbar(Dashboard.parentLayout, data.getMOBILEAPPLICATION().getMessage(), context);

                    holder.loader.setVisibility(View.GONE);
                    holder.saveIcon.setVisibility(View.VISIBLE);
                } else if (data.getMOBILEAPPLICATION().getResponse().equals("Fail")) {
                    holder.loader.setVisibility(View.GONE);
                    holder.saveIcon.setVisibility(View.VISIBLE);
                    SnackbarUtil.showSnackbar(Dashboard.parentLayout, data.getMOBILEAPPLICATION().getMessage(), context);
                }
            }

            @Override
            public void onFailure(Call<getupdateslabmarginres_dto> call, Throwable t) {
                // A network or conversion failure restores the save icon with no snackbar.
                holder.loader.setVisibility(View.GONE);
                holder.saveIcon.setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    public int getItemCount() {
        // The count follows the shared static list's current size.
        return slabList.size();
    }

}
