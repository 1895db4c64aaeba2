/*
 * A dialog in the given theme that shows the razorpay library's custom_dialog layout; any
 * exception from setting it is swallowed, leaving an empty dialog.
 */
package app.ui;

import android.app.Dialog;
import android.content.Context;

import com.razorpay.R;

public class LoadingDialog extends Dialog {

    public LoadingDialog(Context context, int theme) {
        super(context, theme);
        try{
            setContentView(R.layout.custom_dialog);
        }catch(Exception e){

        }

    }
}
