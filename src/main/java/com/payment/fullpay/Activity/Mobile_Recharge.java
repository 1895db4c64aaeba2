/*
 * Hosts the recharge and bill-payment flows. onCreate shows the cached balance and reads the from_
 * extra into fromScreen, and openServiceFragment then picks the matching fragment for the frame
 * container. Selection state such as operator, circle, amount, plan, the manual flag and the
 * operator lists sits in public static fields, so every instance shares it and it outlives a
 * single screen. Fragments can be swapped with or without a back-stack entry, and Back pops those
 * entries before it leaves with a slide-out animation.
 */
package com.payment.fullpay.Activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.payment.fullpay.Dto.Response.getmoboperatorres_dto;
import com.payment.fullpay.R;

import java.util.ArrayList;
import java.util.List;

import app.ui.FontUtils;

import app.ui2.BillFetchFragment;
import app.ui2.ElectricityBillFragment;
import app.ui2.BroadbandFragment;
import app.ui2.DthRechargeFragment;
import app.ui2.DthConnectionFragment;
import app.ui2.DthServiceFragment;
import app.ui2.ElectricityBillFragment2;
import app.ui2.InsuranceBillFragment;
import app.ui2.FastagBillFragment;
import app.ui2.PostpaidFragment;
import app.ui2.PrepaidRechargeFragment;
import app.ui2.ElectricityFragment;
import app.ui2.InsuranceBillFragment2;

public class Mobile_Recharge extends AppCompatActivity {

    /**
     * Overwritten in onCreate from the from_ extra. It must be non-null before openServiceFragment
     * runs, because contentEquals is called on it.
     */
    public static String fromScreen = "";
    RelativeLayout backButton, rootLayout;
    TextView balanceText;
    public static TextView headerText;
    String balance;
    SharedPreferences prefs;

    public static String operatorId = "";
    public static String circleId = "";
    /**
     * Only selectedPlan is initialized here; selectedAmount starts as null.
     */
    public static String selectedAmount, selectedPlan = "";

    /**
     * Set only by the Electricity, GAS, Insurance, FASTag and Landline branches, from the manual
     * extra, which is null when absent. The other branches leave whatever value an earlier screen
     * stored.
     */
    public static String manualFlag = "";

    /**
     * These static lists keep their contents across instances until some code replaces or clears
     * them.
     */
    public static List<getmoboperatorres_dto.StateList> stateList = new ArrayList<getmoboperatorres_dto.StateList>();
    public static List<getmoboperatorres_dto.Record> recordList = new ArrayList<getmoboperatorres_dto.Record>();


    /**
     * Maps fromScreen to a fragment using exact, case-sensitive matches; for example, Water yields
     * InsuranceBillFragment. An unmatched value returns before anything is replaced, which leaves
     * the frame empty.
     */
    private void openServiceFragment() {
        Fragment fragment = null;

        if (fromScreen.contentEquals("Prepaid")) {
            fragment = new PrepaidRechargeFragment();
        } else if (fromScreen.contentEquals("Postpaid")) {
            fragment = new PostpaidFragment();
        } else if (fromScreen.contentEquals("DTH")) {
            fragment = new DthRechargeFragment();
        } else if (fromScreen.contentEquals("DTHService")) {
            fragment = new DthServiceFragment();
        } else if (fromScreen.contentEquals("DTHConnection")) {
            fragment = new DthConnectionFragment();
        } else if (fromScreen.contentEquals("Electricity")) {
            manualFlag = getIntent().getStringExtra("manual");
            fragment = new ElectricityBillFragment2();
        } else if (fromScreen.contentEquals("GAS")) {
            manualFlag = getIntent().getStringExtra("manual");
            fragment = new ElectricityFragment();
        } else if (fromScreen.contentEquals("Water")) {
            fragment = new InsuranceBillFragment();
        } else if (fromScreen.contentEquals("Broadband")) {
            fragment = new BroadbandFragment();
        } else if (fromScreen.contentEquals("Insurance")) {
            manualFlag = getIntent().getStringExtra("manual");
            fragment = new InsuranceBillFragment2();
        } else if (fromScreen.contentEquals("FASTag")) {
            manualFlag = getIntent().getStringExtra("manual");
            fragment = new FastagBillFragment();
        } else if (fromScreen.contentEquals("LoanRepayment")) {
            fragment = new ElectricityBillFragment();
        } else if (fromScreen.contentEquals("Landline")) {
            manualFlag = getIntent().getStringExtra("manual");
            fragment = new BillFetchFragment();
        } else {
            return;
        }

        replaceFragment(fragment);

    }


    public void replaceFragment(Fragment someFragment) {
        FragmentManager transaction = getSupportFragmentManager();
        transaction.beginTransaction()
                .replace(R.id.frame, someFragment)
                .commit();
    }

    /**
     * Unlike replaceFragment, this records the swap, so Back restores the previous fragment before
     * leaving the activity.
     */
    public void replaceFragmentWithBackStack(Fragment someFragment) {
        FragmentManager transaction = getSupportFragmentManager();
        transaction.beginTransaction()
                .replace(R.id.frame, someFragment)
                .addToBackStack(null)
                .commit();
    }


    @Override
    public void onBackPressed() {
        // super pops a back-stack entry if there is one and otherwise finishes; the transition
        // that follows plays the slide-out-to-right animation.
        super.onBackPressed();
        overridePendingTransition(R.anim.nothing,R.anim.out_from_right);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mobile__recharge);
        // Plays the slide-in-from-right entry animation that pairs with the exit animation used on
        // Back.
        overridePendingTransition(R.anim.in_from_right,R.anim.out_from_left);

        FontUtils.applyFont(Mobile_Recharge.this, "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");

        backButton = (RelativeLayout) findViewById(R.id.back);
        rootLayout = (RelativeLayout) findViewById(R.id.rl);
        headerText = (TextView) findViewById(R.id.head);
        balanceText = (TextView) findViewById(R.id.bal);

        prefs = this.getSharedPreferences("Mypreference", Context.MODE_PRIVATE);
        balance = prefs.getString("currentBalance", null);

        balanceText.setText("\u20B9 " + balance);

        Bundle extras = getIntent().getExtras();
        // Callers must start this activity with extras that include from_, because getExtras is
        // used directly with no null check.
        fromScreen = extras.getString("from_");

        openServiceFragment();


        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
                overridePendingTransition(R.anim.nothing,R.anim.out_from_right);
            }
        });


    }

}
