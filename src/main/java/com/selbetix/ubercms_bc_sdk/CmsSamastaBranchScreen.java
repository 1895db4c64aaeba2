/*
 * Runs a collection screen with two modes: an agent mode and a customer mode. In agent mode it
 * looks up an employee id, then posts an amount and mobile number. In customer mode it fetches
 * loan data by token id or by center and branch, then posts the payment or opens a center screen.
 * Each backend call runs in an AsyncTask whose doInBackground fills fields or static Globals
 * entries, and its onPostExecute reads them back on the UI thread. Errors travel through
 * Globals.lastErrMsg: every onPreExecute clears it, workers set it, and showErrorDialog decides
 * whether the success path runs. A separate QR branch (onActivityResult, AmountTask, CustomPopUp,
 * SubmitTask) fetches an amount for scanned content and submits it after confirmation.
 */
package com.selbetix.ubercms_bc_sdk;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RadioGroup.OnCheckedChangeListener;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.selbetix.ubercms_bc_sdk.cmsdata.CorporateMasterModel;
import com.selbetix.ubercms_bc_sdk.cmsdata.MahindraReqModel;
import com.selbetix.ubercms_bc_sdk.cmsdata.MidlandAgentResponse;
import com.selbetix.ubercms_bc_sdk.cmsdata.MidlandAgentResponseModel;
import com.selbetix.ubercms_bc_sdk.cmsdata.PaymentResponse;
import com.selbetix.ubercms_bc_sdk.cmsdata.SamastaCenterResponse;
import com.selbetix.ubercms_bc_sdk.cmsdata.SamastaCustTokenCenterReqModel;
import com.selbetix.ubercms_bc_sdk.cmsdata.SamastaDemandData;
import com.selbetix.ubercms_bc_sdk.cmsdata.SamastaPaymentReqModel;
import com.selbetix.ubercms_bc_sdk.cmsdata.SamastaTokenDemand;
import com.selbetix.ubercms_bc_sdk.cmsdata.SamastaTokenResponse;
import com.selbetix.ubercms_bc_sdk.custom.CustomDialogRnfi;
import com.selbetix.ubercms_bc_sdk.data.CmsResponse;
import com.selbetix.ubercms_bc_sdk.data.CmsResponseModel;
import com.selbetix.ubercms_bc_sdk.data.CollectCashResponse;
import com.selbetix.ubercms_bc_sdk.data.CollectCashResponseModel;
import com.selbetix.ubercms_bc_sdk.data.FingPayUtils;
import com.selbetix.ubercms_bc_sdk.data.QrRequestModel;
import com.selbetix.ubercms_bc_sdk.datacache.DataSource;
import com.selbetix.ubercms_bc_sdk.utils.Globals;
import com.selbetix.ubercms_bc_sdk.utils.HttpRequest;
import com.selbetix.ubercms_bc_sdk.utils.Utils;

import java.io.InputStream;
import java.util.Date;

/**
 * Reads MERCHANT_ID, IMEI, LATITUDE, LONGITUDE, SUPER_MERCHANTID and AMOUNT from the launching
 * intent; absent coordinates become 0.0 and an absent super-merchant id becomes -1.
 */
public class CmsSamastaBranchScreen extends Activity {

	/**
	 * Set true in onActivityResult once a scan yields non-empty content, and reset to false when
	 * the result code is RESULT_CANCELED.
	 */
	private boolean goBack = false;
	private TextView versionTv, screenTv, amountTv, custAmtTv,
			employeeNameTv, branchIdTv;
	private Button nextBtn;
	private Context context;
	private String merchantid, imei, uniqueid, amount, secretkey,mobileNumber;
	private Double latitude, longitude;
	private String scanContent, txnId,name;
	private DataSource dataSource;
	private Gson gson = new Gson();
	private RadioGroup typeRg, detailsRg,  agentRg, customerTypeRg;
	private EditText amountEt,mobileEt, centerNumEt, branchIdEt,
			memberIdEt, tokenEt,et_mobile_customer;
	private LinearLayout mobileLayout, centerLayout,
			amountMobileLayout, tokenLayout,customer_name_layout,
			tokenDetailsLayout, agentMlLayout,customerLayout,agentLayout;
	private EditText et_customer_name;
	private RelativeLayout layoutMemberId;
	private CustomDialogRnfi errDlg;
	/**
	 * Written by PaymentInitiateTask on the worker thread and read in its onPostExecute; AsyncTask
	 * orders doInBackground before onPostExecute, so the read sees the write.
	 */
	private PaymentResponse trResponse;
	private CollectCashResponseModel responseModel;
	/**
	 * Chooses between center and token lookup in customer mode, and also tells TokenDataTask which
	 * response class to parse.
	 */
	private boolean isCenter = false;
	private CorporateMasterModel selectedCorporateModel;
	private ImageView goIv,goIvAgent;
	/**
	 * Sent with the agent lookup and the agent payment; the customer requests send the fixed id
	 * 326 instead.
	 */
	int superMerchId;
	/**
	 * Attached as the loan data of the agent payment request built on Next; it starts null.
	 */
	private SamastaDemandData samastaDemandData = null;
	/**
	 * Set only by a successful AgencyTask; Next compares its code with the typed employee id, and
	 * setAgentData fills the name from it.
	 */
	private MidlandAgentResponseModel midlandAgentResponseModel = null;
	/**
	 * Starts true, so until the type radio group changes, Next takes the agent path.
	 */
	private boolean isAgentSelected=true;
	private Button btn_scan;
	   private TextView or_txt;


