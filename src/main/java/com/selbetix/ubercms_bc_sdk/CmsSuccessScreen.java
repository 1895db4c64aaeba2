/*
 * Shows the outcome of a cash deposit and hands it back to the calling activity. onCreate binds
 * the layout and reads the IS_CUSTOMER extra. setData then takes the first non-null response held
 * in Globals, in this order: capital post-payment, agent post, generic payment. It builds the
 * status text and icon and plays a sound. On API 23 and above, audio needs notification-policy
 * access; without it the settings screen is opened, and onActivityResult replays the stored sound
 * id. Both buttons call the close overload chosen in the same order, which returns status,
 * message, transaction id and timestamp with RESULT_OK and finishes.
 */
package com.selbetix.ubercms_bc_sdk;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.selbetix.ubercms_bc_sdk.cmsdata.PaymentResponse;
import com.selbetix.ubercms_bc_sdk.cmsdata.PaymentResponseModel;
import com.selbetix.ubercms_bc_sdk.cmsdata.TataCapitalPostPaymentRespModel;
import com.selbetix.ubercms_bc_sdk.cmsdata.TataCapitalPostPaymentResponse;
import com.selbetix.ubercms_bc_sdk.data.TataAgentPostResponse;
import com.selbetix.ubercms_bc_sdk.data.TataAgentPostResponseModel;
import com.selbetix.ubercms_bc_sdk.datacache.DataSource;
import com.selbetix.ubercms_bc_sdk.utils.Globals;
import com.selbetix.ubercms_bc_sdk.utils.Utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Takes its transaction data from static fields in Globals rather than from the launching intent,
 * so those fields must be set before this activity starts; only IS_CUSTOMER comes through the
 * intent.
 */
public class CmsSuccessScreen extends Activity {

    /**
     * Request code for the notification-policy settings screen, matched in onActivityResult to
     * resume audio.
     */
    public static final int DND_REQUEST = 1;
    private LinearLayout mainLayout;
    private TextView versionTv;
    private ImageView statusIv;
    private TextView statusTv;
    private TextView transIdTv;
    private Button printBtn;
    private Button retryBtn;
    private Button backBtn;
    private Context context;

    private DataSource dataSource;
    private Gson gson = new Gson();
    private boolean isSuccess = false;
    /**
     * Last sound chosen by setData, kept so that onActivityResult can play it again after the user
     * returns from the settings screen.
     */
    private int audioId;
    /**
     * False unless the launching intent sets IS_CUSTOMER; in the generic success text it decides
     * whether the customer name or the agent login id is shown.
     */
    private boolean isCustomer;
    private String message;

    /**
     * Both buttons take the same path; the null checks run in the same order as in setData, so the
     * result returned is the response that was displayed.
     */
    private View.OnClickListener listener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            int id = view.getId();

