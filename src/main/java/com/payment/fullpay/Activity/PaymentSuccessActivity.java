/*
 * Shows the fixed payment success layout; it reads no intent data and keeps no state, so creation
 * only inflates the view.
 */
package com.payment.fullpay.Activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.payment.fullpay.R;

public class PaymentSuccessActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment_success);
    }
}
