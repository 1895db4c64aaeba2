/*
 * Shows a vertically scrolling list of invoices with a back button. onCreateView inflates the
 * layout, finds its views, stores the host activity in a static field and reads four saved strings
 * from private shared preferences. It then attaches a linear layout manager and calls
 * loadInvoices. loadInvoices installs a fresh adapter, dismisses the loading dialog, hides the
 * loading layout and restores the saved list position through the layout manager, so it can only
 * run after that manager is set.
 */
package app.ui2;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.payment.fullpay.Activity.Dashboard;
import com.payment.fullpay.R;

import app.adapters.InvoiceAdapter;
import app.ui.FontUtils;
import app.ui.LoadingDialog;

public class InvoiceListFragment extends Fragment
{
    public static Dashboard dashboardActivity;
    private final boolean ready = true;
    View rootView;
    SharedPreferences prefs;
    Boolean loaded = false;
    RecyclerView invoiceList;
    LinearLayoutManager layoutManager;
    LoadingDialog progressDialog;
    RelativeLayout backButton;
    RelativeLayout loadingLayout;
    String authKey;
    String userId;
    String tokenNumber;
    String userType;
    String pendingText = "";
    Parcelable listState;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FontUtils.applyFontToViewGroup((ViewGroup) getView());
    }

    @SuppressLint("RestrictedApi")
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup container,
        @Nullable Bundle savedInstanceState)
    {
        rootView = inflater.inflate(R.layout.invoice_list,
            container, false);

        FontUtils.applyFont(getContext(), "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");

        invoiceList = rootView.findViewById(R.id.rv);
        backButton = rootView.findViewById(R.id.back);
        loadingLayout = rootView.findViewById(R.id.loadItemsLayout_recyclerView);
        // The cast assumes the host is a Dashboard, and any other activity throws
        // ClassCastException here; the field is static, so it holds the activity of whichever
        // instance was created last.
        dashboardActivity = (Dashboard) getActivity();
        progressDialog = new LoadingDialog(getContext(), android.R.style.Theme_Translucent_NoTitleBar);

        prefs = getContext().getSharedPreferences("Mypreference", Context.MODE_PRIVATE);
        // Each key defaults to null, so a missing preference leaves its field null rather than
        // failing.
        authKey = prefs.getString("authoKey", null);
        userId = prefs.getString("userId", null);
        tokenNumber = prefs.getString("tokenNumber", null);
        userType = prefs.getString("userType", null);

        layoutManager = new LinearLayoutManager(getContext());
        // This must come before loadInvoices, which calls getLayoutManager() and would throw
        // NullPointerException without it.
        invoiceList.setLayoutManager(layoutManager);

        loadInvoices();

        backButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Delegates to the host activity's back handling, so the button acts like the
                // system back key.
                getActivity().onBackPressed();
            }
        });

        return rootView;
    }

    public void loadInvoices()
    {
        // Each call builds a new adapter and replaces any adapter set earlier.
        InvoiceAdapter adapter = new InvoiceAdapter(getContext());
        invoiceList.setAdapter(adapter);
        progressDialog.cancel();
        loadingLayout.setVisibility(View.GONE);
        // Restores the scroll position kept in listState through the manager set in onCreateView.
        invoiceList.getLayoutManager().onRestoreInstanceState(listState);
    }
}