	/**
	 * One listener serves the lookup icons, the scan button and Next, branching on the clicked
	 * view id; a failed validation leaves errMsg set for the single alert at the end.
	 */
	private OnClickListener listener = new OnClickListener() {

		@Override
		public void onClick(View v) {

			String errMsg = "";
			int id = v.getId();

			// Agent lookup: the typed id is sent as the code, with customer flag 0 and agent flag
			// 1, and AgencyTask fills the agent result field.
			if (id == R.id.iv_go) {
				String memberId = memberIdEt.getText().toString().trim();
				if (Utils.isValidString(memberId)) {

					MahindraReqModel model = new MahindraReqModel();
					model.setSapCode(memberId);
					model.setCorporateSuperMerchantId(superMerchId);
					model.setCustomerFlag(0);
					model.setAgentFlag(1);
					new AgencyTask().execute(model);
				} else {

					errMsg = getString(R.string.valid_employee_id);
				}

			} else if (id == R.id.iv_go_token) {

				// Token lookup uses loan fetch type 3, while the center lookup further down uses
				// 2; TokenDataTask parses a token response here because isCenter is false in token
				// mode.
				String tokenId = tokenEt.getText().toString().trim();
				if (Utils.isValidString(tokenId)) {

					Utils.dismissKeyboard(tokenEt);
					SamastaCustTokenCenterReqModel model = new SamastaCustTokenCenterReqModel();
					model.setTokenId(tokenId);
					model.setCorporateSuperMerchantId(326);
					model.setLoanFetchType(3);
					new TokenDataTask().execute(model);
				} else {

					errMsg = getString(R.string.valid_token_id);
				}

			} else if (id == R.id.btn_scan) {
				try {

					Intent intent = new Intent(CmsSamastaBranchScreen.this,
							CmsScanQrScreen.class);
					intent.addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
					intent.putExtra("AMOUNT", amount);

					Utils.logD("Amount : " + amount);

					intent.putExtra("LATITUDE", latitude);
					intent.putExtra("LONGITUDE", longitude);
					intent.putExtra("title", getTitle());
					intent.putExtra("is_from_satya_flow",
							true);
					 intent.putExtra("IMEI", imei);

					startActivity(intent);
					finish();
				} catch (Throwable t) {
					t.printStackTrace();
				}

			} else if (id == R.id.btn_next) {
				Utils.logD("isAgentSelected "+isAgentSelected);
				// Agent path: a lookup must have completed and its code must match the current id
				// field, so editing the id after a lookup forces a new lookup.
				if (isAgentSelected) {
					String mobileNumber = mobileEt.getText().toString().trim();
					String customer_amount = amountEt.getText().toString()
							.trim();
					String agencyCode = memberIdEt.getText().toString().trim();
					Utils.logD("Agency : " + agencyCode);
					Utils.logD("samastaDemandData " + samastaDemandData);
					if (samastaDemandData != null) {
						Utils.logD("LAN:" + samastaDemandData.getLoanAccountNo());
					}
					Utils.logD("midlandAgentResponseModel "
							+ midlandAgentResponseModel);
					if (midlandAgentResponseModel != null) {
						Utils.logD("Sapcode:" + midlandAgentResponseModel.getSapCode());

						Utils.logD("Sapcode "
								+ midlandAgentResponseModel.getSapCode());
					}
					if (!agencyCode.equalsIgnoreCase(midlandAgentResponseModel
							.getSapCode())) {

						errMsg = getString(R.string.valid_employee_id);
					} else {

						Utils.logD("cust 1");

						// Only an empty value or the literal "0" is rejected here. Double.valueOf
						// below parses the text, and a NumberFormatException lands in the catch,
						// which logs it and shows no alert.
						if (!Utils.isValidString(customer_amount) || customer_amount.equalsIgnoreCase("0")) {
							errMsg = getString(R.string.valid_amount);
						} else {
							Utils.logD("cust 2");
							Utils.logD("Amount valid");
							// Only the length is checked here, so the value must be exactly 10
							// characters.
							if (!Utils.isValidString(mobileNumber)
									|| mobileNumber.length() != 10) {
								errMsg = getString(R.string.valid_mobile);
							} else {
								try {
									Utils.logD("Mobile NUmber valid");
									SamastaPaymentReqModel model = new SamastaPaymentReqModel();
									model.setAmount(Double.valueOf(customer_amount));
									model.setMobileNumber(mobileNumber);
									model.setCustomerLoanData(samastaDemandData);
									model.setCorporateSuperMerchantId(
											superMerchId);
									model.setAgencyCode(memberIdEt.
											getText().toString().trim());
									// The timestamp is sent as text in day-month-year, 24-hour
									// form, for example 05-03-2024 14:07:09.
									model.setDate(Utils.getDate(new Date(),
											"dd-MM-yyyy HH:mm:ss"));
									// The login id is added only when a valid username is stored
									// in preferences; otherwise the field is left unset.
									String user = dataSource
											.shardPreferences.getValue("USERNAME_PREF");
									if (Utils.isValidString(user)) {
										model.setBcLoginId(user);
									}

									model.setBcLatitude(latitude);
									model.setBcLongitude(longitude);
									// The request is stored globally before PaymentInitiateTask
									// starts, so it is there whatever the network outcome.
									Globals.samastaPaymentReqModel = model;

									Utils.logD("bbj");
									new PaymentInitiateTask().execute(model);
								}catch (Throwable t){
									t.printStackTrace();
									Utils.logD("exception cust :"+t.toString());

								}
								}
							}
						}

				} else {
					// Customer path: center mode starts a lookup, while token mode pays against an
					// earlier token lookup.
					if (isCenter) {
						String centerNum = centerNumEt.getText().toString()
								.trim();
						String branchId = branchIdEt.getText().toString().trim();
						if (!Utils.isValidString(centerNum)) {

							errMsg = getString(R.string.valid_center_num);
						} else if (!Utils.isValidString(branchId)) {

							errMsg = getString(R.string.valid_branch_id);
						} else {

							Utils.dismissKeyboard(centerNumEt);
							SamastaCustTokenCenterReqModel model = new SamastaCustTokenCenterReqModel();
							model.setBranchId(branchId);
							model.setCenterId(centerNum);
							model.setCorporateSuperMerchantId(326);
							model.setLoanFetchType(2);
							// With fetch type 2 and isCenter true, TokenDataTask parses a center
							// response and calls goNext on success.
							new TokenDataTask().execute(model);
						}
					} else {


						String mobileNum = et_mobile_customer
								.getText().toString().trim();
						// Token mode needs a successful token lookup first; without one, Next
						// returns silently and no alert is shown.
						if (Globals.samastaTokenResponse == null
								|| Globals.samastaTokenResponse.getData() == null){
							return;
						}
						if (!Utils.isValidString(mobileNum)
								|| mobileNum.length() != 10) {

							errMsg = getString(R.string.valid_mobile);
						} else {

							SamastaTokenDemand activitvityData = Globals.samastaTokenResponse
									.getData();

							SamastaPaymentReqModel model = new SamastaPaymentReqModel();
							model.setAgencyCode(activitvityData.getTokenID());
							// The customer name is written into the token data object held in
							// Globals, so the stored token response changes too; an empty field
							// becomes "".
							activitvityData.setCustomerName(et_customer_name.getText().toString().isEmpty()?"": et_customer_name.getText().toString());
							model.setMobileNumber(mobileNum);
							model.setCorporateSuperMerchantId(
									326);
							model.setDate(Utils.getDate(new Date(),
									"dd-MM-yyyy HH:mm:ss"));
							model.setBcLatitude(latitude);
							model.setBcLongitude(longitude);
							model.setBcLoginId(dataSource.shardPreferences.getValue(
									"USERNAME_PREF"));
							// The amount comes from the token's deposit amount, not from any text
							// field.
							model.setAmount(activitvityData.getDepositAmount());
							model.setSamastaTokenDemand(activitvityData);
							// This sits inside the non-center branch, so isCenter is false here
							// and 0 is sent.
							if (isCenter) {
								model.setIsCenter(1);
							} else {
								model.setIsCenter(0);
							}
							new PaymentTask().execute(model);
						}
					}
				}
			}

			// At most one validation message is set per click, and it is shown as a simple alert.
			if (Utils.isValidString(errMsg)) {

				Utils.showSimpleAlert(CmsSamastaBranchScreen.this, errMsg);
			}
		}
	};

