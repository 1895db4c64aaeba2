/*
 * Builds a bill-payment form whose input fields are generated from the selected operator's
 * parameter list, validates the required ones on submit, and then either fetches the bill from the
 * server or goes straight to the next screen. onCreateView finds the views, builds the fields,
 * clears the bill values left from earlier visits, reads credentials from shared preferences and
 * wires the submit button. Field values and fetched bill details are kept in public static fields
 * that outlive this instance. A successful fetch fills them before ElectricityBillFragment3 is
 * shown.
 */
package app.ui2;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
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

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.payment.fullpay.Activity.Dynamic_operator;
import com.payment.fullpay.Activity.Mobile_Recharge;
import com.payment.fullpay.Dto.Request.bill_fetch_req;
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

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Must be hosted by Mobile_Recharge, because onCreateView casts the activity to it.
 */
public class ElectricityFragment extends Fragment {

    TextView operatorView,planView,offerView;
    RelativeLayout operatorLayout,rootLayout;
    public static LinearLayout dynamicFieldsLayout;
    public static Button submitButton;
    /**
     * These three arrays run in parallel: index i holds the layout, input and error text of the
     * same operator parameter, and each has the length buildFields was given.
     */
    TextInputLayout[] fieldLayouts;
    TextInputEditText[] fieldInputs;
    TextView[] fieldErrorViews;
    /**
     * Filled on submit from the inputs whose tags are option1 to option5; any option with no
     * matching input stays empty.
     */
    public static String fieldValue1="",fieldValue2="",fieldValue3="",fieldValue4="",fieldValue5="";
    SharedPreferences prefs;
    String authKey, userId, tokenNumber;
    /**
     * This and the bill fields below are set only by a successful fetch and are cleared each time
     * the view is created.
     */
    public static String customerName="";
    public static String dueAmount= "";
    public static String dueDate= "";
    public static String referenceId="";
    public static String billDate="",billNumber="";
    public static String isTransferPin="";
    Mobile_Recharge host;
    LoadingDialog loadingDialog;
    View rootView;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FontUtils.applyFont((ViewGroup) getView());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        rootView = inflater.inflate(R.layout.electricity, container, false);
        FontUtils. overrideFont(getContext(),"SERIF","fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");
        loadingDialog = new LoadingDialog(getContext(), android.R.style.Theme_Translucent_NoTitleBar);
        operatorView=(TextView) rootView.findViewById(R.id.operator);
        operatorLayout=(RelativeLayout) rootView.findViewById(R.id.oprl);
        planView=(TextView) rootView.findViewById(R.id.plan);
        offerView=(TextView) rootView.findViewById(R.id.offer);
        rootLayout=(RelativeLayout) rootView.findViewById(R.id.rl);
        dynamicFieldsLayout =(LinearLayout) rootView.findViewById(R.id.dyn_ll);
        submitButton=(Button) rootView.findViewById(R.id.login);
        operatorView=(TextView)rootView.findViewById(R.id.operator);
        operatorLayout=(RelativeLayout)rootView.findViewById(R.id.oprl);
        // The cast throws ClassCastException if any other activity hosts this fragment.
        host=(Mobile_Recharge) getActivity();
        operatorView.setText(Dynamic_operator.lastOperatorName);
        operatorView.setSelected(true);
        Mobile_Recharge.headerText.setText("Gas Bill");
        // Must run after dynamicFieldsLayout and submitButton are found, since buildFields adds
        // views to the one and makes the other visible.
        buildFields(Dynamic_operator.selectedTab, Dynamic_operator.listPosition);
        // Clears the bill from a previous fetch so the next screen never shows stale data when the
        // fetch is skipped.
        customerName="";
        dueAmount= "";
        dueDate= "";
        referenceId="";
        billDate="";
        billNumber="";
        isTransferPin="";
        // Missing keys give null, and those nulls go into the request unchanged.
        prefs= getContext().getSharedPreferences("Mypreference", Context.MODE_PRIVATE);
        authKey = prefs.getString("authoKey", null);
        userId = prefs.getString("userId",null);
        tokenNumber = prefs.getString("tokenNumber",null);

        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                AppUtils. hideKeyboard(getActivity());

                int errorCounter=0;

