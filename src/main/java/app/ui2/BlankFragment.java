package app.ui2;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.payment.fullpay.R;

import app.ui.FontUtils;

public class BlankFragment extends Fragment {
    View rootView;

    @Override
    public View r0(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        rootView= inflater.inflate(R.layout.two, container, false);

        return rootView;
    }

    @Override
    public void h0(Bundle savedInstanceState) {
        super.h0(savedInstanceState);
        ViewGroup vg =(ViewGroup) this.R();
        FontUtils.applyFont(vg);
    }
}
