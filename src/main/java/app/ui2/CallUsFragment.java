/*
 * Shows two contact phone numbers read from the "Mypreference" shared preferences (keys "mob1" and
 * "mob2") and lets the user open the dialer or a new-contact form prefilled with either one.
 * onCreateView binds the views and listeners, onActivityCreated applies fonts to the inflated
 * tree, and onResume gives the root view focus so its key listener receives the back key. The
 * hardware back key swaps in DashboardFragment through the hosting Dashboard activity, while the
 * on-screen back button defers to the activity's own onBackPressed.
 */
package app.ui2;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import app.ui.FontUtils;

import com.payment.fullpay.Activity.Dashboard;
import com.payment.fullpay.R;

public class CallUsFragment extends Fragment {

    View rootView;
    TextView number1Text, number2Text;
    SharedPreferences prefs;
    RelativeLayout call1Layout, call2Layout;
    RelativeLayout save1Layout, save2Layout;
    ImageView backButton;

    @Override
    public void onResume() {
        super.onResume();
        // The root view must be focusable and focused, or the OnKeyListener below receives no key
        // events.
        getView().setFocusableInTouchMode(true);
        getView().requestFocus();
        // The back key returns to the dashboard screen
        getView().setOnKeyListener( new View.OnKeyListener()
        {
            @Override
            public boolean onKey( View v, int keyCode, KeyEvent event )
            {
                if( keyCode == KeyEvent.KEYCODE_BACK )
                {
                    // Both the down and the up event of the back key are consumed by returning
                    // true, but the replacement runs only on ACTION_UP, so one press swaps screens
                    // once. The cast requires the host activity to be Dashboard.
                    if( event.getAction() == KeyEvent.ACTION_UP )
                    {
                        ((Dashboard) getContext()).replaceFragment(new DashboardFragment());
                    }
                    return true;
                }
                // Any other key is left to normal handling.
                return false;
            }
        } );
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        final ViewGroup vg = (ViewGroup)getView();
        // Runs after onCreateView, so the inflated tree exists when fonts are applied.
        FontUtils.applyFont(vg);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.callus, container, false);

        FontUtils.setFont(getContext(), "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");

        number1Text = rootView.findViewById(R.id.no1);
        number2Text = rootView.findViewById(R.id.no2);
        call1Layout = rootView.findViewById(R.id.call1);
        call2Layout = rootView.findViewById(R.id.call2);
        save1Layout = rootView.findViewById(R.id.save1);
        save2Layout = rootView.findViewById(R.id.save2);
        backButton = rootView.findViewById(R.id.back);

        prefs = getContext().getSharedPreferences("Mypreference", Context.MODE_PRIVATE);

        // With the key absent the default is null, and the view then shows no number, which the
        // click handlers below would pass on as an empty string.
        number1Text.setText(prefs.getString("mob1", null));
        number2Text.setText(prefs.getString("mob2", null));

        call1Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ACTION_DIAL only opens the dialer with the number filled in; the user still has
                // to place the call.
                Intent callIntent = new Intent(Intent.ACTION_DIAL);
                // The text "12345" becomes the URI "tel:12345"; parsing, converting to a string
                // and parsing again gives the same URI.
                Uri phoneNumber = Uri.parse(String.valueOf(Uri.parse("tel:" + number1Text.getText().toString())));
                callIntent.setData(phoneNumber);
                startActivity(callIntent);
            }
        });

        call2Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent callIntent = new Intent(Intent.ACTION_DIAL);
                Uri phoneNumber = Uri.parse(String.valueOf(Uri.parse("tel:" + number2Text.getText().toString())));
                callIntent.setData(phoneNumber);
                startActivity(callIntent);
            }
        });

        save1Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the contacts app's insert screen for a new raw contact, with the phone
                // field prefilled.
                Intent intent = new Intent(ContactsContract.Intents.Insert.ACTION);
                intent.setType(ContactsContract.RawContacts.CONTENT_TYPE);
                intent.putExtra(ContactsContract.Intents.Insert.PHONE, number1Text.getText().toString());
                // Both save buttons use request code 1, so a returned result cannot tell them
                // apart.
                startActivityForResult(intent, 1);
            }
        });

        save2Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ContactsContract.Intents.Insert.ACTION);
                intent.setType(ContactsContract.RawContacts.CONTENT_TYPE);
                intent.putExtra(ContactsContract.Intents.Insert.PHONE, number2Text.getText().toString());
                startActivityForResult(intent, 1);
            }
        });

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike the hardware back key handled in onResume, this goes through the
                // activity's normal back handling.
                getActivity().onBackPressed();
            }
        });

        return rootView;
    }
}
