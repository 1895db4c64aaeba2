/*
 * Runs a two-step collection flow for either a member (customer) or an employee (agent): first it
 * looks up the typed id, then it posts a payment request and, on success, opens the OTP screen.
 * The type radio group picks the flow and resets the form. The go icon starts AgencyTask, which
 * fills either the customer demand field or the agent field. A confirming radio choice then
 * reveals the amount and mobile inputs. The next button checks the id against that lookup result,
 * builds a payment request and runs one of two payment tasks. Background work hands errors to the
 * UI thread through Globals.lastErrMsg, which showErrorDialog reads and clears.
 */
package com.selbetix.ubercms_bc_sdk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.selbetix.ubercms_bc_sdk.cmsdata.MahindraReqModel;
import com.selbetix.ubercms_bc_sdk.cmsdata.MidlandAgentResponse;
import com.selbetix.ubercms_bc_sdk.cmsdata.MidlandAgentResponseModel;
import com.selbetix.ubercms_bc_sdk.cmsdata.MidlandResponse;
import com.selbetix.ubercms_bc_sdk.cmsdata.PaymentResponse;
import com.selbetix.ubercms_bc_sdk.cmsdata.SamastaDemandData;
import com.selbetix.ubercms_bc_sdk.cmsdata.SamastaPaymentReqModel;
import com.selbetix.ubercms_bc_sdk.custom.CustomDialogRnfi;
import com.selbetix.ubercms_bc_sdk.data.FingPayUtils;
import com.selbetix.ubercms_bc_sdk.datacache.DataSource;
import com.selbetix.ubercms_bc_sdk.utils.Globals;
import com.selbetix.ubercms_bc_sdk.utils.HttpRequest;
import com.selbetix.ubercms_bc_sdk.utils.Utils;

import java.io.InputStream;
import java.util.Date;

public class CmsMidlandScreen extends Activity {

	private EditText amountEt, mobileEt, memberIdEt;
	private Button nextBtn;
	private double tradeBalance = 0;
	private ImageView goIv;
	private TextView tradeBalTv;
	private TextView termsTv;
	private LinearLayout amountMobileLayout;
	private RadioGroup agentCustRg, customerRg, agentRg;
	private CheckBox checkBox;
	private RelativeLayout layoutMemberId;
	private DataSource dataSource;
	private Context context;
	private PaymentResponse trResponse;
	private CustomDialogRnfi errDlg;
	private TextView versionTv, agentCustTv;
	private TextView employeeNameTv;
	private TextView agencyNameTv;
	private TextView screenTv;
	/**
	 * Set by any background task when the server returns status 10006; showErrorDialog reads it to
	 * build the dialog in logout mode and then resets it.
	 */
	private boolean isLogout = false;
	private TextView memberTv, centerTv, employeeIdTv;
	/**
	 * True for the member flow and false for the employee flow; it decides the lookup's response
	 * class, the id compared on next, and which payment task runs.
	 */
	private boolean isCustomer = true;
	/**
	 * Chosen in the customer confirm group and sent as isCenter 1 or 0; only the customer request
	 * carries it.
	 */
	private boolean isCenter = true;
	/**
	 * Only a lookup that returns data assigns these two fields, so a failed lookup or a type
	 * switch leaves the previous result in place.
	 */
	private SamastaDemandData samastaDemandData = null;
	private MidlandAgentResponseModel midlandAgentResponseModel = null;
	private LinearLayout customerML, agentMlLayout;
	/**
	 * Amount from the launching intent's AMOUNT extra; when valid, the amount field is prefilled
	 * and locked.
	 */
	private String amount;
	private Gson gson = new Gson();

	/**
	 * Read from the intent with a 0.0 default when an extra is absent, then copied into every
	 * payment request.
	 */
	private Double latitude, longitude;

