/*
 * Lists slabs with their name, description and an Active or Cancel label, and drives a popup for
 * managing the tapped slab. Tapping a row stores that slab's id, name, details and position in
 * adapter fields and opens SlabDialog. From the dialog, the switch calls updateSlabStatus, the
 * edit option opens SlabEditDialog whose save button calls updateSlab, and the other options
 * replace the Dashboard's fragment. Both network calls send credentials read from shared
 * preferences in onCreateViewHolder, so the dialogs, the progress dialog and the credentials exist
 * only after the first row is created, and onBindViewHolder relies on that order. Server results
 * are written back into the shared list before notifyDataSetChanged redraws it.
 */
package app.adapters;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;
import app.api.PaymentApi;
import app.ui.AppUtils;
import app.ui.FontUtils;
import app.ui.LoadingDialog;
import app.ui.SnackbarUtil;
import app.ui2.MarginListFragment;
import app.ui2.SlabMarginFragment;
import app.ui2.SlabMarginFragment2;
import app.ui2.SlabSettingFragment;
import app.ui2.SlabSettingListFragment;
import com.payment.fullpay.Activity.Dashboard;
import com.payment.fullpay.Dto.Request.getupdateslab_dto;
import com.payment.fullpay.Dto.Request.getupdateslabstatus_dto;
import com.payment.fullpay.Dto.Response.getslablistres_dto;
import com.payment.fullpay.Dto.Response.getupdateslabres_dto;
import com.payment.fullpay.Dto.Response.getupdateslabstatusres_dto;
import com.payment.fullpay.Network.RetrofitClientInstance;
import com.payment.fullpay.R;

