/*
 * Displays the records in MarginRateFragment.panCouponRecords as a vertical RecyclerView list. The
 * static list reference lets setupAdapter bind data from outside the fragment whenever records
 * become available, while onCreateView binds at once if records are already present.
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
import app.adapters.MarginRateAdapter;
import app.ui.FontUtils;

public class MarginPanFragment extends Fragment {

    View rootView;
    /**
     * Static so setupAdapter can reach it without an instance; non-null only between onCreateView
     * and onDestroyView.
     */
    public static RecyclerView marginPanList;
    LinearLayoutManager layoutManager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FontUtils.applyFont((ViewGroup) getView());

    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.marginpan, container, false);
        FontUtils.setFont(
                getContext(),
                "SERIF",
                "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");

        marginPanList = (RecyclerView) rootView.findViewById(R.id.rv);
        layoutManager = new LinearLayoutManager(getContext());
        marginPanList.setLayoutManager(layoutManager);

        // An empty list leaves the view unbound until a later setupAdapter call.
        if (MarginRateFragment.panCouponRecords.size() > 0) {
            setupAdapter(getContext());
        }

        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the static reference makes setupAdapter a no-op once the view is gone.
        marginPanList = null;
    }

    /**
     * Each call builds a fresh adapter over the current shared records, replacing any earlier
     * adapter.
     */
    public static void setupAdapter(Context context) {
        if (marginPanList == null) {
            return;
        }
        RecyclerView.Adapter adapter = new MarginRateAdapter(context, MarginRateFragment.panCouponRecords);
        marginPanList.setAdapter(adapter);
    }
}
