/*
 * Shows one step of a multi-step form with address, city, state and pin fields, prefilled from the
 * user detail held in activity_aeps.aepsResponse. onCreateView inflates the layout, binds the
 * fields, fills them, clears the pending strings and reads stored credentials from the
 * "Mypreference" preferences. The next button marks the step done, sets stepform's second icon to
 * the done drawable and moves TabsFragment's pager on. Those static references must already be
 * set, or a NullPointerException follows.
 */
package app.ui2;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.google.android.material.textfield.TextInputEditText;
import com.payment.fullpay.Activity.activity_aeps;
import com.payment.fullpay.Activity.stepform;
import com.payment.fullpay.R;
import app.ui.FontUtils;
import app.ui.LoadingDialog;

public class AddressFormFragment extends Fragment {
    /**
     * Static, so each new view of this fragment replaces the references for every reader of the
     * class.
     */
    public static TextInputEditText addressField, cityField, pinField, stateField;
    Button nextButton;
    RelativeLayout rootLayout;
    LoadingDialog progressDialog;
    View rootView;
    String userId, tokenNumber, authKey;
    SharedPreferences preferences;
    /**
     * Null until goToNextPage sets it true; nothing here sets it back to false.
     */
    public static Boolean stepDone;
    public static String pendingAddress,pendingState;

    /**
     * Bound to the next button by method reference; v is unused, and page index 2 is the third
     * tab.
     */
    private void goToNextPage(View v){
        stepDone = true;
        stepform.secondIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_done));
        TabsFragment.viewPager.setCurrentItem(2);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // getView() returns the rootView built in onCreateView, so fonts apply to the whole
        // inflated form.
        FontUtils.applyFont((ViewGroup) getView());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.layoutform2, container, false);
        addressField = rootView.findViewById(com.razorpay.R.id.add);
        cityField = rootView.findViewById(R.id.city);
        pinField = rootView.findViewById(R.id.pin);
        stateField = rootView.findViewById(R.id.state);
        nextButton = rootView.findViewById(R.id.next);
        rootLayout = rootView.findViewById(R.id.rl);

        // Each line walks the same getter chain, so a null at any link throws before the form is
        // shown.
        addressField.setText(activity_aeps.aepsResponse.getMobileApplication().getUserDetail().getAddress());
        cityField.setText(activity_aeps.aepsResponse.getMobileApplication().getUserDetail().getCityName());
        stateField.setText(activity_aeps.aepsResponse.getMobileApplication().getUserDetail().getStateName());
        pinField.setText(activity_aeps.aepsResponse.getMobileApplication().getUserDetail().getPincode());

        // Reset on every view creation, so values from an earlier instance do not carry over.
        pendingAddress = "";
        pendingState = "";
        progressDialog = new LoadingDialog(getContext(), android.R.style.Theme_Translucent_NoTitleBar);
        preferences = getContext().getSharedPreferences("Mypreference", Context.MODE_PRIVATE);
        // Absent keys leave these three strings null.
        authKey = preferences.getString("authoKey", null);
        userId = preferences.getString("userId", null);
        tokenNumber = preferences.getString("tokenNumber", null);

        nextButton.setOnClickListener(this::goToNextPage);

        return rootView;
    }
}
