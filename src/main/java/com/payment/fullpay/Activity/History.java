/*
 * Shows the history screen: onCreate sets the layout and the app font, then loads a
 * HistoryTabFragment into the frmlayout container through replaceFragment, while Back is sent to
 * Dashboard.
 */
package com.payment.fullpay.Activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.payment.fullpay.R;

import app.ui.FontUtils;

import app.ui2.HistoryTabFragment;

public class History extends AppCompatActivity {

    /**
     * Back does not call super, so this activity is not finished here; a new Dashboard is started
     * on top of it instead.
     */
    @Override
    public void onBackPressed() {

        Intent intent=new Intent(History.this,Dashboard.class);
        startActivity(intent);

    }

    public void replaceFragment(Fragment someFragment) {
        FragmentManager transaction = getSupportFragmentManager();
        transaction.beginTransaction()
                .replace(R.id.frmlayout, someFragment)
                .commit();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_history);

        FontUtils.applyFont(History.this, "SERIF","fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");
        replaceFragment(new HistoryTabFragment());


    }

}