	/**
	 * Opens the center screen after a successful center lookup. CENTER_ID is added only in center
	 * mode, the result target is forwarded, and this screen finishes.
	 */
	private void goNext() {

		Intent intent = new Intent(context, CmsSamastaCenterScreen.class);
		intent.addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
		if (isCenter) {
			intent.putExtra("CENTER_ID", centerNumEt.getText().toString()
					.trim());
		}
		intent.putExtra("AMOUNT", amount);
		intent.putExtra("LATITUDE", latitude);
		intent.putExtra("LONGITUDE", longitude);
		intent.putExtra("IMEI", imei);
		startActivity(intent);
		finish();
	}

	/**
	 * Posts the scanned QR content to the amount service; on success it keeps the returned model
	 * in responseModel and shows the confirmation popup with its amount.
	 */
	class AmountTask extends AsyncTask<QrRequestModel, Object, String> {

		@Override
		protected String doInBackground(QrRequestModel... params) {

			try {

				String url = FingPayUtils.getAmountUrl();
				String jsonStr = "";

				QrRequestModel qrReqModel = params[0];
				if (Utils.isValidString(url) && qrReqModel != null) {

					jsonStr = gson.toJson(qrReqModel);
				}

				if (Utils.isValidString(jsonStr)) {

					Utils.logD(jsonStr);
					InputStream iStream = HttpRequest.postData(url, jsonStr,
							context);

					if (iStream != null) {

						CollectCashResponse response = Utils
								.parseResponse(iStream,
										CollectCashResponse.class);
						if (response != null) {

							Utils.logD(response.toString());

							long statusCode = response.getStatusCode();
							// Status codes 10006 and 10018 both set isLogout and use the server
							// message as the error, skipping the data check.
							if (statusCode == 10006 || statusCode == 10018) {

								isLogout = true;

								Globals.lastErrMsg = response.getMessage();
							} else {

								if (response.isStatus()) {

									CollectCashResponseModel resModel = response
											.getData();
									if (resModel != null) {

										responseModel = resModel;
									} else {

										Globals.lastErrMsg = "No data";
									}
								} else {

									Globals.lastErrMsg = response.getMessage();
								}
							}
						} else {

							Globals.lastErrMsg = getString(R.string.response_null);
						}
					}
				}
			} catch (Exception e) {

				// An exception message is used only if no earlier step already set an error, so a
				// server message is never replaced by the exception text.
				if (!Utils.isValidString(Globals.lastErrMsg)) {
					Globals.lastErrMsg = e.toString();
				}
			}
			return null;
		}

		@Override
		protected void onPostExecute(String result) {

			// showErrorDialog returns true only when no error is pending; otherwise it has already
			// shown the alert and the popup is skipped.
			if (showErrorDialog()) {

				Utils.dismissProgressDialog();

				if (responseModel != null) {
					double amt = responseModel.getAmount();
					showPopup(amt, scanContent);
				}
			}

			super.onPostExecute(result);
		}

		@Override
		protected void onPreExecute() {
			// Runs on the UI thread before doInBackground. Clearing lastErrMsg keeps a stale error
			// from blocking this task's result, and any open progress dialog is closed before a
			// new one opens.
			Utils.dismissProgressDialog();
			Globals.lastErrMsg = "";
			Utils.getProgressDialog(context);
		}
	}

