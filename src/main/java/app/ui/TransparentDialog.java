/*
 * A dialog in the given theme whose content is the transparent_bg layout; if setting that layout
 * throws, the error is swallowed.
 */
package app.ui;

import android.app.Dialog;
import android.content.Context;

import com.payment.fullpay.R;

public class TransparentDialog extends Dialog {

    public TransparentDialog(Context context, int theme) {
        super(context, theme);
        try{
            setContentView(R.layout.transparent_bg);
        }
        catch(Exception e)
        {

        }
    }
}
