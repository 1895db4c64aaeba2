/*
 * Feeds a three-tab pager titled "Recharge", "DMT" and "AEPS", which builds
 * RechargeHistoryFragment, BlankFragment and SimpleLayoutFragment at those positions.
 */
package app.ui;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import app.ui2.BlankFragment;
import app.ui2.RechargeHistoryFragment;
import app.ui2.SimpleLayoutFragment;

public class TitledPagerAdapter extends FragmentPagerAdapter {
    final int pageCount = 3;
    private final String titles[] = new String[]{
            "Recharge", "DMT", "AEPS"
    };

    public TitledPagerAdapter(FragmentManager fm)
    {
        super(fm);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Titles and getItem share the same index order, so a reordered tab needs both changed.
        return titles[position];
    }

    @Override
    public Fragment getItem(int position) {
        switch (position)
        {
            case 0: return new RechargeHistoryFragment();
            case 1: return new BlankFragment();
            case 2: return new SimpleLayoutFragment();
        }
        return null;
    }

    @Override
    public int getCount() {
        return pageCount;
    }
}
