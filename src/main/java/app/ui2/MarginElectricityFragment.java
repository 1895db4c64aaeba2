/*
 * Shows electricity margin records in a vertical list backed by the shared record list in
 * MarginRateFragment. The list view is held in a static field so populateAdapter can refill it
 * from elsewhere once records arrive; it is set in onCreateView, cleared in onDestroyView, and
 * populateAdapter does nothing while it is null.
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

import app.adapters.ElectricityMarginAdapter;
import app.ui.FontUtils;

import com.payment.fullpay.R;

public class MarginElectricityFragment extends Fragment {
    /**
     * Static so outside callers can reach it; it is null whenever this fragment has no view.
     */
    public static RecyclerView recyclerView;
    View rootView;
    LinearLayoutManager layoutManager;

    public static void populateAdapter(Context context) {
        if (recyclerView == null) {
            return;
        }
        // Builds a fresh adapter on each call, replacing any earlier one.
        ElectricityMarginAdapter adapter = new ElectricityMarginAdapter(context, MarginRateFragment.electricityRecords);
        // Set adapter to RecyclerView
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FontUtils.applyFontToViews((ViewGroup) getView());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.marginelectricity, container, false);
        FontUtils.setCustomFont(getContext(), "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");

        recyclerView = rootView.findViewById(R.id.rv);
        layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);

        // With no records yet, no adapter is set here; a later populateAdapter call fills the
        // list.
        if (MarginRateFragment.electricityRecords.size() > 0) {
            populateAdapter(getContext());
        }

        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing it stops populateAdapter from binding to a destroyed view.
        recyclerView = null;
    }

}
