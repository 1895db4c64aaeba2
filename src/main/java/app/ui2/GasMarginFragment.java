/*
 * Shows the gas margin records kept in MarginRateFragment.gasRecords as a vertical list, binding
 * them when the view is created or later through the static populateAdapter.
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

import app.adapters.MarginRateAdapter3;
import app.ui.FontUtils;

import com.payment.fullpay.R;

public class GasMarginFragment extends Fragment {
    View rootView;
    /**
     * Static so populateAdapter can reach the current list without a fragment instance; it is set
     * in onCreateView and cleared in onDestroyView.
     */
    public static RecyclerView recyclerView;
    LinearLayoutManager layoutManager;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        ViewGroup rootView = (ViewGroup) getView();
        FontUtils.applyFontToViews(rootView);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
         rootView = inflater.inflate(R.layout.margingas, container, false);
        FontUtils.applyTypeface(getContext(), "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");

        recyclerView = rootView.findViewById(R.id.rv);
        layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        // Binds only when records are already loaded; otherwise the list stays empty until
        // populateAdapter is called.
        if (MarginRateFragment.gasRecords.size() > 0) {
            populateAdapter(getContext());
        }

        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the static reference stops it holding a destroyed view and makes later
        // populateAdapter calls return early.
        recyclerView = null;
    }

    public static void populateAdapter(Context context) {
        if (recyclerView == null) {
            return;
        }
        // Builds a new adapter on each call over the current gasRecords list.
        MarginRateAdapter3 loadPlanAdapter = new MarginRateAdapter3(context, MarginRateFragment.gasRecords);
        recyclerView.setAdapter(loadPlanAdapter);
    }
}
