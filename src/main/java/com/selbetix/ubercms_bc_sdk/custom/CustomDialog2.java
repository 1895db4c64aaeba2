package com.selbetix.ubercms_bc_sdk.custom;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.selbetix.ubercms_bc_sdk.CmsIciciDenominationsScreen;
import com.selbetix.ubercms_bc_sdk.R;

public class CustomDialog2 extends Dialog{

    Activity activity;
    private String msg;
    private Button yesBtn,noBtn;
    private TextView messageTv;

    @SuppressWarnings("deprecation")
	public CustomDialog2(Activity activity, String msg) {
        super(activity,R.style.CustomAlertDialog);
        this.activity = activity;
        this.msg = msg;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.custom_dialog2);
        messageTv = (TextView)findViewById(R.id.tv_message);
        messageTv.setText(msg);

        yesBtn = (Button)findViewById(R.id.btn_yes);
        yesBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CustomDialog2.this.dismiss();
                try {
                    activity.getClass().getMethod("removeImage").invoke(activity);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
        noBtn = (Button)findViewById(R.id.btn_no);
        noBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CustomDialog2.this.dismiss();

            }
        });
    }
}
