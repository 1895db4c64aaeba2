/*
 * Shows a titleless message dialog whose OK button always dismisses it, and also finishes the
 * owning Activity when either logout or close was passed. With both false the activity stays open.
 */
package com.selbetix.ubercms_bc_sdk.custom;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.selbetix.ubercms_bc_sdk.R;

public class CustomDialogRnfi extends Dialog{

    Activity activity;
    private String msg;
    private boolean close;
    private Button okBtn;
    private TextView messageTv;
    private boolean logout;

    /**
     * mlogout is stored as logout; it and close lead to the same finish call, so either flag alone
     * is enough.
     */
    @SuppressWarnings("deprecation")
	public CustomDialogRnfi(Activity activity, String msg, boolean close, boolean mlogout) {
        super(activity,R.style.CustomAlertDialog);
        this.activity = activity;
        this.msg = msg;
        this.close = close;
        this.logout = mlogout;

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.custom_dialog_new);
        messageTv = (TextView)findViewById(R.id.tv_message);
        messageTv.setText(msg);
        okBtn = (Button)findViewById(R.id.btn_ok);
        okBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissing before finish keeps the dialog from staying attached to a window that
                // is being torn down.
                CustomDialogRnfi.this.dismiss();
                if(logout)
                {
                    activity.finish();
                }
                else if(close)
                {
                   activity.finish();
                }


            }
        });
    }
}
