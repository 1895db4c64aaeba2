package app.ui2;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.payment.fullpay.Activity.Dashboard;
import com.payment.fullpay.R;

import app.ui.FontUtils;
import app.ui.TitledPagerAdapter;

/**
 * Shows a tabbed history screen whose pages come from a pager adapter, plus a back control that
 * opens the dashboard.
 */
public class HistoryTabFragment extends Fragment {
    TabLayout tabLayout;
    RelativeLayout backLayout;
    /**
     * Static, so every instance shares one pager reference and each new view creation replaces it.
     */
    static ViewPager pager;
    View rootView;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FontUtils.applyFontToViews((ViewGroup) getView());
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The fragment framework attaches the returned view, so the layout is inflated with
        // attachToRoot false.
        rootView = inflater.inflate(R.layout.history_tab, container, false);
        tabLayout = (TabLayout) rootView.findViewById(R.id.tab);
        backLayout = (RelativeLayout)rootView.findViewById(R.id.back);
        pager = (ViewPager) rootView.findViewById(R.id.pager);
        // The child fragment manager keeps the page fragments tied to this fragment's lifecycle.
        final TitledPagerAdapter adapter = new TitledPagerAdapter(getChildFragmentManager());
        pager.setAdapter(adapter);
        // Builds the tabs from the adapter's page titles and keeps tab selection and pager
        // position in step.
        tabLayout.setupWithViewPager(pager);
        // All three callbacks are empty, so selecting a tab does nothing beyond that linked
        // paging.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });

        backLayout.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v){
                // Starts the dashboard as a new activity rather than returning through the back
                // stack.
                Intent i = new Intent(getContext(), Dashboard.class);
                startActivity(i);
            }
        });
        return rootView;
    }
}
