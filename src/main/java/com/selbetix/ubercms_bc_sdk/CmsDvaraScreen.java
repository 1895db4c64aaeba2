/*
 * Runs a repayment screen in two modes, customer or agent, chosen by isCustomer. The user enters
 * an ID and taps the go icon, and AgencyTask posts a lookup and stores the returned demand data or
 * agent model in fields. Tapping next checks the entered ID against that stored result, validates
 * the amount and mobile, and posts a payment request through PaymentCustInitiateTask (customer) or
 * PaymentInitiateTask (agent). Each task clears Globals.lastErrMsg before it runs, sets it on
 * failure in the background, and reports it through showErrorDialog. A successful payment stores
 * the transaction id in Globals and moves on to the OTP screen.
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
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RadioGroup.OnCheckedChangeListener;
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
import com.selbetix.ubercms_bc_sdk.data.CollectCashResponseModel;
import com.selbetix.ubercms_bc_sdk.data.FingPayUtils;
import com.selbetix.ubercms_bc_sdk.datacache.DataSource;
import com.selbetix.ubercms_bc_sdk.utils.Globals;
import com.selbetix.ubercms_bc_sdk.utils.HttpRequest;
import com.selbetix.ubercms_bc_sdk.utils.Utils;

import java.io.InputStream;
import java.util.Date;

public class CmsDvaraScreen extends Activity {
	private TextView versionTv, employeeNameTv, employeeNumberTv, screenTv, employeeBranchCodeTv, tradeBalTv,
			employeeBranchNameTv;
	private RadioButton rb_agent;
	private RadioGroup agentRg;
	private TextView termsTv, agentCustTv;
	/**
	 * Read from the "AMOUNT" extra in onCreate; when it is a valid string it prefills the amount
	 * field and locks it.
	 */
	private String amount;
	private LinearLayout customerML, agentMlLayout, amountMobileLayout, empNumL, branchCodeL, branchNameL;
	private RelativeLayout layoutMemberId;
	private TextView memberTv, centerTv;
	private CheckBox checkBox;
	private Button nextBtn;
	private Intent intent;
	private Context context;
	private EditText memberIdEt;
	private EditText amountEt;
	private EditText mobileEt;
	private Gson gson = new Gson();
	private PaymentResponse trResponse;
	private CustomDialogRnfi errDlg;
	/**
	 * Set by any task whose response carries status code 10006; showErrorDialog reads it to pick
	 * the dialog variant and then resets it to false.
	 */
	private boolean isLogout = false;
	private double tradeBalance = 0.0;
	/**
	 * isCustomer starts false, so the screen begins in agent mode. isCenter starts true and is
	 * sent as 1 or 0 in customer payment requests.
	 */
	private boolean isCustomer = false, isCenter = true;
	private ImageView goIv;
	private DataSource dataSource;
	/**
	 * Replaced only when a customer lookup returns non-null data, so a failed lookup leaves the
	 * previous value in place.
	 */
	private SamastaDemandData samastaDemandData = null;
	private MidlandAgentResponseModel midlandAgentResponseModel = null;
	/**
	 * Default to 0.0 when the launching intent lacks the LATITUDE or LONGITUDE extra; both are
	 * copied into every payment request.
	 */
	private Double latitude, longitude;
	private CollectCashResponseModel responseModel;
	/**
	 * Taken from the SUPER_MERCHANTID extra, or -1 if it is absent, and sent with every lookup and
	 * payment request.
	 */
	int superMerchantId;

	/**
	 * Shared by the next button and the go icon; the view id decides whether the tap is a payment
	 * submission or an ID lookup.
	 */
	private OnClickListener listener = new OnClickListener() {
		public void onClick(View v) {
			int viewId = v.getId();
			if (viewId == R.id.btn_next) {
				String amt = amountEt.getText().toString().trim();
				String mobile = employeeNumberTv.getText().toString().trim();
				String memberId = memberIdEt.getText().toString().trim();
				Utils.logD("Agency : " + memberId);
				if (samastaDemandData != null)
					Utils.logD("LAN:" + samastaDemandData.getLoanAccountNo());
				if (midlandAgentResponseModel != null)
					Utils.logD("Sapcode:" + midlandAgentResponseModel.getSapCode());

				// The typed ID must equal, ignoring case, the ID returned by the last lookup: the
				// loan account number in customer mode or the sap code in agent mode. For example,
				// if a lookup returned "AB12" and the field still holds "ab12", this passes; if
				// the field was edited to "AB13" after the lookup, the mismatch alert is shown
				// instead.
				if ((isCustomer && memberId.equalsIgnoreCase(samastaDemandData.getLoanAccountNo()))
						|| (!isCustomer && memberId.equalsIgnoreCase(midlandAgentResponseModel.getSapCode()))) {
					Utils.logD("cust 1");
					// Only an empty value or the exact text "0" is rejected here, so "0.00"
					// passes. Non-numeric text makes Double.valueOf throw later, and the catch
					// below handles it.
					if (!Utils.isValidString(amt) || amt.equalsIgnoreCase("0")) {
						int msg = R.string.valid_amount;
						Utils.showSimpleAlert(CmsDvaraScreen.this, getString(msg));
						return;
					} else {
						Utils.logD("cust 2");
						// The mobile number comes from employeeNumberTv, which setDvaraAgentData
						// fills from the agent model, and it must be exactly 10 characters long.
						if (!Utils.isValidString(mobile) || mobile.length() != 10) {
							Utils.showSimpleAlert(CmsDvaraScreen.this, getString(R.string.valid_mobile));
							return;
						}

						// Both branches build the same request. Only the customer branch adds the
						// center flag, and each branch runs a different task that posts to its own
						// URL.
						try {
							if (isCustomer) {
								SamastaPaymentReqModel reqModel = new SamastaPaymentReqModel();
                                if(isCenter)
									reqModel.setIsCenter(1);
								else
									reqModel.setIsCenter(0);
								reqModel.setAgencyCode(memberIdEt.getText().toString().trim());


								reqModel.setAmount(Double.valueOf(amt));
								reqModel.setMobileNumber(mobile);
								reqModel.setCustomerLoanData(samastaDemandData);
								reqModel.setDate(Utils.getDate(new Date(), "dd-MM-yyyy HH:mm:ss"));
								reqModel.setCorporateSuperMerchantId(superMerchantId);

								// The BC login id is attached only when the stored username is a
								// valid string; otherwise the field is left unset.
								String bcUname = dataSource.shardPreferences
										.getValue("USERNAME_PREF");
								if (Utils.isValidString(bcUname)) {
									reqModel.setBcLoginId(bcUname);
								}else
									Utils.logD("gjhbj");

								reqModel.setBcLatitude(latitude);
								reqModel.setBcLongitude(longitude);
								// The request is published in Globals before the task starts, so
								// it is set even if the post later fails.
								Globals.samastaPaymentReqModel = reqModel;
								Utils.logD("mid :bkbk");
								PaymentCustInitiateTask paymentCustInitiateTask = new PaymentCustInitiateTask();
								paymentCustInitiateTask.execute(reqModel);
							}else {
								SamastaPaymentReqModel reqModel = new SamastaPaymentReqModel();
								reqModel.setAmount(Double.valueOf(amt));
								reqModel.setMobileNumber(mobile);
								reqModel.setCustomerLoanData(samastaDemandData);
								reqModel.setCorporateSuperMerchantId(superMerchantId);
								reqModel.setAgencyCode(memberIdEt.getText().toString().trim());
								reqModel.setDate(Utils.getDate(new Date(), "dd-MM-yyyy HH:mm:ss"));
								String bcUname = dataSource.shardPreferences
										.getValue("USERNAME_PREF");
								if (Utils.isValidString(bcUname)) {
									reqModel.setBcLoginId(bcUname);
								}

								reqModel.setBcLatitude(latitude);
								reqModel.setBcLongitude(longitude);
								Globals.samastaPaymentReqModel = reqModel;
								Utils.logD("bbj");
								PaymentInitiateTask paymentInitiateTask = new PaymentInitiateTask();
								paymentInitiateTask.execute(reqModel);
							}
						} catch (Throwable e) {
							e.printStackTrace();
							Utils.logD("exception cust :" + e.toString());
						}


					}
				} else {
					// A mismatched ID gets a message that depends on the mode: the employee-id
					// text for agents, the member-id text for customers.
					if (!isCustomer) {
						Utils.showSimpleAlert(CmsDvaraScreen.this, getString(R.string.valid_employee_id));
						return;
					} else
						Utils.showSimpleAlert(CmsDvaraScreen.this, getString(R.string.valid_member_id));
					return;
				}
			} else if (viewId == R.id.iv_go) {
				// Go icon path: look up the typed ID, hiding the amount section until the result
				// is confirmed.
				String mId = memberIdEt.getText().toString().trim();
				if (Utils.isValidString(mId)) {
					if (!isCustomer) {
						customerML.setVisibility(View.GONE);
						agentMlLayout.setVisibility(View.GONE);
					}
					amountMobileLayout.setVisibility(View.GONE);
					if (isCustomer) {
						MahindraReqModel reqModel = new MahindraReqModel();
						reqModel.setSapCode(mId);
                        reqModel.setCorporateSuperMerchantId(superMerchantId);
						// Customer lookups send customerFlag 1. Agent lookups below send
						// customerFlag 0 with agentFlag 1, and both post to the same lookup URL.
						reqModel.setCustomerFlag(1);
						Utils.logD("reqmodel" + reqModel);
						AgencyTask agencyTask = new AgencyTask();
						agencyTask.execute(reqModel);
					} else {
                          MahindraReqModel reqModel = new MahindraReqModel();
						  reqModel.setSapCode(mId);
						  reqModel.setCorporateSuperMerchantId(superMerchantId);
						  reqModel.setCustomerFlag(0);
						  reqModel.setAgentFlag(1);
						  AgencyTask agencyTask = new AgencyTask();
						  agencyTask.execute(reqModel);

					}
					// Hides the soft keyboard once the lookup has been started.
					Utils.dismissKeyboard(memberIdEt);

				} else {
					if (!isCustomer)
						Utils.showSimpleAlert(CmsDvaraScreen.this, getString(R.string.valid_employee_id));
					else
						Utils.showSimpleAlert(CmsDvaraScreen.this, getString(R.string.valid_member_id));
				}

			}

		}
	};

	/**
	 * Opens CmsOtpScreen with the current mode. FLAG_ACTIVITY_FORWARD_RESULT passes any result the
	 * OTP screen sets back to this screen's caller, and finish() removes this screen from the back
	 * stack.
	 */
	private void goNext() {
		Utils.logD("gonext");
		Intent goNextIntent = new Intent(CmsDvaraScreen.this, CmsOtpScreen.class);
		goNextIntent.putExtra("IS_CUSTOMER", isCustomer);
		goNextIntent.putExtra("IS_AGENT_FLAG_SATYA", true);
		goNextIntent.addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
		startActivity(goNextIntent);
		finish();
	}

	/**
	 * Handles three radio groups by group id: center or individual, customer or agent type, and
	 * agent confirmation yes or no.
	 */
	private OnCheckedChangeListener changeListener = new OnCheckedChangeListener() {
		public void onCheckedChanged(RadioGroup group, int checkedId) {
			int groupId = group.getId();
			if (groupId == R.id.rg_customer_ml) {

				// Any other checked id, including -1 after clearCheck, returns before the layout
				// changes.
				if (checkedId == R.id.rb_center){
					isCenter = true;
				} else if (checkedId == R.id.rb_individual) {
					isCenter = false;
				} else {
					return;
				}
				amountMobileLayout.setVisibility(View.VISIBLE);
				// The demand amount is read and discarded; this call affects nothing on screen.
				samastaDemandData.getTotalDemandAmount();
				nextBtn.setVisibility(View.VISIBLE);
				// Fills the member and group names and shows the amount, next button and customer
				// section.
				setCustomerData();

			} else if (groupId == R.id.rg_type) {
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
				} else
					return;
				memberIdEt.setText("");
				// clearCheck calls this listener again for rg_agent with id -1. Neither the yes
				// nor the no branch matches that id, so nothing further happens.
				agentRg.clearCheck();
				layoutMemberId.setVisibility(View.VISIBLE);
				agentMlLayout.setVisibility(View.GONE);
				amountMobileLayout.setVisibility(View.GONE);
				nextBtn.setVisibility(View.GONE);
				customerML.setVisibility(View.GONE);

			} else if (groupId == R.id.rg_agent) {
				// "Yes" confirms the looked-up employee and reveals the amount entry. "No" clears
				// the field and hides the results so the ID can be entered again.
				if (checkedId == R.id.rb_agent_yes) {
					amountMobileLayout.setVisibility(View.VISIBLE);
					setAgentData();
				} else if (checkedId == R.id.rb_agent_no) {
					Utils.showToast(context, getString(R.string.re_enter_employee_id));
					memberIdEt.setText("");
					agentRg.clearCheck();
					layoutMemberId.setVisibility(View.VISIBLE);
					agentMlLayout.setVisibility(View.GONE);
					amountMobileLayout.setVisibility(View.GONE);
					nextBtn.setVisibility(View.GONE);
				}
			}
		}
	};

	/**
	 * Shows the agent's name, or an empty string if it is invalid, and reveals the amount, agent
	 * section and next button. It does nothing when no agent model is stored.
	 */
	private void setAgentData() {
		if (midlandAgentResponseModel != null) {

			String employeeName = midlandAgentResponseModel.getEmployeeName();

			if (Utils.isValidString(employeeName)) {
				employeeNameTv.setText(employeeName);
			} else
				employeeNameTv.setText("");

			amountMobileLayout.setVisibility(View.VISIBLE);
			agentMlLayout.setVisibility(View.VISIBLE);
			nextBtn.setVisibility(View.VISIBLE);
		}

	}

	/**
	 * Copies the customer and group names into the member section and makes it visible together
	 * with the amount entry and the next button.
	 */
	private void setCustomerData() {
		if (samastaDemandData != null) {

			String customerName = samastaDemandData.getCustomerName();
			if (Utils.isValidString(customerName)) {
				memberTv.setText(customerName);
			} else
				memberTv.setText("");
		}
		String group = samastaDemandData.getGroupName();
		if (Utils.isValidString(group)) {
			centerTv.setText(group);
		} else
			centerTv.setText("");
		amountMobileLayout.setVisibility(View.VISIBLE);
		nextBtn.setVisibility(View.VISIBLE);
		customerML.setVisibility(View.VISIBLE);

	}
				/**
				 * Copies name, mobile, branch code and branch name from the agent model. If the
				 * name is invalid, it blanks all four and shows the layouts itself; otherwise
				 * AgencyTask.onPostExecute shows the agent section.
				 */
				private void setDvaraAgentData() {
					Utils.logD("setDvaraAgentData called");
					if (midlandAgentResponseModel != null) {

						String employeeName1 = midlandAgentResponseModel.getEmployeeName();
						String employeeNumber = midlandAgentResponseModel.getMobileNumber();
						String branchCode = midlandAgentResponseModel.getBranchCode();
						String branchName = midlandAgentResponseModel.getBranchName();

						if (Utils.isValidString(employeeName1)) {
							employeeNameTv.setText(employeeName1);
							employeeNumberTv.setText(employeeNumber);
							employeeBranchCodeTv.setText(branchCode);
							employeeBranchNameTv.setText(branchName);
						} else {
							employeeNameTv.setText("");
							employeeNumberTv.setText("");
							employeeBranchCodeTv.setText("");
							employeeBranchNameTv.setText("");
							amountMobileLayout.setVisibility(View.VISIBLE);
							agentMlLayout.setVisibility(View.VISIBLE);
							nextBtn.setVisibility(View.VISIBLE);
						}

					}

				}
	/**
	 * Posts the lookup request as JSON, then parses the reply as a customer or an agent response
	 * according to isCustomer when the background work runs.
	 */
	class AgencyTask extends AsyncTask<MahindraReqModel, Object, String> {

		@Override
		protected void onPreExecute() {
			// Dismisses any earlier progress dialog and clears the last error, so only this call's
			// failure is reported in onPostExecute.
			Utils.dismissProgressDialog();
			Globals.lastErrMsg = "";
			Utils.getProgressDialog(context);
		}

		@Override
		protected String doInBackground(MahindraReqModel... params) {
			try {
				Utils.logD("agencyTask doInbackground called");
				String url = FingPayUtils.getMidlandReqUrl();
				String json = "";

				MahindraReqModel reqModel = params[0];

				// If the URL is invalid or the model is null, json stays empty and nothing is
				// posted. No error is recorded, and onPostExecute then follows the success path
				// using whatever data the fields already hold.
				if (Utils.isValidString(url) && reqModel !=null ){
					json = gson.toJson(reqModel);
				}
				if (Utils.isValidString(json)) {
					Utils.logD(json);
					InputStream is = HttpRequest.postData(url, json,
							context);



					if (is != null) {
						if(isCustomer) {

							MidlandResponse midlandResponse = Utils.parseResponse(is,
									MidlandResponse.class);
							if (midlandResponse == null) {
								Globals.lastErrMsg = getString(R.string.response_null);
							} else {
								Utils.logD(midlandResponse.toString());
								// Status code 10006 marks the failure as a logout case for
								// showErrorDialog, and the server message becomes the error text.
								if (midlandResponse.getStatusCode() == 10006) {
									isLogout = true;
									Globals.lastErrMsg = midlandResponse.getMessage();
								} else {
									if (midlandResponse.isStatus()) {
										SamastaDemandData samastaDemandDatas = midlandResponse.getData();
										// A successful status with no data body is still a
										// failure, reported as "No data".
										if (samastaDemandDatas != null) {
											samastaDemandData = samastaDemandDatas;
										} else
											Globals.lastErrMsg = "No data";
									} else
										Globals.lastErrMsg = midlandResponse.getMessage();
								}

							}
						}else {
							MidlandAgentResponse agentResponse = Utils.parseResponse(is,
									MidlandAgentResponse.class);
							Utils.logD("MidlandAgentResponse " + agentResponse);
							if (agentResponse == null) {
								Globals.lastErrMsg = getString(R.string.response_null);
							} else {
								Utils.logD(agentResponse.toString());
								if (agentResponse.getStatusCode() == 10006) {
									isLogout = true;
									Globals.lastErrMsg = agentResponse.getMessage();
								} else {
									if (agentResponse.isStatus()) {
										MidlandAgentResponseModel responseModel = agentResponse.getData();
										if (responseModel != null) {
											midlandAgentResponseModel = responseModel;
										} else
											Globals.lastErrMsg = "No data";
									} else
										Globals.lastErrMsg = agentResponse.getMessage();
								}

							}

						}

					}
				}
			} catch (Exception e) {
				// Keeps any message set earlier in this run and falls back to the exception text
				// only when none was set.
				if (!Utils.isValidString(Globals.lastErrMsg))
					Globals.lastErrMsg = e.toString();
			}
			// Always returns null; the outcome travels through the stored fields and
			// Globals.lastErrMsg.
			return null;
		}

		protected void onPostExecute(String result) {
			// showErrorDialog returns false after it has displayed an error and dismissed the
			// progress dialog, so this branch needs no further work.
			if (!showErrorDialog()) { // unsuccessful response

			} else {

				Utils.dismissProgressDialog();

				if (isCustomer) {
					//customer ml

					if (samastaDemandData != null) {
						String custName = samastaDemandData.getCustomerName();
						String groupName = samastaDemandData.getGroupName();
						Utils.logD("amount" + samastaDemandData.getTotalDemandAmount());

						// The customer section becomes visible only when both the customer name
						// and the group name are valid strings.
						customerML.setVisibility(View.GONE);

						if (Utils.isValidString(custName) && Utils.isValidString(groupName)) {
							Utils.logD("test1");
							memberTv.setText(custName);
							centerTv.setText(groupName);
							customerML.setVisibility(View.VISIBLE);
						} else {
							Utils.logD("test2");
							customerML.setVisibility(View.GONE);
						}
						// Amount entry stays hidden here; in customer mode the center or
						// individual choice reveals it through setCustomerData.
						amountMobileLayout.setVisibility(View.GONE);
					}
				} else {
					//agent ml
					if (midlandAgentResponseModel != null) {
						// Clearing the confirmation radio means the user must pick "yes" again for
						// each new lookup result.
						agentRg.clearCheck();
						String employeeName = midlandAgentResponseModel.getEmployeeName();
						if(!Utils.isValidString(employeeName)){
							agentMlLayout.setVisibility(View.GONE);
						}else{

							employeeNameTv.setText(employeeName);
							empNumL.setVisibility(View.VISIBLE);
							branchCodeL.setVisibility(View.VISIBLE);
							branchNameL.setVisibility(View.VISIBLE);
							setDvaraAgentData();
							agentMlLayout.setVisibility(View.VISIBLE);
						}
						// Amount entry stays hidden until the user confirms the employee with the
						// "yes" radio.
						amountMobileLayout.setVisibility(View.GONE);
					}
				}

			}
			super.onPostExecute(result);
		}
	}

	/**
	 * Agent-mode payment. It posts the request to the agent payment URL and keeps the parsed reply
	 * in trResponse, copying it to Globals.paymentResponse unless the status code is 10006.
	 */
	class PaymentInitiateTask extends AsyncTask<SamastaPaymentReqModel, Object, String> {

		@Override
		protected void onPreExecute() {
			Utils.dismissProgressDialog();
			Globals.lastErrMsg = "";
			Utils.getProgressDialog(context);
		}

		@Override
		protected String doInBackground(SamastaPaymentReqModel... params) {
			try {
				String url = FingPayUtils.getAmulPaymentUrl();
				String json = "";

				SamastaPaymentReqModel reqModel = params[0];

				if (Utils.isValidString(url) && reqModel != null) {
					json = gson.toJson(reqModel);
				}
				if (Utils.isValidString(json)) {
					Utils.logD(json);
					InputStream is = HttpRequest.postData(url, json,
							context);

					if (is != null) {
						// trResponse is an activity field, so onPostExecute reads the reply from
						// there rather than from the task result.
						trResponse = Utils.parseResponse(is, PaymentResponse.class);
						if (trResponse == null) {
							Globals.lastErrMsg = getString(R.string.response_null);
						} else {
							Utils.logD(trResponse.toString());
							if (trResponse.getStatusCode() == 10006) {
								isLogout = true;
								Globals.lastErrMsg = trResponse.getMessage();
							} else {
								Globals.paymentResponse = trResponse;
							}
						}
					}

				}
			} catch (Exception e) {
				if (!Utils.isValidString(Globals.lastErrMsg))
					Globals.lastErrMsg = e.toString();
			}

			return null;
		}

		protected void onPostExecute(String result) {
			if (!showErrorDialog()) { // unsuccessful response

			} else {

				Utils.dismissProgressDialog();
				// A missing reply or a false status shows the server message, if there is one.
				// With no message, the user stays on this screen and no dialog appears.
				if (trResponse == null || !trResponse.isStatus()) {
					Globals.lastErrMsg = "";
					String msg = trResponse != null ? trResponse.getMessage() : null;
					if (Utils.isValidString(msg)) {
						Globals.lastErrMsg = msg;
						showErrorDialog();
					}
				} else {

					// On success the response message is used as the transaction id. Only a
					// non-empty id is stored in Globals and moves on to the OTP screen.
					String transId = trResponse.getMessage();
					if (Utils.isValidString(transId)) {
						Globals.fingpayTransactionId = transId;
						goNext();
					}
				}

			}

			super.onPostExecute(result);
		}

	}
	/**
	 * Customer-mode payment. It works like PaymentInitiateTask but posts to the customer payment
	 * URL.
	 */
	class PaymentCustInitiateTask extends AsyncTask<SamastaPaymentReqModel, Object, String> {

		@Override
		protected void onPreExecute() {
			Utils.dismissProgressDialog();
			Globals.lastErrMsg = "";
			Utils.getProgressDialog(context);
		}

		@Override
		protected String doInBackground(SamastaPaymentReqModel... params) {
			try {
				String url = FingPayUtils.getSamastaPaymentUrl();
				String json = "";

				SamastaPaymentReqModel reqModel = params[0];

				if (Utils.isValidString(url) && reqModel != null) {
					json = gson.toJson(reqModel);
				}
				if (Utils.isValidString(json)) {
					Utils.logD(json);
					InputStream is = HttpRequest.postData(url, json,
							context);

					if (is != null) {
						trResponse = Utils.parseResponse(is, PaymentResponse.class);
						if (trResponse == null) {
							Globals.lastErrMsg = getString(R.string.response_null);
						} else {
							Utils.logD(trResponse.toString());
							if (trResponse.getStatusCode() == 10006) {
								isLogout = true;
								Globals.lastErrMsg = trResponse.getMessage();
							} else {
								Globals.paymentResponse = trResponse;
							}
						}
					}

				}
			} catch (Exception e) {
				if (!Utils.isValidString(Globals.lastErrMsg))
					Globals.lastErrMsg = e.toString();
			}

			return null;
		}

		protected void onPostExecute(String result) {
			if (!showErrorDialog()) { // unsuccessful response

			} else {

				Utils.dismissProgressDialog();
				// Same failure handling as the agent payment task: a message is shown only when
				// the response supplies one.
				if (trResponse == null || !trResponse.isStatus()) {
					Globals.lastErrMsg = "";
					String msg = trResponse != null ? trResponse.getMessage() : null;
					if (Utils.isValidString(msg)) {
						Globals.lastErrMsg = msg;
						showErrorDialog();
					}
				} else {

					// On success the message field holds the transaction id, which is stored in
					// Globals before goNext runs.
					String transId = trResponse.getMessage();
					if (Utils.isValidString(transId)) {
						Globals.fingpayTransactionId = transId;
						goNext();
					}
				}

			}

			super.onPostExecute(result);
		}

	}
	/**
	 * Returns true when no error is pending. Otherwise it builds and shows a non-cancelable dialog
	 * and returns false. The last constructor argument is true only for the logout case, and
	 * isLogout is reset as it is read.
	 */
	private boolean showErrorDialog() {
		boolean state = true;

		if (Globals.lastErrMsg != null && Globals.lastErrMsg.length() > 0) {
			if (isLogout) {
				isLogout = false;
				errDlg = new CustomDialogRnfi(CmsDvaraScreen.this, Globals.lastErrMsg, false,
						true);
			} else {
				errDlg = new CustomDialogRnfi(CmsDvaraScreen.this, Globals.lastErrMsg, false, false);
			}
			errDlg.setTitle(getString(R.string.alert_dialog_title));
			errDlg.setCancelable(false);

			// Clearing the message stops a later call from showing the same error twice.
			Globals.lastErrMsg = "";
			Utils.dismissProgressDialog();
			errDlg.show();
			state = false;
		}

		return state;
	}

	/**
	 * Reads the intent extras first, because the amount prefill at the end depends on them, then
	 * binds the views and attaches the shared listeners.
	 */
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.cms_dvara_screen);
		context = CmsDvaraScreen.this;
		dataSource = new DataSource(context);
		intent = getIntent();
		if (intent != null) {
			amount = intent.getStringExtra("AMOUNT");
			Utils.logD("Amount : " + amount);
			latitude = intent.getDoubleExtra("LATITUDE", 0.0);
			longitude = intent.getDoubleExtra("LONGITUDE", 0.0);
			superMerchantId = intent.getIntExtra("SUPER_MERCHANTID", -1);
		}

		screenTv = (TextView) findViewById(R.id.tv_screen_name);
		screenTv.setText("Dvara KGFS");
		// versionTv
		versionTv = (TextView) findViewById(R.id.tv_version);
		String version = Utils.getVersion(context);
		if (Utils.isValidString(version)) {
			// The version label appears only when a valid version string is returned.
			versionTv.setText("Version : " + version);
		}
		// employeeNumber
		employeeNameTv = (TextView) findViewById(R.id.tv_employee_name);
		employeeNumberTv = (TextView) findViewById(R.id.tv_employee_number);

		// employee branch
		employeeBranchCodeTv = (TextView) findViewById(R.id.tv_employee_branch_code);
		employeeBranchNameTv = (TextView) findViewById(R.id.tv_employee_branch_name);
		//display employee label in agency response
		empNumL = (LinearLayout)findViewById(R.id.emp_name);
		branchCodeL = (LinearLayout)findViewById(R.id.emp_branchcode);
		branchNameL = (LinearLayout)findViewById(R.id.emp_branchName);

		// tradeBalance
		tradeBalTv = (TextView) findViewById(R.id.tv_trade_bal);

		// amountMLayout
		amountMobileLayout = (LinearLayout) findViewById(R.id.layout_amount_mobile);

		layoutMemberId = (RelativeLayout) findViewById(R.id.layout_member_ids);
		memberIdEt = (EditText) findViewById(R.id.et_member_id);

		rb_agent = (RadioButton) findViewById(R.id.rb_agent);
		agentRg = (RadioGroup) findViewById(R.id.rg_agent);
		// In the code shown, changeListener is attached only to the agent confirmation group.
		agentRg.setOnCheckedChangeListener(changeListener);
		agentCustTv = (TextView) findViewById(R.id.tv_member_employee_text);



		nextBtn = (Button) findViewById(R.id.btn_next);
		// Both the next button and the go icon use the same click listener, which tells them apart
		// by view id.
		nextBtn.setOnClickListener(listener);

		// checkbox
		checkBox = (CheckBox) findViewById(R.id.cb_terms);
		termsTv = (TextView) findViewById(R.id.tv_terms);
		SpannableString content = new SpannableString(getString(R.string.terms_conditions));
		// Underlines the whole terms text, from offset 0 to its length.
		content.setSpan(new UnderlineSpan(), 0, content.length(), 0);

		goIv = (ImageView) findViewById(R.id.iv_go);
		goIv.setOnClickListener(listener);

		customerML = (LinearLayout) findViewById(R.id.layout_customer_ml);
		agentMlLayout = (LinearLayout) findViewById(R.id.layout_agent_ml);

		memberTv = (TextView) findViewById(R.id.tv_member_name);
		centerTv = (TextView) findViewById(R.id.tv_centre_name);

		// midland agent ml
		employeeNameTv = (TextView) findViewById(R.id.tv_employee_name);
		amountEt = (EditText) findViewById(R.id.et_amount);
		mobileEt = (EditText) findViewById(R.id.et_mobile);

		// A valid prefilled amount is shown at half opacity and cannot be edited; otherwise the
		// field stays editable and fully opaque.
		if (Utils.isValidString(amount)) {
			Utils.logD("Valid Amount : " + amount);

			amountEt.setText(amount);
			amountEt.setEnabled(false);
			amountEt.setAlpha(0.5f);
		} else {
			amountEt.setEnabled(true);
			amountEt.setAlpha(1f);
		}

	}
}