import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SlabAdapter extends RecyclerView.Adapter<SlabAdapter.SlabViewHolder>{

    Context context;
    /**
     * Static, so every instance shares one list; both update callbacks write their results into it
     * by position.
     */
    public static List<getslablistres_dto.UserList> slabs;

    public SlabAdapter(Context icontext, List<getslablistres_dto.UserList> iaeps) {
        this.context = icontext;
        this.slabs = iaeps;
    }

    /**
     * Created again on every onCreateViewHolder call, each replacing the previous instance; the
     * listeners set in onBindViewHolder attach to whichever was created last.
     */
    SlabDialog slabDialog;
    SlabEditDialog editDialog;
    LoadingDialog progressDialog;

    /**
     * authKey goes into the Authentication header, while userId and token go into each request
     * body.
     */
    SharedPreferences sharedPreferences;
    String authKey;
    String userId;
    String token;

    /**
     * Set when a row is tapped and read later by the dialog listeners and updateSlab instead of a
     * bound position, so the dialog always acts on the last tapped slab; being static, other
     * classes can read the choice.
     */
    public static String selectedSlabId = "";
    public static String selectedSlabName = "";
    String selectedSlabDetails = "";
    /**
     * Index into slabs of the last tapped row, used to update the local list after an edit
     * succeeds.
     */
    int selectedPosition;



    public class SlabViewHolder extends RecyclerView.ViewHolder {
        LinearLayout rowLayout;
        TextView slabNameView, slabDescView, statusView;
        public SlabViewHolder(View view) {
            super(view);
            rowLayout = view.findViewById(R.id.rl);
            slabNameView = view.findViewById(R.id.amountRangeTv);
            slabDescView =view.findViewById(R.id.desc);
            statusView = view.findViewById(R.id.status);
        }
    }

    @Override
    public SlabViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.slab_customlist_, parent, false);
        FontUtils.applyFont(parent.getContext(), "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");
        // Dialogs and credentials are set up here, not in the constructor, using the adapter's
        // context; every new row repeats this setup.
        this.slabDialog = new SlabDialog(context,R.style.ThemeDialogCustom);
        this.editDialog = new SlabEditDialog(context, R.style.ThemeDialogCustom);
        progressDialog = new LoadingDialog(context,  android.R.style.Theme_Translucent_NoTitleBar);
        sharedPreferences = context.getSharedPreferences("Mypreference", Context.MODE_PRIVATE);
        authKey = sharedPreferences.getString("authoKey", null);
        userId = sharedPreferences.getString("userId", null);
        token = sharedPreferences.getString("tokenNumber",null);

        return new SlabViewHolder(view);
    }

    /**
     * Sends the slab id with userId and token. The server returns the resulting isActive value,
     * and that value, not the switch's own toggle, decides the switch state and the list entry. A
     * null body or onFailure only closes the progress dialog, with no message.
     */
    private void updateSlabStatus(String slabid, final int position) {

        HashMap<String, String> headers = new HashMap<String, String>();
        headers.put("Authentication", authKey);
        PaymentApi api = RetrofitClientInstance.getRetrofitInstance().create(PaymentApi.class);
        Call<getupdateslabstatusres_dto> call=api.updateSlabStatus(headers, new getupdateslabstatus_dto(new getupdateslabstatus_dto.MOBILEAPPLICATION(userId,slabid,token)));
        call.enqueue(new Callback<getupdateslabstatusres_dto>() {
            @Override
            public void onResponse(Call<getupdateslabstatusres_dto> call, Response<getupdateslabstatusres_dto> rspns) {
                getupdateslabstatusres_dto getstatus = rspns.body();
                if (getstatus == null) {
                    progressDialog.cancel();
                    return;
                }
                if (getstatus.getMOBILEAPPLICATION().getResponse().equals("Success")) {
                    // Keeps the balance carried by the response in preferences under
                    // currentBalance; commit writes it synchronously.
                    sharedPreferences.edit().putString("currentBalance", getstatus.getMOBILEAPPLICATION().getCurrentBalance().toString()).commit();
                    String status = getstatus.getMOBILEAPPLICATION().getIsActive();
                    // "on" means active and any other value unchecks the switch. setChecked does
                    // not fire the switch's click listener, so this does not start another
                    // request.
                    if(status.contentEquals("on")){
                        slabDialog.statusSwitch.setChecked(true);
                    }else {
                        slabDialog.statusSwitch.setChecked(false);
                    }

                    slabs.get(position).setIsActive(status);
                    notifyDataSetChanged();
                    progressDialog.cancel();

                    String message = getstatus.getMOBILEAPPLICATION().getMessage();

                    // Any exception from showing the snackbar is swallowed so the dialog is still
                    // dismissed.
                    try{
                        SnackbarUtil.showSnackbar(Dashboard.parentLayout, message, context);
                    }catch (Exception e){}
                    slabDialog.dismiss();
                }
                else if (getstatus.getMOBILEAPPLICATION().getResponse().equals("Fail")) {
                    progressDialog.cancel();
                    String message = getstatus.getMOBILEAPPLICATION().getMessage();
                    SnackbarUtil.showSnackbar(Dashboard.parentLayout, message, context);
                }
            }
            @Override
            public void onFailure(Call<getupdateslabstatusres_dto> call, Throwable t) {
                progressDialog.cancel();
            }
        });
    }

    /**
     * Reads the new name and description from the edit dialog inputs when building the request and
     * again on success. The dialog is dismissed right after the call starts, but its inputs keep
     * their text, so both reads normally see the same values.
     */
    private void updateSlab() {

        HashMap<String, String> headers = new HashMap<String, String>();
        headers.put("Authentication", authKey);
        PaymentApi api = RetrofitClientInstance.getRetrofitInstance().create(PaymentApi.class);
        Call<getupdateslabres_dto> call=api.updateSlab(headers, new getupdateslab_dto(new getupdateslab_dto.MOBILEAPPLICATION(userId,selectedSlabId,
                editDialog.slabNameInput.getText().toString(), editDialog.slabDescInput.getText().toString(),token)));
        call.enqueue(new Callback<getupdateslabres_dto>() {
            @Override
            public void onResponse(Call<getupdateslabres_dto> call, Response<getupdateslabres_dto> rspns) {
                getupdateslabres_dto getstatus = rspns.body();
                if (getstatus == null) {
                    progressDialog.cancel();
                    return;
                }
                if (getstatus.getMOBILEAPPLICATION().getResponse().equals("Success")) {
                    sharedPreferences.edit().putString("currentBalance", getstatus.getMOBILEAPPLICATION().getCurrentBalance().toString()).commit();
                    // Applies the edit locally at selectedPosition instead of reloading the list
                    // from the server.
                    slabs.get(selectedPosition).setSlabName(editDialog.slabNameInput.getText().toString());
                    slabs.get(selectedPosition).setSlabDetails(editDialog.slabDescInput.getText().toString());
                    notifyDataSetChanged();

                    String message = getstatus.getMOBILEAPPLICATION().getMessage();

                    try{
                        SnackbarUtil.showSnackbar(Dashboard.parentLayout, message, context);
                    }catch (Exception e){}

                    progressDialog.cancel();
                }
                else if (getstatus.getMOBILEAPPLICATION().getResponse().equals("Fail")) {
                    progressDialog.cancel();
                    String message = getstatus.getMOBILEAPPLICATION().getMessage();
                    SnackbarUtil.showSnackbar(Dashboard.parentLayout, message, context);
                }
            }
            @Override
            public void onFailure(Call<getupdateslabres_dto> call, Throwable t) {
                progressDialog.cancel();
            }
        });
    }

    @Override
    public void onBindViewHolder(SlabViewHolder holder, final int position) {
        holder.slabNameView.setText(slabs.get(position).getSlabName());
        holder.slabDescView.setText(slabs.get(position).getSlabDetails());
        // Only the exact value "on" shows Active in green; every other value shows Cancel in red.
        if(slabs.get(position).getIsActive().contentEquals("on")){
            holder.statusView.setText("Active");
            holder.statusView.setTextColor(context.getResources().getColor(R.color.dgreen));
        }else  {
            holder.statusView.setText("Cancel");
            holder.statusView.setTextColor(context.getResources().getColor(R.color.red));
        }
        // The listener captures the position this row was bound with and copies that slab into the
        // selection fields, then sets the switch to match the slab's current status before opening
        // the dialog.
        holder.rowLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectedSlabId = slabs.get(position).getSlabId();
                selectedSlabName = slabs.get(position).getSlabName();
                selectedSlabDetails = slabs.get(position).getSlabDetails();
                selectedPosition = position;

                if(slabs.get(position).getIsActive().contentEquals("on")){
                    slabDialog.statusSwitch.setChecked(true);
                }else {
                    slabDialog.statusSwitch.setChecked(false);
                }
                slabDialog.show();

                Log.w("slab_id ",selectedSlabId);
            }
        });

        // The dialog listeners below are reassigned on every bind, and each assignment replaces
        // the last. Because they read the selection fields rather than position, the result is the
        // same whichever row was bound last.
        slabDialog.backLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                slabDialog.dismiss();
            }
        });

        // A click listener, not a checked-change listener, so only a user tap sends a request. The
        // switch flips at once and the server response then sets its final state. Without a
        // network, the snackbar appears in the dialog's own content layout.
        slabDialog.statusSwitch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Boolean isInternetPresent = AppUtils.isNetworkAvailable(context);
                if (isInternetPresent) {
                    progressDialog.show();
                    updateSlabStatus(selectedSlabId, selectedPosition);
                } else {
                    SnackbarUtil.showSnackbar(slabDialog.contentLayout, "No Internet Connection", context);
                }
            }
        });

        slabDialog.editLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closes the action dialog and fills the edit inputs from the selection before
                // showing the edit dialog.
                slabDialog.dismiss();
                editDialog.slabNameInput.setText(selectedSlabName);
                editDialog.slabDescInput.setText(selectedSlabDetails);
                editDialog.show();
            }
        });

        editDialog.backLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                editDialog.dismiss();
            }
        });

        editDialog.saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The name is checked before the description, so an empty name is reported first;
                // editDialog is dismissed after every branch, including a failed check.
                if(editDialog.slabNameInput.getText().toString().isEmpty()){
                    SnackbarUtil.showSnackbar(Dashboard.parentLayout, "Enter slab name", context);
                }else if(editDialog.slabDescInput.getText().toString().isEmpty()){
                    SnackbarUtil.showSnackbar(Dashboard.parentLayout, "Enter slab description", context);
                }else {
                    Boolean isInternetPresent = AppUtils.isNetworkAvailable(context);
                    if (isInternetPresent) {
                        progressDialog.show();
                        updateSlab();
                    } else {
                        SnackbarUtil.showSnackbar(Dashboard.parentLayout, "No Internet Connection", context);
                    }
                }
                editDialog.dismiss();
            }
        });

        // Navigation options close the dialog and cast context to Dashboard, so the adapter must
        // be built with a Dashboard as its context or the cast throws.
        slabDialog.denomLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                slabDialog.dismiss();

                ((Dashboard) context).replaceFragmentWithBackStack(new MarginListFragment());
            }
        });
        slabDialog.rechargeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                slabDialog.dismiss();

                ((Dashboard) context).replaceFragmentWithBackStack(new SlabMarginFragment2());
            }
        });

        // The DMT and AePS margin options share SlabMarginFragment and differ only in the "type"
        // argument, here "dmt".
        slabDialog.dmtLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                slabDialog.dismiss();

                Fragment f = new SlabMarginFragment();
                Bundle args = new Bundle();
                args.putString("type", "dmt");
                f.setArguments(args);
                ((Dashboard) context).replaceFragmentWithBackStack(f);
            }
        });

        slabDialog.settlementLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                slabDialog.dismiss();


                ((Dashboard) context).replaceFragmentWithBackStack(new SlabSettingListFragment());
            }
        });

        // Delegates to openAepsFragment, which passes "aeps" as the type.
        slabDialog.aepsMarginLayout.setOnClickListener(view -> openAepsFragment(view));

        slabDialog.dmtValidationLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                slabDialog.dismiss();


                ((Dashboard) context).replaceFragmentWithBackStack(new SlabSettingFragment());
            }
        });



    }
    /**
     * Mirrors the DMT option handler, with type "aeps".
     */
    private void openAepsFragment(View view){
        slabDialog.dismiss();
        Fragment f = new SlabMarginFragment();
        Bundle args = new Bundle();
        args.putString("type","aeps");
        f.setArguments(args);
        ((Dashboard) context).replaceFragmentWithBackStack(f);
    }
    @Override
    public int getItemCount() {
        return slabs.size();
    }

    /**
     * Its views are static fields assigned in the constructor, so references through slabDialog or
     * through the class itself reach the views of the most recently constructed dialog.
     */
    public static class SlabDialog extends Dialog {

        public static Switch statusSwitch;
        public static RelativeLayout backLayout, contentLayout;
        public static LinearLayout editLayout, rechargeLayout, dmtLayout, denomLayout, settlementLayout, aepsMarginLayout, dmtValidationLayout;

        public SlabDialog(Context context, int style){
            super(context, style);
            setContentView(R.layout.dialog_slab);
            FontUtils.applyFont(getContext(),"SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");
            backLayout = findViewById(R.id.back);
            contentLayout = findViewById(R.id.rl);
            statusSwitch = findViewById(R.id.simpleSwitch);
            editLayout = findViewById(R.id.edit);
            rechargeLayout = findViewById(R.id.recharge_m);
            dmtLayout = findViewById(R.id.dmt_m);
            denomLayout = findViewById(R.id.denom);
            aepsMarginLayout = findViewById(R.id.aeps_margin);
            settlementLayout = findViewById(R.id.settlement);
            dmtValidationLayout = findViewById(R.id.dmt_validation);
        }
    }

    /**
     * Holds the name and description inputs and the save button as static fields, assigned the
     * same way as SlabDialog's; the adapter reads the inputs in updateSlab and in the save
     * listener.
     */
    public static class SlabEditDialog extends Dialog {

        public static TextInputEditText slabNameInput, slabDescInput;
        public static RelativeLayout backLayout;
        public static Button saveButton;

        public SlabEditDialog(Context context, int style){
            super(context, style);
            setContentView(R.layout.dialog_slab_edit);
            FontUtils.applyFont(getContext(),"SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");
            backLayout = findViewById(R.id.back);
            slabNameInput = findViewById(R.id.amountRangeTv);
            slabDescInput = findViewById(R.id.desc);
            saveButton = findViewById(R.id.transferBtn);

        }
    }
}