                // With no generated fields there is nothing to validate, so errorCounter stays 0
                // and submission goes ahead.
                if (dynamicFieldsLayout.getChildCount() > 0) {

                    for (int i = 0; i < fieldInputs.length; i++) {

                            // Reads the required flag from Dynamic_operator.operatorParams at the
                            // same index i, so that list must line up with the parameters
                            // buildFields used to create the inputs.
                            if (Dynamic_operator.operatorParams.get(i).getIsRequired().contentEquals("on")) {

                                fieldErrorViews[i].setVisibility(View.VISIBLE);


                                // An empty required field gets a red outline, focus and an "Enter
                                // the ..." message naming the field.
                                if (fieldInputs[i].getText().toString().length() == 0) {

                                    fieldLayouts[i].setBoxStrokeColor(Color.rgb(230, 106, 106));
                                    fieldInputs[i].clearFocus();
                                    fieldInputs[i].requestFocus();

                                    fieldErrorViews[i].setText("Enter the " + Dynamic_operator.operatorParams.get(i).getFieldName());

                                    if (Dynamic_operator.operatorParams.get(i).getFieldName().matches(Dynamic_operator.operatorParams.get(i).getFieldName())) {
                                    } else {
                                        fieldErrorViews[i].setText("");
                                    }

                                    // Clears the red state from every field that now has text, so
                                    // fields fixed since the last attempt go back to grey.
                                    for (int j = 0; j < fieldErrorViews.length; j++) {

                                        if (fieldInputs[j].getText().toString().length() == 0) {

                                        } else {

                                            fieldLayouts[j].setBoxStrokeColor(Color.rgb(169, 169, 169));
                                            fieldErrorViews[j].setText("");

                                        }
                                    }

                                    errorCounter += 1;

                                } else {

                                    fieldErrorViews[i].setText("");
                                    fieldLayouts[i].setBoxStrokeColor(Color.rgb(169, 169, 169));

                                }
                            }

                            // The check stops at the first empty required field. For example, if
                            // fields 1 and 2 are both required and empty, only field 1 is flagged
                            // this round, and field 2 is flagged after field 1 is filled.
                            if (errorCounter > 0) {
                                break;
                            }

                        }
                    }


