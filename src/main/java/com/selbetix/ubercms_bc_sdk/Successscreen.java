/*
 * Shows the outcome of a payment held in Globals.confirmresponse, plays a sound for it, and on the
 * print button hands the details in Globals.paymentResponse back to the calling activity. onCreate
 * binds the views and calls showData, which picks success or failure from the status code and
 * calls play. On Android M and later, play may first open the do-not-disturb access settings;
 * onActivityResult then replays the stored audioId when that screen returns RESULT_OK. close packs
 * the status, message, transaction id and timestamp into the result intent and finishes.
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
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.selbetix.ubercms_bc_sdk.cmsdata.PaymentResponse;
import com.selbetix.ubercms_bc_sdk.cmsdata.PaymentResponseModel;
import com.selbetix.ubercms_bc_sdk.data.GeneralResponse;
import com.selbetix.ubercms_bc_sdk.utils.Globals;
import com.selbetix.ubercms_bc_sdk.utils.Utils;

public class Successscreen extends Activity {

    private Context context;
    private TextView versionTv;
    private LinearLayout mainLayout;
    private TextView statusTv;
    private ImageView statusIv;
    private Button printBtn;
    private long status;
    private boolean isSuccess = true;
    private ListView miniStatementLv;
    private int type;
    private LinearLayout miniStatementLayout;
    private TextView headingTv;
    private TextView transIdTv;
    private TextView balanceTv;
    private TextView balanceETv;
    private int audioId;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.success_screen);
        context = this;

        versionTv = (TextView) findViewById(R.id.tv_version);
        String version = Utils.getVersion(context);
        // The version label is set only when Utils accepts the string; otherwise the layout's own
        // text stays.
        if (Utils.isValidString(version)) {
            versionTv.setText("Version : " + version);
        }

        mainLayout = (LinearLayout) findViewById(R.id.layout_main);
        statusTv = (TextView) findViewById(R.id.tv_status_msg);
        printBtn = (Button) findViewById(R.id.btn_print_receipt);
        printBtn.setOnClickListener(listener);
        showData();

    }

    private void showData() {
        // With no stored confirm response, nothing is shown and no sound plays, and isSuccess
        // keeps its default of true.
        if (Globals.confirmresponse != null) {
            mainLayout.setVisibility(View.VISIBLE);
            GeneralResponse confirmresponse = Globals.confirmresponse;
            if (confirmresponse != null) {
                status = confirmresponse.getStatusCode();
                // Only status code 10000 counts as success; any other code, such as 10001, shows
                // the server message instead.
                isSuccess = (status == 10000);
            }
            // The beep is the failure sound, and it is replaced by msgs on success.
            int audiofile = R.raw.beep;
            if (isSuccess) {
                statusTv.setText(getString(R.string.success));
                if (statusIv != null) {
                    statusIv.setImageResource(R.drawable.right_icon);
                }
                 audiofile = R.raw.msgs;
            } else {
                statusTv.setText(Globals.confirmresponse.getMessage());

            }

            // audioId keeps the chosen sound so that onActivityResult can play it after the
            // settings screen returns.
            audioId = audiofile;
            play(audiofile);
            printBtn.setVisibility(View.VISIBLE);

        }
    }



    private void play(int rawFile) {
        try {
            boolean isPlay = false;
            // Before Android M there is no notification policy access to check, so the sound plays
            // at once.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                isPlay = true;
            } else {
                NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
                boolean accessa = notificationManager.isNotificationPolicyAccessGranted();
                if (accessa) {
                    isPlay = true;
                } else {
                    try {

                        // Without access, the settings screen opens and no sound plays now;
                        // playback is retried in onActivityResult under DND_REQUEST.
                        startActivityForResult(new Intent(android.provider.Settings.ACTION_NOTIFICATION_POLICY_ACCESS_SETTINGS), DND_REQUEST);
                    } catch (Exception e) {
                        Utils.logE(e.toString());
                    }
                }
            }
            if (isPlay) {
                Utils.playAudioList(context, rawFile);

            }
        } catch (Exception e) {
            // Any failure while checking access or playing is logged and swallowed, so the result
            // screen still shows.
            Utils.logE(e.toString());
        }
    }

    /**
     * This request code links the settings launch in play to its result in onActivityResult.
     */
    public final static int DND_REQUEST = 1;

    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == DND_REQUEST) {
            // Any other result code leaves the screen silent.
            if (resultCode == RESULT_OK) {
                play(audioId);

            }

        }
        super.onActivityResult(requestCode, resultCode, data);

    }

    private View.OnClickListener listener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.btn_print_receipt) {
                // The returned result comes from Globals.paymentResponse, not from the confirm
                // response shown on screen.
                close(Globals.paymentResponse);
            }
        }
    };


    /**
     * TRANS_STATUS and MESSAGE are always put into the intent, while TXN_ID and TRANS_TIMESTAMP
     * are added only when data exists and Utils accepts the string. The activity finishes with
     * RESULT_OK even for a failed payment, so callers must read TRANS_STATUS.
     */
    public void close(PaymentResponse globalresponse) {
        Utils.logD("close : " + globalresponse.toString());
        String msg = globalresponse.getMessage();
        Toast.makeText(context, "message :" + msg, Toast.LENGTH_SHORT).show();
        Intent intent = new Intent();
        intent.putExtra("TRANS_STATUS", globalresponse.isStatus());
        Utils.logD("TRANS_STATUS : true");
        intent.putExtra("MESSAGE", msg);
        Utils.logD("MESSAGE : " + msg);

        PaymentResponseModel data = globalresponse.getData();

        if (data != null) {
            String txnId = data.getMerchantTxnId();

            if (Utils.isValidString(txnId)) {
                intent.putExtra("TXN_ID", txnId);
                Utils.logD("TX_ID : " + txnId);
            }

            String transactionTimestamp = data.getTransactionTimestamp();
            if (Utils.isValidString(transactionTimestamp)) {
                intent.putExtra("TRANS_TIMESTAMP", transactionTimestamp);
                Utils.logD("TRANS_TIMESTAMP : " + transactionTimestamp);
            }
        }
        Utils.logD("Result ok");
        setResult(Activity.RESULT_OK, intent);
        finish();

    }


}
