/*
 * Shows the outcome of a cash deposit that an earlier step left in Globals.cashDepositResponse,
 * and does no network work of its own. onCreate binds the views and calls showData only when both
 * the response and its data are present. showData picks the success or failure layout from the
 * status code, plays a matching sound and fills the text views. On Android M and later, playback
 * needs notification policy access: play opens the settings screen when access is missing, and
 * onActivityResult plays the remembered clip again. The OK button, the Retry button and Back all
 * just finish the activity.
 */
package com.selbetix.ubercms_bc_sdk;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selbetix.ubercms_bc_sdk.data.CashDepositResponse;
import com.selbetix.ubercms_bc_sdk.utils.Globals;
import com.selbetix.ubercms_bc_sdk.utils.Utils;

/**
 * Cash Deposit - Icici
 */
public class CmsIciciTestScreen extends Activity {

    private Context context;
    private LinearLayout mainLayout, bcLayout;
    private Button okBtn, retryBtn;
    /**
     * Raw status code copied from the response; only 10000 is treated as success.
     */
    private long status;
    private ImageView photoIv, statusIv;
    private TextView versionTv, statusTv, transIdTv, tv1, tv2, tv3, tv4, tv5, tv6, tv7, tv8, tv9, tv10;
    /**
     * Raw resource of the last clip requested, kept so onActivityResult can replay it after the
     * settings screen returns.
     */
    private int audioId;

    /**
     * Starts true and is overwritten in showData from the status code whenever a response exists.
     */
    private boolean isSuccess = true;

    /**
     * Request code sent with the notification policy settings intent and matched in
     * onActivityResult.
     */
    public static final int DND_REQUEST = 1;