                if (errorCounter == 0) {

                    // Reset first so a value from an earlier submit or operator is not sent again.
                    fieldValue1 = fieldValue2 = fieldValue3 = fieldValue4 = fieldValue5 = "";
                    // Matches inputs to request slots by tag. A tag outside option1 to option5 is
                    // ignored, and if two inputs share a tag the later one wins.
                    for(int j=0;j<Dynamic_operator.operatorParams.size();j++){

                        if(fieldInputs[j].getTag().toString().contentEquals("option1")){
                            fieldValue1=fieldInputs[j].getText().toString();


                        }else if(fieldInputs[j].getTag().toString().contentEquals("option2")){
                            fieldValue2=fieldInputs[j].getText().toString();


                        }else if(fieldInputs[j].getTag().toString().contentEquals("option3")){
                            fieldValue3=fieldInputs[j].getText().toString();


                        }else if(fieldInputs[j].getTag().toString().contentEquals("option4")){
                            fieldValue4=fieldInputs[j].getText().toString();


                        }else if(fieldInputs[j].getTag().toString().contentEquals("option5")){
                            fieldValue5=fieldInputs[j].getText().toString();

                        }
                    }


                    // "off" means the operator supports bill fetch and "on" means manual entry.
                    // Any other value makes the submit do nothing.
                    if(Mobile_Recharge. manualFlag.contentEquals("off")){

                        //----------operator has bill fetch-----

                        if (AppUtils. isNetworkAvailable(getContext())) {

                            //call fetch gas bill api
                            loadingDialog.show();

                            // The dialog shown above is dismissed in the callbacks of this
                            // request.
                            fetchBillDetails();

                        } else {
                            SnackbarUtil.showSnackbar(rootLayout, "No Internet Connection", getActivity());

                        }

                    }else if(Mobile_Recharge. manualFlag.contentEquals("on")){

                            // In manual mode the next screen opens with the bill fields still
                            // empty from onCreateView.
                            host.replaceFragmentWithBackStack(new ElectricityBillFragment3());

                    }
                }
            }
        });

        return rootView;


    }

    private void fetchBillDetails() {

        HashMap<String, String> map=new HashMap<>();

        // The auth key read in onCreateView is sent as the Authentication header.
        map.put("Authentication",authKey);

        PaymentApi paymentApi = RetrofitClientInstance.getRetrofitInstance().create(PaymentApi.class);

        // The request carries the user id, the operator id, all five field values (empty ones
        // included), a literal "0" and the token.
        bill_fetch_req.MOBILEAPPLICATION mobileApp=new bill_fetch_req.MOBILEAPPLICATION(userId, Mobile_Recharge.operatorId,fieldValue1,fieldValue2,fieldValue3,fieldValue4,fieldValue5,"0",tokenNumber);

        // enqueue runs the call in the background, and Retrofit on Android delivers the callbacks
        // on the main thread, so they can touch views directly.
        Call<get_billFetch_res>call=paymentApi.fetchGasBill(map,new bill_fetch_req(mobileApp));

        call.enqueue(new Callback<get_billFetch_res>() {
            @Override
            public void onResponse(Call<get_billFetch_res> call, Response<get_billFetch_res> response) {

                get_billFetch_res body=response.body();

                // Retrofit gives a null body for non-2xx responses. This case closes the dialog
                // and shows nothing to the user.
                if(body==null || body.getMobileApplication()==null){
                    loadingDialog.cancel();
                    return;
                }

                if(body.getMobileApplication().getResponse().equals("Success")){

                    //bill fetched successfully
                    prefs.edit().putString("currentBalance",body.getMobileApplication().getCurrentBalance().toString()).commit();
                    customerName=body.getMobileApplication().getCustomername();
                    dueDate= body.getMobileApplication().getDuedate();
                    dueAmount= body.getMobileApplication().getDueamount();
                    referenceId= body.getMobileApplication().getReferenceId();
                    billDate= body.getMobileApplication().getBillDate();
                    billNumber= body.getMobileApplication().getBillNumber();
                    // Assigns referenceId a second time from the same getter, with the same result
                    // as above.
                    referenceId= body.getMobileApplication().getReferenceId();
                    isTransferPin= body.getMobileApplication(). getIsTransferPin();
                    loadingDialog.cancel();

                    // The static bill fields are all set before the next screen is created.
                    host.replaceFragmentWithBackStack(new ElectricityBillFragment3());

                }else if(body.getMobileApplication().getResponse().equals("Fail")){

                    loadingDialog.cancel();

                    // The server message is shown as it is, and any exception while showing it is
                    // swallowed so the callback ends quietly.
                    String message=body.getMobileApplication().getMessage();

                    try{
                        SnackbarUtil.showSnackbar(rootLayout,message,getActivity());
                    }catch (Exception e){

                    }

                }

            }

            @Override
            public void onFailure(Call<get_billFetch_res> call, Throwable t) {

                // On a network or parsing failure only the dialog is closed, and no message
                // appears.
                loadingDialog.cancel();

            }
        });
    }

    /**
     * Creates fieldCount input rows from OperatorAdapter2.operators at listPosition. fieldCount
     * must not exceed that operator's parameter count, or get(i) throws IndexOutOfBoundsException.
     */
    private void buildFields(int fieldCount, int listPosition) {

        //regulate field value according to operator params
        fieldLayouts = new TextInputLayout[fieldCount];
        fieldInputs = new TextInputEditText[fieldCount];
        fieldErrorViews=new TextView[fieldCount];

        getResources().getDimension(R.dimen._40sdp);

        // getDimension returns pixels, and the int cast drops any fraction.
        int topMargin =(int)(getResources().getDimension(R.dimen._15sdp)); // Top margin
        int height =(int)(getResources().getDimension(R.dimen._50sdp)); // Fixed height
        int margin =(int) (getResources().getDimension(R.dimen._8sdp)); // Horizontal margin

        for (int i = 0; i < fieldCount; i++) {
            // The themed context gives the layout the style's outline and hint look.
            fieldLayouts[i] = new TextInputLayout(new ContextThemeWrapper(getContext(), R.style.LoginTextInputLayoutStyle));

            // TextInputLayout LayoutParams
            LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, height);
            layoutParams1.setMargins(0, topMargin, 0, 0);
            fieldLayouts[i].setLayoutParams(layoutParams1);
            fieldLayouts[i].setHintTextAppearance(R.style.mytext);
            // Each row adds two children to dynamicFieldsLayout, the input layout and then its
            // error text, so the child count is twice fieldCount.
            dynamicFieldsLayout.addView(fieldLayouts[i]);

            // TextInputEditText
            fieldInputs[i] = new TextInputEditText(getContext());
            LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
            layoutParams2.setMargins(margin, topMargin, margin, 0);
            fieldInputs[i].setLayoutParams(layoutParams2);

            fieldInputs[i].setSingleLine(true);
            // The visible-password variation with no suggestions keeps the keyboard from
            // autocorrecting ids such as account numbers.
            fieldInputs[i].setInputType(InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS| InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            // The field id set as the tag is what the submit handler matches against option1 to
            // option5.
            fieldInputs[i].setTag(OperatorAdapter2. operators.get(listPosition).getOperatorParams().get(i).getFieldId());
            fieldInputs[i].setHint(OperatorAdapter2. operators.get(listPosition).getOperatorParams().get(i).getFieldName());
            fieldInputs[i].setTextSize(getContext().getResources().getDimension(R.dimen._6sdp));
            fieldInputs[i].setHintTextColor(getContext().getResources().getColor(R.color.grey));
            // mutate gives this input its own background drawable, so the black filter doesn't
            // change other views that share the same drawable.
            fieldInputs[i].getBackground().mutate().setColorFilter(ContextCompat.getColor(getContext(), R.color.black), PorterDuff.Mode.SRC_ATOP);
            fieldLayouts[i].addView(fieldInputs[i]);

            // Error TextView
            fieldErrorViews[i] = new TextView(new ContextThemeWrapper(getContext(), R.style.textview));
            LinearLayout.LayoutParams layoutParams3 = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            // These margins are raw pixels, unlike the dimension-based margins above.
            layoutParams3.setMargins(20, 12, 0, 0);
            fieldErrorViews[i].setLayoutParams(layoutParams3);
            fieldErrorViews[i].setTag(OperatorAdapter2. operators.get(listPosition).getOperatorParams().get(i).getFieldId());
            fieldErrorViews[i].setTextSize(getContext().getResources().getDimension(R.dimen._5sdp));
            fieldErrorViews[i].setTextColor(getContext().getResources().getColor(R.color.red));
            dynamicFieldsLayout.addView(fieldErrorViews[i]);

            // Hidden until a submit reaches this field as a required one.
            fieldErrorViews[i].setVisibility(View.GONE);

        }

        // The button appears only once every row has been added.
        submitButton.setVisibility(View.VISIBLE);

    }

}
