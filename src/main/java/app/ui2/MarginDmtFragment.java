/*
 * Shows the records in MarginRateFragment.dmtRecords as a vertical list in a RecyclerView. The
 * list is kept in a static field so that other code can call bindAdapter once records arrive.
 * onCreateView sets up the list and binds it at once if records already exist, and onDestroyView
 * clears the field.
 */
package app.ui2;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters.MarginRateAdapter2;
import app.ui.FontUtils;

import com.payment.fullpay.R;

public class MarginDmtFragment extends Fragment {

    View rootView;
    public static RecyclerView recyclerView;
    LinearLayoutManager layoutManager;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        final ViewGroup vg = (ViewGroup)getView();
        FontUtils.applyFont(vg);
    }

    public static void bindAdapter(Context context) {
        // This guard makes calls made before onCreateView or after onDestroyView return without
        // doing anything.
        if (recyclerView == null) {
            return;
        }
        // Each call builds a fresh adapter over the shared record list.
        MarginRateAdapter2 adapter = new MarginRateAdapter2(context, MarginRateFragment.dmtRecords);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.margindmt, container, false);

        FontUtils.setFont(getContext(), "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");

        recyclerView = rootView.findViewById(R.id.rvv);
        layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);

        // With no records yet, the list stays empty until bindAdapter is called from elsewhere.
        if (MarginRateFragment.dmtRecords.size() > 0) {
            bindAdapter(getContext());
        }

        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the static field stops bindAdapter from binding to a destroyed view.
        recyclerView = null;
    }
}