	/**
	 * Submits confirmed QR content and stores the parsed response and its data in
	 * Globals.cmsResponse and Globals.cmsResponseModel.
	 */
	class SubmitTask extends AsyncTask<QrRequestModel, Object, String> {

		@Override
		protected String doInBackground(QrRequestModel... params) {

			try {
				// Cleared first so a failed request cannot leave a model from an earlier submit in
				// place.
				Globals.cmsResponseModel = null;

				String url = FingPayUtils.getBcReqUrl();
				String jsonStr = "";

				QrRequestModel qrReqModel = params[0];
				if (Utils.isValidString(url) && qrReqModel != null) {

					jsonStr = gson.toJson(qrReqModel);
				}

				if (Utils.isValidString(jsonStr)) {

					Utils.logD(jsonStr);
					InputStream iStream = HttpRequest.postData(url, jsonStr,
							context);

					if (iStream != null) {

						CmsResponse response = Utils
								.parseResponse(iStream, CmsResponse.class);
						if (response != null) {

							Utils.logD(response.toString());
							Globals.cmsResponse = response;

							long statusCode = response.getStatusCode();
							if (statusCode == 10006 || statusCode == 10018) {

								isLogout = true;

								Globals.lastErrMsg = response.getMessage();
							} else {

								if (response.isStatus()) {

									CmsResponseModel resModel = response
											.getData();
									if (resModel != null) {

										Globals.cmsResponseModel = resModel;
									} else {

										Globals.lastErrMsg = "No data";
									}
								} else {

									Globals.lastErrMsg = response.getMessage();
								}
							}
						} else {

							Globals.lastErrMsg = getString(R.string.response_null);
						}
					}
				}
			} catch (Exception e) {

				if (!Utils.isValidString(Globals.lastErrMsg)) {
					Globals.lastErrMsg = e.toString();
				}
			}
			return null;
		}

		@Override
		protected void onPostExecute(String result) {

			// Unlike the other tasks, this one does not call showErrorDialog, so a failed submit
			// shows no alert here.
			Utils.dismissProgressDialog();

			if (Globals.cmsResponse != null
					&& Globals.cmsResponse.isStatus()
					&& Globals.cmsResponseModel != null) {

				Globals.cmsResponseModel.getStatusCode();
			}

			super.onPostExecute(result);
		}

		@Override
		protected void onPreExecute() {
			Utils.dismissProgressDialog();
			Globals.lastErrMsg = "";
			Utils.getProgressDialog(context);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent intent) {
		// A cancelled result resets goBack before the scan result is parsed.
		if (resultCode == RESULT_CANCELED) {
			goBack = false;
		}
		// ZXing returns null when the request code is not its scan code, so other results fall
		// through untouched.
		IntentResult scanningResult = IntentIntegrator
				.parseActivityResult(requestCode, resultCode,
						intent);
		if (scanningResult != null) {
			// get content from Intent Result
			scanContent = scanningResult.getContents();
			if (Utils.isValidString(scanContent)) {
				goBack = true;
				// Each double quote is escaped with a backslash before the content is embedded and
				// sent; for example a"b becomes a\"b. The replacement string needs four
				// backslashes in source because both Java and the regex replacement syntax consume
				// one level.
				scanContent = scanContent.replaceAll("\"", "\\\\\"");
				Utils.logD("Scan Content : " + scanContent);
				QrRequestModel qrReqModel = new QrRequestModel();
				qrReqModel.setBcLatitude(latitude);
				qrReqModel.setBcLongitude(longitude);
				String user = dataSource.shardPreferences.getValue(
						"USERNAME_PREF");
				if (Utils.isValidString(user)) {
					qrReqModel.setBcLoginId(user);
				}
				qrReqModel.setScannedQr(scanContent);
				// AmountTask fetches the amount; the popup and SubmitTask follow only after the
				// user confirms.
				new AmountTask().execute(qrReqModel);
			}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.cms_samasta_branch_screen);

		context = CmsSamastaBranchScreen.this;
		dataSource = new DataSource(
				CmsSamastaBranchScreen.this);

		Intent intent = getIntent();
		if (intent != null) {

			merchantid = intent.getStringExtra("MERCHANT_ID");
			Utils.logD("merchant id:"+merchantid);
			imei = intent.getStringExtra("IMEI");
			Utils.logD("imei :"+imei);

			// Default values apply when the extras are absent: 0.0 for coordinates and -1 for the
			// super-merchant id.
			latitude = intent.getDoubleExtra("LATITUDE", 0.0);
			longitude = intent.getDoubleExtra("LONGITUDE", 0.0);
			superMerchId = intent.getIntExtra("SUPER_MERCHANTID", -1);
			amount = intent.getStringExtra("AMOUNT");

		}

		// The header shows the super-merchant name of the corporate model chosen earlier in
		// Globals, when that model and its name are present.
		selectedCorporateModel = Globals.selectedCorporateModel;

		screenTv = (TextView) findViewById(R.id.tv_screen_name);
		if (selectedCorporateModel != null) {

			String supName = selectedCorporateModel.getSuperMerchantName();
			if (Utils.isValidString(supName)) {

				screenTv.setText(supName);
			}
		}

		versionTv = (TextView) findViewById(R.id.tv_version);
		String version = Utils.getVersion(context);
		if (Utils.isValidString(version)) {

			versionTv.setText("Version : " + version);
		}

		nextBtn = (Button) findViewById(R.id.btn_next);
		nextBtn.setOnClickListener(listener);

		amountMobileLayout = (LinearLayout) findViewById(R.id.layout_amount_mobile);

		agentLayout= (LinearLayout) findViewById(R.id.layout_agent);
		amountTv = (TextView) findViewById(R.id.tv_amount);
		employeeNameTv = (TextView) findViewById(R.id.tv_employee_name);

		customerLayout = (LinearLayout) findViewById(R.id.layout_customer);
		amountEt = (EditText) findViewById(R.id.et_amount);
		customer_name_layout = (LinearLayout) findViewById(R.id.customer_name_layout);
		et_customer_name = (EditText) findViewById(R.id.et_customer_name);
		typeRg = (RadioGroup) findViewById(R.id.rg_type);
		typeRg.setOnCheckedChangeListener(changeListener);
		customerTypeRg = (RadioGroup) findViewById(R.id.rg_customer_type);
		customerTypeRg.setOnCheckedChangeListener(changeListener);
		tokenLayout = (LinearLayout) findViewById(R.id.layout_token);
		tokenDetailsLayout = (LinearLayout) findViewById(R.id.layout_token_details);
		tokenEt = (EditText) findViewById(R.id.et_token_id);
		goIv = (ImageView) findViewById(R.id.iv_go_token);
		goIv.setOnClickListener(listener);

		goIvAgent = (ImageView) findViewById(R.id.iv_go);
		goIvAgent.setOnClickListener(listener);

		agentMlLayout = (LinearLayout) findViewById(R.id.layout_agent_ml);
		branchIdTv = (TextView) findViewById(R.id.tv_branch_id_token);
		custAmtTv = (TextView) findViewById(R.id.tv_cust_amt);

		detailsRg = (RadioGroup) findViewById(R.id.rg_details);
		detailsRg.setOnCheckedChangeListener(changeListener);

		mobileLayout = (LinearLayout) findViewById(R.id.layout_mobile);
		mobileEt = (EditText) findViewById(R.id.et_mobile);
		et_mobile_customer = (EditText) findViewById(R.id.et_mobile_customer);

		centerLayout = (LinearLayout) findViewById(R.id.layout_center);
		centerNumEt = (EditText) findViewById(R.id.et_center_number);
		branchIdEt = (EditText) findViewById(R.id.et_branch_id);


		layoutMemberId = (RelativeLayout) findViewById(R.id.layout_member_ids);
		memberIdEt = (EditText) findViewById(R.id.et_member_id);
		agentRg = (RadioGroup) findViewById(R.id.rg_agent);
		agentRg.setOnCheckedChangeListener(changeListener);

		// Pre-fills the agent amount field from the intent; a null AMOUNT leaves the field empty.
		amountEt.setText(amount);



		btn_scan = (Button) findViewById(R.id.btn_scan);
		btn_scan.setOnClickListener(listener);
		or_txt = (TextView)findViewById(R.id.or_txt);




	}



