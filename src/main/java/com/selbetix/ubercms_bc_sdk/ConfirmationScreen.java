/*
 * A screen presents a pushed confirmation request, taking the message and reference from the
 * launching intent's extras, and lets the user accept it or reject it with remarks. Either choice
 * builds a confirmation request model and posts it as JSON from a background task. The task
 * reports its outcome only through the shared Globals fields: confirmresponse on success and
 * lastErrMsg on failure. onPreExecute clears both before each call so that values from an earlier
 * call are not read. onPostExecute then shows an error dialog or finishes the activity with a
 * result intent carrying TRANS_STATUS and MESSAGE.
 */
package com.selbetix.ubercms_bc_sdk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.selbetix.ubercms_bc_sdk.custom.CustomDialog;
import com.selbetix.ubercms_bc_sdk.data.FingPayUtils;
import com.selbetix.ubercms_bc_sdk.data.GeneralResponse;
import com.selbetix.ubercms_bc_sdk.data.UberCmsBcConfirmationRequestModel;
import com.selbetix.ubercms_bc_sdk.datacache.DataSource;
import com.selbetix.ubercms_bc_sdk.utils.Globals;
import com.selbetix.ubercms_bc_sdk.utils.HttpRequest;
import com.selbetix.ubercms_bc_sdk.utils.Utils;

import java.io.InputStream;

