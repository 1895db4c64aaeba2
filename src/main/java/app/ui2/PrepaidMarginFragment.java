/*
 * Shows MarginRateFragment.postpaidRecords in a list through PostpaidMarginAdapter. The
 * RecyclerView sits in a static field so that the static populateList can fill it from other code
 * once records arrive. onCreateView fills it straight away when records already exist, and
 * onDestroyView clears the field so later populateList calls return without touching a destroyed
 * view.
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

import app.adapters.PostpaidMarginAdapter;
import app.ui.FontUtils;

import com.payment.fullpay.R;

public class PrepaidMarginFragment extends Fragment {

    LinearLayoutManager layoutManager;
    /**
     * Public and static, and non-null only between onCreateView and onDestroyView. populateList
     * relies on that.
     */
    public static RecyclerView recyclerView;

    View rootView;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        FontUtils.applyFont((ViewGroup) getView());
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.marginprepaid, container, false);

        FontUtils.setFont(getContext(), "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");

        recyclerView = (RecyclerView) rootView.findViewById(R.id.rv);
        layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);

        if(MarginRateFragment.postpaidRecords.size() > 0) {
            populateList(getContext());
        }

        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        recyclerView = null;
    }

    /**
     * Builds a new adapter over the current list on each call, and does nothing while no view
     * exists.
     */
    public static void populateList(Context act) {
        if (recyclerView == null) {
            return;
        }

        PostpaidMarginAdapter adapter = new PostpaidMarginAdapter(act, MarginRateFragment.postpaidRecords);
        recyclerView.setAdapter(adapter);
    }
}
