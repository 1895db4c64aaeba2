// A stand-in for Razorpay Checkout's PaymentResultListener (com.razorpay:checkout), which this build does not link.
package com.razorpay;

public interface PaymentResultListener {
    void onPaymentSuccess(String razorpayPaymentId);

    void onPaymentError(int code, String description);
}
