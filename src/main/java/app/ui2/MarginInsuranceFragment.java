package app.ui2;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters.MarginRateAdapter4;
import app.ui.FontUtils;

import com.payment.fullpay.R;

public class MarginInsuranceFragment extends Fragment {
    View rootView;
    LinearLayoutManager layoutManager;
    public static RecyclerView marginList;


    public static void populateList(Context context) {
        MarginRateAdapter4 marginRateAdapter4=new MarginRateAdapter4(context,MarginRateFragment.insuranceRecords);
        marginList.setAdapter(marginRateAdapter4);
    }


    @Override
    public void h0(Bundle savedInstanceState) {
        super.h0(savedInstanceState);
        ViewGroup vg =(ViewGroup) this.R();
        FontUtils.applyFont(vg);
    }

    @Override
    public View r0(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        rootView= inflater.inflate(R.layout.margininsurance, container, false);
        FontUtils.setDefaultFont(p(),"SERIF","fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");
        marginList = (RecyclerView) rootView.findViewById(R.id.rv);
        layoutManager = new LinearLayoutManager(p());
        marginList.setLayoutManager(layoutManager);
        if(MarginRateFragment.insuranceRecords.size() > 0) {
            populateList(p());
        }
        return rootView;
    }
}
