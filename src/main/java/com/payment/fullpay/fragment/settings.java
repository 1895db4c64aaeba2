/*
 * Settings fragment that wires four rows and a lock switch. The password and PIN rows swap in a
 * fragment through the host Dashboard's back stack, while the profile and KYC rows start separate
 * activities. The lock switch mirrors the isLocked entry in the Mypreference shared preferences:
 * it reads the entry once when the view is built and writes it on every toggle.
 */
package com.payment.fullpay.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.Switch;

import androidx.fragment.app.Fragment;

import com.payment.fullpay.Activity.Dashboard;
import com.payment.fullpay.Activity.Edit_profile;
import com.payment.fullpay.Activity.kyc_steps;
import com.payment.fullpay.R;

import app.ui.FontUtils;
import app.ui2.PasswordChangeFragment;
import app.ui2.PinChangeFragment;

public class settings extends Fragment {
    View rootView;
    RelativeLayout passwordLayout, pinLayout, profileLayout, kycLayout;
    Switch lockSwitch;
    SharedPreferences prefs;

    Dashboard dashboard;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // Fonts are applied here, after onCreateView has returned, because getView() is non-null
        // only once the view exists.
        super.onActivityCreated(savedInstanceState);
        FontUtils.applyFonts((ViewGroup) getView());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.settings, container, false);
        // Runs on every view creation, before the fonts are applied in onActivityCreated.
        FontUtils.setDefaultFont(getContext(), "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");
        passwordLayout = rootView.findViewById(R.id.change_password);
        pinLayout = rootView.findViewById(R.id.change_pin);
        profileLayout = rootView.findViewById(R.id.edit_profile);
        kycLayout = rootView.findViewById(R.id.kyc);
        lockSwitch = rootView.findViewById(R.id.lock_switch);
        // The cast requires the fragment to live in a Dashboard; any other host activity throws
        // ClassCastException here.
        dashboard = (Dashboard) getActivity();
        prefs = getContext().getSharedPreferences("Mypreference", Context.MODE_PRIVATE);

        String isLocked = prefs.getString("isLocked", null);
        // Only the exact string "yes" checks the switch; a missing key, "no" or any other text
        // leaves it off. The state is set before the listener below is attached, so this initial
        // setChecked writes nothing back.
        lockSwitch.setChecked(isLocked != null && isLocked.contentEquals("yes"));

        passwordLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dashboard.replaceFragmentWithBackStack(new PasswordChangeFragment());
            }
        });
        pinLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dashboard.replaceFragmentWithBackStack(new PinChangeFragment());
            }
        });
        profileLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getContext(), Edit_profile.class);
                getContext().startActivity(intent);
            }
        });
        kycLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getContext(), kyc_steps.class);
                getContext().startActivity(intent);
            }
        });
        lockSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // commit() writes synchronously on the main thread; the stored value is always
                // "yes" or "no", matching the read above.
                prefs.edit().putString("isLocked", isChecked ? "yes" : "no").commit();
            }
        });

        return rootView;
    }
}
