/*
 * Displays the text of the launching intent's "transStatus" extra in the layout's textView1 when
 * the screen is created.
 */
package com.payment.fullpay.Activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.payment.fullpay.R;

public class PaymentStatusActivity extends AppCompatActivity {

    TextView statusText;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before findViewById, so that textView1 exists in the inflated view hierarchy.
        setContentView(R.layout.activity_payment_status);

        statusText=(TextView)findViewById(R.id.textView1);
        statusText.setText(getIntent().getStringExtra("transStatus"));
    }
}
