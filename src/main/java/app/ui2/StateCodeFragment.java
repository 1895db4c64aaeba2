/*
 * Shows a searchable list of states in a RecyclerView inside a Browse_plan activity, reading the
 * shared static Mobile_Recharge.stateList. onCreateView hides the activity's toolbar and scroll
 * views, binds an adapter to the full list and wires the listeners. The search icon slides the
 * search bar in, and the search back button slides it out and hides it once the animation ends.
 * Each text change rebuilds filteredStates and swaps in a new adapter. The host activity must be a
 * Browse_plan, since the cast during view creation fails otherwise.
 */
package app.ui2;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.payment.fullpay.R;
import com.payment.fullpay.Activity.Browse_plan;
import com.payment.fullpay.Activity.Mobile_Recharge;
import com.payment.fullpay.Dto.Response.getmoboperatorres_dto;
import app.adapters.StateCodeAdapter;
import app.ui.FontUtils;

import java.util.ArrayList;
import java.util.List;

public class StateCodeFragment extends Fragment {
    View rootView;

    Browse_plan browsePlanActivity;
    RecyclerView recyclerView;
    LinearLayoutManager layoutManager;
    RelativeLayout searchLayout, backLayout, backSearchLayout;
    EditText searchEditText;
    LinearLayout searchBar, toolbar;
    /**
     * Reused for every search, so the text watcher clears it before each filterStates call to keep
     * old matches from piling up.
     */
    List<getmoboperatorres_dto.StateList> filteredStates = new ArrayList<>();

    /**
     * Case-insensitive substring test. An empty what matches every src, so clearing the search box
     * lists all states again. A null src throws a NullPointerException.
     */
    public static boolean containsIgnoreCase(String src, String what) {
        return src.toLowerCase().contains(what.toLowerCase());
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after onCreateView, so getView() returns the inflated root whose child views get
        // the fonts.
        FontUtils.applyFonts((ViewGroup) getView());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.state_code, container, false);
        browsePlanActivity = (Browse_plan) getActivity();
        browsePlanActivity.toolbar.setVisibility(View.GONE);
        browsePlanActivity.scroll.setVisibility(View.GONE);
        FontUtils.setDefaultFont(getActivity(), "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");
        recyclerView = (RecyclerView) rootView.findViewById(R.id.rv);
        searchLayout =(RelativeLayout)rootView.findViewById(R.id.srch);
        searchBar = (LinearLayout) rootView.findViewById(R.id.searchbar);
        toolbar = (LinearLayout) rootView.findViewById(R.id.toolbar);
        searchEditText = (EditText) rootView.findViewById(R.id.search_et);
        backLayout = (RelativeLayout) rootView.findViewById(R.id.back);
        backSearchLayout = (RelativeLayout) rootView.findViewById(R.id.back_s);
        layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        // The first adapter is given the shared list itself, before any search text exists.
        StateCodeAdapter stateCodeAdapter = new StateCodeAdapter(getContext(), Mobile_Recharge.stateList, browsePlanActivity);
        recyclerView.setAdapter(stateCodeAdapter);

        searchLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starts 1500 px to the right and slides to its laid-out position over 700 ms.
                // fillAfter keeps the bar at the end position.
                TranslateAnimation animate = new TranslateAnimation(1500, 0, 0, 0);
                animate.setDuration(700);
                animate.setFillAfter(true);
                searchBar.startAnimation(animate);
                searchBar.setVisibility(View.VISIBLE);
            }
        });

        backSearchLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reverse slide off to the right. The listener is attached right after start,
                // before any frame runs, so onAnimationEnd still fires.
                TranslateAnimation animate = new TranslateAnimation(0, 1500, 0, 0);
                animate.setDuration(700);
                animate.setFillAfter(true);
                searchBar.startAnimation(animate);

                animate.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        // Drops the filled-after offset before hiding, so the bar is not left
                        // shifted when it is shown again.
                        searchBar.clearAnimation();
                        searchBar.setVisibility(View.GONE);
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });
            }
        });

        searchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // filterStates only appends, so old results must be removed first.
                filteredStates.clear();
                filterStates();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        backLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().onBackPressed();
            }
        });

        return rootView;
    }

    private void filterStates() {
        String text = searchEditText.getText().toString();
        // If the shared list is empty, no new adapter is set and the current one stays.
        if (Mobile_Recharge.stateList.size() > 0) {
            for (int i = 0; i < Mobile_Recharge.stateList.size(); i++) {
                // Example: text "pra" keeps "Uttar Pradesh" and "Andhra Pradesh" but skips
                // "Bihar".
                if (containsIgnoreCase(Mobile_Recharge.stateList.get(i).getStateName(), text)) {
                    filteredStates.add(Mobile_Recharge.stateList.get(i));
                }
            }
            // A fresh adapter is built on each keystroke, bound to the shared filteredStates list.
            StateCodeAdapter stateCodeAdapter = new StateCodeAdapter(getContext(), filteredStates, browsePlanActivity);
            recyclerView.setAdapter(stateCodeAdapter);
        }
    }
}