            // This button is relabelled with the home string in onCreate, so it works as a close
            // action, not a print action.
            if (id == R.id.btn_print_receipt) {
                if (Globals.tataCapitalPostPaymentResponse != null)
                    close(Globals.tataCapitalPostPaymentResponse);
                else if (Globals.tataAgentPostResponse != null)
                    close(Globals.tataAgentPostResponse);
                else
                    close(Globals.paymentResponse);
            } else if (id == R.id.btn_back) {
                if (Globals.tataCapitalPostPaymentResponse != null)
                    close(Globals.tataCapitalPostPaymentResponse);
                else if (Globals.tataAgentPostResponse != null)
                    close(Globals.tataAgentPostResponse);
                else
                    close(Globals.paymentResponse);
            }
        }
    };

    /**
     * Below API 23 the sound plays straight away; from API 23 it plays only if notification-policy
     * access is granted, otherwise the settings screen is started for DND_REQUEST. Every exception
     * is logged and swallowed, so a sound failure never stops the screen.
     */
    private void play(int id) {
        try {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M)
                Utils.playAudioList(context, id);
            else {
                NotificationManager mNotificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
                if (mNotificationManager.isNotificationPolicyAccessGranted())
                    Utils.playAudioList(context, id);
                else {

                    // Starting the settings screen can fail where no activity handles that action;
                    // the user then just gets no sound.
                    try {
                        startActivityForResult(new Intent(
                                Settings.ACTION_NOTIFICATION_POLICY_ACCESS_SETTINGS), DND_REQUEST);
                    } catch (Exception e) {
                        Utils.logE(e.toString());
                    }
                }
            }

        } catch (Exception e) {
            Utils.logE(e.toString());
        }
    }

    /**
     * Must run after onCreate has bound statusTv, statusIv and backBtn. Each branch sets
     * isSuccess, the icon, the text and the sound id, then plays it. A success response whose data
     * is null returns early, which leaves the layout's default text and icon and plays nothing.
     */
    private void setData() {
        int audio_id = 0;
        if (Globals.tataCapitalPostPaymentResponse != null) {
            if (Globals.tataCapitalPostPaymentResponse.isStatus()) {
                isSuccess = true;
                TataCapitalPostPaymentRespModel data = Globals.tataCapitalPostPaymentResponse.getData();
                if (data == null)
                    return;
                Double dropAmount = data.getDropAmount();
                // A missing drop amount is shown as 0 rather than failing on unboxing.
                double amount = dropAmount != null ? dropAmount : 0;
                String timestamp = data.getTransactionTimestamp();
                Date date = null;
                SimpleDateFormat format = null;
                SimpleDateFormat format1 = null;
                SimpleDateFormat sdf = null;

                String dateStr = "";
                String timeStr = "";

                // The timestamp must match dd-MM-yyyy HH:mm:ss. A parsed value is split into a
                // yyyy/MM/dd date part and an HH:mm:ss time part. If parsing fails, both parts
                // stay empty strings and the sentence is still built around them.
                if (Utils.isValidString(timestamp)) {
                    format = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss", Locale.ENGLISH);
                    format1 = new SimpleDateFormat("yyyy/MM/dd", Locale.ENGLISH);
                    sdf = new SimpleDateFormat("HH:mm:ss", Locale.ENGLISH);
                    try {
                        date = format.parse(timestamp);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }

                    if (date != null) {
                        dateStr = format1.format(date);
                        timeStr = sdf.format(date);
                    }
                }


                String stopId = data.getStopId();
                // Missing ids become empty strings so the message never contains the word null.
                stopId = !Utils.isValidString(stopId) ? "" : stopId;
                String depositeSlipNumber = data.getDepositeSlipNumber();
                depositeSlipNumber = !Utils.isValidString(depositeSlipNumber) ? "" : depositeSlipNumber;
                String successMsg = "Dear Customer, Rs." + Utils.getFormattedPrice(amount, "#,##,##,##0") +
                        " has been deposited on " + dateStr + " at " + timeStr + " hours for Stop ID " +
                        stopId + ", with Deposit Slip Number " + depositeSlipNumber + "\nFingpay - ICICI";

                String successMsg2 = null;
                // Only when selectedCorporate is 442 is this second text built; it uses the raw
                // drop amount and the merchant transaction id in place of the stop and slip
                // fields.
                if (Globals.selectedCorporate == 442) {
                    successMsg2 = "Dear Customer, Rs. " + data.getDropAmount() + "has been deposited on " +dateStr +"at "+ timeStr+"Hours for Loan ID with Deposit Slip Number "+ data.getMerchantTxnId() + "\nFingPay";

                }


                // The corporate check picks which of the two texts is finally shown.
                if(Globals.selectedCorporate==442){
                    statusTv.setText(successMsg2);
                }else {
                    statusTv.setText(successMsg);
                }
                statusIv.setImageResource(R.drawable.right_icon);
                audio_id = R.raw.msgs;
            } else {
                // On failure the server message is shown with the cancel icon and a beep. The back
                // button, hidden in onCreate, is made visible.
                isSuccess = false;
                statusIv.setImageResource(R.drawable.cancle_icon);
                backBtn.setVisibility(View.VISIBLE);
                statusTv.setText(Globals.tataCapitalPostPaymentResponse.getMessage());
                audio_id = R.raw.beep;
            }
            // The id is stored before playing, so a round trip through the settings screen replays
            // the same sound.
            audioId = audio_id;
            play(audio_id);

        } else if (Globals.tataAgentPostResponse != null) {
            if (Globals.tataAgentPostResponse.isStatus()) {
                isSuccess = true;
                TataAgentPostResponseModel data = Globals.tataAgentPostResponse.getData();
                if (data == null)
                    return;
                Double dropAmount = data.getDropAmount();
                double amount = dropAmount != null ? dropAmount : 0;
                String timestamp = data.getTransactionTimestamp();
                Date date = null;
                SimpleDateFormat format = null;
                SimpleDateFormat format1 = null;
                SimpleDateFormat sdf = null;

                String dateStr = "";
                String timeStr = "";

                if (Utils.isValidString(timestamp)) {
                    format = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss", Locale.ENGLISH);
                    format1 = new SimpleDateFormat("yyyy/MM/dd", Locale.ENGLISH);
                    sdf = new SimpleDateFormat("HH:mm:ss", Locale.ENGLISH);
                    try {
                        date = format.parse(timestamp);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }

                    if (date != null) {
                        dateStr = format1.format(date);
                        timeStr = sdf.format(date);
                    }
                }


                String stopId = data.getAgentLoginId();
                stopId = !Utils.isValidString(stopId) ? "" : stopId;
                String depositeSlipNumber = data.getApplId();
                depositeSlipNumber = !Utils.isValidString(depositeSlipNumber) ? "" : depositeSlipNumber;
                String successMsg = "Dear Customer, Rs." + Utils.getFormattedPrice(amount, "#,##,##,##0") +
                        " has been deposited on " + dateStr + " at " + timeStr + " hours for Stop ID " +
                        stopId + ", with Deposit Slip Number " + depositeSlipNumber + "\nFingpay - ICICI";

                statusTv.setText(successMsg);
                statusIv.setImageResource(R.drawable.right_icon);
                audio_id = R.raw.msgs;
            } else {
                isSuccess = false;
                statusIv.setImageResource(R.drawable.cancle_icon);
                backBtn.setVisibility(View.VISIBLE);
                statusTv.setText(Globals.tataAgentPostResponse.getMessage());
                audio_id = R.raw.beep;
            }
            audioId = audio_id;
            play(audio_id);

        } else {
            // Reached only when both specific responses are null; if the generic one is null too,
            // the screen keeps its layout defaults and no sound plays.
            if (Globals.paymentResponse == null)
                return;
            if (Globals.paymentResponse.isStatus()) {
                isSuccess = true;
                PaymentResponseModel data = Globals.paymentResponse.getData();
                String successMsg = "";
                String successMsg2 = "";
                // With no data, the success text falls back to the R.string.success resource.
                if (data != null) {
                    Double dropAmount = data.getDropAmount();
                    double amount = dropAmount != null ? dropAmount : 0;
                    String terminalId = data.getBcLoginId();
                    terminalId = !Utils.isValidString(terminalId) ? "" : terminalId;
                    String superMerchantName = data.getSuperMerchantName();
                    superMerchantName = !Utils.isValidString(superMerchantName) ? "" : superMerchantName;
                    String bankMerchantName = data.getAgentLoginId();
                    bankMerchantName = !Utils.isValidString(bankMerchantName) ? "" : bankMerchantName;
                    String timeStamp = data.getTransactionTimestamp();
                    SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss", Locale.ENGLISH);
                    // Output format with a 12-hour clock, so a parsed time of 14:07 reads as 02:07
                    // PM after the dd-MM-yyyy date and a comma.
                    SimpleDateFormat sdf1 = new SimpleDateFormat("dd-MM-yyyy , hh:mm a", Locale.ENGLISH);
                    Date date = null;
                    try {
                        if (Utils.isValidString(timeStamp))
                            date = sdf.parse(timeStamp);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    String formattedDate = date != null ? sdf1.format(date) : "";
                    Utils.logD("formattedDate" + formattedDate);
                    String fingPayTxNid = data.getFingpayTransactionId();
                    fingPayTxNid = !Utils.isValidString(fingPayTxNid) ? "" : fingPayTxNid;
                    // For corporate 443 the depositor is always the agent login id, whatever
                    // IS_CUSTOMER says.
                    if (Globals.selectedCorporate == 443) {
                        successMsg = "Successful deposit of Rs." + Utils.getFormattedPrice(amount, "#,##,##,##0")
                                + " to " + terminalId + " for " + superMerchantName + " by " + bankMerchantName + " on " + formattedDate
                                + "\nCMS Txn ID " + fingPayTxNid;
                    } else {
                        String customerName = data.getCustomerName();
                        customerName = !Utils.isValidString(customerName) ? "" : customerName;
                        // isCustomer chooses whose name fills the by slot in the message.
                        String name = isCustomer ? customerName : bankMerchantName;

                        successMsg = "Successful deposit of Rs." + Utils.getFormattedPrice(amount, "#,##,##,##0")
                                + " to " + terminalId + " for " + superMerchantName + " by " + name + " on " + formattedDate
                                + "\nCMS Txn ID " + fingPayTxNid;
                        if (Globals.selectedCorporate == 442)
                            successMsg2 = "Dear Customer, Rs. " + Globals.paymentResponse.getData().getDropAmount() + "has been deposited on " + date + "at " + timeStamp + "Hours for Loan ID with Deposit Slip Number " + Globals.paymentResponse.getData().getMerchantTxnId() + "\nFingPay";

                        if (Globals.selectedCorporate == 442) {
                            statusTv.setText(successMsg2);
                        } else {
                            statusTv.setText(successMsg);
                        }
                    }

                } else
                    successMsg = getString(R.string.success);

                // This final set decides the shown text after the branches above: for corporate
                // 442 it is successMsg2, otherwise successMsg.
                if(Globals.selectedCorporate==442){
                    statusTv.setText(successMsg2);
                }else {
                    statusTv.setText(successMsg);
                }
                statusIv.setImageResource(R.drawable.right_icon);
                audio_id = R.raw.msgs;
            } else {
                isSuccess = false;
                statusIv.setImageResource(R.drawable.cancle_icon);
                backBtn.setVisibility(View.VISIBLE);
                statusTv.setText(Globals.paymentResponse.getMessage());
                audio_id = R.raw.beep;
            }
            audioId = audio_id;
            play(audio_id);
        }
    }

    /**
     * Requires a non-null response, since toString is called on it first. The toast shows the
     * message, and the intent carries TRANS_STATUS and MESSAGE. TXN_ID and TRANS_TIMESTAMP are
     * added only when data exists and the values pass isValidString.
     */
    public void close(PaymentResponse paymentResponse) {
        Utils.logD("close : " + paymentResponse.toString());
        String message = paymentResponse.getMessage();
        Toast.makeText(context, "message :" + message, Toast.LENGTH_SHORT).show();
        Intent intent = new Intent();
        intent.putExtra("TRANS_STATUS", paymentResponse.isStatus());
        Utils.logD("TRANS_STATUS : " + true);
        intent.putExtra("MESSAGE", message);
        Utils.logD("MESSAGE : " + message);
        PaymentResponseModel data = paymentResponse.getData();
        if (data != null) {
            String mTxId = data.getMerchantTxnId();
            if (Utils.isValidString(mTxId)) {
                intent.putExtra("TXN_ID", mTxId);
                Utils.logD("TX_ID : " + mTxId);
            }
            String timestamp = data.getTransactionTimestamp();
            if (Utils.isValidString(timestamp)) {
                intent.putExtra("TRANS_TIMESTAMP", timestamp);
                Utils.logD("TRANS_TIMESTAMP : " + timestamp);
            }
        }

        Utils.logD("Result ok");
        // RESULT_OK is returned even for a failed transaction; the caller must read TRANS_STATUS
        // to tell them apart.
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * Same result contract as the generic overload, built from the capital post-payment response.
     */
    public void close(TataCapitalPostPaymentResponse paymentResponse) {
        Utils.logD("close : " + paymentResponse.toString());
        String message = paymentResponse.getMessage();
        Toast.makeText(context, "message :" + message, Toast.LENGTH_SHORT).show();
        Intent intent = new Intent();
        intent.putExtra("TRANS_STATUS", paymentResponse.isStatus());
        Utils.logD("TRANS_STATUS : " + true);
        intent.putExtra("MESSAGE", message);
        Utils.logD("MESSAGE : " + message);
        TataCapitalPostPaymentRespModel data = paymentResponse.getData();
        if (data != null) {
            String mTxId = data.getMerchantTxnId();
            if (Utils.isValidString(mTxId)) {
                intent.putExtra("TXN_ID", mTxId);
                Utils.logD("TX_ID : " + mTxId);
            }
            String timestamp = data.getTransactionTimestamp();
            if (Utils.isValidString(timestamp)) {
                intent.putExtra("TRANS_TIMESTAMP", timestamp);
                Utils.logD("TRANS_TIMESTAMP : " + timestamp);
            }
        }

        Utils.logD("Result ok");
        setResult(RESULT_OK, intent);
        // shown: a later collection's receipt is its own
        Globals.tataCapitalPostPaymentResponse = null;
        finish();
    }

    /**
     * Same result contract again, built from the agent response's merchant transaction id and
     * timestamp.
     */
    public void close(TataAgentPostResponse paymentResponse) {
        Utils.logD("close : " + paymentResponse.toString());
        String message = paymentResponse.getMessage();
        Toast.makeText(context, "message :" + message, Toast.LENGTH_SHORT).show();
        Intent intent = new Intent();
        intent.putExtra("TRANS_STATUS", paymentResponse.isStatus());
        Utils.logD("TRANS_STATUS : " + true);
        intent.putExtra("MESSAGE", message);
        Utils.logD("MESSAGE : " + message);
        TataAgentPostResponseModel data = paymentResponse.getData();
        if (data != null) {
            String mTxId = data.getMerchantTxnId();
            if (Utils.isValidString(mTxId)) {
                intent.putExtra("TXN_ID", mTxId);
                Utils.logD("TX_ID : " + mTxId);
            }
            String timestamp = data.getTransactionTimestamp();
            if (Utils.isValidString(timestamp)) {
                intent.putExtra("TRANS_TIMESTAMP", timestamp);
                Utils.logD("TRANS_TIMESTAMP : " + timestamp);
            }
        }

        Utils.logD("Result ok");
        setResult(RESULT_OK, intent);
        // Clearing the agent response lets the generic response be the one chosen on the next
        // launch of this screen.
        Globals.tataAgentPostResponse = null;
        finish();
    }

    /**
     * Audio resumes only when the settings screen reports RESULT_OK for DND_REQUEST; any other
     * result leaves the screen silent.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        /*
         * Ensures that the onActivityResult returns from ACTION_NOTIFICATION_POLICY_ACCESS_SETTINGS
         * and call the audio player*/
        if (requestCode == DND_REQUEST && resultCode == RESULT_OK) {
            play(audioId);
        }


        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Back finishes through the default path, so no result intent is set. Both specific responses
     * are cleared here, while the generic response is left in Globals.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        Globals.tataCapitalPostPaymentResponse = null;
        Globals.tataAgentPostResponse = null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Utils.logD("onCreate method called onsuccess screen");
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cms_success_screen);

        // The activity itself serves as the context for toasts and audio playback.
        context = CmsSuccessScreen.this;

        Intent intent = getIntent();
        // Read before setData runs, because the generic success text depends on it.
        if (intent != null)
            isCustomer = intent.getBooleanExtra("IS_CUSTOMER", false);

        dataSource = new DataSource(CmsSuccessScreen.this);

        versionTv = (TextView) findViewById(R.id.tv_version);
        String version = Utils.getVersion(CmsSuccessScreen.this);
        if (Utils.isValidString(version))
            versionTv.setText("Version : " + version);

        statusIv = (ImageView) findViewById(R.id.iv_status);
        statusTv = (TextView) findViewById(R.id.tv_status_msg);

        transIdTv = (TextView) findViewById(R.id.tv_trans_id);
        // The transaction id view and the retry button are always hidden; the only actions are the
        // home button and, after a failure, back.
        transIdTv.setVisibility(View.GONE);

        printBtn = (Button) findViewById(R.id.btn_print_receipt);
        printBtn.setText(getString(R.string.home));
        printBtn.setOnClickListener(listener);

        retryBtn = (Button) findViewById(R.id.btn_retry);
        retryBtn.setVisibility(View.GONE);

        backBtn = (Button) findViewById(R.id.btn_back);
        backBtn.setOnClickListener(listener);
        backBtn.setVisibility(View.GONE);

        mainLayout = (LinearLayout) findViewById(R.id.layout_main);
        mainLayout.setVisibility(View.VISIBLE);

        // Called last, because it writes into the views bound above and may start the settings
        // screen.
        setData();
    }
}
