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
import util.TabPageTransformer;

public class PagerTabsFragment extends Fragment {
    View rootView;
    TabLayout tabLayout;
    LinearLayout dotContainer;
    Integer pageCount;
    TextView[] dots;
    static ViewPager viewPager;

    @Override
    public void h0(Bundle savedInstanceState) {
        super.h0(savedInstanceState);
        ViewGroup vg =(ViewGroup) this.R();
        FontUtils.applyFont(vg);

    }

    @Override
    public View r0(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.tab, container, false);
        tabLayout = (TabLayout) rootView.findViewById(R.id.tab);
        dotContainer=(LinearLayout) rootView.findViewById(R.id.image_count);
        viewPager=(ViewPager) rootView.findViewById(R.id.pager);
        viewPager.setAdapter(new MainPagerAdapter(o()));
        tabLayout.setupWithViewPager(viewPager);
        pageCount=viewPager.getAdapter().e();
        addDots();
        viewPager.Q(true, new TabPageTransformer());

        tabLayout.h(new TabLayout.d_2() {
            @Override
            public void a(TabLayout.g_2 tab) {

            }

            @Override
            public void b(TabLayout.g_2 tab) {

            }

            @Override
            public void c(TabLayout.g_2 tab) {

            }
        });

        viewPager.c(new ViewPager.j_2() {
            @Override
            public void a(int position, float positionOffset, int positionOffsetPixels) {
                for (int i = 0; i < pageCount; i++) {
                    dots[i].setTextColor(J().getColor(R.color.colorhint));
                }

            // make the current one special
            dots[position].setTextColor(J().getColor(R.color.colorApp));

            }

            @Override
            public void c(int state) {

            }

            @Override
            public void b(int position) {

            }
        });

        return rootView;
    }

    private void addDots() {
        dots = new TextView[pageCount];
        try {
            for (int i = 0; i < pageCount; i++) {
                dots[i] = new TextView(p());
                dots[i].setText(".");
                dots[i].setTextSize(45);
                dots[i].setTextColor(J().getColor(R.color.colorhint));
                dotContainer.addView(dots[i]);
            }
        } catch (Exception e) {

        }
    }
}
