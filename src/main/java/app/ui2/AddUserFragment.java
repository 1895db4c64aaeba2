/*
 * Shows a form for creating a subordinate user account and submits it to the payment API. Session
 * values come from shared preferences, the role spinner's choices depend on the logged-in user's
 * type, and the slab spinner is filled from the slab list held in the static
 * ChildListFragment.response. The spinner listeners write selectedRole and slabId, and the add
 * button's handler reads them to validate before addUser sends the request.
 * ChildListFragment.response and the stored userType must both be set before this view is created,
 * because onCreateView dereferences them without checks. On success the returned balance is saved
 * and the fragment pops itself off the back stack.
 */
package app.ui2;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.google.android.material.textfield.TextInputEditText;
import com.payment.fullpay.Activity.Dashboard;
import com.payment.fullpay.Dto.Request.getadduser_dto;
import com.payment.fullpay.Dto.Response.getadduserres_dto;
import com.payment.fullpay.Network.RetrofitClientInstance;
import com.payment.fullpay.R;
import app.api.PaymentApi;
import app.ui.AppUtils;
import app.ui.FontUtils;
import app.ui.LoadingDialog;
import app.ui.SnackbarUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AddUserFragment extends Fragment {

    /**
     * Opened in onCreateView and used again in addUser's success callback to store the new
     * currentBalance.
     */
    SharedPreferences pref;
    /**
     * selectedRole starts as "" so submit is refused until a real role is picked. slabId stays
     * null until a slab is selected or defaulted.
     */
    String authKey,userId,tokenNumber,userType,selectedRole = "",slabId;
    RelativeLayout back;
    View rootView;
    LoadingDialog progressDialog;
    Spinner  typeuser,typslab;
    Button add;
    /**
     * Static, so one list is shared by every instance. It is cleared and refilled on each
     * onCreateView, and the slab spinner's adapter wraps this same list object.
     */
    public static List<SlabItem> slabList = new ArrayList<>();
    TextInputEditText amountRangeTv,oname,mob,email,addr,pin;
    ScrollView sv;
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        FontUtils.applyFont((ViewGroup) getView());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        rootView = inflater.inflate(R.layout.add_user,container,false);
        FontUtils.setFont(getContext(), "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");
        amountRangeTv = rootView.findViewById(R.id.amountRangeTv);
        oname = rootView.findViewById(R.id.oname);
        mob = rootView.findViewById(R.id.mob);
        email = rootView.findViewById(R.id.email);
        addr = rootView.findViewById(R.id.addr);
        pin = rootView.findViewById(R.id.pin);
        add = rootView.findViewById(com.razorpay.R.id.add);
        back = rootView.findViewById(R.id.back);
        typeuser = rootView.findViewById(R.id.typeuser);
        typslab = rootView.findViewById(R.id.typslab);
        sv = rootView.findViewById(R.id.sv);
        progressDialog = new LoadingDialog(getContext(), android.R.style.Theme_Translucent_NoTitleBar);
        // These values are read once per view creation. authKey goes into the request header, and
        // userId and tokenNumber go into the request body. userType must not be null, since
        // contentEquals is called on it below.
        pref = getContext().getSharedPreferences("Mypreference", Context.MODE_PRIVATE);
        authKey = pref.getString("authoKey" , null);
        userId = pref.getString("userId" , null);
        tokenNumber = pref.getString("tokenNumber" , null);
        userType = pref.getString("userType" , null);
        // Lets the address field scroll its own text inside the ScrollView. Returning false keeps
        // the field's normal touch handling, such as cursor placement and focus.
        addr.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                sv.requestDisallowInterceptTouchEvent(true); // Disallow parent from intercepting touch event
                return false;
            }
        });
        // Picks the role list for the logged-in user's type. If userType matches none of the four
        // branches, no adapter is set, selectedRole stays "" and every submit shows "Select role".
        if (userType.contentEquals("Master Distributor")) {
            ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(getContext(),
                    R.array.user2, com.razorpay.R.layout.support_simple_spinner_dropdown_item);
            adapter.setDropDownViewResource(R.layout.outer_spinner);
            typeuser.setAdapter(adapter);
        }
        else if (userType.contentEquals("Master White Label")) {
            ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(getContext(),
                    R.array.user1, com.razorpay.R.layout.support_simple_spinner_dropdown_item);
            adapter.setDropDownViewResource(R.layout.outer_spinner);

            typeuser.setAdapter(adapter);
        }
        else  if (userType.contentEquals("White Label")) {
            ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(getContext(),
                    R.array.user4, com.razorpay.R.layout.support_simple_spinner_dropdown_item);
            adapter.setDropDownViewResource(R.layout.outer_spinner);
            typeuser.setAdapter(adapter);
        }
        else  if (userType.contentEquals("Distributor")) {
            ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(getContext(),
                    R.array.user3, com.razorpay.R.layout.support_simple_spinner_dropdown_item);
            adapter.setDropDownViewResource(R.layout.outer_spinner);
            typeuser.setAdapter(adapter);
        }
        // Clearing stops a recreated view from appending duplicate slabs to the shared static
        // list.
        if(slabList != null){

            slabList.clear();
        }
        // ChildListFragment.response and its MOBILEAPPLICATION part must be non-null here, or
        // onCreateView throws.
        if(ChildListFragment.response.getMOBILEAPPLICATION().getSlabList() != null){
            for (int index = 0; index < ChildListFragment.response.getMOBILEAPPLICATION().getSlabList().size(); index++ ){
                slabList.add(new SlabItem(ChildListFragment.response.getMOBILEAPPLICATION().getSlabList().get(index).getSlabId(),ChildListFragment.response.getMOBILEAPPLICATION().getSlabList().get(index).getSlabName()));

            }
            // ArrayAdapter labels each row with SlabItem.toString, so the spinner shows slab names
            // while slabId travels with each item.
            ArrayAdapter<SlabItem> adapter = new ArrayAdapter<>(getContext(),
                    android.R.layout.simple_spinner_dropdown_item, slabList);
            adapter.setDropDownViewResource(R.layout.outer_spinner);
            typslab.setAdapter(adapter);


        }
        // For slab type "Channel" the spinner stays visible and the user picks a slab. For any
        // other non-null type the spinner is hidden and the first slab is used. If slabType is
        // null, the spinner keeps its layout visibility.
        if(ChildListFragment.response.getMOBILEAPPLICATION().getSlabType() != null){
            String slabType = ChildListFragment.response.getMOBILEAPPLICATION().getSlabType();
            if(slabType.contentEquals("Channel")){
                typslab.setVisibility(View.VISIBLE);

            }
            else{
                typslab.setVisibility(View.GONE);
                // With no slabs, slabId stays null and "Create slab." is shown on submit
                if (typslab.getCount() > 0) {
                    SlabItem selectedItem = (SlabItem) typslab.getItemAtPosition(0);
                    slabId = selectedItem.slabId;
                }

            }
        }
        // Maps a spinner position to the role string sent to the server, so the branches assume
        // the chosen array lists its entries in this order. Position 0 is the prompt and maps to
        // "". For example, a Master White Label user picking position 3 gets "Distributor", while
        // a Distributor user picking position 1 gets "Retailer". Positions with no case leave
        // selectedRole unchanged.
        typeuser.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (userType.contentEquals("Master White Label")) {
                    switch (position) {
                        case 0:
                            selectedRole = "";
                            break;
                        case 1:
                            selectedRole = "White Label";
                            break;
                        case 2:
                            selectedRole = "Master Distributor";
                            break;
                        case 3:
                            selectedRole = "Distributor";
                            break;
                        case 4:
                            selectedRole = "Retailer";
                            break;
                    }
                }
                else if (userType.contentEquals("White Label")) {
                    switch (position) {
                        case 0:
                            selectedRole = "";
                            break;
                        case 1:
                            selectedRole = "Master Distributor";
                            break;
                        case 2:
                            selectedRole = "Distributor";
                            break;
                        case 3:
                            selectedRole = "Retailer";
                            break;
                    }
                }
                else  if (userType.contentEquals("Master Distributor")) {
                    switch (position) {
                        case 0:
                            selectedRole = "";
                            break;
                        case 1:
                            selectedRole = "Distributor";
                            break;
                        case 2:
                            selectedRole = "Retailer";
                            break;
                    }
                }
                else  if (userType.contentEquals("Distributor")) {
                    switch (position) {
                        case 0:
                            selectedRole = "";
                            break;
                        case 1:
                            selectedRole = "Retailer";
                            break;
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        typslab.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The spinner also fires this for its initial selection, so a visible, non-empty
                // slab spinner sets slabId to the first slab without a tap.
                SlabItem selectedItem = (SlabItem) parent.getItemAtPosition(position);
                 slabId = selectedItem.slabId;
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks run in this order, and only the first failing check shows its message.
                // The mobile field is not checked and is sent as typed, even when empty.
                if (amountRangeTv.getText().toString().isEmpty()) {
                    SnackbarUtil.showSnackbar(Dashboard.rootLayout, "Enter name", getActivity());
                } else if (oname.getText().toString().isEmpty()) {
                    SnackbarUtil.showSnackbar(Dashboard.rootLayout, "Enter outlet name", getActivity());
                } else if (email.getText().toString().isEmpty()) {
                    SnackbarUtil.showSnackbar(Dashboard.rootLayout, "Enter mail id", getActivity());
                } else if (addr.getText().toString().isEmpty()) {
                    SnackbarUtil.showSnackbar(Dashboard.rootLayout, "Enter address", getActivity());
                } else if (pin.getText().toString().isEmpty()) {
                    SnackbarUtil.showSnackbar(Dashboard.rootLayout, "Enter PIN number", getActivity());
                } else if (selectedRole.isEmpty()) {
                    SnackbarUtil.showSnackbar(Dashboard.rootLayout, "Select role", getActivity());
                }
                else if(slabId == null){
                    SnackbarUtil.showSnackbar(Dashboard.rootLayout, "Create slab.", getActivity());
                } else {
                    // Check network availability and show a loading dialog
                    if (AppUtils.isNetworkAvailable(getContext())) {
                        // The dialog is dismissed in the failure callback, on a null body, and on
                        // a "Success" or "Fail" response.
                        progressDialog.show();
                        addUser();
                    } else {
                        SnackbarUtil.showSnackbar(Dashboard.rootLayout, "No Internet Connection", getActivity());
                    }
                }
            }
        });


        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().onBackPressed();
            }
        });
        return rootView;
    }
    /**
     * Sends one add-user request asynchronously. The form text is read at call time, and the
     * result is handled on Retrofit's callback.
     */
    private void addUser() {
        Map<String, String> headers = new HashMap<>();
        // The session key from preferences is sent under the "Authentication" header. A null key
        // is passed on as stored.
        headers.put("Authentication",authKey);
        PaymentApi apiService = RetrofitClientInstance.getInstance().create(PaymentApi.class);
        // Constructor arguments are positional: parent userId, role, slab, name, outlet name,
        // mobile, email, address, PIN, then token.
        getadduser_dto.MOBILEAPPLICATION request1 = new getadduser_dto.MOBILEAPPLICATION(userId,selectedRole,slabId,amountRangeTv.getText().toString(),oname.getText().toString(),mob.getText().toString()
                ,email.getText().toString(),addr.getText().toString(),pin.getText().toString(),tokenNumber);
        getadduser_dto request = new getadduser_dto(request1);
        Call<getadduserres_dto> responseCall = apiService.addUser(headers,request);
        responseCall.enqueue(new Callback<getadduserres_dto>() {
            @Override
            public void onResponse(Call<getadduserres_dto> call,Response<getadduserres_dto> response) {
                // Retrofit returns a null body for non-2xx responses or unparsable content. In
                // that case only the dialog is closed and no message is shown.
                getadduserres_dto response1 = response.body();
                if (response1 == null) {
                    progressDialog.cancel();
                    return;
                }
                // The status is matched exactly against "Success" or "Fail". Any other value takes
                // neither branch.
                if (response1.getMOBILEAPPLICATION().getResponse().equals("Success")) {
                    // The balance is stored as a string with commit, which writes synchronously
                    // before the UI is updated.
                    pref.edit().putString("currentBalance", response1.getMOBILEAPPLICATION().getCurrentBalance().toString()).commit();
                    progressDialog.cancel();
                    String msg = response1.getMOBILEAPPLICATION().getMessage();
                    // The fragment may already be detached when the response arrives. Without this
                    // check, the snackbar and back navigation would dereference a null activity.
                    if (getActivity() == null) {
                        return;
                    }
                    SnackbarUtil.showSnackbar(Dashboard.rootLayout, msg, getActivity());
                    // Going back returns the user to the previous screen once the account is
                    // created.
                    getActivity().onBackPressed();
                } else if (response1.getMOBILEAPPLICATION().getResponse().equals("Fail")) {
                    progressDialog.cancel();
                    String msg = response1.getMOBILEAPPLICATION().getMessage();
                    if (getActivity() == null) {
                        return;
                    }
                    // On "Fail" the server's message is shown, and the form stays open with its
                    // input kept for another attempt.
                    SnackbarUtil.showSnackbar(Dashboard.rootLayout, msg, getActivity());
                }
            }

            @Override
            public void onFailure(Call<getadduserres_dto> call, Throwable t) {
                // Network or conversion failures only close the dialog. The user gets no message
                // and can press add again.
                progressDialog.cancel();
            }
        });
    }
    /**
     * Inner class pairing a slab's id with its display name. toString supplies the spinner label,
     * while slabId is what the request sends.
     */
    class SlabItem {
        String slabId;
        String slabName;

        public SlabItem(String slabId, String slabName) {
            this.slabId = slabId;
            this.slabName = slabName;
        }

        @Override
        public String toString() {
            return slabName;
        }
    }
}
