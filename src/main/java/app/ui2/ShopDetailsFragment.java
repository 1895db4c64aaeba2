/*
 * Third page of the step form. It inflates the shop layout, publishes the shop-name field in a
 * static, and on Next marks the step done, sets the third step icon to a tick and moves
 * TabsFragment's pager to index 3. Fonts are applied only after the view exists.
 */
package app.ui2;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.google.android.material.textfield.TextInputEditText;
import com.payment.fullpay.Activity.stepform;
import com.payment.fullpay.R;
import app.ui.FontUtils;

public class ShopDetailsFragment extends Fragment {
    /**
     * Because it is static, this points at the field of the most recently created view and
     * outlives the fragment.
     */
    public static TextInputEditText shopNameField;
    Button nextButton;
    View rootView;
    /**
     * Null until Next is pressed; this class only ever sets it to true and never resets it.
     */
    public static Boolean shopDone;
    public static String pendingShopName, pendingShopAddress, pendingShopState;

    /**
     * Relies on stepform.thirdIcon and TabsFragment.viewPager already being set, because both are
     * read through static fields.
     */
    private void goToNextPage(View v){
        shopDone = true;
        stepform.thirdIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_done));
        // Index 3 is the pager's fourth page.
        TabsFragment.viewPager.setCurrentItem(3);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // This runs after onCreateView, so getView returns the inflated root and its text views
        // receive the SERIF face.
        FontUtils.applyFont((ViewGroup) getView());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment machinery itself adds the returned view to
        // the container.
        rootView = inflater.inflate(R.layout.layoutform3, container, false);
        shopNameField = rootView.findViewById(R.id.shopName);
        nextButton = rootView.findViewById(R.id.next);

        nextButton.setOnClickListener(this::goToNextPage);

        return rootView;
    }
}
