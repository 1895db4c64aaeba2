/*
 * Presents a menu of report entries and routes each tap to another screen. Most entries hand a new
 * fragment to the host Dashboard's replaceFragmentWithBackStack, while the summary, margin,
 * profit, AEPS and top-performer entries start activities. The host must be a Dashboard, because
 * it is cast once and reused by every fragment entry. A Retailer user type hides the child and
 * fund sections, and while the view is resumed the back key swaps in DashboardFragment.
 */
package app.ui2;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;

import com.payment.fullpay.Activity.Dashboard;
import com.payment.fullpay.Activity.MarginRate;
import com.payment.fullpay.Activity.Profit_report;
import com.payment.fullpay.Activity.Summary;
import com.payment.fullpay.Activity.Top_performer;
import com.payment.fullpay.Activity.aeps_history;
import com.payment.fullpay.Activity.aeps_ledger;
import com.payment.fullpay.R;

import app.ui.FontUtils;

public class ReportsFragment extends Fragment {
    View rootView;
    RelativeLayout ledgerLayout, marginLayout, childLayout, transferLayout,
            fundRcvLayout, profitLayout, complainLayout, paymentLayout,
            daybookLayout, rcvPaymentLayout, backLayout, summaryLayout;
    SharedPreferences prefs;
    String userType;
    LinearLayout childLinearLayout, fundLinearLayout, aepsLedgerLinearLayout, aepsReportLinearLayout, performerLayout;

    /**
     * Host activity taken from getActivity(), so each click listener can call its
     * fragment-switching methods.
     */
    Dashboard dashboard;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // getView() returns the tree built in onCreateView, so fonts reach every report entry.
        FontUtils.applyFonts((ViewGroup) getView());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.reports, container, false);
        // Sets the bundled font asset as the SERIF default before the entries are looked up.
        FontUtils.setDefaultFont(getContext(), "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");
        ledgerLayout = rootView.findViewById(R.id.ledger);
        marginLayout = rootView.findViewById(R.id.margin);
        childLayout = rootView.findViewById(R.id.child);
        performerLayout = rootView.findViewById(R.id.performer);
        transferLayout = rootView.findViewById(R.id.transfer);
        fundRcvLayout = rootView.findViewById(R.id.fund_rcv);
        rcvPaymentLayout = rootView.findViewById(R.id.rcv_paymnt);
        backLayout = rootView.findViewById(R.id.back);
        profitLayout = rootView.findViewById(R.id.profit);
        complainLayout = rootView.findViewById(R.id.complain);
        childLinearLayout = rootView.findViewById(R.id.childll);
        fundLinearLayout = rootView.findViewById(R.id.fundll);
        paymentLayout = rootView.findViewById(R.id.payment);
        daybookLayout = rootView.findViewById(R.id.daybook);
        // These two layouts are cast to LinearLayout explicitly; their click listeners are
        // attached later, in onViewCreated.
        aepsLedgerLinearLayout = (LinearLayout) rootView.findViewById(R.id.aepsledgerll);
        aepsReportLinearLayout = (LinearLayout) rootView.findViewById(R.id.aepsreportll);
        summaryLayout = rootView.findViewById(R.id.summary);
        // The cast throws ClassCastException if any activity other than Dashboard hosts this
        // fragment.
        dashboard = (Dashboard) getActivity();
        prefs = getContext().getSharedPreferences("Mypreference", Context.MODE_PRIVATE);
        // userType is read once per view creation. Only an exact "Retailer" hides the child-list
        // and fund sections, and every other value leaves them visible.
        userType = prefs.getString("userType", null);
        if (userType.contentEquals("Retailer")){
            childLinearLayout.setVisibility(View.GONE);
            fundLinearLayout.setVisibility(View.GONE);
        }
        // Ledger, day book, fund transfer, fund received, payment request, child list, complaint
        // and received payment entries each create a fresh fragment instance on every tap.
        ledgerLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dashboard.replaceFragmentWithBackStack(new LedgerReportFragment());

            }
        });
        summaryLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Summary, margin and profit are activities started through the fragment's context
                // rather than fragment replacements.
                Intent intent =new Intent(getContext(), Summary.class);
                getContext().startActivity(intent);

            }
        });
        daybookLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dashboard.replaceFragmentWithBackStack(new DayBookFragment());
            }
        });
        transferLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dashboard.replaceFragmentWithBackStack(new FundTransferFragment());

            }
        });
        fundRcvLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dashboard.replaceFragmentWithBackStack(new FundReceivedFragment());

            }
        });
        paymentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dashboard.replaceFragmentWithBackStack(new SendPaymentRequestFragment());

            }
        });
        childLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dashboard.replaceFragmentWithBackStack(new ChildListFragment());

            }
        });
        complainLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dashboard.replaceFragmentWithBackStack(new ComplainFragment());

            }
        });
        backLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Back starts a Dashboard activity through a new Intent instead of popping the
                // back stack.
                Intent intent = new Intent(getContext(), Dashboard.class);
                startActivity(intent);

            }
        });
        marginLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getContext(), MarginRate.class);
                getContext().startActivity(intent);

            }
        });
        profitLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getContext(), Profit_report.class);
                getContext().startActivity(intent);

            }
        });
        rcvPaymentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dashboard.replaceFragmentWithBackStack(new ReceivedPaymentFragment());
            }
        });

        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // onViewCreated runs after onCreateView returns, so these fields are already assigned; the
        // view argument handed to each opener is not used by it.
        aepsReportLinearLayout.setOnClickListener(v -> openAepsHistory(v));
        aepsLedgerLinearLayout.setOnClickListener(v-> openAepsLedger(v));
        performerLayout.setOnClickListener(v-> openTopPerformer(v));
    }

    private void openTopPerformer(View v) {
        Intent intent = new Intent(getContext(), Top_performer.class);
        startActivity(intent);
    }

    private void openAepsLedger(View v) {
        Intent intent = new Intent(getContext(), aeps_ledger.class);
        startActivity(intent);
    }

    private void openAepsHistory(View v) {
        Intent intent = new Intent(getContext(), aeps_history.class);
        startActivity(intent);
    }

    @Override
    public void onResume() {
        super.onResume();

        // The root view must be focusable and focused, or key events would not reach the listener
        // set below.
        getView().setFocusableInTouchMode(true);
        getView().requestFocus();
        getView().setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {

                // Both the down and up events of the back key are consumed by returning true. The
                // swap happens only on ACTION_UP, so one press replaces the fragment once, and
                // replaceFragment is used here rather than replaceFragmentWithBackStack.
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    if (event.getAction() == KeyEvent.ACTION_UP) {
                        ((Dashboard) getContext()).replaceFragment(new DashboardFragment());
                    }
                    return true;
                }
                // Any other key returns false and keeps its default handling.
                return false;
            }
        });

    }

}
