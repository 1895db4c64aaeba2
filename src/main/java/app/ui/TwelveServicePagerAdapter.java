/*
 * Feeds a twelve-tab pager of margin fragments, with titles taken from the array at the same index
 * that getItem uses. Each call builds a new fragment instance; FragmentPagerAdapter then keeps it
 * in the FragmentManager.
 */
package app.ui;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import app.ui2.MarginAepsFragment;
import app.ui2.MarginDenomFragment;
import app.ui2.MarginDmtFragment;
import app.ui2.DthMarginFragment;
import app.ui2.MarginElectricityFragment;
import app.ui2.FastagMarginFragment;
import app.ui2.GasMarginFragment;
import app.ui2.MarginInsuranceFragment;
import app.ui2.MarginPanFragment;
import app.ui2.MarginPayoutFragment;
import app.ui2.PrepaidMarginFragment;
import app.ui2.MarginPrepaidFragment;

public class TwelveServicePagerAdapter extends FragmentPagerAdapter {
    final int pageCount = 12;
    /**
     * Title order must match the cases in getItem; pageCount must not exceed this array's length.
     */
    private final String titles[] = new String[]{
            "Prepaid", "Postpaid",
            "DTH", "DMT", "Electricity",
            "Denom", "Payout",
            "Insurance", "FASTag",
            "GAS", "PAN Coupon", "AEPS"
    };

    public TwelveServicePagerAdapter(FragmentManager fm)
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
            // Note the pairing: "Prepaid" at 0 uses MarginPrepaidFragment, while "Postpaid" at 1
            // uses PrepaidMarginFragment.
            case 0: return new MarginPrepaidFragment();
            case 1: return new PrepaidMarginFragment();
            case 2: return new DthMarginFragment();
            case 3: return new MarginDmtFragment();
            case 4: return new MarginElectricityFragment();
            case 5: return new MarginDenomFragment();
            case 6: return new MarginPayoutFragment();
            case 7: return new MarginInsuranceFragment();
            case 8: return new FastagMarginFragment();
            case 9: return new GasMarginFragment();
            case 10: return new MarginPanFragment();
            case 11: return new MarginAepsFragment();
        }
        // Positions outside 0 to 11 return null; the pager never requests them, because getCount
        // is 12.
        return null;
    }

    @Override
    public int getCount() {
        return pageCount;
    }
}
