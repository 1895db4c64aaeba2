/*
 * Screen where an agent enters how many notes of each value make up a cash deposit, sees the
 * running total, and on Collect sends a payment initiation request once that total equals the
 * expected amount. The expected amount comes either from an AMOUNT_FROM_MERCHANT_DETAILS_SCREEN
 * extra, which also sets isEureka, or from the demand response held in Globals. InitiateTask posts
 * the request off the main thread and reports back through the initiatePaymentResponse field,
 * isLogout and Globals.lastErrMsg. On success goNext builds the follow-up model, starts the
 * matching OTP screen with the result forwarded, and closes this one.
 */
package com.selbetix.ubercms_bc_sdk;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.selbetix.ubercms_bc_sdk.cmsdata.InitialPaymentGeneralResponse;
import com.selbetix.ubercms_bc_sdk.custom.CustomDialog;
import com.selbetix.ubercms_bc_sdk.custom.CustomDialogRnfi;
import com.selbetix.ubercms_bc_sdk.data.FingPayUtils;
import com.selbetix.ubercms_bc_sdk.data.GenericQrDenominations;
import com.selbetix.ubercms_bc_sdk.data.InitiatePaymentRequestModel;
import com.selbetix.ubercms_bc_sdk.data.ScanQrInitiatePaymentModel;
import com.selbetix.ubercms_bc_sdk.data.TataCapDemandResponse;
import com.selbetix.ubercms_bc_sdk.data.TataInitiatePaymentRequestModel;
import com.selbetix.ubercms_bc_sdk.datacache.DataSource;
import com.selbetix.ubercms_bc_sdk.utils.Globals;
import com.selbetix.ubercms_bc_sdk.utils.HttpRequest;
import com.selbetix.ubercms_bc_sdk.utils.Utils;

import java.io.InputStream;

/**
 * The notes handed over for an agent's deposit, for Tata Capital's batch (CmsTataCapitalNewScreen) and for Eureka
 * Forbes' collection sheets (EurekaForbesMerchantDetailsScreen, which passes the sheets' total and the employee id).
 */
public class CmsTataDenominationsScreen extends Activity {

	/**
	 * Note values in the order of noteEts and of the indexes 0 to 9 used when building the
	 * denominations; reordering one list without the others mismatches counts and values.
	 */
	private static final int[] NOTES = {2000, 500, 200, 100, 50, 20, 10, 5, 2, 1};

	private Context context;
	private DataSource dataSource;
	private Gson gson = new Gson();
	private Dialog errDlg;
	private boolean isEureka, isLogout;
	private TextView screenTv, versionTv, batchIdTv, receiptsTv, totalAmtTv, totalCountTv;
	private EditText[] noteEts;
	private Button collectBtn;
	private String superMerchId, imei, mobileNumber, emailId, batchId;
	private Double latitude, longitude, amount;
	private TataCapDemandResponse demandResponse;
	private InitialPaymentGeneralResponse initiatePaymentResponse;

