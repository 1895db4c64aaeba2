/*
 * Builds a swipeable tab screen: onCreateView inflates the layout, attaches MainPagerAdapter (on
 * the child fragment manager) to the ViewPager, links the TabLayout to it and adds one dot
 * TextView per page below. While pages scroll, the page listener recolours the dots so that the
 * dot for the current position uses the app colour. onActivityCreated later applies the custom
 * font to the inflated view tree. The steps must run in order: the adapter is set before the page
 * count is read, and the dots are built before scrolling can reach the listener.
 */
package app.ui2;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.payment.fullpay.R;

import app.ui.FontUtils;
import app.ui.MainPagerAdapter;
import app.ui.DepthPageTransformer;

public class PagerTabsFragment extends Fragment {
    View rootView;
    TabLayout tabLayout;
    LinearLayout dotContainer;
    /**
     * Page count taken from the adapter; it sizes the dots array and bounds both dot loops.
     */
    Integer pageCount;
    TextView[] dots;
    /**
     * Static, so every instance of this fragment shares this field, which holds the pager from the
     * most recently created view.
     */
    static ViewPager viewPager;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after onCreateView has returned, so getView() is the tree inflated there.
        ViewGroup vg =(ViewGroup) this.getView();
        FontUtils.applyFont(vg);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.tab, container, false);
        tabLayout = (TabLayout) rootView.findViewById(R.id.tab);
        dotContainer=(LinearLayout) rootView.findViewById(R.id.image_count);
        viewPager=(ViewPager) rootView.findViewById(R.id.pager);
        viewPager.setAdapter(new MainPagerAdapter(getChildFragmentManager()));
        tabLayout.setupWithViewPager(viewPager);
        // Read only after setAdapter, and needed before addDots, which sizes its array from it.
        pageCount=viewPager.getAdapter().getCount();
        addDots();
        // Passing true makes the pager draw its pages in reverse order.
        viewPager.setPageTransformer(true, new DepthPageTransformer());

        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabSelected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }
        });

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Example with three pages at position 1: all three dots reset to the hint colour,
                // then dots[1] gets the app colour, so one dot stands out.
                for (int i = 0; i < pageCount; i++) {
                    dots[i].setTextColor(getResources().getColor(R.color.colorhint));
                }

            // make the current one special
            dots[position].setTextColor(getResources().getColor(R.color.colorApp));

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }

            @Override
            public void onPageSelected(int position) {

            }
        });

        return rootView;
    }

    private void addDots() {
        // One dot per page, indexed like the pager positions that the scroll listener uses.
        dots = new TextView[pageCount];
        try {
            for (int i = 0; i < pageCount; i++) {
                dots[i] = new TextView(getContext());
                dots[i].setText(".");
                dots[i].setTextSize(45);
                dots[i].setTextColor(getResources().getColor(R.color.colorhint));
                dotContainer.addView(dots[i]);
            }
        } catch (Exception e) {

        }
    }
}
