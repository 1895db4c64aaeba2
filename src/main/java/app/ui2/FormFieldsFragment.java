/*
 * Shows the first step of a multi-page form. It inflates the form layout and pre-fills name,
 * alternate mobile, PAN and Aadhaar from the user detail in activity_aeps.aepsResponse, and mobile
 * and email from stepform's static values. The Next button marks the step as done and moves the
 * shared ViewPager to its second page. The input fields are public static, so other classes can
 * read them once this view has been created.
 */
package app.ui2;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.google.android.material.textfield.TextInputEditText;
import com.payment.fullpay.Activity.activity_aeps;
import com.payment.fullpay.Activity.stepform;
import com.payment.fullpay.R;

import app.ui.FontUtils;

public class FormFieldsFragment extends Fragment {

    View rootView;
    /**
     * Static, so these keep pointing at the views of the most recently inflated instance; code
     * that reads them before onCreateView has run sees null.
     */
    public static TextInputEditText nameField, mobileField, altMobileField, emailField, panField, aadharField;

    RelativeLayout containerLayout;
    Button nextButton;
    /**
     * Null until Next is pressed, then true; nothing in this class sets it back to false.
     */
    public static Boolean termsAccepted;
    String emailRegex;
    public static String selectedValue;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after onCreateView, so getView returns the inflated rootView and the font is
        // applied to its children.
        FontUtils.applyFont((ViewGroup) getView());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.layoutform1, container, false);
        nameField = rootView.findViewById(R.id.fname);
        mobileField = rootView.findViewById(R.id.mob);
        altMobileField = rootView.findViewById(R.id.altmob);
        emailField = rootView.findViewById(R.id.email);
        nextButton = rootView.findViewById(R.id.next);
        containerLayout = rootView.findViewById(R.id.rl);
        panField = rootView.findViewById(R.id.pan);
        aadharField = rootView.findViewById(R.id.aadhar);

        // activity_aeps.aepsResponse and its nested objects must already be loaded; a null
        // anywhere in this chain throws NullPointerException.
        nameField.setText(activity_aeps.aepsResponse.getMobileApplication().getUserDetail().getName());
        altMobileField.setText(activity_aeps.aepsResponse.getMobileApplication().getUserDetail().getAlternateMobile());
        panField.setText(activity_aeps.aepsResponse.getMobileApplication().getUserDetail().getPanNumber());
        aadharField.setText(activity_aeps.aepsResponse.getMobileApplication().getUserDetail().getAadharNumber());
        emailRegex = "[a-zA-Z0-9._-]+@[a-z]+\\.+[a-z]+";
        mobileField.setText(stepform.mobileNumber);
        emailField.setText(stepform.mailId);
        // Mobile and email come from stepform and are shown read-only.
        mobileField.setEnabled(false);
        emailField.setEnabled(false);
        nextButton.setOnClickListener(view -> onNextClicked(view));
        return rootView;
    }

    private void onNextClicked(View view) {
        termsAccepted = true;
        stepform.firstIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_done));
        // Index 1 is the second page, because ViewPager pages are zero-based.
        TabsFragment.viewPager.setCurrentItem(1);
    }

}
