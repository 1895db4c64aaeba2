/*
 * Feeds a six-tab pager of profit-report fragments, each titled by the matching index in titles.
 */
package app.ui;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import app.ui2.ProfitReportFragment;
import app.ui2.ProfitReportFragment2;
import app.ui2.ProfitReportFragment3;
import app.ui2.ProfitReportFragment4;
import app.ui2.ProfitReportFragment5;
import app.ui2.ProfitReportFragment6;

public class SixServicePagerAdapter extends FragmentPagerAdapter {
    /**
     * This count must not exceed the length of titles, because getPageTitle indexes the array
     * directly.
     */
    final int pageCount = 6;
    private final String titles[] = new String[]{
            "Prepaid", "BBPS", "DMT", "AePS",
            "mATM", "Payout"};

    public SixServicePagerAdapter(FragmentManager fm)
    {
        super(fm);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }

    @Override
    public Fragment getItem(int position) {
        switch (position)
        {
            // The fragment numbering does not follow tab order: "Prepaid" at 0 is
            // ProfitReportFragment6, and "AePS" at 3 is the unnumbered ProfitReportFragment.
            case 0: return new ProfitReportFragment6();
            case 1: return new ProfitReportFragment2();
            case 2: return new ProfitReportFragment4();
            case 3: return new ProfitReportFragment();
            case 4: return new ProfitReportFragment3();
            case 5: return new ProfitReportFragment5();
        }
        return null;
    }

    @Override
    public int getCount() {
        return pageCount;
    }
}
