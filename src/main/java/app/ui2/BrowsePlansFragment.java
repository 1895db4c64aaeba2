/*
 * Shows a filtered list of recharge plans inside the Browse_plan activity. onCreateView reads the
 * "rtype" and "from" arguments: a "from" equal to "prepaid" takes the prepaid path, and any other
 * value takes the DTH path. Each load method filters one of the activity's static plan lists
 * (result or result2), keeping plans whose short description matches rtype, and passes the
 * filtered list to a new adapter. The back key is captured on the root view and finishes the whole
 * host activity.
 */
package app.ui2;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.payment.fullpay.R;
import com.payment.fullpay.Activity.Browse_plan;
import com.payment.fullpay.Dto.Response.get_dthplan_res_dto;
import com.payment.fullpay.Dto.Response.get_plan_res_dto;
import app.adapters.DthPlanAdapter;
import app.adapters.RechargePlanAdapter;
import app.ui.FontUtils;
import app.ui.SnackbarUtil;

import java.util.ArrayList;
import java.util.List;

public class BrowsePlansFragment extends Fragment {
    View rootView;
    RecyclerView recyclerView;
    LinearLayoutManager layoutManager;
    /**
     * Both lists belong to this fragment and are cleared and refilled on each load. The adapter
     * gets this same list instance, not a snapshot.
     */
    List<get_plan_res_dto.Result> prepaidPlans = new ArrayList<>();
    List<get_dthplan_res_dto.Result> dthPlans = new ArrayList<>();
    String rechargeType, source;
    Browse_plan browsePlanActivity;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        FontUtils.applyFonts((ViewGroup) getView());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.frag_browse_plans, container, false);
        // The host must be Browse_plan, or this cast throws ClassCastException. Its toolbar and
        // scroll views are made visible below.
        browsePlanActivity = (Browse_plan) getActivity();
        FontUtils.setDefaultFont(getActivity(), "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");

        recyclerView = (RecyclerView) rootView.findViewById(R.id.rv);

        layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        browsePlanActivity.toolbar.setVisibility(View.VISIBLE);
        browsePlanActivity.scroll.setVisibility(View.VISIBLE);
        // The arguments must exist and include "from". If "from" is absent, source is null and
        // contentEquals below throws NullPointerException.
        rechargeType = getArguments().getString("rtype");

        source = getArguments().getString("from");
        if (source.contentEquals("prepaid")) {
            loadPrepaidPlans(rechargeType);
        } else {
            loadDthPlans(rechargeType);
        }

        // The root view has to be focusable and focused, or key events never reach the listener
        // set below.
        rootView.setFocusableInTouchMode(true);
        rootView.requestFocus();
        rootView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if( keyCode == KeyEvent.KEYCODE_BACK )
                {
                    // The activity finishes only on key release. Returning true for both press and
                    // release consumes the back key, so default back handling does not also run.
                    if( event.getAction() == KeyEvent.ACTION_UP )
                    {
                        getActivity().finish();
                    }
                    return true;
                }
                return false;
            }
        });

        return rootView;
    }

    private void loadDthPlans(String rtype) {
        if (dthPlans!=null){
            dthPlans.clear();
        }
        // Matching is exact and case-sensitive. With rtype "Topup", a plan described "topup" is
        // left out.
        for (int i = 0; i < Browse_plan.result2.size(); i++) {
            if (Browse_plan.result2.get(i).getRechargeShortDescription().contentEquals(rtype)) {
                dthPlans.add(Browse_plan.result2.get(i));
            }
        }
        // The snackbar appears only when plans exist but none matched. An empty source list gives
        // an empty adapter with no message.
        if (dthPlans.size() == 0 && Browse_plan.result2.size() != 0) {
            SnackbarUtil.showSnackbar(Browse_plan.rl, "No Data Found", getActivity());

        }
        DthPlanAdapter dthPlanAdapter = new DthPlanAdapter(getContext(), dthPlans, browsePlanActivity);
        recyclerView.setAdapter(dthPlanAdapter);
    }

    private void loadPrepaidPlans(String rtype) {
        if (prepaidPlans!=null){
            prepaidPlans.clear();
        }
        // Same filtering as the DTH path, but over the prepaid list Browse_plan.result.
        for (int i = 0; i < Browse_plan.result.size(); i++) {
            if (Browse_plan.result.get(i).getRechargeShortDescription().contentEquals(rtype)) {
                prepaidPlans.add(Browse_plan.result.get(i));
            }
        }
        if (prepaidPlans.size() == 0 && Browse_plan.result.size() != 0) {
            SnackbarUtil.showSnackbar(Browse_plan.rl, "No Data Found", getActivity());
        }
        RechargePlanAdapter rechargePlanAdapter = new RechargePlanAdapter(getContext(), prepaidPlans, browsePlanActivity);
        recyclerView.setAdapter(rechargePlanAdapter);
    }

}
