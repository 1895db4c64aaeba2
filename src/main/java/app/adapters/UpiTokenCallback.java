/*
 * Handles the server reply to a UPI token request for the app at position. On "Success" it fills
 * the adapter's static confirmation dialog with amount, charge and total, closes Addmoney's
 * app-picker dialog, shows the confirmation dialog and sets its back and pay listeners. On "Fail"
 * it shows the server's message in a snackbar. A null body, either branch, or a network failure
 * cancels the progress dialog.
 */
package app.adapters;

import app.ui.SnackbarUtil;

import com.payment.fullpay.Activity.Addmoney;
import com.payment.fullpay.Dto.Response.upitokenres_dto;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class UpiTokenCallback implements Callback<upitokenres_dto> {
    final UpiAppAdapter adapter;
    final int position;
    UpiTokenCallback(UpiAppAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onResponse(Call<upitokenres_dto> call, Response<upitokenres_dto> response) {
        upitokenres_dto upidto=response.body();
        if (upidto == null) {
            adapter.progressDialog.cancel();
            return;
        }
        // The response text is compared exactly; a value other than "Success" or "Fail" changes
        // nothing.
        if (upidto.getMOBILEAPPLICATION().getResponse().equals("Success"))
        {
            adapter.progressDialog.cancel();
            UpiAppAdapter.UpiDialog.requestAmountView.setText("₹ "+upidto.getMOBILEAPPLICATION().getTransactionAmount());
            UpiAppAdapter.UpiDialog.chargeView.setText("₹ "+upidto.getMOBILEAPPLICATION().getTransactionCharge());
            UpiAppAdapter.UpiDialog.totalView.setText("₹ "+upidto.getMOBILEAPPLICATION().getTotalAmount());
            UpiAppAdapter.UpiDialog.yesButton.setText("Pay ₹ "+upidto.getMOBILEAPPLICATION().getTotalAmount());
            Addmoney.upiAppsDialog.dismiss();
            adapter.dialog.show();
            // Both listeners are given this callback, so they can reach the adapter and position
            // it holds.
            UpiAppAdapter.UpiDialog.backLayout.setOnClickListener(new DismissClickListener(this));
            UpiAppAdapter.UpiDialog.yesButton.setOnClickListener(new PayClickListener(this, upidto));
        }
        else if (upidto.getMOBILEAPPLICATION().getResponse().equals("Fail")) {
            adapter.progressDialog.cancel();
            String message = upidto.getMOBILEAPPLICATION().getMessage();
            // Any exception from showing the snackbar is ignored, so a failure there ends the
            // callback with no message.
            try {
                SnackbarUtil.showSnackbar(Addmoney.rootLayout, message, adapter.context);
            }
            catch (Exception ex){
            }
        }
    }

    @Override
    public void onFailure(Call<upitokenres_dto> call, Throwable t) {
        adapter.progressDialog.cancel();
    }
}
