/*
 * Shows a welcome screen whose heading reads "Welcome to " followed by the app name string
 * resource; the inflated layout and heading view are kept in fields.
 */
package app.ui2;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.payment.fullpay.R;

import app.ui.FontUtils;

public class WelcomeFragment3 extends Fragment {
	TextView headingView;
	View rootView;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		FontUtils.applyFontToAll((ViewGroup)getView());
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// The false flag leaves attaching to the fragment machinery, which adds the returned view
		// to the container itself.
		rootView = inflater.inflate(R.layout.welcome1, container, false);
		headingView = rootView.findViewById(R.id.heading);
		headingView.setText("Welcome to "+getString(com.razorpay.R.string.app_name));
		return rootView;
	}
}
