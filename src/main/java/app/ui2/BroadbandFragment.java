/*
 * Inflates the broadband bill screen, sets a serif font, exposes the operator label through a
 * static field, opens the operator picker when the operator row is tapped, and retitles the host
 * activity's shared header.
 */
package app.ui2;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.payment.fullpay.Activity.Mobile_Recharge;
import com.payment.fullpay.Activity.operator;
import com.payment.fullpay.R;

import app.ui.FontUtils;

public class BroadbandFragment extends Fragment {

    View rootView;
    /**
     * Static, so other classes can reach the label without this fragment instance; it holds the
     * view from the most recent onCreateView.
     */
    public static TextView operatorText;
    RelativeLayout operatorLayout;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FontUtils.applyFont((ViewGroup)getView());

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.broadband, container, false);
        FontUtils.setFont(getContext(), "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");
        operatorText=rootView.findViewById(R.id.operator);

        operatorLayout=rootView.findViewById(R.id.oprl);
        operatorLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Started without a request code, so no result comes back to this fragment.
                Intent intent = new Intent(getContext(), operator.class);
                startActivity(intent);
            }
        });
        // The header is a static view on Mobile_Recharge; this overwrites the previous title each
        // time the view is created.
        Mobile_Recharge.headerText.setText("Broadband Bill");
        return rootView;
    }


}