    /* (non-Javadoc)
     * @see android.app.Activity#onCreate(android.os.Bundle)
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cms_icici_success);
        context = this;
        versionTv = findViewById(R.id.tv_version);
        String version = Utils.getVersion(context);
        if (Utils.isValidString(version)) {
            versionTv.setText("Version : " + version);
        }
        tv1 =  findViewById(R.id.tv_utr);
        tv2 =  findViewById(R.id.tv_trans_date);
        tv4 =  findViewById(R.id.tv_stop_id);
        tv3 =  findViewById(R.id.tv_slip_num);
        tv5 =  findViewById(R.id.tv_cust_code);
        tv6 =  findViewById(R.id.tv_hie_code);
        tv7 =  findViewById(R.id.tv_denomination_details);
        tv8 =  findViewById(R.id.tv_depo_monile_num);
        tv9 =  findViewById(R.id.tv_retailer_code);
        tv10 =  findViewById(R.id.tv_amount_icic);
        statusIv = findViewById(R.id.iv_status);
        statusTv = findViewById(R.id.tv_status_msg);
        bcLayout = findViewById(R.id.bc_layout);
        okBtn = findViewById(R.id.btn_ok);
        okBtn.setOnClickListener(listener);
        retryBtn = findViewById(R.id.btn_retry);
        retryBtn.setOnClickListener(listener);
        mainLayout = findViewById(R.id.layout_main);
        // Both the response and its data object must exist; otherwise only an alert is shown, and
        // showData, which makes the main layout visible, is never called.
        if (Globals.cashDepositResponse != null && Globals.cashDepositResponse.getData() != null) {
            Utils.logD("data");
            showData();
        } else {
            Utils.showSimpleAlert(this, "NO DATA");
        }
    }

    private void showData() {
        mainLayout.setVisibility(View.VISIBLE);
        CashDepositResponse cashDepositResponse = Globals.cashDepositResponse;
        if (cashDepositResponse != null) {
            status = cashDepositResponse.getStatusCode();
            // A status of 10000 gives success; any other value takes the failure branch.
            isSuccess = status == 10000;
        }
        if (isSuccess) {
            Utils.logD("success");
            // The clip id is stored before play so that a later permission result can replay the
            // same sound.
            audioId = R.raw.msgs;
            play(audioId);
            String amount = String.valueOf(Globals.cashDepositResponse.getData().getAmount());
            String custId = Globals.cashDepositResponse.getData().getCustomerId();
            String merId = Globals.cashDepositResponse.getData().getMerchantLoginId();
            String txId = Globals.cashDepositResponse.getData().getFingpayTransactionID();
            statusIv.setImageResource(R.drawable.right_icon);
            statusTv.setText("You have successfully deposited Rs: " + amount + " to Adani Gas with Customer ID -" + custId + " at FingPay BC (" + merId + ") TxnId #" + txId);
            String uTR1 = Globals.cashDepositResponse.getData().getuTR();
            if (Utils.isValidString(uTR1)) {
                Utils.logD("utr :" + uTR1);
            }
            // The value is set even when invalid, and a TextView shows empty text for null. The
            // validity check above only controls logging.
            tv1.setText(uTR1);
            String date1 = Globals.cashDepositResponse.getData().getTransactionDate();
            // Unlike the neighbouring fields, the date and the amount below are written only when
            // valid, so an invalid value leaves whatever text the layout already holds.
            if (Utils.isValidString(date1)) {
                tv2.setText(date1);
            }
            String coId = Globals.cashDepositResponse.getData().getDepositSlipNumber();
            if (Utils.isValidString(coId)) {
                Utils.logD("co :" + coId);
            }
            tv3.setText(coId);

            String stop_id=Globals.cashDepositResponse.getData().getStopID();
            if (Utils.isValidString(stop_id)) {
                Utils.logD("co :" + stop_id);
            }
            tv4.setText(stop_id);

            String customer_code=Globals.cashDepositResponse.getData().getCustomerCode();
            if (Utils.isValidString(customer_code)) {
                Utils.logD("co :" + customer_code);
            }
            tv5.setText(customer_code);

            String hie_code=Globals.cashDepositResponse.getData().getHierarchyCode();
            if (Utils.isValidString(hie_code)) {
                Utils.logD("co :" + hie_code);
            }
            tv6.setText(hie_code);

            String deno_details=Globals.cashDepositResponse.getData().getDenominationDetails();
            if (Utils.isValidString(deno_details)) {
                Utils.logD("co :" + deno_details);
            }
            tv7.setText(deno_details);


            String depo_num=Globals.cashDepositResponse.getData().getDepositorMobileNumber();
            if (Utils.isValidString(depo_num)) {
                Utils.logD("co :" + depo_num);
            }
            tv8.setText(depo_num);


            String retailer_code=Globals.cashDepositResponse.getData().getRetailerCode();
            if (Utils.isValidString(retailer_code)) {
                Utils.logD("co :" + retailer_code);
            }
            tv9.setText(retailer_code);

            if (Utils.isValidString(amount)) {
                tv10.setText(amount);
            }
        } else {
            Utils.logD("Failure");
            statusIv.setImageResource(R.drawable.cancle_icon);
            audioId = R.raw.beep;
            play(audioId);
            // Failure swaps OK for Retry and hides the BC details block, leaving only the icon and
            // the server message.
            okBtn.setVisibility(View.GONE);
            retryBtn.setVisibility(View.VISIBLE);
            statusTv.setText(Globals.cashDepositResponse.getMessage());
            bcLayout.setVisibility(View.GONE);
        }
    }

    private View.OnClickListener listener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // One listener serves both buttons and dispatches on the view id; both paths end the
            // activity.
            int id = v.getId();
            if (id == R.id.btn_ok) {
                goHome();
            } else if (id == R.id.btn_retry) {
                goRetry();
            }
        }
    };

    @Override
    public void onBackPressed() {
        goHome();
        super.onBackPressed();
    }

    private void goHome() {
        finish();
    }

    private void goRetry() {
        finish();
    }

    private void play(int id) {
        try {
            Context con = context;
            // Notification policy access exists only from Android M, so older versions play the
            // clip directly.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                NotificationManager mNotificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
                // Audio needs Do Not Disturb access; ask for it first and play after the result
                if (!mNotificationManager.isNotificationPolicyAccessGranted()) {
                    try {
                        Intent intent = new Intent(android.provider.Settings.ACTION_NOTIFICATION_POLICY_ACCESS_SETTINGS);
                        // If the settings screen cannot be started, the error is logged and
                        // nothing plays; either way play returns here without sound.
                        startActivityForResult(intent, DND_REQUEST);
                    } catch (Exception e) {
                        Utils.logE(e.toString());
                    }
                    return;
                }
            }
            // Reached when access is granted or the device is below M; any exception from playback
            // is logged, not thrown.
            Utils.playAudioList(con, id);
        } catch (Exception e) {
            Utils.logE(e.toString());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == DND_REQUEST) {
            // Only a RESULT_OK return replays the stored clip; any other result leaves the screen
            // silent.
            if (resultCode == RESULT_OK) {
                play(audioId);
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

}
