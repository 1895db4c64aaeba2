/*
 * A form that edits a child account's name, outlet name, email, address, PIN and, for some
 * accounts, its slab, then posts the changes to the server. It depends on shared static state
 * being set before the view is built. The text fields are pre-filled from MemberListAdapter's
 * selected* fields, and the slab choices come from ChildListFragment.response. Submit checks that
 * no field is empty, then calls updateProfile. On a "Success" reply it stores the returned balance
 * and goes back to the previous screen.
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;

import androidx.fragment.app.Fragment;

import app.adapters.MemberListAdapter;
import app.api.PaymentApi;
import app.ui.AppUtils;
import app.ui.FontUtils;
import app.ui.LoadingDialog;
import app.ui.SnackbarUtil;

import com.google.android.material.textfield.TextInputEditText;
import com.payment.fullpay.Activity.Dashboard;
import com.payment.fullpay.Dto.Request.getupdatechildprofile_dto;
import com.payment.fullpay.Dto.Response.getupdatechildprofileres_dto;
import com.payment.fullpay.Network.RetrofitClientInstance;
import com.payment.fullpay.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class EditChildProfileFragment extends Fragment {
    View rootView;
    TextInputEditText nameInput, outletNameInput, emailInput, addressInput, pinInput;
    Button submitButton;
    RelativeLayout backLayout;
    LoadingDialog progressDialog;
    SharedPreferences preferences;
    /**
     * selectedSlabId is filled in one of two ways: by the spinner listener when the spinner is
     * shown, or copied from MemberListAdapter.selectedSlabId when it is hidden. Either way it is
     * sent as the slab id in the update request.
     */
    String userId, tokenNumber, authKey,selectedSlabId;
    LinearLayout messageLayout;
    ScrollView scrollView;
    Spinner slabSpinner;
    /**
     * Because this list is static, it outlives any one fragment instance; onCreateView clears it
     * and refills it every time the view is built, so it never holds slabs from an earlier screen.
     */
    public static List<SlabItem> slabItems = new ArrayList<>();


    /**
     * The view from onCreateView already exists at this point, so getView() returns it and the
     * font can be applied to every child view.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        ViewGroup rootView = (ViewGroup) getView();
        FontUtils.applyFontToViews(rootView);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        rootView = inflater.inflate(R.layout.edit_user, container, false);
        FontUtils.applyTypeface(getContext(), "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");
        backLayout = rootView.findViewById(R.id.back);
        nameInput = rootView.findViewById(R.id.amountRangeTv);
        outletNameInput = rootView.findViewById(R.id.oname);
        scrollView = rootView.findViewById(R.id.sv);
        emailInput = rootView.findViewById(R.id.mail);
        addressInput = rootView.findViewById(R.id.addr);
        pinInput = rootView.findViewById(R.id.pin);
        messageLayout = rootView.findViewById(R.id.rl);
        submitButton = rootView.findViewById(R.id.btn);
        slabSpinner = rootView.findViewById(R.id.typslab);
        // Let the address field scroll on its own inside the ScrollView
        addressInput.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                scrollView.requestDisallowInterceptTouchEvent(true);
                // Returning false leaves the touch unconsumed, so the EditText still handles it
                // normally after the parent is told not to intercept.
                return false;
            }
        });
        progressDialog = new LoadingDialog(getContext(), android.R.style.Theme_Translucent_NoTitleBar);
        preferences = getContext().getSharedPreferences("Mypreference", Context.MODE_PRIVATE);
        // These values are null if they were never saved. They are read once per view creation and
        // sent unchanged with the update request.
        authKey = preferences.getString("authoKey", null);
        userId = preferences.getString("userId", null);
        tokenNumber = preferences.getString("tokenNumber", null);
        // Pre-fill from the row chosen in the member list; a null value shows as an empty field.
        nameInput.setText(MemberListAdapter.selectedName);
        outletNameInput.setText(MemberListAdapter.selectedOutletName);
        emailInput.setText(MemberListAdapter.selectedEmail);
        addressInput.setText(MemberListAdapter.selectedAddress);
        pinInput.setText(MemberListAdapter.selectedPincode);
        // The slab can only be changed when the exact, case-sensitive slab type is "Channel"; for
        // any other type the spinner is hidden.
        if(ChildListFragment.response.getMOBILEAPPLICATION().getSlabType().contentEquals("Channel")){
            slabSpinner.setVisibility(View.VISIBLE);
            if(slabItems!=null){
                slabItems.clear();
            }
            // Each server slab becomes a SlabItem at the same index, so spinner position i always
            // refers to slab list entry i.
            for (int i = 0; i < ChildListFragment.response.getMOBILEAPPLICATION().getSlabList().size(); i++) {
                slabItems.add(new SlabItem(ChildListFragment.response.getMOBILEAPPLICATION().getSlabList().get(i).getSlabId(), ChildListFragment.response.getMOBILEAPPLICATION().getSlabList().get(i).getSlabName()));
            }
            ArrayAdapter<SlabItem> adapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_spinner_dropdown_item, slabItems);
            adapter.setDropDownViewResource(R.layout.outer_spinner);
            slabSpinner.setAdapter(adapter);
            // Matching is by name, and the loop does not stop at the first hit. If the names are
            // ["A","B","A"] and "A" is selected, the spinner ends on position 2.
            if(MemberListAdapter.selectedSlabName!=null){
                for(int i=0;i<ChildListFragment.response.getMOBILEAPPLICATION().getSlabList().size();i++){
                    if(MemberListAdapter.selectedSlabName.contentEquals(ChildListFragment.response.getMOBILEAPPLICATION().getSlabList().get(i).getSlabName())){
                        // Once the spinner lays out, the listener below reports the current item,
                        // so selectedSlabId follows this position; if no name matched, that is
                        // position 0.
                        slabSpinner.setSelection(i);
                    }
                }
            }

        }else{
            slabSpinner.setVisibility(View.GONE);
            // The slab id stays what it already was, so the update sends the child's current slab.
            selectedSlabId = MemberListAdapter.selectedSlabId;
        }

        // The listener is registered in both branches, but with the spinner hidden and no adapter
        // set it never fires, and the copied id stands.
        slabSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The item can be cast to SlabItem because the adapter is backed by slabItems.
                SlabItem selectedItem = (SlabItem) parent.getItemAtPosition(position);
                selectedSlabId = selectedItem.slabId;

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        backLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().onBackPressed();
            }
        });
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The checks run in order and only the first empty field is reported. Only
                // emptiness is checked, so whitespace or a badly formed email or PIN passes.
                if (nameInput.getText().toString().isEmpty()) {
                    SnackbarUtil.showSnackbar(Dashboard.rootLayout, "Enter name", getActivity());
                } else if (outletNameInput.getText().toString().isEmpty()) {
                    SnackbarUtil.showSnackbar(Dashboard.rootLayout, "Enter outlet name", getActivity());
                } else if (emailInput.getText().toString().isEmpty()) {
                    SnackbarUtil.showSnackbar(Dashboard.rootLayout, "Enter mail id", getActivity());
                } else if (addressInput.getText().toString().isEmpty()) {
                    SnackbarUtil.showSnackbar(Dashboard.rootLayout, "Enter address", getActivity());
                } else if (pinInput.getText().toString().isEmpty()) {
                    SnackbarUtil.showSnackbar(Dashboard.rootLayout, "Enter PIN", getActivity());
                } else if (AppUtils.isNetworkAvailable(getContext())) {
                    // The dialog is shown before the request starts and is closed in the response
                    // or failure callback.
                    progressDialog.show();
                    updateProfile();
                } else {
                    SnackbarUtil.showSnackbar(Dashboard.rootLayout, "No Internet Connection", getActivity());
                }
            }
        });
        return rootView;
    }

    /**
     * Builds the update request and sends it without blocking, with the saved auth key in an
     * "Authentication" header. The constructor takes the PIN before the address, unlike their
     * order on screen.
     */
    private void updateProfile() {
        HashMap<String, String> map = new HashMap<>();
        map.put("Authentication", authKey);
        PaymentApi paymentApi = RetrofitClientInstance.getClient().create(PaymentApi.class);
        getupdatechildprofile_dto.MOBILEAPPLICATION mobileapplication = new getupdatechildprofile_dto.MOBILEAPPLICATION(userId, MemberListAdapter.selectedUserId, selectedSlabId, nameInput.getText().toString(),
                outletNameInput.getText().toString(), emailInput.getText().toString(), pinInput.getText().toString(), addressInput.getText().toString(), tokenNumber);
        getupdatechildprofile_dto userRegistrationRequestDTO = new getupdatechildprofile_dto(mobileapplication);
        Call<getupdatechildprofileres_dto> call = paymentApi.updateChildProfile(map, userRegistrationRequestDTO);
        // The callbacks run after the request finishes, possibly after the user has left this
        // screen, which is why getActivity() is checked before any UI call.
        call.enqueue(new Callback<getupdatechildprofileres_dto>() {

            @Override
            public void onResponse(Call<getupdatechildprofileres_dto> call, Response<getupdatechildprofileres_dto> response) {
                getupdatechildprofileres_dto userRegistrationResponseDTO = response.body();
                // Retrofit gives a null body when the reply is not a success status or cannot be
                // read; the dialog is closed and nothing is shown.
                if (userRegistrationResponseDTO == null) {
                    progressDialog.cancel();
                    return;
                }
                if (userRegistrationResponseDTO.getMOBILEAPPLICATION().getResponse().equals("Success")) {
                    // commit() writes the new balance to the preferences synchronously, so it is
                    // saved before the screen closes.
                    preferences.edit().putString("currentBalance", userRegistrationResponseDTO.getMOBILEAPPLICATION().getCurrentBalance().toString()).commit();
                    String message = userRegistrationResponseDTO.getMOBILEAPPLICATION().getMessage();
                    progressDialog.cancel();
                    // getActivity() is null if the fragment was detached while the request was
                    // running; the message and back navigation are skipped then.
                    if (getActivity() != null) {
                        SnackbarUtil.showSnackbar(messageLayout, message, getActivity());
                        getActivity().onBackPressed();
                    }

                } else if (userRegistrationResponseDTO.getMOBILEAPPLICATION().getResponse().equals("Fail")) {
                    progressDialog.cancel();
                    String message = userRegistrationResponseDTO.getMOBILEAPPLICATION().getMessage();
                    if (getActivity() != null) {
                        SnackbarUtil.showSnackbar(messageLayout, message, getActivity());
                    }
                }
            }

            @Override
            public void onFailure(Call<getupdatechildprofileres_dto> call, Throwable t) {
                // On a network or parsing failure the dialog is closed and no message is shown.
                progressDialog.cancel();
            }
        });
    }

    /**
     * Holds a slab's id and display name together, so that picking a name in the spinner gives
     * back its id.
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
            return slabName; // Display slabName in the spinner
        }
    }
}
