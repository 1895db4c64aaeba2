/*
 * Pay action for the UPI confirmation dialog: it closes the dialog and passes the tapped row
 * position and the token response to the adapter's context. That context must be an Addmoney
 * activity, or the cast fails.
 */
package app.adapters;

import android.view.View;

import com.payment.fullpay.Activity.Addmoney;
import com.payment.fullpay.Dto.Response.upitokenres_dto;

class PayClickListener implements View.OnClickListener {
    final UpiTokenCallback callback;
    final upitokenres_dto response;
    PayClickListener(UpiTokenCallback callback, upitokenres_dto response) {
        this.callback = callback;
        this.response = response;
    }

    @Override
    public void onClick(View view) {
        // The dialog is dismissed before the UPI app is launched.
        callback.adapter.dialog.dismiss();
        ((Addmoney)callback.adapter.context).launchUpiApp(callback.position,response);
    }
}
