/*
 * Shows a tabbed screen: onCreateView inflates the profit_tab layout, fills its pager with pages
 * from SixServicePagerAdapter through the child fragment manager, and links the tab strip to the
 * pager so each page gets a tab. A back area passes clicks to the hosting activity's back
 * handling.
 */
package app.ui2;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.payment.fullpay.R;

import app.ui.FontUtils;
import app.ui.SixServicePagerAdapter;

public class ProfitTabFragment extends Fragment {
    View rootView;
    TabLayout tabLayout;
    /**
     * Static, so each onCreateView replaces the single reference shared by every instance of this
     * fragment.
     */
    static ViewPager viewPager;
    RelativeLayout backLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FontUtils.applyFontToView(((ViewGroup) getView()));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.profit_tab, container, false);


        tabLayout = rootView.findViewById(R.id.tab);
        backLayout = rootView.findViewById(R.id.back);

        viewPager = rootView.findViewById(R.id.pager);



        // The child fragment manager ties the page fragments to this fragment's lifecycle rather
        // than to the activity's.
        SixServicePagerAdapter adapter = new SixServicePagerAdapter(getChildFragmentManager());
        viewPager.setAdapter(adapter);

        // Called after setAdapter so the tabs are built from the adapter's pages and their titles.
        tabLayout.setupWithViewPager(viewPager);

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

        backLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the activity's back handling rather than removing this fragment itself.
                getActivity().onBackPressed();
            }
        });
        return rootView;
    }


}
