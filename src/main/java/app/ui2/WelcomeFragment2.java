/*
 * Inflates the welcome2 layout as this fragment's view, then restyles that view tree's fonts
 * through FontUtils once onActivityCreated runs.
 */
package app.ui2;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.payment.fullpay.R;

import app.ui.FontUtils;

public class WelcomeFragment2 extends Fragment {

    View rootView;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // getView() returns the view from onCreateView, so this cast needs welcome2's root element
        // to be a ViewGroup.
        FontUtils.applyFonts((ViewGroup) getView());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // false leaves attaching to the fragment manager.
        rootView = inflater.inflate(R.layout.welcome2, container, false);
        return rootView;
    }
}
