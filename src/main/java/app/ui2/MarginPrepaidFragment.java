/*
 * Lists the prepaid margin records held in MarginRateFragment.prepaidRecords. The RecyclerView is
 * kept in a static field so loadAdapter can be called from elsewhere once records arrive.
 * onCreateView loads the list at once if records already exist. onDestroyView clears the static
 * reference, and loadAdapter returns early while it is null, so late calls never touch a destroyed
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

import com.payment.fullpay.R;

import app.adapters.PrepaidMarginAdapter;
import app.ui.FontUtils;

public class MarginPrepaidFragment extends Fragment {

    public static RecyclerView recyclerView;
    LinearLayoutManager layoutManager;
    View rootView;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        FontUtils.applyFonts((ViewGroup) getView());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.marginprepaid, container, false);
        FontUtils.setDefaultFont(getContext(), "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");
        recyclerView = rootView.findViewById(R.id.rv);
        layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        if (MarginRateFragment.prepaidRecords.size() > 0) {
            loadAdapter(getContext());
        }
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        recyclerView = null;
    }

    public static void loadAdapter(Context contextt) {
        if (recyclerView == null) {
            return;
        }
        // Each call builds a new adapter over the shared list, so calling again shows the list's
        // current contents.
        PrepaidMarginAdapter adapter = new PrepaidMarginAdapter(contextt, MarginRateFragment.prepaidRecords);
        recyclerView.setAdapter(adapter);
    }


}
