/*
 * Feeds a three-page welcome pager, creating a new WelcomeFragment, WelcomeFragment2 or
 * WelcomeFragment3 for positions 0 to 2.
 */
package app.ui;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import app.ui2.WelcomeFragment;
import app.ui2.WelcomeFragment2;
import app.ui2.WelcomeFragment3;

public class MainPagerAdapter extends FragmentPagerAdapter {
    final int pageCount = 3;

    public MainPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
                return new WelcomeFragment();
            case 1:
                return new WelcomeFragment2();
            case 2:
                return new WelcomeFragment3();
        }
        // Any other position gets null; the pager never asks for one, because getCount is 3.
        return null;
    }

    @Override
    public int getCount() {
        return pageCount;
    }

}