public class ConfirmationScreen extends Activity
{
    private Context context;
    private Gson gson=new Gson();
    private DataSource dataSource;
    /**
     * imei is passed as the imei argument of every confirmation post.
     */
    String imei="1234",superMerchId="confirm";
    private TextView versionTv,tvref,tvmessage;
    private CustomDialog errDlg;
    private Button btnaccept,btnreject,btnsubmit;
    private LinearLayout remarksly;
    private EditText remarksEt;
    /**
     * The confirmation flag is 0 for accept and 1 for reject, and the click handlers set it before
     * calling next.
     */
    int flag;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.confirmation_screen);
        Utils.logD("notify sdk newwwwwwwwwww");
        context = this;
        dataSource = new DataSource(this);
        versionTv=(TextView)findViewById(R.id.tv_version);
        String version=Utils.getVersion(context);
        if(Utils.isValidString(version))
        {
            versionTv.setText("Version : "+version);
        }

        btnaccept=(Button)findViewById(R.id.btn_accept);
        btnreject=(Button)findViewById(R.id.btn_reject);
        tvmessage=(TextView)findViewById(R.id.tv_message);
        tvref=(TextView)findViewById(R.id.tv_ref);
        btnsubmit=(Button)findViewById(R.id.btn_submit);
        remarksEt=(EditText) findViewById(R.id.et_remarks);
        remarksly=(LinearLayout)findViewById(R.id.layout_remarks);

        Bundle bundle ;
        bundle = getIntent().getExtras();
        if(bundle != null)
        {
            Bundle bundle2 = getIntent().getExtras();
            // Every extra is logged through getString, so any extra that is not a String logs as
            // null.
            for (String key : bundle2.keySet())
            {
                Utils.logD("Keynew: " + key + " Valuenew: " + bundle2.getString(key));
            }

            if((bundle.get("data"))!=null)
            {
                Utils.logD("Data sample activity called sdk newwww: " + bundle.get("data").toString());
            }
            // Stops and releases the class-wide player if one is held, before the request is
            // shown.
            releasePlayer();
            Intent intent = getIntent();
            if(intent!=null)
            {
                String ref=intent.getStringExtra("ref");
                String msg=intent.getStringExtra("msg");

                // The message and reference are displayed only when msg is non-empty; ref is not
                // checked, so a missing ref leaves the reference view empty.
                if(Utils.isValidString(msg))
                {
                    Utils.logD("pushnotification sdk newwww:"+msg+" "+ref+" ");
                    tvmessage.setText(msg);
                    tvref.setText(ref);
                }
            }
        }

        btnaccept.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                flag=0;
                next(flag);
            }
        });

        btnreject.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                // Reject only reveals the remarks area; nothing is sent until submit is pressed.
                flag=1;
                remarksly.setVisibility(View.VISIBLE);
            }
        });

        btnsubmit.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Submit always sends flag 1, so a submitted request is a rejection even if accept
                // was pressed earlier.
                flag=1;
                next(flag);
            }
        });
    }//oncreate

    /**
     * The reference id is read back from the displayed TextView rather than from the intent, and
     * remarks are taken from the EditText for both accept and reject, so an accept normally
     * carries whatever text the field holds.
     */
    private void next(int flag)
    {
        String referenceId=tvref.getText().toString();
        String remarks=remarksEt.getText().toString();
        UberCmsBcConfirmationRequestModel bcConfirmationRequestModel=new UberCmsBcConfirmationRequestModel();
        bcConfirmationRequestModel.setConfirmationFlag(flag);
        bcConfirmationRequestModel.setReferenceId(referenceId);
        bcConfirmationRequestModel.setConfirmationRemarks(remarks);
        new confirmationTask().execute(bcConfirmationRequestModel);
    }

    /**
     * Runs the network call off the UI thread and returns null; all results travel through
     * Globals.
     */
    class confirmationTask extends AsyncTask<UberCmsBcConfirmationRequestModel, Object, Object> {
        @Override
        protected Object doInBackground(UberCmsBcConfirmationRequestModel... bcConfirmationRequestModels)
        {
            try
            {
                InputStream is = null;
                String url = FingPayUtils.getConfirmUrl();
                UberCmsBcConfirmationRequestModel bcConfirmationRequestModel = bcConfirmationRequestModels[0];
                // When the URL or the model is invalid, nothing is sent and both globals stay
                // cleared, so onPostExecute ends in close, then closeError with an empty message,
                // giving TRANS_STATUS false and result code 0.
                if ((Utils.isValidString(url)) && bcConfirmationRequestModel != null)
                {
                    String data = gson.toJson(bcConfirmationRequestModel);
                    if (Utils.isValidString(data))
                    {
                        is = HttpRequest.postDataLogin(url, data, context, imei, dataSource.shardPreferences.getValue("SUPER_MERCHANTID"));
                        if (is != null)
                        {
                            GeneralResponse resp = (GeneralResponse) Utils.parseResponse(is, GeneralResponse.class,getApplicationContext());
                            Utils.logD(resp.toString());
                            // Only a response with status true is stored as confirmresponse;
                            // otherwise its message becomes the error text that onPostExecute
                            // shows.
                            if (resp.isStatus())
                            {
                                Utils.logD(resp.toString());
                                Globals.confirmresponse = resp;
                            }
                            else
                            {
                                String status = resp.getMessage();
                                Globals.lastErrMsg=resp.getMessage();
                                Utils.logD(status);
                            }
                        }
                    }
                }
            }
            catch (Exception e)
            {
                // An exception text is recorded only when no server message was already stored, so
                // a server error message takes precedence.
                if (!Utils.isValidString(Globals.lastErrMsg))
                {
                    Globals.lastErrMsg = e.toString();
                }
            }
            return null;
        }

        @Override
        protected void onPostExecute(Object result) {
            // showErrorDialog returns false after displaying a dialog, and the activity then stays
            // open without a result. It returns true when there was no error, in which case close
            // runs, or when the activity is finishing or the dialog failed, in which case
            // closeError passes on any message still set.
            if (showErrorDialog())
            {
                if (Utils.isValidString(Globals.lastErrMsg))
                {
                    closeError(Globals.lastErrMsg);
                }
                else
                {
                    close();
                }
            }
            Utils.dismissProgressDialog();
            super.onPostExecute(result);
        }

        @Override
        protected void onPreExecute()
        {
            // Resetting here is required because close treats a null confirmresponse as failure
            // and the dialog logic keys on a non-empty lastErrMsg.
            Globals.lastErrMsg = "";
            Globals.confirmresponse = null;
            try {
                Utils.dismissProgressDialog();
                Utils.getProgressDialog(context);
            } catch (Exception e) {
                Utils.logE(e.toString());
            }
        }
    }

    private static MediaPlayer mPlayer;
    /**
     * Static, so any caller can silence the shared player; stop or release failures are only
     * logged and the reference is not cleared in that case.
     */
    public static void releasePlayer()
    {
        Utils.logD("release player");
        try
        {
            if (mPlayer != null)
            {
                mPlayer.stop();
                mPlayer.release();
                mPlayer = null;
            }
        } catch (Exception e) {
            Utils.logD("Audio Release exception : " + e.toString());
        }
    }

    @Override
    protected void onDestroy()
    {
        try
        {
            // The progress dialog is dismissed only when the activity is being destroyed without
            // finishing.
            if (!isFinishing())
            {
                Utils.dismissProgressDialog();
            }
        }
        catch (Exception e)
        {
            Utils.logE(e.toString());
        }
        super.onDestroy();
    }

    /**
     * Shows a non-cancelable alert for a pending lastErrMsg, clearing the message first so it is
     * shown once, and returns false in that case; it returns true when the activity is finishing,
     * when no message is pending or when an exception occurs.
     */
    private boolean showErrorDialog()
    {
        try {
            if (isFinishing()) {
                return true;
            }

            boolean result = true;

            // Show Alert (if any)
            if (Globals.lastErrMsg != null && Globals.lastErrMsg.length() > 0) {
                errDlg = new CustomDialog(this, Globals.lastErrMsg, true, true, false, false, false, false);
                errDlg.setTitle(getString(R.string.alert_dialog_title));
                errDlg.setCancelable(false);

                // Clear Value
                Globals.lastErrMsg = "";
                Utils.dismissProgressDialog();
                try {
                    errDlg.show();
                } catch (Exception e) {
                    Utils.logE(e);
                }

                result = false;
            }

            return result;
        } catch (Exception e) {
            Utils.logE(e);
            return true;
        }

    }

    /**
     * Finishes with TRANS_STATUS true and the server message; for example the message "Done" gives
     * result code -1 (RESULT_OK), while an empty message gives 0 (RESULT_CANCELED). With no stored
     * response it delegates to closeError.
     */
    public void close()
    {
        Utils.logD("close");
        if (Globals.confirmresponse == null)
        {
            closeError(Globals.lastErrMsg);
            return;
        }
        Intent mIntent = new Intent();
        boolean status = true;
        mIntent.putExtra("TRANS_STATUS", status);
        Utils.logD("TRANS_STATUS : " + status);
        String message = Globals.confirmresponse.getMessage();
        mIntent.putExtra("MESSAGE", message);
        Utils.logD("MESSAGE : " + message);
        int resultCode = 0;
        if (Utils.isValidString(message))
        {
            resultCode = -1;
        }
        setResult(resultCode, mIntent);
        finish();
    }
    /**
     * Finishes with TRANS_STATUS false; the result code is -1 when a message is present and 0 when
     * the message is empty or null.
     */
    public void closeError(String message)
    {
        Utils.logD("closeError");
        Intent mIntent = new Intent();
        boolean status = false;
        mIntent.putExtra("TRANS_STATUS", status);
        Utils.logD("TRANS_STATUS : " + status);

        mIntent.putExtra("MESSAGE", message);
        Utils.logD("MESSAGE : " + message);
        int resultCode = 0;
        if (Utils.isValidString(message)) {
            resultCode = -1;
        }
        setResult(resultCode, mIntent);
        finish();
    }
}
