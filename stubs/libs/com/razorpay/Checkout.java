// A stand-in for Razorpay Checkout (com.razorpay:checkout), which this build does not link: it cannot reach the gateway, so open()
// reports a failure, unless a test has set paid (a payment made on Razorpay's page, which the host has not).
package com.razorpay;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

public class Checkout {
    public static final int NETWORK_ERROR = 2;

    /** Set by tests only: open() then reports the payment as made. */
    public static volatile boolean paid;

    private String keyId;
    private int image;

    public final void setKeyID(String keyId) {
        this.keyId = keyId;
    }

    public final void setImage(int image) {
        this.image = image;
    }

    public static void sdkCheckIntegration(Activity activity) {
    }

    public static void preload(Context context) {
    }

    public final void open(final Activity activity, final JSONObject options) {
        if (!(activity instanceof PaymentResultListener)) {
            return;
        }
        final PaymentResultListener listener = (PaymentResultListener) activity;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (paid) listener.onPaymentSuccess("pay_" + options.optString("order_id").replace("order_", ""));
                else listener.onPaymentError(NETWORK_ERROR, "Razorpay payment gateway is not available");
            }
        });
    }
}
