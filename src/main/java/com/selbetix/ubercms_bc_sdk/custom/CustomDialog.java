/*
 * Shows a titleless message dialog with one OK button whose click decides, from the constructor
 * flags, how the owning Activity reacts. When close is false the button only dismisses the dialog.
 * When it is true, the first set flag in the order uber, history, denom, ref picks which screen's
 * closeError receives the message, and when none is set the activity is finished. Each branch
 * casts activity to a specific screen class, so the flags must match the activity's real type.
 */
package com.selbetix.ubercms_bc_sdk.custom;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.selbetix.ubercms_bc_sdk.CmsIciciDenominationsScreen;
import com.selbetix.ubercms_bc_sdk.CmsTataDenominationsScreen;
import com.selbetix.ubercms_bc_sdk.ConfirmationScreen;
import com.selbetix.ubercms_bc_sdk.HistoryScreen;
import com.selbetix.ubercms_bc_sdk.CmsScreen;
import com.selbetix.ubercms_bc_sdk.R;
import com.selbetix.ubercms_bc_sdk.ReferenceScreen;

public class CustomDialog extends Dialog{

    Activity activity;
    private String msg;
    private boolean close;
    private Button okBtn;
    private TextView messageTv;
    private boolean uber,history,denom,ref;
    private boolean isTata;

    /**
     * isTata only matters when denom is the chosen flag, where it picks CmsTataDenominationsScreen
     * over CmsIciciDenominationsScreen.
     */
    @SuppressWarnings("deprecation")
	public CustomDialog(Activity activity, String msg, boolean close, boolean uber,boolean history,boolean denom,boolean ref,boolean isTata) {
        super(activity,R.style.CustomAlertDialog);
        this.activity = activity;
        this.msg = msg;
        this.close = close;
        this.uber = uber;
        this.history = history;
        this.denom = denom;
        this.ref = ref;
        this.isTata = isTata;

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.fingpay_custom_dialog);
        
        
        messageTv = (TextView)findViewById(R.id.tv_message_fingpay);
        messageTv.setText(msg);
        
        okBtn = (Button)findViewById(R.id.btn_ok_fingpay);
        okBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            	// The dialog is dismissed before any callback, so closeError or finish runs with
            	// the dialog already gone.
            	CustomDialog.this.dismiss();
            	if(close)
            	{
            		if(uber)
            		{
                        // If the flag does not match the activity's class, this cast throws
                        // ClassCastException; the null check that follows only catches a null
                        // activity.
                        ConfirmationScreen cs = (ConfirmationScreen)activity;
                        if (cs != null) {
                            cs.closeError(msg);
                        }
            		}
            		else if(history)
            		{
            			HistoryScreen hs = (HistoryScreen)activity;
                        if (hs != null) {
                            // In this branch the activity is finished first, and closeError is
                            // then called on the same object.
                            activity.finish();
                            hs.closeError(msg);
                        }
            		}
            		else if(denom)
            		{
            		    if (isTata){
                            CmsTataDenominationsScreen ds = (CmsTataDenominationsScreen) activity;
                            if (ds != null) {
                                ds.closeError(msg);
                            }
                        }else{
                            CmsIciciDenominationsScreen ds = (CmsIciciDenominationsScreen) activity;
                            if (ds != null) {
                                ds.closeError(msg);
                            }
                        }
            		}
            		else if(ref)
            		{
            			ReferenceScreen rs = (ReferenceScreen)activity;
                        if (rs != null) {
                            rs.closeError(msg);
                        }
            		}
            		else
            		{
            			// Fallback when no flag is set: the cast still requires a CmsScreen, and
            			// the screen is finished without receiving the message.
            			CmsScreen ls = (CmsScreen)activity;
                        if (ls != null) {
                            activity.finish();
                        }
            		}
            	}
            	else
            	{
            		CustomDialog.this.dismiss();
            	}
            	
            }
        });
    }
}
