/*
 * Builds a form of single-line text fields from the parameters of the operator chosen on an
 * earlier screen, checks the required ones on submit, and then either sends a landline bill-fetch
 * request or goes straight to the payment screen. onCreateView inflates the layout, creates the
 * fields through buildInputFields, clears the static bill fields, reads credentials from shared
 * preferences and wires the submit button. The tag set on each field decides which of the static
 * option1Value to option5Value receives its text, and fetchBill puts those values in the request.
 * A successful reply fills the public static bill fields before BillPaymentFragment replaces this
 * fragment, so those values stay readable after this fragment is gone.
 */
package app.ui2;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.payment.fullpay.Activity.Dynamic_operator;
import com.payment.fullpay.Activity.Mobile_Recharge;
import com.payment.fullpay.Dto.Request.bill_fetch_req;
import com.payment.fullpay.Dto.Response.billPayment_res;
import com.payment.fullpay.Dto.Response.get_billFetch_res;
import com.payment.fullpay.Network.RetrofitClientInstance;
import com.payment.fullpay.R;

import app.adapters.OperatorAdapter2;
import app.api.PaymentApi;
import app.ui.AppUtils;
import app.ui.FontUtils;
import app.ui.LoadingDialog;
import app.ui.SnackbarUtil;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BillFetchFragment extends Fragment{

    RelativeLayout contentLayout, operatorLayout;
    /**
     * Static, so these point at the views of the most recently created instance; buildInputFields
     * adds fields into dynamicLayout and shows submitButton through them.
     */
    public static Button submitButton;
    public static LinearLayout dynamicLayout;


    TextView operatorText, offerText, planText;

    String authKey, userId, tokenNumber;

    SharedPreferences preferences;


    LoadingDialog progressDialog;
    View rootView;

    /**
     * Shared across instances: the option values are reset on each valid submit, while the bill
     * fields are cleared in onCreateView and filled only by a successful fetch.
     */
    public static String option1Value="", option2Value="", option3Value="", option4Value="", option5Value="", customerName="", dueAmount="", dueDate="", referenceId="", billDate="", billNumber="", transferPin="";

    public BillFetchFragment() {
        // Required empty public constructor
    }



    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after onCreateView, so getView returns the inflated rootView and every child
        // already exists.
        FontUtils.applyFont((ViewGroup) this.getView());
    }
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.electricity, container, false);
        FontUtils.setDefaultFont(getContext(), "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");
        progressDialog = new LoadingDialog(getContext(), android.R.style.Theme_Translucent_NoTitleBar);

        operatorText = (TextView) rootView.findViewById(R.id.operator);
        operatorLayout = (RelativeLayout) rootView.findViewById(R.id.oprl);
        planText = (TextView) rootView.findViewById(R.id.plan);
        offerText = (TextView) rootView.findViewById(R.id.offer);
        contentLayout = (RelativeLayout) rootView.findViewById(R.id.rl);
        dynamicLayout = (LinearLayout) rootView.findViewById(R.id.dyn_ll);
        submitButton = (Button) rootView.findViewById(R.id.login);
        operatorText = (TextView) rootView.findViewById(R.id.operator);
        operatorLayout = (RelativeLayout) rootView.findViewById(R.id.oprl);
        // The cast throws ClassCastException unless the host activity is a Mobile_Recharge; the
        // reference is used later to swap in the payment fragment.
        rechargeActivity = (Mobile_Recharge) getActivity();
        operatorText.setText(Dynamic_operator.lastOperatorName);
        operatorText.setSelected(true);
        Mobile_Recharge.headerText.setText("Landline Bill");


        // selectedTab gives the number of fields and listPosition picks the operator in
        // OperatorAdapter2.operators; this must come after dynamicLayout and submitButton are
        // found, because buildInputFields adds views to one and shows the other.
        buildInputFields(Dynamic_operator.selectedTab, Dynamic_operator.listPosition);

        // Cleared on each new view so bill data from an earlier fetch is not shown if manual mode
        // opens the payment screen without fetching.
        customerName = "";
        dueAmount = "";
        dueDate = "";
        referenceId = "";
        billDate = "";
        billNumber = "";
        transferPin = "";


        preferences = getContext().getSharedPreferences("Mypreference", Context.MODE_PRIVATE);
        // Missing keys give null, which is then sent as the header value and in the request body.
        authKey = preferences.getString("authoKey", null);
        userId = preferences.getString("userId", null);
        tokenNumber = preferences.getString("tokenNumber", null);

        /**
         *
         * Click event handler for the submit button
         * <p><o>Hides keyboard</o></p>
         * <p><o>Checks required input fields</o></p>
         * <br><b>Iterate each dynamic input field</b><br>
         * <p><o>Fetch the bill or open the payment screen</o></p>
         * */
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppUtils.hideKeyboard(getActivity());
                // Counts missing required fields; the loop breaks at the first one, so at most one
                // snackbar appears per tap.
                int errorCount=0;
                // With no fields added, validation is skipped and the values are copied straight
                // away.
                if(dynamicLayout.getChildCount()>0) {
                    for (int index = 0; index < inputFields.length; index++) {

                        // Index i of inputFields matches index i of
                        // Dynamic_operator.operatorParams; a field counts as required only when
                        // its flag is exactly "on".
                        if (Dynamic_operator.operatorParams.get(index).getIsRequired().contentEquals("on")) {
                            if (inputFields[index].getText().toString().length() == 0) {
                                String msg = "Enter " + Dynamic_operator.operatorParams.get(index).getFieldName();
                                SnackbarUtil.showSnackbar(contentLayout, msg, getActivity());
                                errorCount++;
                            }
                        }
                        if(errorCount>0)
                            break;


                    }
                }

                if(errorCount==0){
                    // Reset first so an option missing from this operator does not keep a value
                    // from an earlier submit.
                    option1Value = option2Value = option3Value = option4Value = option5Value = "";
                    // Each field's tag came from getFieldId in buildInputFields: a field tagged
                    // "option3" fills option3Value, tags outside option1 to option5 are ignored,
                    // and if two fields share a tag the later one wins.
                    for (int i = 0; i < Dynamic_operator.operatorParams.size(); i++) {


                    /*Copy the field's value by its tag*/
                        if(inputFields[i].getTag().toString().contentEquals("option1"))
                        {
                            option1Value= inputFields[i].getText().toString();
                        }
                        else if(inputFields[i].getTag().toString().contentEquals("option2"))
                        {
                            option2Value= inputFields[i].getText().toString();
                        }
                        else if(inputFields[i].getTag().toString().contentEquals("option3"))
                        {
                            option3Value= inputFields[i].getText().toString();
                        }
                        else if(inputFields[i].getTag().toString().contentEquals("option4"))
                        {
                            option4Value= inputFields[i].getText().toString();
                        }
                        else if(inputFields[i].getTag().toString().contentEquals("option5"))
                        {
                            option5Value= inputFields[i].getText().toString();
                        }

                    }
                    // "off" fetches the bill first; "on" opens the payment screen directly with
                    // the bill fields left empty; any other value does nothing.
                    if(Mobile_Recharge.manualFlag.contentEquals("off")){
                        /*Checks application has connected to internet*/
                        if(AppUtils.isNetworkAvailable(getContext())) {
                            // The dialog is shown before the request is enqueued, and each handled
                            // callback outcome cancels it.
                            progressDialog.show();
                            fetchBill();

                        }
                        /*If there is no internet connectivity*/
                        else {
                            SnackbarUtil.showSnackbar(contentLayout, "No Internet Connection", getActivity());
                        }
                    }
                    else if(Mobile_Recharge.manualFlag.contentEquals("on")){
                        rechargeActivity.replaceFragmentWithBackStack(new BillPaymentFragment());
                    }
                }

            }
        });

        return rootView;
    }
    /**
     * <p>Prepares dynamic single line input fields
     * @param fields Number of dynamic input field
     * @param position List position
     */
    TextInputLayout[] tillDataFvLayout;
    TextInputEditText[] inputFields;
    /**
     * Appends the fields to dynamicLayout in parameter order, each edit text nested in its own
     * TextInputLayout; for fields 3, three wrappers of height _50sdp are added, each with a top
     * margin of _15sdp.
     */
    private void buildInputFields(int fields, int position) {
        tillDataFvLayout = new TextInputLayout[fields];
        inputFields= new TextInputEditText[fields];
        // getDimension returns pixels as a float; the cast truncates, so 74.8 becomes 74.
        int fl_height=(int)getResources().getDimension(R.dimen._50sdp);
        int topMargin=(int)getResources().getDimension(R.dimen._15sdp);
        int sideMargin=(int)getResources().getDimension(R.dimen._8sdp);
        for(int i=0;i<fields;i++) {
            // Wrapping the context in a ContextThemeWrapper applies the LoginTextInputLayoutStyle
            // theme to the layout it creates.
            tillDataFvLayout[i] = new TextInputLayout(new ContextThemeWrapper(getContext(), R.style.LoginTextInputLayoutStyle));
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, fl_height);
            params.setMargins(0, topMargin, 0, 0);

            tillDataFvLayout[i].setLayoutParams(params);
            tillDataFvLayout[i].setHintTextAppearance(R.style.mytext);
            dynamicLayout.addView(tillDataFvLayout[i]);

            inputFields[i] = new TextInputEditText(getContext());
            LinearLayout.LayoutParams edit_params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);

            edit_params.setMargins(sideMargin,topMargin,sideMargin, 0);
            inputFields[i].setLayoutParams(edit_params);
            inputFields[i].setSingleLine(true);
            // Combines no-suggestions with the visible-password variation, so the keyboard offers
            // no suggestions and the text stays shown in plain.
            inputFields[i].setInputType(InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS
                    | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            // The tag is the field id and is read back on submit to decide which option value gets
            // this field's text.
            inputFields[i].setTag(OperatorAdapter2.operators.get(position).getOperatorParams().get(i).getFieldId());
            inputFields[i].setHint(OperatorAdapter2.operators.get(position).getOperatorParams().get(i).getFieldName());
            inputFields[i].setTextSize(getContext().getResources().getDimension(R.dimen._6sdp));
            inputFields[i].setHintTextColor(getContext().getResources().getColor(R.color.grey));
            // mutate gives this field its own drawable state, so the black color filter does not
            // reach other views sharing the same background.
            inputFields[i].getBackground().mutate().setColorFilter(ContextCompat.getColor(getContext(), R.color.black), PorterDuff.Mode.SRC_ATOP);

            tillDataFvLayout[i].addView(inputFields[i]);



        }
        // The submit button is shown only once the fields have been added.
        submitButton.setVisibility(View.VISIBLE);
    }
    /**
     * Builds the request from the option values and credentials, and enqueues it; Retrofit on
     * Android calls the callback on the main thread, so it may touch views directly.
     */
    private void fetchBill() {

        Map<String, String> httpHeaderMap=new HashMap<>();
        httpHeaderMap.put("Authentication", authKey);
        PaymentApi service = RetrofitClientInstance.getRetrofitInstance().create(PaymentApi.class);
        // The fixed "0" argument is sent unchanged with every request.
        bill_fetch_req.MOBILEAPPLICATION mobileApplication=new bill_fetch_req.MOBILEAPPLICATION(userId, Mobile_Recharge.operatorId,option1Value,option2Value,option3Value,option4Value,option5Value,"0",tokenNumber);
        Call<get_billFetch_res> call = service.fetchLandlineBill(httpHeaderMap, new bill_fetch_req(mobileApplication));
        final Callback<get_billFetch_res> callback = new Callback<get_billFetch_res>() {
            @Override
            public void onResponse(@NonNull Call<get_billFetch_res> call, @NonNull Response<get_billFetch_res> response) {
                get_billFetch_res get_billFetch_res = response.body();
                // A null body, as Retrofit returns for non-2xx replies, only closes the dialog,
                // with no message.
                if (get_billFetch_res == null || get_billFetch_res.getMobileApplication() == null) {
                    progressDialog.cancel();
                    return;
                }
                // The response string is matched exactly, so "success" in other casing falls
                // through both branches.
                if(get_billFetch_res.getMobileApplication().getResponse().equals("Success"))
                {
                    // commit writes the balance synchronously before the screen changes.
                    preferences.edit().putString("currentBalance", get_billFetch_res.getMobileApplication().getCurrentBalance().toString()).commit();
                    customerName = get_billFetch_res.getMobileApplication().getCustomername();
                    dueDate = get_billFetch_res.getMobileApplication().getDuedate();
                    dueAmount = get_billFetch_res.getMobileApplication().getDueamount();
                    billDate = get_billFetch_res.getMobileApplication().getBillDate();
                    billNumber = get_billFetch_res.getMobileApplication().getBillNumber();
                    referenceId = get_billFetch_res.getMobileApplication().getReferenceId();
                    transferPin = get_billFetch_res.getMobileApplication().getIsTransferPin();


                    progressDialog.cancel();
                    // Replaced only after every bill field is set, so the static values are
                    // complete by the time the payment screen is created.
                    rechargeActivity.replaceFragmentWithBackStack(new BillPaymentFragment());

                }else if(get_billFetch_res.getMobileApplication().getResponse().equals("Fail")){
                    progressDialog.cancel();
                    String msg = get_billFetch_res.getMobileApplication().getMessage();
                    // Any exception thrown while showing the failure message is ignored.
                    try{
                        SnackbarUtil.showSnackbar(contentLayout, msg, getActivity());
                    }catch (Exception e){

                    }


                }
            }

            @Override
            public void onFailure(@NonNull Call<get_billFetch_res> call, @NonNull Throwable throwable) {
                // A network or parsing failure only closes the dialog; nothing is shown to the
                // user.
                progressDialog.cancel();
            }
        };
        call.enqueue(callback);
    }
    /**
     * Set in onCreateView from getActivity and used to push the payment fragment onto the back
     * stack.
     */
    Mobile_Recharge rechargeActivity;

}
