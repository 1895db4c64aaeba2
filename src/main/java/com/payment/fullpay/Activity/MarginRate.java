/*
 * Shows the margin-rate screen: onCreate sets the layout, keeps the root layout in a static field,
 * applies the font and loads MarginRateFragment into frmlayout.
 */
package com.payment.fullpay.Activity;

import android.os.Bundle;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.payment.fullpay.R;

import app.ui.FontUtils;

import app.ui2.MarginRateFragment;

public class MarginRate extends AppCompatActivity {

    /**
     * Public static, so other classes can reach this screen's root view. It is reassigned in every
     * onCreate and points at the view of the most recently created instance.
     */
    public static RelativeLayout rootLayout;

    public void replaceFragment(Fragment someFragment) {
        FragmentManager transaction = getSupportFragmentManager();
        transaction.beginTransaction()
                .replace(R.id.frmlayout, someFragment)
                .commit();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_margin_rate);

        rootLayout=(RelativeLayout)findViewById(R.id.rl);
        FontUtils.applyFont(MarginRate.this, "SERIF","fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");

        replaceFragment(new MarginRateFragment());
    }

}
