/*
 * Builds an insurance bill form from the operator parameters in OperatorAdapter2.operators, checks
 * required fields when the pay button is tapped, and copies the entered text into five static
 * option strings keyed by each field's tag. It makes no network call: once validation passes it
 * opens BillPaymentFragment2. Its static option values are separate from those of the FASTag form,
 * though both read required flags from Dynamic_operator.operatorParams.
 */
package app.ui2;

import android.graphics.PorterDuff;
import android.os.Bundle;
import android.text.InputFilter;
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
import com.payment.fullpay.R;

import app.adapters.OperatorAdapter2;
import app.ui.AppUtils;
import app.ui.FontUtils;
import app.ui.SnackbarUtil;

public class InsuranceBillFragment extends Fragment {
    View rootView;
    TextView operatorText,planText,offerText;
    RelativeLayout operatorLayout, rechargeLayout;
    /**
     * Static and reassigned on every onCreateView, so they refer to the views of the latest
     * instance that ran it.
     */
    public static LinearLayout dynamicFieldsLayout;
    public static Button payButton;

    /**
     * Text of the fields tagged option1 to option5, cleared before each copy; being static, they
     * stay readable after this fragment is gone.
     */
    public static String option1Value ="";
    public static String option2Value ="";
    public static String option3Value ="";
    public static String option4Value ="";
    public static String option5Value ="";
    TextInputLayout[] inputLayouts;
    TextInputEditText[] inputEditTexts;
    Mobile_Recharge rechargeActivity;

    /**
     * Appends formSize input rows to dynamicFieldsLayout using operator selectedTab of
     * OperatorAdapter2.operators; unlike the FASTag form there is no error TextView per row, and
     * every field gets the same fixed limits.
     */
    private void buildInputFields(int formSize, int selectedTab) {

        inputLayouts = new TextInputLayout[formSize];
        inputEditTexts = new TextInputEditText[formSize];

        getResources().getDimension(R.dimen._40sdp);
        int dp2 = (int) getResources().getDimension(R.dimen._50sdp);
        int dp3 = (int) getResources().getDimension(R.dimen._15sdp);
        int dp4 = (int) getResources().getDimension(R.dimen._8sdp);


        for (int i = 0; i < formSize; i++) {

            inputLayouts[i] = new TextInputLayout(
                    new ContextThemeWrapper(getContext(), R.style.LoginTextInputLayoutStyle));
            LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    dp2
            );
            layoutParams2.setMargins(0, dp3, 0, 0);
            inputLayouts[i].setLayoutParams(layoutParams2);
            inputLayouts[i].setHintTextAppearance(R.style.mytext);

            dynamicFieldsLayout.addView(inputLayouts[i]);


            inputEditTexts[i] = new TextInputEditText(getContext());

            LinearLayout.LayoutParams editTextLayoutParams = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
            );
            editTextLayoutParams.setMargins(dp4, dp3, dp4, 0);
            inputEditTexts[i].setLayoutParams(editTextLayoutParams);
            inputEditTexts[i].setSingleLine(true);

