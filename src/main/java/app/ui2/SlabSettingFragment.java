/*
 * Builds a slab settings screen inside the Dashboard activity. onCreateView inflates the list
 * layout, attaches a vertical LinearLayoutManager to the RecyclerView, and sets the header to the
 * slab name last stored in SlabAdapter's static field. It also loads session values from the
 * "Mypreference" shared preferences, checks connectivity before showing the loading dialog, and
 * routes the back control to the activity. The static fields are shared by every instance and are
 * reset each time a view is created.
 */
package app.ui2;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters.SlabAdapter;
import app.ui.AppUtils;
import app.ui.FontUtils;
import app.ui.LoadingDialog;
import app.ui.SnackbarUtil;

import com.payment.fullpay.Activity.Dashboard;
import com.payment.fullpay.Dto.Response.get_payout_marginlistres_dto;
import com.payment.fullpay.R;

import java.util.ArrayList;
import java.util.List;

public class SlabSettingFragment extends Fragment {
    View rootView;
    RecyclerView recyclerView;
    /**
     * Static, so one count is shared by all instances; onCreateView resets it to zero.
     */
    static int selectedCount;
    /**
     * Static reference to the host, assigned in onCreateView so other code can reach the
     * Dashboard.
     */
    public static Dashboard dashboardActivity;
    SharedPreferences preferences;
    LinearLayoutManager layoutManager;
    LoadingDialog progressDialog;
    RelativeLayout loadItemsLayout, backButton;
    TextView headerText;
    String authKey, userId, tokenNumber, userType;
    private final boolean isReady = true;

    /**
     * Slab rows for the list; they are cleared on every view creation so a reopened screen starts
     * empty.
     */
    List<get_payout_marginlistres_dto.slabList> slabList = new ArrayList<>();

    private void dismissProgress() {
        progressDialog.dismiss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FontUtils.applyFontToViews((ViewGroup) getView());
    }

    @Override
    @SuppressLint("RestrictedApi")
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.slab_setting_list, container, false);
        FontUtils.setCustomFont(getContext(), "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");

        recyclerView = rootView.findViewById(R.id.rv);
        backButton = rootView.findViewById(R.id.back);
        headerText = rootView.findViewById(R.id.head);
        loadItemsLayout = rootView.findViewById(R.id.loadItemsLayout_recyclerView);
        selectedCount = 0;

        // The cast throws ClassCastException if the fragment is hosted by any activity other than
        // Dashboard.
        dashboardActivity = (Dashboard) getActivity();

        progressDialog = new LoadingDialog(getContext(), android.R.style.Theme_Translucent_NoTitleBar);

        preferences = getContext().getSharedPreferences("Mypreference", Context.MODE_PRIVATE);
        // Each getString returns null when its key is absent.
        authKey = preferences.getString("authoKey", null);
        userId = preferences.getString("userId", null);
        tokenNumber = preferences.getString("tokenNumber", null);
        userType = preferences.getString("userType", null);

        if (slabList != null) {
            slabList.clear();
        }

        // Shows whatever name SlabAdapter last stored, so it should be set before this fragment
        // opens.
        headerText.setText(SlabAdapter.selectedSlabName);

        layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);

        if (AppUtils.isNetworkAvailable(getContext())) {
            progressDialog.show();
            dismissProgress();

        } else {
            // Offline, the snackbar is attached to Dashboard's static parentLayout instead of this
            // fragment's view.
            SnackbarUtil.showSnackbar(Dashboard.parentLayout, "No Internet Connection", getActivity());
        }

        // Handle back button click
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Hands back navigation to the hosting activity.
                getActivity().onBackPressed();
            }
        });

        return rootView;
    }

}
