/*
 * Shows a long-duration Snackbar whose message sits in the custom snackbar_custom view, centred in
 * white text, with the layout's padding removed and a left-slide animation played before it
 * appears.
 */
package app.ui;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import com.google.android.material.snackbar.Snackbar;
import com.payment.fullpay.R;

public class SnackbarUtil {

    public static void showSnackbar(View view, String text, Context context) {

        // The built-in text stays empty because the message is shown by the inflated view.
        Snackbar snackbar = Snackbar.make(view, "", Snackbar.LENGTH_LONG);
        Snackbar.SnackbarLayout layout = (Snackbar.SnackbarLayout) snackbar.getView();
        View snackView = LayoutInflater.from(context).inflate(R.layout.snackbar_custom, null);
        TextView textViewInfo = snackView.findViewById(R.id.tv);
        textViewInfo.setText(text);
        textViewInfo.setGravity(Gravity.CENTER);
        textViewInfo.setTextColor(Color.WHITE);
        layout.setPadding(0, 0, 0, 0);
        // Index 0 places the custom view before the Snackbar's own content in the layout.
        layout.addView(snackView, 0);
        Animation anim = AnimationUtils.loadAnimation(context, R.anim.leftslide);
        layout.startAnimation(anim);
        snackbar.show();
    }

}