	/**
	 * One listener serves four radio groups, told apart by group id: customer lookup type, details
	 * yes/no, agent confirmation, and agent versus customer mode.
	 */
	private OnCheckedChangeListener changeListener = new OnCheckedChangeListener() {

		@Override
		public void onCheckedChanged(RadioGroup group, int checkedId) {

			int groupId = group.getId();

			if (groupId == R.id.rg_customer_type) {

				if (checkedId == R.id.rb_center) {

					// Switching lookup type clears both cached lookup results, so Next cannot pay
					// with data fetched in the other mode.
					Globals.samastaCenterResponse = null;
					Globals.samastaTokenResponse = null;
					isCenter = true;
					tokenLayout.setVisibility(View.GONE);
					centerLayout.setVisibility(View.VISIBLE);
					tokenDetailsLayout.setVisibility(View.GONE);
					branchIdEt.setText("");
					centerNumEt.setText("");
					// Center mode shows Next at once, because Next performs the lookup. Token mode
					// hides it until TokenDataTask succeeds.
					nextBtn.setVisibility(View.VISIBLE);

				} else if (checkedId == R.id.rb_token) {
					Globals.samastaCenterResponse = null;
					Globals.samastaTokenResponse = null;
					isCenter = false;
					tokenLayout.setVisibility(View.VISIBLE);
					centerLayout.setVisibility(View.GONE);
					tokenDetailsLayout.setVisibility(View.GONE);
					tokenEt.setText("");
				}

			} else if (groupId == R.id.rg_details) {

				if (checkedId == R.id.rb_details_yes) {

					mobileLayout.setVisibility(View.VISIBLE);
					mobileEt.setText("");

				} else if (checkedId == R.id.rb_details_no) {

					mobileLayout.setVisibility(View.GONE);
				}

			} else if (groupId == R.id.rg_agent) {

				// "Yes" confirms the looked-up employee and reveals the amount and mobile inputs
				// through setAgentData.
				if (checkedId == R.id.rb_agent_yes) {

					amountMobileLayout.setVisibility(View.VISIBLE);
					nextBtn.setVisibility(View.VISIBLE);
					setAgentData();

				} else if (checkedId == R.id.rb_agent_no) {
					Utils.showToast(context, getString(R.string.re_enter_employee_id));
					memberIdEt.setText("");
					// clearCheck fires this listener again with checkedId -1, which matches no
					// branch, so no recursion follows.
					agentRg.clearCheck();
					layoutMemberId.setVisibility(View.VISIBLE);
					agentMlLayout.setVisibility(View.GONE);
					amountMobileLayout.setVisibility(View.GONE);
					nextBtn.setVisibility(View.GONE);
				}

			} else if (groupId == R.id.rg_type) {
				// Switching between agent and customer swaps the panels and hides Next, so the
				// user must repeat the lookup or confirmation in the new mode.
				if (checkedId == R.id.rb_agent) {
					isAgentSelected=true;
					btn_scan.setVisibility(View.VISIBLE);
					or_txt.setVisibility(View.VISIBLE);
					customerLayout.setVisibility(View.GONE);
					agentLayout.setVisibility(View.VISIBLE);
				} else if (checkedId == R.id.rb_customer) {
					isAgentSelected=false;
					btn_scan.setVisibility(View.GONE);
					or_txt.setVisibility(View.GONE);
					customerLayout.setVisibility(View.VISIBLE);
					agentLayout.setVisibility(View.GONE);
				}
				nextBtn.setVisibility(View.GONE);
			}
		}
	};