	/**
	 * Shared by the next button, the go icon and the terms text, dispatched on view id; a terms
	 * click matches neither branch.
	 */
	private View.OnClickListener listener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			int viewId = v.getId();
			if (viewId == R.id.btn_next) {

				String amount = amountEt.getText().toString().trim();
				String mobile = mobileEt.getText().toString().trim();
				String agencyId = memberIdEt.getText().toString().trim();
				Utils.logD("Agency : " + agencyId);
				if (samastaDemandData != null)
				{
					Utils.logD("LAN:" + samastaDemandData.getLoanAccountNo());
				}
				if(midlandAgentResponseModel != null)
				{
					Utils.logD("Sapcode:" + midlandAgentResponseModel.getSapCode());
				}
				// The typed id must still equal the id from the last lookup, compared ignoring
				// case: the loan account number for members, the sap code for employees. For
				// example, if the lookup returned LN001, the text ln001 passes, while LN002 gets
				// the invalid-id alert.
				if ((isCustomer == true && agencyId.equalsIgnoreCase(samastaDemandData.getLoanAccountNo())) || (isCustomer == false && agencyId.equalsIgnoreCase(midlandAgentResponseModel.getSapCode()))) {

                    Utils.logD("cust 1");
					// Only the exact text "0" is rejected here; the number itself is parsed later
					// by Double.valueOf.
					if (Utils.isValidString(amount)
							&& !amount.equalsIgnoreCase("0")) {
                        Utils.logD("cust 2");
						// Only the length is checked here: exactly 10 characters, whatever they
						// are.
						if (Utils.isValidString(mobile) && mobile.length() == 10) {
                            // Failures such as a NumberFormatException from Double.valueOf on text
                            // like 12a are only logged; no alert appears and no task starts.
                            try
							{
								// The two branches differ in three ways: the customer request also
								// carries isCenter, the customer branch logs when no login id is
								// stored, and each branch posts through its own task and URL.
								if (isCustomer) {

									SamastaPaymentReqModel reqModel = new SamastaPaymentReqModel();
									if (isCenter) {
										reqModel.setIsCenter(1);
									} else {
										reqModel.setIsCenter(0);
									}
									reqModel.setAgencyCode(memberIdEt.getText()
											.toString().trim());
									reqModel.setAmount(Double
											.valueOf(amount));
									reqModel.setMobileNumber(mobile);
									reqModel.setCustomerLoanData(samastaDemandData);
									// Timestamp from the device clock at click time, formatted as
									// day-month-year with a 24-hour time.
									reqModel.setDate(
											Utils.getDate(new Date(),
										"dd-MM-yyyy HH:mm:ss"));

									// corporate super merchant id
									reqModel.setCorporateSuperMerchantId(771);

									// The login id comes from the saved USERNAME_PREF preference;
									// when it is not a valid string, the request goes out without
									// one.
									String userId=dataSource.shardPreferences
											.getValue("USERNAME_PREF");
									if (Utils.isValidString(userId))
									{
										reqModel.setBcLoginId(userId);
									}
									else
									{
										Utils.logD("gjhbj");
									}

									reqModel.setBcLatitude(latitude);
									reqModel.setBcLongitude(longitude);

									// Stored globally before the post starts, so Globals holds
									// this request whatever the post's outcome.
									Globals.samastaPaymentReqModel = reqModel;

                                    Utils.logD("mid :" + "bkbk");
									new PaymentCustInitiateTask().execute(reqModel);
								} else {
									SamastaPaymentReqModel reqModel = new SamastaPaymentReqModel();
									reqModel.setAmount(Double
											.valueOf(amount));
									reqModel.setMobileNumber(mobile);
									reqModel.setCustomerLoanData(samastaDemandData);

									reqModel.setCorporateSuperMerchantId(771);
									reqModel.setAgencyCode(memberIdEt.getText()
											.toString().trim());
									reqModel.setDate(
											Utils.getDate(new Date(),
										"dd-MM-yyyy HH:mm:ss"));

									String userId = dataSource.shardPreferences
											.getValue("USERNAME_PREF");
									if (Utils.isValidString(userId)) {
										reqModel.setBcLoginId(userId);

									}

									reqModel.setBcLatitude(latitude);
									reqModel.setBcLongitude(longitude);

									Globals.samastaPaymentReqModel = reqModel;
                                    Utils.logD("bbj");
									new PaymentInitiateTask()
											.execute(reqModel);
								}
							}
							catch (Throwable t)
							{
								t.printStackTrace();
                                Utils.logD("exception cust :" + t.toString());
							}
						} else {
							Utils.showSimpleAlert(CmsMidlandScreen.this, getString(R.string.valid_mobile));
						}

					} else {
						Utils.showSimpleAlert(CmsMidlandScreen.this, getString(R.string.valid_amount));
					}

				} else {
					// The alert wording follows the current flow: employee id for agents, member
					// id for customers.
					if (isCustomer == false) {
						Utils.showSimpleAlert(CmsMidlandScreen.this, getString(R.string.valid_employee_id));
					} else {
						Utils.showSimpleAlert(CmsMidlandScreen.this, getString(R.string.valid_member_id));
					}

				}

			} else if (viewId == R.id.iv_go) {

				// Starts the lookup for the typed id; an empty id only shows the flow's invalid-id
				// alert.
				String member_employee_id = memberIdEt.getText().toString()
						.trim();

				if (Utils.isValidString(member_employee_id)) {

					// Hides the current flow's earlier result and the amount inputs while the
					// lookup runs, so stale details are not shown next to a new id.
					if (isCustomer) {
						customerML.setVisibility(View.GONE);

					} else {
						agentMlLayout.setVisibility(View.GONE);
					}
					amountMobileLayout.setVisibility(View.GONE);

					if (isCustomer) {
						MahindraReqModel reqModel = new MahindraReqModel();
						reqModel.setSapCode(member_employee_id);

						reqModel.setCorporateSuperMerchantId(771);
						// The customer flag is 1 for members and 0 for employees. Both use the
						// same URL, and the response is parsed by isCustomer.
						reqModel.setCustomerFlag(1);
						Utils.logD("reqmodel" + reqModel);

						new AgencyTask().execute(reqModel);
					} else {
						MahindraReqModel reqModel = new MahindraReqModel();
						reqModel.setSapCode(member_employee_id);

						reqModel.setCorporateSuperMerchantId(771);
						reqModel.setCustomerFlag(0);

						new AgencyTask().execute(reqModel);
					}

					Utils.dismissKeyboard(memberIdEt);
				}

				else {
					if (isCustomer == false) {
						Utils.showSimpleAlert(CmsMidlandScreen.this, getString(R.string.valid_employee_id));
					} else {
						Utils.showSimpleAlert(CmsMidlandScreen.this, getString(R.string.valid_member_id));
					}

				}
			}
		}
	};
	
	/**
	 * One listener for three groups, dispatched on group id. RadioGroup.clearCheck() also calls
	 * it, with checkedId -1.
	 */
	private RadioGroup.OnCheckedChangeListener changeListener = new RadioGroup.OnCheckedChangeListener() {

		@Override
		public void onCheckedChanged(RadioGroup group, int checkedId) {
			int groupId = group.getId();
			if (groupId == R.id.rg_customer_ml) {
				// The final else returns on -1, so clearing this group elsewhere does not reveal
				// the amount inputs again.
				if (checkedId == R.id.rb_center) {
					isCenter = true;
				} else if (checkedId == R.id.rb_individual) {
					isCenter = false;
				} else {
					return;
				}
				// Picking center or individual reveals the amount, mobile and next controls and
				// fills the customer names.
				amountMobileLayout.setVisibility(View.VISIBLE);
				samastaDemandData.getTotalDemandAmount();
				nextBtn.setVisibility(View.VISIBLE);
				setCustomerData();

			} else if (groupId == R.id.rg_type) {

				// Switching type resets the form: the id is cleared, both confirm groups are
				// cleared, and every result and input layout is hidden. The callbacks those clears
				// trigger match no branch and change nothing.
				layoutMemberId.setVisibility(View.VISIBLE);
				agentCustTv.setVisibility(View.VISIBLE);
				if (checkedId == R.id.rb_agent) {
					isCustomer = false;
					agentCustTv.setVisibility(View.VISIBLE);
					agentCustTv.setText(getString(R.string.employee_id));
				} else if (checkedId == R.id.rb_customer) {
					isCustomer = true;
					agentCustTv.setVisibility(View.VISIBLE);
					agentCustTv.setText(getString(R.string.member_id));
				} else {
					return;
				}
				// Clearing the id here means a lookup made under the other type cannot pass the id
				// match without a new go.
				memberIdEt.setText("");
				agentRg.clearCheck();
				customerRg.clearCheck();
				agentCustRg.setVisibility(View.VISIBLE);
				layoutMemberId.setVisibility(View.VISIBLE);
				agentMlLayout.setVisibility(View.GONE);
				amountMobileLayout.setVisibility(View.GONE);
				nextBtn.setVisibility(View.GONE);
				customerML.setVisibility(View.GONE);

			} else if (groupId == R.id.rg_agent) {
				// Yes shows the amount inputs and the employee details; no asks for the id again
				// and returns the form to the id-entry state.
				if (checkedId == R.id.rb_agent_yes) {
					amountMobileLayout.setVisibility(View.VISIBLE);
					setAgentData();
				} else if (checkedId == R.id.rb_agent_no) {
					Utils.showToast(context,
							getString(R.string.re_enter_employee_id));

					memberIdEt.setText("");
					agentRg.clearCheck();
					agentCustRg.setVisibility(View.VISIBLE);
					layoutMemberId.setVisibility(View.VISIBLE);
					agentMlLayout.setVisibility(View.GONE);
					amountMobileLayout.setVisibility(View.GONE);
					nextBtn.setVisibility(View.GONE);
				}
			}
		}
	};
	
	/**
	 * Opens the OTP screen with the flow type. FLAG_ACTIVITY_FORWARD_RESULT hands any pending
	 * result target to it, and finish() removes this screen from the back stack.
	 */
	private void goNext() {
        Utils.logD("gonext");
		Intent in = new Intent(context, CmsOtpScreen.class);

		in.putExtra("IS_CUSTOMER", isCustomer);
		in.addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
		startActivity(in);
		finish();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.cms_midland_screen);
		context = this;
		// The DataSource here supplies the saved login id to both payment requests.
		dataSource = new DataSource(this);

		Intent extras = getIntent();
		if (extras != null) {
			amount = extras.getStringExtra("AMOUNT");
            Utils.logD("Amount : " + amount);
			latitude = extras.getDoubleExtra("LATITUDE", 0.0);
			longitude = extras.getDoubleExtra("LONGITUDE", 0.0);

		}

		agentCustRg = (RadioGroup) findViewById(R.id.rg_type);
		agentCustRg.setOnCheckedChangeListener(changeListener);
		screenTv = (TextView) findViewById(R.id.tv_screen_name);
		screenTv.setText(getString(R.string.midLand));

		versionTv = (TextView) findViewById(R.id.tv_version);
		String version = Utils.getVersion(context);
		if (Utils.isValidString(version)) {
			versionTv.setText("Version : " + version);
		}

		tradeBalTv = (TextView) findViewById(R.id.tv_trade_bal);

		amountMobileLayout = (LinearLayout) findViewById(R.id.layout_amount_mobile);

		layoutMemberId = (RelativeLayout) findViewById(R.id.layout_member_ids);
		memberIdEt = (EditText) findViewById(R.id.et_member_id);

		customerRg = (RadioGroup) findViewById(R.id.rg_customer_ml);
		customerRg.setOnCheckedChangeListener(changeListener);

		agentCustRg = (RadioGroup) findViewById(R.id.rg_type);
		agentCustRg.setOnCheckedChangeListener(changeListener);

		agentRg = (RadioGroup) findViewById(R.id.rg_agent);
		agentRg.setOnCheckedChangeListener(changeListener);
		agentCustTv = (TextView) findViewById(R.id.tv_member_employee_text);

		nextBtn = (Button) findViewById(R.id.btn_next);
		nextBtn.setOnClickListener(listener);

		checkBox = (CheckBox) findViewById(R.id.cb_terms);
		termsTv = (TextView) findViewById(R.id.tv_terms);
		String termstext = getString(R.string.terms_conditions);
		SpannableString spannableString = new SpannableString(termstext);
		// Underlines the whole terms text, from index 0 to its length.
		spannableString.setSpan(new UnderlineSpan(), 0,
				spannableString.length(), 0);
		termsTv.setText(spannableString);
		termsTv.setOnClickListener(listener);
		goIv = (ImageView) findViewById(R.id.iv_go);
		goIv.setOnClickListener(listener);

		customerML = (LinearLayout) findViewById(R.id.layout_customer_ml);
		agentMlLayout = (LinearLayout) findViewById(R.id.layout_agent_ml);

		memberTv = (TextView) findViewById(R.id.tv_member_name);
		centerTv = (TextView) findViewById(R.id.tv_centre_name);
		employeeNameTv = (TextView) findViewById(R.id.tv_employee_name);

		amountEt = (EditText) findViewById(R.id.et_amount);
		mobileEt = (EditText) findViewById(R.id.et_mobile);

		// An amount passed in by the caller is shown disabled at half opacity so it cannot be
		// edited; without one the field stays editable.
		if (Utils.isValidString(amount)) {
            Utils.logD("Valid Amount : " + amount);
			amountEt.setText(amount);
			amountEt.setEnabled(false);
			amountEt.setAlpha(0.5f);
		} else {
			amountEt.setEnabled(true);
			amountEt.setAlpha(1f);
		}

		// Initial state: only the type group and the id row are visible; the rest appears as the
		// flow advances.
		agentCustRg.setVisibility(View.VISIBLE);
		layoutMemberId.setVisibility(View.VISIBLE);
		agentCustTv.setVisibility(View.VISIBLE);
	}

	/**
	 * Returns true when no error is pending, so callers may go on. Otherwise it shows a
	 * non-cancelable dialog, clears Globals.lastErrMsg so the same message is not shown twice,
	 * dismisses the progress dialog, and returns false.
	 */
	private boolean showErrorDialog() {
		String errMsg = Globals.lastErrMsg;
		if (errMsg != null && errMsg.length() > 0) {
			// The fourth dialog argument is true only after a 10006 response, and the flag is
			// reset so the next error uses the normal mode.
			if (isLogout) {
				isLogout = false;
				errDlg = new CustomDialogRnfi(CmsMidlandScreen.this,
						Globals.lastErrMsg, false, true);
			} else {
				errDlg = new CustomDialogRnfi(CmsMidlandScreen.this,
						Globals.lastErrMsg, false, false);
			}

			errDlg.setTitle(getString(R.string.alert_dialog_title));
			errDlg.setCancelable(false);
			Globals.lastErrMsg = "";
			Utils.dismissProgressDialog();
			errDlg.show();

			return false;
		}
		return true;
	}
	
	/**
	 * Posts the id lookup and stores the parsed record in the flow's field. Outcomes reach
	 * onPostExecute only through those fields and Globals.lastErrMsg.
	 */
	class AgencyTask extends
			AsyncTask<MahindraReqModel, Object, String> {

		@Override
		protected void onPreExecute() {
			// Clears any earlier error before the request, so a message found in onPostExecute
			// belongs to this run.
			Utils.dismissProgressDialog();
			Globals.lastErrMsg = "";
			Utils.getProgressDialog(context);
			super.onPreExecute();

		}

		@Override
		protected String doInBackground(MahindraReqModel... reqModel) {

			try {
				String reqUrl = FingPayUtils.getMidlandReqUrl();
				String reqJson = "";
				MahindraReqModel paramsModel = null;
				paramsModel = reqModel[0];

				// Without a valid URL and a request object, no JSON is built and no request is
				// sent; lastErrMsg stays empty and onPostExecute carries on with whatever lookup
				// data already exists.
				if (Utils.isValidString(reqUrl) && paramsModel != null) {
					reqJson = gson.toJson(paramsModel);
				}
				if (Utils.isValidString(reqJson)) {
                    Utils.logD(reqJson);
					InputStream in = HttpRequest.postData(reqUrl, reqJson,
							context);

					// When the stream is null, nothing in this method writes lastErrMsg.
					if (in != null) {
						String errMsg = "";
						// isCustomer is read here on the background thread, so its value at
						// execution time picks the response class.
						if (isCustomer) {
							MidlandResponse response = Utils
									.parseResponse(in, MidlandResponse.class);

							if (response == null) {
								errMsg = getString(R.string.response_null);
							} else {

                                Utils.logD(response.toString());
								// server asks for a forced logout
								if (response.getStatusCode() == 10006) {

									isLogout = true;
									errMsg = response.getMessage();

								} else {

									if (response.isStatus()) {

											SamastaDemandData data = response
													.getData();

											if (data != null) {

												// Written on the background thread and read in
												// onPostExecute, which AsyncTask runs only after
												// doInBackground returns.
												samastaDemandData = data;

											} else {

												errMsg = "No data";

											}

									} else {
										errMsg = response.getMessage();
									}
								}
							}
						}
						else
						{
							MidlandAgentResponse response = Utils
									.parseResponse(in, MidlandAgentResponse.class);

							if (response == null) {
								errMsg = getString(R.string.response_null);
							} else {

                                Utils.logD(response.toString());
								if (response.getStatusCode() == 10006) {

									isLogout = true;
									errMsg = response.getMessage();

								} else {

									if (response.isStatus()) {

										MidlandAgentResponseModel data = response
												.getData();

										if (data != null) {

											midlandAgentResponseModel = data;
										} else {

											errMsg = "No data";

										}

									} else {
										errMsg = response.getMessage();
									}
								}
							}
						}

						// errMsg stays empty on success, and showErrorDialog treats an empty
						// lastErrMsg as success.
						Globals.lastErrMsg = errMsg;
					}
				}

			} catch (Exception ex) {
				// An error already stored in lastErrMsg is kept; the exception text is used only
				// when none is stored.
				if (!Utils.isValidString(Globals.lastErrMsg)) {
					Globals.lastErrMsg = ex.toString();
				}
			}

			// The return value is not used; results travel through the fields and Globals.
			return null;
		}

		@Override
		protected void onPostExecute(String response) {

			if (showErrorDialog()) {
				Utils.dismissProgressDialog();

				if(isCustomer)
				{
					if(samastaDemandData != null)
					{
						// Clears the earlier center or individual choice so the user must confirm
						// again; the -1 callback returns early.
						customerRg.clearCheck();
						String cust = samastaDemandData.getCustomerName();
						String center = samastaDemandData.getGroupName();
						Utils.logD("amount" + samastaDemandData.getTotalDemandAmount());
						customerML.setVisibility(View.GONE);
						// The customer layout is shown only when both the customer name and the
						// group name are valid.
						if (Utils.isValidString(cust) && Utils.isValidString(center)) {
                            Utils.logD("test1");
							memberTv.setText(cust);
							centerTv.setText(center);
							customerML.setVisibility(View.VISIBLE);

						} else {
                            Utils.logD("test2");
							customerML.setVisibility(View.GONE);

						}
						// The amount inputs stay hidden until the user confirms in a radio group.
						amountMobileLayout.setVisibility(View.GONE);
					}

				}
				else
				{
					if(midlandAgentResponseModel != null)
					{

						// Clears the earlier yes or no so the employee must confirm again.
						agentRg.clearCheck();
						String employee = midlandAgentResponseModel.getEmployeeName();
						if (!Utils.isValidString(employee)) {
							agentMlLayout.setVisibility(View.GONE);


						} else {

							employeeNameTv.setText(employee);
							agentMlLayout.setVisibility(View.VISIBLE);
						}

						amountMobileLayout.setVisibility(View.GONE);
					}
				}

			}

			super.onPostExecute(response);
		}
	}

	/**
	 * Fills the employee name, clears the mobile field and reveals the inputs and the next button.
	 * It does nothing when no agent lookup result exists.
	 */
	private void setAgentData() {

		if(midlandAgentResponseModel != null)
		{

			String name = midlandAgentResponseModel.getEmployeeName();
			if (Utils.isValidString(name)) {
				employeeNameTv.setText(name);
			} else {
				employeeNameTv.setText("");
			}


			mobileEt.setText("");

			amountMobileLayout.setVisibility(View.VISIBLE);
			agentMlLayout.setVisibility(View.VISIBLE);
			nextBtn.setVisibility(View.VISIBLE);
		}

	}

	/**
	 * Fills the member and group names, clears the mobile field and reveals the inputs, the next
	 * button and the customer layout.
	 */
	private void setCustomerData()
	{
		if(samastaDemandData != null)
		{

			String name=samastaDemandData.getCustomerName();
			if (Utils.isValidString(name)) {
				memberTv.setText(name);
			} else {
				memberTv.setText("");
			}
		}
		// The group name is read outside the null check above, so this step needs a prior
		// successful customer lookup; the radio group that calls it is only shown after one.
		String group=samastaDemandData.getGroupName();
		if (Utils.isValidString(group)) {
			centerTv.setText(group);
		} else {
			centerTv.setText("");
		}
		mobileEt.setText("");

		amountMobileLayout.setVisibility(View.VISIBLE);

		nextBtn.setVisibility(View.VISIBLE);
		customerML.setVisibility(View.VISIBLE);

	}
	
	/**
	 * Posts an employee payment request. It differs from PaymentCustInitiateTask only in the URL
	 * it posts to.
	 */
	class PaymentInitiateTask extends
	AsyncTask<SamastaPaymentReqModel, Object, String>
	{
		@Override
		protected void onPreExecute() {
			// Any open progress dialog is dismissed before a new one is created, and the error
			// slot is cleared for this run.
			Utils.dismissProgressDialog();
			Globals.lastErrMsg = "";
			Utils.getProgressDialog(context);
			super.onPreExecute();

		}

		@Override
		protected String doInBackground(SamastaPaymentReqModel... reqModel) {

			try {
				String reqUrl = FingPayUtils.getAmulPaymentUrl();
				String reqJson = "";
				SamastaPaymentReqModel paramsModel = null;
				paramsModel = reqModel[0];

				if (Utils.isValidString(reqUrl) && paramsModel != null) {
					reqJson = gson.toJson(paramsModel);
				}
				if (Utils.isValidString(reqJson)) {
                   Utils.logD(reqJson);
					InputStream in = HttpRequest.postData(reqUrl, reqJson,
							context);

					if (in != null) {
						String errMsg = "";
						trResponse = Utils
								.parseResponse(in, PaymentResponse.class);

						if (trResponse == null) {
							errMsg = getString(R.string.response_null);
						} else {
                           Utils.logD(trResponse.toString());
							// A 10006 status becomes a logout error. Any other response, including
							// one with a false status, is stored in Globals.paymentResponse.
							if (trResponse.getStatusCode() == 10006) {
								isLogout = true;
								errMsg = trResponse.getMessage();

							} else {
								Globals.paymentResponse = trResponse;
							}
						}

						Globals.lastErrMsg = errMsg;
					}
				}

			} catch (Exception ex) {
				if (!Utils.isValidString(Globals.lastErrMsg)) {
					Globals.lastErrMsg = ex.toString();
				}
			}

			return null;
		}

		@Override
		protected void onPostExecute(String response) {

			if (showErrorDialog()) {
				Utils.dismissProgressDialog();

				// Success needs both a true status and a non-empty message, and the message is
				// stored as the transaction id. A true status with an empty message does nothing
				// here: the progress dialog is gone and no screen opens.
				if (trResponse != null && trResponse.isStatus()) {
					if (Utils.isValidString(trResponse.getMessage())) {

						Globals.fingpayTransactionId = trResponse.getMessage();
						goNext();
					}

				} else {
					// On failure, the server message is placed in lastErrMsg and shown through
					// showErrorDialog; a null response or an empty message shows nothing.
					Globals.lastErrMsg = "";
					if (trResponse != null && Utils.isValidString(trResponse.getMessage())) {

						Globals.lastErrMsg = trResponse.getMessage();
						showErrorDialog();
					}

				}
			}

			super.onPostExecute(response);
		}
	}

	/**
	 * Posts a customer payment request to the customer payment URL, with the same response
	 * handling as PaymentInitiateTask.
	 */
	class PaymentCustInitiateTask extends
	AsyncTask<SamastaPaymentReqModel, Object, String>
	{
		@Override
		protected void onPreExecute() {
			Utils.dismissProgressDialog();
			Globals.lastErrMsg = "";
			Utils.getProgressDialog(context);
			super.onPreExecute();
			
		}

		@Override
		protected String doInBackground(SamastaPaymentReqModel... reqModel) {
			
			try {
				String reqUrl = FingPayUtils.getSamastaPaymentUrl();
				String reqJson = "";
				SamastaPaymentReqModel paramsModel = null;
				paramsModel = reqModel[0];

				if (Utils.isValidString(reqUrl) && paramsModel != null) {
					reqJson = gson.toJson(paramsModel);
				}
				if (Utils.isValidString(reqJson)) {
                   Utils.logD(reqJson);
					InputStream in = HttpRequest.postData(reqUrl, reqJson,
							context);

					if (in != null) {
						String errMsg = "";
						trResponse = Utils
								.parseResponse(in, PaymentResponse.class);

						if (trResponse == null) {
							errMsg = getString(R.string.response_null);
						} else {
                           Utils.logD(trResponse.toString());
							// The status 10006 sets the logout flag so the error dialog opens in
							// logout mode.
							if (trResponse.getStatusCode() == 10006) {
								isLogout = true;
								errMsg = trResponse.getMessage();

							} else {
								// Stored globally whenever the response is not a logout, whatever
								// its status.
								Globals.paymentResponse = trResponse;
							}
						}

						Globals.lastErrMsg = errMsg;
					}
				}

			} catch (Exception ex) {
				if (!Utils.isValidString(Globals.lastErrMsg)) {
					Globals.lastErrMsg = ex.toString();
				}
			}

			return null;
		}

		@Override
		protected void onPostExecute(String response) {

			if (showErrorDialog()) {
				Utils.dismissProgressDialog();

				// The transaction id is taken from the message field, so an empty message blocks
				// navigation even when the status is true.
				if (trResponse != null && trResponse.isStatus()) {
					if (Utils.isValidString(trResponse.getMessage())) {

						Globals.fingpayTransactionId = trResponse.getMessage();
						goNext();
					}

				} else {
					// Clears the slot first so a failure with no message leaves no error behind
					// for a later run.
					Globals.lastErrMsg = "";
					if (trResponse != null && Utils.isValidString(trResponse.getMessage())) {

						Globals.lastErrMsg = trResponse.getMessage();
						showErrorDialog();
					}

				}
			}

			super.onPostExecute(response);
		}
	}
}
