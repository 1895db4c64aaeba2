/*
 * Shows the payout records held in MarginRateFragment.payoutRecords as a vertical list. The
 * RecyclerView is kept in a static field so loadMarginList can be called from other classes once
 * records arrive. onDestroyView nulls that field, and loadMarginList then returns early. Records
 * already present when the view is created are bound at once.
 */
package app.ui2;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.payment.fullpay.R;

import app.adapters.PayoutRecordAdapter;
import app.ui.FontUtils;

public class MarginPayoutFragment extends Fragment
{
    View rootView;
    public static RecyclerView marginList;
    LinearLayoutManager layoutManager;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FontUtils.applyFontToViewGroup((ViewGroup) getView());
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup container,
        @Nullable Bundle savedInstanceState)
    {
        rootView = inflater.inflate(R.layout.marginpayout,
            container, false);

        FontUtils.applyFont(getContext(), "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");

        marginList = rootView.findViewById(R.id.rvv);

        layoutManager = new LinearLayoutManager(getContext());
        marginList.setLayoutManager(layoutManager);

        // An empty list leaves the RecyclerView without an adapter until loadMarginList is called
        // later.
        if(MarginRateFragment.payoutRecords.size() > 0)
        {
            loadMarginList(getContext());
        }

        return rootView;
    }

    @Override
    public void onDestroyView()
    {
        super.onDestroyView();
        // Dropping the static reference stops the destroyed view from being kept alive.
        marginList = null;
    }


    public static void loadMarginList(Context context)
    {
        if (marginList == null)
        {
            return;
        }
        // Builds a fresh adapter over the shared list on each call, replacing any previous one.
        PayoutRecordAdapter adapter = new PayoutRecordAdapter(context,
            MarginRateFragment.payoutRecords);
        marginList.setAdapter(adapter);
    }
}