	/**
	 * Set by the tasks when they receive the status codes listed in each one.
	 */
	private boolean isLogout = false;

	/**
	 * Opens the OTP screen for the agent flow with agent flags only, forwards the result target
	 * and finishes this screen.
	 */
	private void goNextAgent() {
		Utils.logD("gonext");
		Intent intent = new Intent(context, CmsOtpScreen.class);
		intent.putExtra("IS_CUSTOMER", false);
		intent.putExtra("IS_AGENT_FLAG_SATYA", true);
		intent.addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
		startActivity(intent);
		finish();
	}

	/**
	 * Opens the OTP screen for the customer flow with the amount, location, IMEI and center flag,
	 * forwards the result target and finishes.
	 */
	private void goNextOtp() {

		Intent intent = new Intent(context, CmsOtpScreen.class);
		intent.addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
		intent.putExtra("AMOUNT", amount);

		intent.putExtra("LATITUDE", latitude);
		intent.putExtra("LONGITUDE", longitude);
		intent.putExtra("IMEI", imei);
		intent.putExtra("IS_CUSTOMER", true);
		intent.putExtra("IS_CENTER", isCenter);
		startActivity(intent);
		finish();
	}

	/**
	 * Does nothing until an agent lookup has succeeded; then it shows the name (blank if missing),
	 * clears the mobile field and reveals the amount panel and Next.
	 */
	private void setAgentData() {

		if (midlandAgentResponseModel != null) {

			String employeeName = midlandAgentResponseModel.getEmployeeName();
			if (Utils.isValidString(employeeName)) {

				employeeNameTv.setText(employeeName);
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
	 * Shows a non-cancellable alert when lastErrMsg is non-empty and returns false; otherwise it
	 * returns true. The message is cleared once it is shown, so each error appears once.
	 */
	private boolean showErrorDialog() {

		if (Globals.lastErrMsg != null && Globals.lastErrMsg.length() > 0) {

			errDlg = new CustomDialogRnfi(
					CmsSamastaBranchScreen.this, Globals.lastErrMsg,
					true, false);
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
	 * Posts the agent payment built on Next. Any response without status 10006 is stored in
	 * Globals.paymentResponse, even a failed one, and onPostExecute checks its status.
	 */
	class PaymentInitiateTask extends AsyncTask<SamastaPaymentReqModel, Object, String> {

		@Override
		protected String doInBackground(SamastaPaymentReqModel... params) {

			try {

				String url = FingPayUtils.getAmulPaymentUrl();
				String jsonStr = "";

				SamastaPaymentReqModel reqModel = params[0];

				if (Utils.isValidString(url) && reqModel != null) {

					jsonStr = gson.toJson(reqModel);
				}

				if (Utils.isValidString(jsonStr)) {

					Utils.logD(jsonStr);
					InputStream iStream = HttpRequest.postData(url, jsonStr,
							context);

					if (iStream != null) {

						trResponse = Utils.parseResponse(
								iStream, PaymentResponse.class);
						if (trResponse != null) {

							Utils.logD(trResponse.toString());

							long statusCode = trResponse.getStatusCode();
							if (statusCode == 10006) {

								isLogout = true;

								Globals.lastErrMsg = trResponse.getMessage();
							} else {

								Globals.paymentResponse = trResponse;
							}
						} else {

							Globals.lastErrMsg = getString(R.string.response_null);
						}

					}
				}

			} catch (Exception e) {

				if (!Utils.isValidString(Globals.lastErrMsg)) {

					Globals.lastErrMsg = e.toString();
				}
			}
			return null;
		}

		@Override
		protected void onPostExecute(String result) {

			if (showErrorDialog()) {

				Utils.dismissProgressDialog();

				// On success the response message is stored as the global transaction id and the
				// agent OTP screen opens; an empty message leaves the user on this screen.
				if (trResponse != null && trResponse.isStatus()) {
					String message = trResponse.getMessage();
					if (Utils.isValidString(message)) {

						Globals.fingpayTransactionId = trResponse.getMessage();
						goNextAgent();
					}
				} else {

					// On a failed status the server message is loaded and showErrorDialog is
					// called again, which this time shows the alert.
					Globals.lastErrMsg = "";
					if (trResponse != null && Utils.isValidString(trResponse.getMessage())) {

						Globals.lastErrMsg = trResponse.getMessage();
						showErrorDialog();
					}
				}
			}

			super.onPostExecute(result);
		}

		@Override
		protected void onPreExecute() {
			Utils.dismissProgressDialog();
			Globals.lastErrMsg = "";
			Utils.getProgressDialog(context);
		}
	}

	/**
	 * Posts the customer token payment. Its local trResponse shadows the field, so this task does
	 * not change the field used by PaymentInitiateTask.
	 */
	class PaymentTask extends AsyncTask<SamastaPaymentReqModel, Object, String> {

		@Override
		protected String doInBackground(SamastaPaymentReqModel... params) {

			try {

				String url = FingPayUtils.getSamastaPaymentNewUrl();
				String jsonStr = "";

				SamastaPaymentReqModel reqModel = params[0];

				if (Utils.isValidString(url) && reqModel != null) {

					jsonStr = gson.toJson(reqModel);
				}

				if (Utils.isValidString(jsonStr)) {

					Utils.logD(jsonStr);

					// The request is stored globally before posting, so later screens can read
					// what was sent.
					Globals.samastaPaymentReqModel = reqModel;
					InputStream iStream = HttpRequest.postData(url, jsonStr,
							context);

					if (iStream != null) {

						PaymentResponse trResponse = Utils
								.parseResponse(iStream, PaymentResponse.class);
						if (trResponse != null) {

							Utils.logD(trResponse.toString());

							long statusCode = trResponse.getStatusCode();
							if (statusCode == 10006) {

								isLogout = true;

								Globals.lastErrMsg = trResponse.getMessage();
							} else {

								// Only a successful response is stored in Globals.paymentResponse;
								// a failed one becomes the error message instead.
								if (trResponse.isStatus()) {

									Globals.paymentResponse = trResponse;
								} else {

									Globals.lastErrMsg = trResponse.getMessage();
								}
							}
						} else {

							Globals.lastErrMsg = getString(R.string.response_null);
						}

					}
				}

			} catch (Exception e) {

				if (!Utils.isValidString(Globals.lastErrMsg)) {

					Globals.lastErrMsg = e.toString();
				}
			}
			return null;
		}

		@Override
		protected void onPostExecute(String result) {

			if (showErrorDialog()) {

				Utils.dismissProgressDialog();

				if (Globals.paymentResponse != null
						&& Globals.paymentResponse.isStatus()) {

					String message = Globals.paymentResponse.getMessage();
					if (Utils.isValidString(message)) {

						// The response message becomes the global transaction id before the
						// customer OTP screen opens.
						Globals.fingpayTransactionId = Globals.paymentResponse.getMessage();
						goNextOtp();
					}


				}
			}

			super.onPostExecute(result);
		}

		@Override
		protected void onPreExecute() {
			Utils.dismissProgressDialog();
			Globals.lastErrMsg = "";
			Utils.getProgressDialog(context);
		}
	}

	/**
	 * Looks up the typed employee id and keeps the returned model for the later code check and
	 * setAgentData.
	 */
	class AgencyTask extends AsyncTask<MahindraReqModel, Object, String> {

		@Override
		protected String doInBackground(MahindraReqModel... params) {

			try {

				String url = FingPayUtils.getMidlandReqUrl();
				String jsonStr = "";

				MahindraReqModel reqModel = params[0];

				if (Utils.isValidString(url) && reqModel != null) {

					jsonStr = gson.toJson(reqModel);
				}

				if (Utils.isValidString(jsonStr)) {

					Utils.logD(jsonStr);
					InputStream iStream = HttpRequest.postData(url, jsonStr,
							context);

					if (iStream != null) {

						MidlandAgentResponse response = Utils
								.parseResponse(iStream,
										MidlandAgentResponse.class);
						if (response != null) {

							Utils.logD(response.toString());

							long statusCode = response.getStatusCode();
							if (statusCode == 10006) {

								isLogout = true;

								Globals.lastErrMsg = response.getMessage();
							} else {

								if (response.isStatus()) {

									MidlandAgentResponseModel resModel = response
											.getData();
									if (resModel != null) {

										midlandAgentResponseModel = resModel;
									} else {

										Globals.lastErrMsg = "No data";
									}
								} else {

									Globals.lastErrMsg = response.getMessage();
								}
							}
						} else {

							Globals.lastErrMsg = getString(R.string.response_null);
						}

					}
				}

			} catch (Exception e) {

				if (!Utils.isValidString(Globals.lastErrMsg)) {

					Globals.lastErrMsg = e.toString();
				}
			}
			return null;
		}

		@Override
		protected void onPostExecute(String result) {

			if (showErrorDialog()) {

				Utils.dismissProgressDialog();

				if (midlandAgentResponseModel != null) {
					// The yes/no confirmation is cleared so the user must answer again for this
					// new lookup.
					agentRg.clearCheck();

					String employeeName = midlandAgentResponseModel
							.getEmployeeName();
					// With a name, the confirmation panel shows while the amount and Next stay
					// hidden until "yes" is picked. Without a name, both panels stay hidden.
					if (Utils.isValidString(employeeName)) {

						employeeNameTv.setText(employeeName);
						agentMlLayout.setVisibility(View.VISIBLE);
						amountMobileLayout.setVisibility(View.GONE);
						nextBtn.setVisibility(View.GONE);
					} else {

						agentMlLayout.setVisibility(View.GONE);
						amountMobileLayout.setVisibility(View.GONE);

					}
				}
			}

			super.onPostExecute(result);
		}

		@Override
		protected void onPreExecute() {
			Utils.dismissProgressDialog();
			Globals.lastErrMsg = "";
			Utils.getProgressDialog(context);
		}
	}

	/**
	 * Serves both customer lookups; isCenter, read on the worker thread, picks whether the body is
	 * parsed as a center or a token response.
	 */
	public class TokenDataTask extends
			AsyncTask<SamastaCustTokenCenterReqModel, Object, Object> {

		@Override
		protected Void doInBackground(
				SamastaCustTokenCenterReqModel... params) {

			try {

				SamastaCustTokenCenterReqModel reqModel = params[0];

				String jsonStr = gson.toJson(reqModel);
				String url = FingPayUtils.getSamastaCustUrl();
				if (Utils.isValidString(url) && Utils.isValidString(jsonStr)) {

					InputStream iStream = HttpRequest.postData(url, jsonStr,
							context);

					if (iStream != null) {

						if (isCenter) {

							SamastaCenterResponse response = Utils
									.parseResponse(iStream,
											SamastaCenterResponse.class);
							if (response != null) {

								Utils.logD(response.toString());

								if (response.isStatus()) {

									Globals.samastaCenterResponse = response;
								} else {

									Globals.lastErrMsg = response.getMessage();
								}
							} else {

								// A null parse sets the generic message only when nothing else has
								// set an error.
								if (!Utils.isValidString(Globals.lastErrMsg)) {

									Globals.lastErrMsg = getString(R.string.response_null);
								}
							}
						} else {

							SamastaTokenResponse response = Utils
									.parseResponse(iStream,
											SamastaTokenResponse.class);
							if (response != null) {

								if (response.isStatus()) {

									Globals.samastaTokenResponse = response;
								} else {

									Globals.lastErrMsg = response.getMessage();
								}
							} else {

								if (!Utils.isValidString(Globals.lastErrMsg)) {

									Globals.lastErrMsg = getString(R.string.response_null);
								}
							}
						}
					} else {

						if (!Utils.isValidString(Globals.lastErrMsg)) {

							Globals.lastErrMsg = getString(R.string.response_null);
						}
					}
				}
			} catch (Exception e) {

				if (!Utils.isValidString(Globals.lastErrMsg)) {

					Globals.lastErrMsg = e.toString();
				}
			}
			return null;
		}

		@Override
		protected void onPostExecute(Object result) {

			// The progress dialog is dismissed before any error check, and showErrorDialog also
			// dismisses it when an error is pending.
			Utils.dismissProgressDialog();
			Utils.logD("Dialog dismiss");

			if (showErrorDialog()) {

				// On success Next becomes visible before the mode branch: center mode moves on at
				// once, and token mode waits for the user to press Next.
				nextBtn.setVisibility(View.VISIBLE);

				if (isCenter) {

					if (Globals.samastaCenterResponse != null) {

						goNext();
					}
				} else {
					SamastaTokenResponse samastaTokenResponse = Globals.samastaTokenResponse;

					if (samastaTokenResponse != null) {

						SamastaTokenDemand activitvityData = samastaTokenResponse
								.getData();

						if (activitvityData != null) {

							String branchId = activitvityData.getOurBranchID();
							if (Utils.isValidString(branchId)) {

								branchIdTv.setText(branchId);
							}

							tokenDetailsLayout.setVisibility(View.VISIBLE);

							// The deposit amount is formatted with a pattern that has no decimal
							// places before the currency label is added.
							String amt = Utils.getFormattedPrice(
									activitvityData.getDepositAmount(),
									"#######0");
							if (Utils.isValidString(amt)) {

								custAmtTv.setText(getString(R.string.Rs) + " "
										+ amt);
							}
						}
					}
				}
			}

			super.onPostExecute(result);
		}

		@Override
		protected void onPreExecute() {
			Globals.lastErrMsg = "";
			Utils.dismissProgressDialog();
			Utils.getProgressDialog(context);
			Utils.logD("Show dialog");
		}
	}


	/**
	 * Shows the confirmation popup; setting it non-cancellable means only its yes or no buttons
	 * close it.
	 */
	private void showPopup(double amt, String content) {

		final Dialog cashDlg = new CustomPopUp(amt, content);
		cashDlg.show();
		cashDlg.setCancelable(false);
	}

	/**
	 * A confirmation dialog showing the fetched amount. "Yes" sends the same scanned content to
	 * SubmitTask, and "No" just closes the dialog.
	 */
	public class CustomPopUp extends Dialog {

		private TextView messageTv;
		private Button yesBtn, noBtn;
		private double amt;
		private String cont;

		public CustomPopUp(double amt, String content) {
			super(CmsSamastaBranchScreen.this,
					R.style.CustomAlertDialog);
			this.amt = amt;
			this.cont = content;
		}

		@Override
		protected void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);

			requestWindowFeature(Window.FEATURE_NO_TITLE);

			setContentView(R.layout.custom_popup);

			messageTv = (TextView) findViewById(R.id.tv_message);
			messageTv.setText(getString(R.string.cash_drop_amt) + " "
					+ Utils.getFormattedPrice(amt) + ". "
					+ getString(R.string.cash_drop_conf));

			yesBtn = (Button) findViewById(R.id.btn_yes);
			yesBtn.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {

					// The dialog is dismissed before the submit starts, so the task's progress
					// dialog does not stack on top of it.
					dismiss();

					QrRequestModel qrReqModel = new QrRequestModel();
					qrReqModel.setBcLatitude(latitude);
					qrReqModel.setBcLongitude(longitude);
					String user = dataSource.shardPreferences.getValue(
							"USERNAME_PREF");
					if (Utils.isValidString(user)) {
						qrReqModel.setBcLoginId(user);
					}
					// The content is the already-escaped string from onActivityResult, so quotes
					// are not escaped a second time here.
					qrReqModel.setScannedQr(cont);
					new SubmitTask().execute(qrReqModel);
				}
			});

			noBtn = (Button) findViewById(R.id.btn_no);
			noBtn.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {

					dismiss();
				}
			});
		}
	}

