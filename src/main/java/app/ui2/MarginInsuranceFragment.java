/*
 * Shows the insurance margin records held in MarginRateFragment.insuranceRecords as a vertical
 * list. The list view sits in a static field so the static populateList can refill it from
 * elsewhere. The field is set when the view is created and cleared when the view is destroyed, and
 * populateList does nothing while it is null.
 */
package app.ui2;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters.InsuranceMarginAdapter;
import app.ui.FontUtils;

import com.payment.fullpay.R;

public class MarginInsuranceFragment extends Fragment {
    View rootView;
    LinearLayoutManager layoutManager;
    /**
     * Static so the static populateList can reach it; null whenever this fragment has no view.
     */
    public static RecyclerView marginList;


    public static void populateList(Context context) {
        // Covers calls that arrive before onCreateView or after onDestroyView.
        if (marginList == null) {
            return;
        }
        InsuranceMarginAdapter marginRateAdapter4=new InsuranceMarginAdapter(context,MarginRateFragment.insuranceRecords);
        marginList.setAdapter(marginRateAdapter4);
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        ViewGroup vg =(ViewGroup) this.getView();
        FontUtils.applyFont(vg);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        rootView= inflater.inflate(R.layout.margininsurance, container, false);
        FontUtils.setDefaultFont(getContext(),"SERIF","fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");
        marginList = (RecyclerView) rootView.findViewById(R.id.rv);
        layoutManager = new LinearLayoutManager(getContext());
        marginList.setLayoutManager(layoutManager);
        // With no records yet, the list stays without an adapter until populateList is called
        // again.
        if(MarginRateFragment.insuranceRecords.size() > 0) {
            populateList(getContext());
        }
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the static reference stops it holding the destroyed view, and makes later
        // populateList calls return early.
        marginList = null;
    }
}
