/*
 * Shows two contact mail addresses read from the "mail1" and "mail2" preferences. Tapping either
 * row opens a mail app with a mailto link to that address. The hardware back key replaces this
 * screen with a new DashboardFragment in the Dashboard host. The on-screen back image instead
 * calls the activity's own back handling.
 */
package app.ui2;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.payment.fullpay.R;
import com.payment.fullpay.Activity.Dashboard;
import app.ui.FontUtils;

public class MailUsFragment extends Fragment {
    View rootView;
    RelativeLayout mail1Layout, mail2Layout;
    TextView mailId1Text, mailId2Text;
    SharedPreferences preferences;
    ImageView backButton;

    /**
     * The key listener is installed in onResume, when getView() is non-null. It is set again on
     * every resume, replacing the previous one.
     */
    @Override
    public void onResume() {
        super.onResume();

        getView().setFocusableInTouchMode(true);
        getView().requestFocus();
        getView().setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if( keyCode == KeyEvent.KEYCODE_BACK )
                {
                    // Replacement happens only on key release, and the host must be Dashboard for
                    // this cast. Both press and release are consumed so the default back action
                    // does not also run.
                    if( event.getAction() == KeyEvent.ACTION_UP )
                    {
                        ((Dashboard) getContext()).replaceFragment(new DashboardFragment());
                    }
                    return true;
                }
                return false;
            }
        });

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        FontUtils.applyFonts((ViewGroup) getView());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.mailus, container, false);
        FontUtils.setDefaultFont(getContext(), "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");
        mailId1Text = (TextView) rootView.findViewById(R.id.mailid1);
        mailId2Text = (TextView) rootView.findViewById(R.id.mailid2);
        mail1Layout = (RelativeLayout) rootView.findViewById(R.id.mail1);
        mail2Layout = (RelativeLayout) rootView.findViewById(R.id.mail2);
        backButton = (ImageView) rootView.findViewById(R.id.back);
        preferences = getContext().getSharedPreferences("Mypreference", Context.MODE_PRIVATE);
        // A missing key gives null. The row then shows no text, and its mailto link has no
        // address.
        mailId1Text.setText(preferences.getString("mail1", null));
        mailId2Text.setText(preferences.getString("mail2", null));
        mail1Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If no installed app handles mailto, startActivity throws
                // ActivityNotFoundException. It is caught, and the tap does nothing.
                try
                {
                    // The address is taken from the displayed text, so the link follows whatever
                    // the preference held.
                    Intent intent = new Intent(Intent.ACTION_VIEW,
                            Uri.parse("mailto:" +mailId1Text.getText().toString()));
                    intent.putExtra(Intent.EXTRA_SUBJECT, "Flashlight Feedback");
                    intent.putExtra(Intent.EXTRA_TEXT,"your_text");
                    startActivity(intent);
                }
                catch (ActivityNotFoundException anf)
                {

                }
            }
        });

        mail2Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try
                {
                    // Same flow as the first row, but uses the second address and a different
                    // subject.
                    Intent intent = new Intent(Intent.ACTION_VIEW,
                            Uri.parse("mailto:" +mailId2Text.getText().toString()));
                    intent.putExtra(Intent.EXTRA_SUBJECT, "your_subject");
                    intent.putExtra(Intent.EXTRA_TEXT,"your_text");
                    startActivity(intent);
                }
                catch (ActivityNotFoundException anf)
                {

                }
            }
        });

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Goes through the activity's back handling, not the DashboardFragment replacement
                // the key listener performs.
                getActivity().onBackPressed();
            }
        });

        return rootView;
    }
}