            // Each field is capped at 10 characters and capitalises input, whatever the parameter
            // data holds.
            inputEditTexts[i].setFilters(new InputFilter[]{new InputFilter.LengthFilter(10)});
            inputEditTexts[i].setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS);


            // The field id kept as the tag decides which option value this field's text goes into
            // on submit.
            inputEditTexts[i].setTag(OperatorAdapter2.operators.get(selectedTab).getOperatorParams().get(i).getFieldId());

            inputEditTexts[i].setHint(OperatorAdapter2.operators.get(selectedTab).getOperatorParams().get(i).getFieldName());
            inputEditTexts[i].setHintTextColor(getContext().getResources().getColor(R.color.grey));
            // mutate keeps the black underline tint from spreading to other views sharing the
            // drawable.
            inputEditTexts[i].getBackground().mutate().setColorFilter(ContextCompat.getColor(getContext(), R.color.black), PorterDuff.Mode.SRC_ATOP);
            inputLayouts[i].addView(inputEditTexts[i]);

        }

        // The pay button appears after the rows are added, even when formSize is zero.
        payButton.setVisibility(View.VISIBLE);

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FontUtils.applyFontToAll((ViewGroup)getView());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        rootView=inflater.inflate(R.layout.electricity,container,false);

        FontUtils.setFont(getContext(), "SERIF",  "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");


        operatorText = rootView.findViewById(R.id.operator);
        operatorLayout = rootView.findViewById(R.id.oprl);
        planText = rootView.findViewById(R.id.plan);
        offerText = rootView.findViewById(R.id.offer);
        rechargeLayout = rootView.findViewById( R.id.rl );

        dynamicFieldsLayout = rootView.findViewById(R.id.dyn_ll);
        payButton = rootView.findViewById(R.id.login);

        operatorText = rootView.findViewById(R.id.operator);
        operatorLayout = rootView.findViewById(R.id.oprl);

        rechargeActivity = (Mobile_Recharge) getActivity();
        operatorText.setText(Dynamic_operator.lastOperatorName);
        operatorText.setSelected(true);

        Mobile_Recharge.headerText.setText("Insurance Bill");

        // Dynamic_operator.selectedTab is passed as the number of fields and listPosition as the
        // operator index.
        buildInputFields(Dynamic_operator.selectedTab,Dynamic_operator.listPosition);

        payButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                AppUtils.hideKeyboard(getActivity());
                boolean allFieldsEmpty;
                int count = 0;
                int childCount = dynamicFieldsLayout.getChildCount();
                // No generated children means nothing to check, so the form counts as complete.
                if (childCount > 0) {
                    allFieldsEmpty = false;
                    for (int i = 0; i < inputEditTexts.length; i++) {

                        // Required flags and names come from Dynamic_operator.operatorParams,
                        // which must line up by index with the built fields.
                        if (Dynamic_operator.operatorParams.get(i).getIsRequired().contentEquals("on")) {
                            if (inputEditTexts[i].getText().toString().length() == 0) {

                                // Only a snackbar names the missing field; the field itself gets
                                // no outline or error line.
                                SnackbarUtil.showSnackbar(rechargeLayout,
                                        "Enter " + Dynamic_operator.operatorParams.get(i).getFieldName(), getActivity());

                                allFieldsEmpty = true;
                                count++;
                            }
                        }

                        // The scan stops at the first empty required field, e.g. with B and C both
                        // empty only B is reported.
                        if (count > 0) {
                            break;
                        }
                    }
                } else {
                    allFieldsEmpty = false;
                }

                if (!allFieldsEmpty) {

                    // Copy each field's text into the static value matching its tag
                    option1Value = option2Value = option3Value = option4Value = option5Value = "";
                    // Loops over operatorParams, which must not outnumber the built fields;
                    // unknown tags are skipped and a repeated tag keeps the later text.
                    for (int j = 0; j < Dynamic_operator.operatorParams.size(); j++) {
                        if (inputEditTexts[j].getTag().toString().contentEquals("option1")) {
                            option1Value = inputEditTexts[j].getText().toString();

                        } else if (inputEditTexts[j].getTag().toString().contentEquals("option2")) {
                            option2Value = inputEditTexts[j].getText().toString();

                        } else if (inputEditTexts[j].getTag().toString().contentEquals("option3")) {
                            option3Value = inputEditTexts[j].getText().toString();

                        } else if (inputEditTexts[j].getTag().toString().contentEquals("option4")) {
                            option4Value = inputEditTexts[j].getText().toString();

                        }
                        else if (inputEditTexts[j].getTag().toString().contentEquals("option5")) {
                            option5Value = inputEditTexts[j].getText().toString();

                        }
                    }

                    // No bill fetch happens here; the payment fragment opens straight after the
                    // values are copied.
                    rechargeActivity.replaceFragmentWithBackStack(new BillPaymentFragment2());
                }
            }
        });

        return rootView;
    }
}