	/**
	 * Returns a transaction result to the caller: TRANS_STATUS and MESSAGE always, plus TXN_ID and
	 * TRANS_TIMESTAMP only when the response data holds valid values. The screen then finishes
	 * with RESULT_OK.
	 */
	public void close(CmsResponse response) {

		Utils.logD("close : " + response.toString());

		String message = response.getMessage();

		Toast.makeText(context, "message :" + message, Toast.LENGTH_SHORT)
				.show();
		Intent data = new Intent();
		data.putExtra("TRANS_STATUS", response.isStatus());

		Utils.logD("TRANS_STATUS : true");
		data.putExtra("MESSAGE", message);
		Utils.logD("MESSAGE : " + message);

		CmsResponseModel trDetModel = response.getData();
		if (trDetModel != null) {

			String txnId = trDetModel.getMerchantTxnId();
			if (Utils.isValidString(txnId)) {

				data.putExtra("TXN_ID", txnId);
				Utils.logD("TX_ID : " + txnId);
			}

			String timeStamp = trDetModel.getTransactionTimestamp();
			if (Utils.isValidString(timeStamp)) {

				data.putExtra("TRANS_TIMESTAMP", timeStamp);
				Utils.logD("TRANS_TIMESTAMP : " + timeStamp);
			}
		}

		Utils.logD("Result ok");
		setResult(RESULT_OK, data);
		finish();
	}
}
