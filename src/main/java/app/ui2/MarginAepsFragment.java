/*
 * Shows the AEPS margin rates held in MarginRateFragment.aepsRecords as a vertical list. The list
 * view sits in a static field, so loadAepsAdapter can refill it from outside once records arrive.
 * It is cleared when the view is destroyed.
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

import com.payment.fullpay.R;

import app.adapters.MarginRateAdapter2;
import app.ui.FontUtils;

public class MarginAepsFragment extends Fragment {

    /**
     * Static so loadAepsAdapter can reach it without a fragment instance; it is null whenever no
     * view exists.
     */
    public static RecyclerView recyclerView;
    View rootView;
    LinearLayoutManager layoutManager;



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FontUtils.applyFont((ViewGroup)getView());

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_margin_aeps, container, false);
        FontUtils.setFont(getContext(), "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");

        recyclerView = rootView.findViewById(R.id.rvv);


        layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        // With no records yet, the list stays without an adapter until loadAepsAdapter is called
        // again.
        if(MarginRateFragment.aepsRecords.size()>0) {
            loadAepsAdapter(getContext());
        }

        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing it makes later loadAepsAdapter calls return early.
        recyclerView = null;
    }




    public static void loadAepsAdapter(Context context){
        if (recyclerView == null) {
            return;
        }


        // Each call builds a new adapter, replacing any earlier one.
        MarginRateAdapter2 adapter=new MarginRateAdapter2(context,MarginRateFragment.aepsRecords,"aeps");
        recyclerView.setAdapter(adapter);
    }



}
