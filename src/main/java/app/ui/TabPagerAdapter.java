/*
 * Supplies the four pages of a step form in a fixed order: form fields, address, shop details and
 * bank details. getItem builds a new fragment whenever the pager asks for a position;
 * FragmentPagerAdapter asks only when it holds no fragment for that position yet.
 */
package app.ui;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import app.ui2.AddressFormFragment;
import app.ui2.BankDetailsFragment;
import app.ui2.FormFieldsFragment;
import app.ui2.ShopDetailsFragment;

public class TabPagerAdapter extends FragmentPagerAdapter {
    /**
     * This must stay equal to the number of cases in getItem, or the pager would request a
     * position that returns null.
     */
    final int pageCount = 4;

    public TabPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
                return new FormFieldsFragment();
            case 1:
                return new AddressFormFragment();
            case 2:
                return new ShopDetailsFragment();
            case 3:
                return new BankDetailsFragment();
        }
        // Reached only for positions outside 0..3, which getCount's value of 4 keeps the pager
        // from requesting.
        return null;
    }

    @Override
    public int getCount() {
        return pageCount;
    }

}