	/**
	 * Attached to every count field, so the displayed total is recomputed on each keystroke.
	 */
	private TextWatcher countWatcher = new TextWatcher() {

		@Override
		public void afterTextChanged(Editable s) {
		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {
		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {
			setTotal();
		}
	};

	private int getCount(int index) {
		String count = noteEts[index].getText().toString().trim();
		// When Utils.isValidString rejects the trimmed text, the count is zero; otherwise the text
		// is parsed, so "12" gives 12.
		return Utils.isValidString(count) ? Integer.parseInt(count) : 0;
	}

	private int getTotal() {
		int total = 0;
		for (int i = 0; i < NOTES.length; i++) {
			// Sums each count times its note value: 3 in the 500 field and 2 in the 100 field give
			// 3*500 + 2*100 = 1700.
			total = total + getCount(i) * NOTES[i];
		}
		return total;
	}

	private void setTotal() {
		int total = getTotal();
		// A zero total is shown as a bare "0" instead of going through the formatter.
		totalCountTv.setText(total != 0 ? Utils.getFormattedPrice2(total) : "0");
	}

	private View.OnClickListener listener = new View.OnClickListener() {
		@Override
		public void onClick(View view) {
			if (view.getId() == R.id.btn_collect) {
				int total = getTotal();
				// A null amount, which happens when neither the extra nor a demand response
				// supplied one, always blocks collection. Otherwise the int total is compared with
				// the unboxed double, so 1700 matches 1700.0 but not 1700.5.
				if (amount == null || total != amount) {
					Utils.showSimpleAlert(CmsTataDenominationsScreen.this, getString(R.string.amount_match));
				} else {
					GenericQrDenominations generic = new GenericQrDenominations();
					// Indexes follow NOTES: 0 is the 2000 field, down to 9 for the 1 field.
					generic.setDenominations2000(getCount(0));
					generic.setDenominations500(getCount(1));
					generic.setDenominations200(getCount(2));
					generic.setDenominations100(getCount(3));
					generic.setDenominations50(getCount(4));
					generic.setDenominations20(getCount(5));
					generic.setDenominations10(getCount(6));
					generic.setDenominations5(getCount(7));
					generic.setDenominations2(getCount(8));
					generic.setDenominations1(getCount(9));
					generic.setNotesType(1);
					generic.setTotalAmount(total);

					TataInitiatePaymentRequestModel model = new TataInitiatePaymentRequestModel();
					model.setIsCustomer(0);
					model.setDropAmount((double) total);
					model.setMobileNumber(mobileNumber);
					// The email is set only when one was passed in.
					if (Utils.isValidString(emailId)) {
						model.setEmialId(emailId);
					}
					model.setCorporateIdentifier(batchId);
					model.setCorporateSuperMerchantId(Globals.selectedCorporate);
					model.setBcLoginId(dataSource.shardPreferences.getValue("USERNAME_PREF"));
					model.setBcLatitude(latitude);
					model.setBcLongitude(longitude);
					model.setGenericQrDenominations(generic);
					// Only one payload is attached: the demand list from Globals on the isEureka
					// path, and the batch demand response otherwise.
					if (isEureka) {
						model.setEurekaForbesDemandReqModel(Globals.eurekaForbesDemandReqModelList);
					} else {
						model.setTataCapDemandResponse(demandResponse);
					}
					// Kept in Globals because goNext later reads the drop amount back from it.
					Globals.requestModel = model;
					new InitiateTask().execute(model);
				}
			}
		}
	};

	/**
	 * Must run only after InitiateTask has stored Globals.fingpayTransactionId and
	 * Globals.requestModel. FLAG_ACTIVITY_FORWARD_RESULT hands the next screen's result to whoever
	 * started this screen, which matters because this one finishes right after.
	 */
	private void goNext() {
		ScanQrInitiatePaymentModel postModel = new ScanQrInitiatePaymentModel();
		postModel.setFingpayTxnId(Globals.fingpayTransactionId);
		postModel.setBcLoginId(dataSource.shardPreferences.getValue("USERNAME_PREF"));
		postModel.setMobileNumber(mobileNumber);
		postModel.setDropAmount(Globals.requestModel.getDropAmount());
		postModel.setCorporateSuperMerchantId(Globals.selectedCorporate);
		if (isEureka) {
			Intent intent = new Intent(context, EurekaForbesOTPScreen.class);
			intent.addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
			intent.putExtra("IS_AGENT_FLAG_SATYA", true);
			intent.putExtra("postmodel", postModel);
			intent.putExtra("SUPER_MERCHANTID", superMerchId);
			intent.putExtra("EMPLOYEED_ID", batchId);
			intent.putExtra("TotalAmount", amount);
			startActivity(intent);
			finish();
			// Returning here keeps the isEureka path away from demandResponse, which is null on
			// that path.
			return;
		}
		postModel.setTxnRefNum(demandResponse.getTxnRefNum());

		Intent intent = new Intent(context, CmsTataOtpScreen.class);
		intent.addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
		intent.putExtra("IS_AGENT_FLAG_TATA", true);
		intent.putExtra("MOBILE", mobileNumber);
		intent.putExtra("postmodel", postModel);
		intent.putExtra("BATCH_ID", batchId);
		intent.putExtra("IMEI", imei);
		intent.putExtra("SUPER_MERCHANTID", superMerchId);
		startActivity(intent);
		finish();
	}

	/**
	 * Always returns null; its outcome travels through initiatePaymentResponse, isLogout and
	 * Globals.lastErrMsg, which onPostExecute reads on the main thread.
	 */
	class InitiateTask extends AsyncTask<TataInitiatePaymentRequestModel, Object, String> {

		@Override
		protected String doInBackground(TataInitiatePaymentRequestModel... params) {
			try {
				String url = FingPayUtils.getTataAgentInitPaymentUrl();
				String data = "";
				TataInitiatePaymentRequestModel model = params[0];
				// When the URL is invalid or the model is missing, data stays empty, no request is
				// made and no error is recorded, so onPostExecute only closes the progress dialog.
				if (Utils.isValidString(url) && model != null) {
					data = gson.toJson(model);
				}
				if (Utils.isValidString(data)) {
					Utils.logD(data);
					InputStream inputStream = HttpRequest.postData(url, data, context);
					// A null stream likewise leaves no error message and no response, with the
					// same quiet result.
					if (inputStream != null) {
						InitialPaymentGeneralResponse response = Utils.parseResponse(inputStream,
								InitialPaymentGeneralResponse.class);
						if (response != null) {
							Utils.logD(response.toString());
							// Either of these two status codes sets isLogout, which only the
							// dialog built on the isEureka path receives.
							if (response.getStatusCode() == 10006L || response.getStatusCode() == 10018L) {
								isLogout = true;
								Globals.lastErrMsg = response.getMessage();
							} else if (response.isStatus()) {
								InitiatePaymentRequestModel responseData = response.getData();
								if (responseData != null) {
									// Success is recorded by storing the transaction id globally
									// and keeping the response, which onPostExecute checks before
									// calling goNext.
									Globals.fingpayTransactionId = responseData.getFingpayTxnId();
									initiatePaymentResponse = response;
								} else {
									Globals.lastErrMsg = getString(R.string.no_data);
								}
							} else {
								Globals.lastErrMsg = response.getMessage();
							}
						} else {
							Globals.lastErrMsg = getString(R.string.response_null);
						}
					}
				}
			} catch (Exception e) {
				// A message already set inside the try takes precedence over the exception text.
				if (!Utils.isValidString(Globals.lastErrMsg)) {
					Globals.lastErrMsg = e.toString();
				}
			}
			return null;
		}

		@Override
		protected void onPostExecute(String result) {
			// showErrorDialog returns true only when no error message is pending; an error shows
			// the dialog and skips goNext.
			if (showErrorDialog()) {
				Utils.dismissProgressDialog();
				if (initiatePaymentResponse != null) {
					goNext();
				}
			}
			super.onPostExecute(result);
		}

		@Override
		protected void onPreExecute() {
			// Clearing lastErrMsg and initiatePaymentResponse first stops a message or success
			// left from an earlier attempt from deciding this one.
			Utils.dismissProgressDialog();
			Globals.lastErrMsg = "";
			Utils.getProgressDialog(context);
			initiatePaymentResponse = null;
		}
	}

	/**
	 * Shows any pending message once and clears it, returning false in that case and true when
	 * there was nothing to show. The isEureka path uses the dialog that takes isLogout and resets
	 * the flag after passing it.
	 */
	private boolean showErrorDialog() {
		if (Globals.lastErrMsg != null && Globals.lastErrMsg.length() > 0) {
			if (isEureka) {
				errDlg = new CustomDialogRnfi(this, Globals.lastErrMsg, false, isLogout);
				isLogout = false;
			} else {
				errDlg = new CustomDialog(this, Globals.lastErrMsg, true,
						false, false, true, false, true);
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
	 * return the failure message to the caller and close the screen
	 */
	public void closeError(String msg) {
		// The result code depends on the message: non-empty text returns RESULT_OK, and empty or
		// null text returns RESULT_CANCELED, while TRANS_STATUS is false either way.
		Intent intent = new Intent();
		intent.putExtra("TRANS_STATUS", false);
		intent.putExtra("MESSAGE", msg);
		if (Utils.isValidString(msg)) {
			setResult(Activity.RESULT_OK, intent);
		} else {
			setResult(Activity.RESULT_CANCELED, intent);
		}
		finish();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.cms_tata_denominations_screen);
		context = this;
		dataSource = new DataSource(this);

		screenTv = (TextView) findViewById(R.id.tv_screen_name);
		if (Globals.selectedCorporateModel != null) {
			screenTv.setText(Globals.selectedCorporateModel.getSuperMerchantName());
		}
		versionTv = (TextView) findViewById(R.id.tv_version);
		String version = Utils.getVersion(context);
		if (Utils.isValidString(version)) {
			versionTv.setText("Version : " + version);
		}
		batchIdTv = (TextView) findViewById(R.id.tv_batch_id);
		receiptsTv = (TextView) findViewById(R.id.tv_receipts);
		totalAmtTv = (TextView) findViewById(R.id.tv_total_amount);
		totalCountTv = (TextView) findViewById(R.id.tv_total_count);
		noteEts = new EditText[]{
				(EditText) findViewById(R.id.et_twothousand),
				(EditText) findViewById(R.id.et_fivehundred),
				(EditText) findViewById(R.id.et_twohundred),
				(EditText) findViewById(R.id.et_hundred),
				(EditText) findViewById(R.id.et_fifty),
				(EditText) findViewById(R.id.et_twenty),
				(EditText) findViewById(R.id.et_ten),
				(EditText) findViewById(R.id.et_five),
				(EditText) findViewById(R.id.et_two),
				(EditText) findViewById(R.id.et_one)};
		for (EditText noteEt : noteEts) {
			noteEt.addTextChangedListener(countWatcher);
		}
		collectBtn = (Button) findViewById(R.id.btn_collect);
		collectBtn.setOnClickListener(listener);

		Intent intent = getIntent();
		if (intent != null) {
			superMerchId = intent.getStringExtra("SUPER_MERCHANTID");
			imei = intent.getStringExtra("IMEI");
			// Missing coordinates default to 0.0 rather than null.
			latitude = intent.getDoubleExtra("LATITUDE", 0.0);
			longitude = intent.getDoubleExtra("LONGITUDE", 0.0);
			mobileNumber = intent.getStringExtra("MOBILE_NUMBER");
			emailId = intent.getStringExtra("EMAIL_ID");
			batchId = intent.getStringExtra("BATCH_ID");
			// Eureka Forbes: the amount is the collection sheets' total, collected from the employee
			String sheetsTotal = intent.getStringExtra("AMOUNT_FROM_MERCHANT_DETAILS_SCREEN");
			// The path is chosen only by a non-empty sheets total; Double.parseDouble throws
			// NumberFormatException if that text is not a number.
			isEureka = Utils.isValidString(sheetsTotal);
			if (isEureka) {
				amount = Double.parseDouble(sheetsTotal);
				// On this path batchId is replaced with the employee id, which is then shown in
				// the batch id field and sent as the corporate identifier.
				batchId = intent.getStringExtra("EMPLOYEED_ID");
				totalAmtTv.setText(Utils.getFormattedPrice(amount));
			}
		}

		// On the other path, a null Globals.tataAgentResponse leaves amount null, so Collect can
		// only ever show the mismatch alert.
		demandResponse = isEureka ? null : Globals.tataAgentResponse;
		batchIdTv.setText(batchId);
		if (demandResponse != null) {
			amount = demandResponse.getTotalAmount();
			if (demandResponse.getNumberOfReceipts() != null) {
				receiptsTv.setText(String.valueOf(demandResponse.getNumberOfReceipts()));
			}
			if (demandResponse.getTotalAmount() != null) {
				totalAmtTv.setText(Utils.getFormattedPrice(demandResponse.getTotalAmount()));
			}
		}
		// Shows the starting total, normally "0" while all fields are empty.
		setTotal();
	}
}
