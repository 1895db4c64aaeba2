/*
 * Shows the DTH margin records kept in MarginRateFragment.dthRecords as a vertical list.
 * onCreateView inflates the layout, stores its RecyclerView in a static field with a
 * LinearLayoutManager, and binds an adapter at once when records already exist. The static
 * bindAdapter can be called later, with no instance, to bind whatever the list holds by then.
 * onDestroyView drops the static reference so a detached view is never bound.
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

import app.adapters.DthMarginAdapter;
import app.ui.FontUtils;

public class DthMarginFragment extends Fragment {

    LinearLayoutManager layoutManager;
    View rootView;

    public static RecyclerView recyclerView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FontUtils.applyTypeface((ViewGroup) getView());

    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment

        rootView = inflater.inflate(R.layout.margindth, container, false);
        FontUtils.setTypeface(getContext(), "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");
        recyclerView = rootView.findViewById(R.id.rvv);

        //Initializing layoutManager and setting it to recyclerview
        layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);

        if(MarginRateFragment.dthRecords.size()>0)
        {
           bindAdapter(getContext());
        }

        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the static field only when it still holds this view's list, so a list set by
        // another view is kept.
        if (rootView != null && recyclerView == rootView.findViewById(R.id.rvv)) {
            recyclerView = null;
        }
        rootView = null;
    }

    public static void bindAdapter( Context context)
    {
        // Returns quietly while no view is attached.
        if (recyclerView == null) {
            return;
        }
        DthMarginAdapter slabSettingAdapter = new DthMarginAdapter(context,  MarginRateFragment.dthRecords);
        recyclerView.setAdapter(slabSettingAdapter);
    }
}
