/*
 * Runs an OTP entry screen for a collection payment. onCreate reads a request model and display
 * values from the launching intent, picks one of three modes (agent, a flag-marked direct mode, or
 * a mode carrying a QR response model), and starts a 30-second countdown that keeps the resend
 * button disabled. Resend posts the stored request again through one of two background tasks and
 * restarts the countdown when it succeeds. Collect copies the typed OTP into the request model and
 * posts it through one of two payment tasks. Each task clears the static Globals.lastErrMsg before
 * it runs, fills it on failure, and reads it back through showErrorDialog to decide whether to
 * continue.
 */
package com.selbetix.ubercms_bc_sdk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.selbetix.ubercms_bc_sdk.cmsdata.TataCapitalPostPaymentResponse;
import com.selbetix.ubercms_bc_sdk.cmsdata.TataCapitalQrResponseModel;
import com.selbetix.ubercms_bc_sdk.cmsdata.TataInitPaymentReqModel;
import com.selbetix.ubercms_bc_sdk.custom.CustomDialogRnfi;
import com.selbetix.ubercms_bc_sdk.data.FingPayUtils;
import com.selbetix.ubercms_bc_sdk.data.GeneralResponse;
import com.selbetix.ubercms_bc_sdk.data.ScanQrInitiatePaymentModel;
import com.selbetix.ubercms_bc_sdk.data.TataAgentPostResponse;
import com.selbetix.ubercms_bc_sdk.data.TataInitiatePaymentRequestModel;
import com.selbetix.ubercms_bc_sdk.datacache.DataSource;
import com.selbetix.ubercms_bc_sdk.utils.Globals;
import com.selbetix.ubercms_bc_sdk.utils.HttpRequest;
import com.selbetix.ubercms_bc_sdk.utils.Utils;

import java.io.InputStream;
import java.util.concurrent.TimeUnit;

public class CmsTataOtpScreen extends Activity {

	private TextView timerTv, mobileTv, amountTv,codeTv,versionTv,screenTv,codeLabelTv;
	private Button resendBtn, collectBtn;
	private CountDownTimer countDownTimer;
	private DataSource dataSource;
	private TataInitPaymentReqModel paymentReqModel;
	private TataCapitalQrResponseModel responseModel;
	private ScanQrInitiatePaymentModel agentReqModel;
	private Gson gson;
	private CustomDialogRnfi errDlg;
	private Context context;
	private EditText otpEt;
	private LinearLayout codeLayout;
	/**
	 * Read from the IS_AGENT_FLAG_TATA extra in onCreate; when true, the screen uses agentReqModel
	 * and the two agent tasks, otherwise paymentReqModel and the two non-agent tasks.
	 */
	private boolean isAgent;
	private static final String FORMAT = "%02d:%02d";
	/**
	 * Set by any background task when the response status code is 10006 or 10018, then read and
	 * reset once by showErrorDialog to choose the dialog's last constructor argument.
	 */
	private boolean isLogout = false;
	/**
	 * Countdown length of 30000 ms with 1000 ms ticks, used both for the first timer in onCreate
	 * and for each restart after a successful resend.
	 */
	private final long startTime = 30 * 1000;
	private final long interval = 1 * 1000;

	/**
	 * Navigates to Success Screen.
	 */
	private void goNext() {
		// FLAG_ACTIVITY_FORWARD_RESULT hands this activity's result target on to the success
		// screen, and finish removes the OTP screen so back navigation does not return to it.
		Intent intent = new Intent(context, CmsSuccessScreen.class);
		intent.addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
		startActivity(intent);
		finish();
	}

	/**
	 * Shows Error Dialog.
	 */
	private boolean showErrorDialog() {
		// Returns true when no message is pending, which callers take as leave to proceed; returns
		// false after a dialog is shown.
		boolean isSuccess = true;
		String message = Globals.lastErrMsg;
		if (message != null && message.length() > 0) {
			// The flag is consumed here, so a later error without one of the two status codes gets
			// the dialog built with false as its last argument.
			if (isLogout) {
				isLogout = false;
				errDlg = new CustomDialogRnfi(this, Globals.lastErrMsg, false,
						true);
			} else {
				errDlg = new CustomDialogRnfi(this, Globals.lastErrMsg, false,
						false);
			}
			errDlg.setTitle(getString(R.string.alert_dialog_title));
			errDlg.setCancelable(false);
			// Clearing the shared message keeps the same error from being shown again by the next
			// task's onPostExecute.
			Globals.lastErrMsg = "";
			// The progress dialog from onPreExecute is closed first so it does not stay over the
			// error dialog.
			Utils.dismissProgressDialog();
			errDlg.show();
			isSuccess = false;
		}
		return isSuccess;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.cms_icici_otp);
		context = this;
		gson = new Gson();
		dataSource = new DataSource(this);
		screenTv = (TextView)findViewById(R.id.tv_screen_name);
		// Four fixed corporate ids get fixed titles, one of them from a string resource; any other
		// id takes the super merchant name from Globals.selectedCorporateModel.
		int corpId = Globals.selectedCorporate;
		String screenName = "";
		if(corpId == 1099) {
			screenName = "Tata Capital";
		} else if(corpId == 1108){
			screenName = "Leyan Global";
		} else if(corpId == 1117) {
			screenName = "NIF";
		} else if(corpId == 1131) {
			screenName = getString(R.string.rnvp_tch);
		} else {
			screenName = Globals.selectedCorporateModel.getSuperMerchantName();
		}
		screenTv.setText(screenName);
		versionTv=(TextView)findViewById(R.id.tv_version);
		String version = Utils.getVersion(context);
      if(Utils.isValidString(version)){
      	versionTv.setText("Version : " + version);
      	}
		otpEt = (EditText) findViewById(R.id.et_otp);
		timerTv = (TextView) findViewById(R.id.tv_timer);
		mobileTv = (TextView) findViewById(R.id.tv_mob_num);
		amountTv = (TextView) findViewById(R.id.tv_amount);
		codeTv = (TextView) findViewById(R.id.tv_code);
		resendBtn = (Button) findViewById(R.id.btn_resend);
		resendBtn.setOnClickListener(listener);
		collectBtn = (Button) findViewById(R.id.btn_collect);
		collectBtn.setOnClickListener(listener);
		codeLayout = (LinearLayout) findViewById(R.id.layout_code);
		codeLabelTv = (TextView) findViewById(R.id.tv_code_label);
		// Starting the timer before reading the intent disables resend from the first tick,
		// whichever mode is chosen below.
		countDownTimer = new MyCountDownTimer(startTime, interval);
		countDownTimer.start();
		Intent intent = getIntent();
		if (intent != null) {
			// The agent flag is checked first, so an intent carrying both it and the other flag
			// extra runs in agent mode.
			isAgent = intent.getBooleanExtra("IS_AGENT_FLAG_TATA", false);
			if(isAgent) {
				String mobile = getIntent().getStringExtra("MOBILE");
				mobileTv.setText(mobile);
				agentReqModel = (ScanQrInitiatePaymentModel) intent
						.getSerializableExtra("postmodel");
			} else if(intent.hasExtra("IS_FROM_TATA_CAPITAL")) {
				String mobile = getIntent().getStringExtra("MOBILE");
				mobileTv.setText(mobile);
				paymentReqModel = (TataInitPaymentReqModel) intent
						.getSerializableExtra("postmodel");
			} else {
				// Fallback mode: both the request and the QR response model come from the intent,
				// and the mobile number is read under the lower-case key "mobile" rather than
				// "MOBILE".
				paymentReqModel = (TataInitPaymentReqModel) intent
						.getSerializableExtra("postmodel");
				responseModel = (TataCapitalQrResponseModel) intent
						.getSerializableExtra("RESP_MODEL");
				String mobile = getIntent().getStringExtra("mobile");
				mobileTv.setText(mobile);
			}
			
		}
		String str = "";
		if (isAgent) {
			// A null drop amount leaves the amount text as the layout set it.
			Double dropAmount = agentReqModel.getDropAmount();
			if (dropAmount != null) {
				str = Utils.getFormattedPrice(dropAmount);
				if (Utils.isValidString(str)) {
					amountTv.setText(str);
				}
			}
			// A batch id reuses the code row with the label changed to "Batch Code"; without one
			// the row is hidden.
			String batchId = intent.getStringExtra("BATCH_ID");
			if (Utils.isValidString(batchId)) {
				codeTv.setText(batchId);
				codeLabelTv.setText("Batch Code");
				codeLayout.setVisibility(View.VISIBLE);
			} else {
				codeLayout.setVisibility(View.GONE);
			}
		} else if(intent.hasExtra("IS_FROM_TATA_CAPITAL")) {
			str = Utils.getFormattedPrice(paymentReqModel.getDropAmount());
			if (Utils.isValidString(str)) {
				amountTv.setText(str);
			}
		} else {
			// With no response model the method returns here, leaving amount and code as the
			// layout set them.
			if(responseModel == null) {
				return;
			}
			str = Utils.getFormattedPrice(responseModel.getTotalAmount());
			if (Utils.isValidString(str)) {
				amountTv.setText(str);
			}
			String code = responseModel.getCode();
			if(Utils.isValidString(code)) {
				codeTv.setText(code);
				codeLayout.setVisibility(View.VISIBLE);
			} else {
				codeLayout.setVisibility(View.GONE);
			}
		}
	}

	/**
	 * Each tick disables resend and shows the remaining time; onFinish re-enables it. A successful
	 * resend replaces countDownTimer with a new instance.
	 */
	class MyCountDownTimer extends CountDownTimer {

		public MyCountDownTimer(long startTime, long interval) {
			super(startTime, interval);
		}

		@Override
		public void onFinish() {
			resendBtn.setEnabled(true);
			resendBtn.setAlpha(1.0f);
			countDownTimer.cancel();
		}

		@Override
		public void onTick(long millisUntilFinished) {
			resendBtn.setEnabled(false);
			resendBtn.setAlpha(0.5f);
			// Minutes modulo the hour and seconds modulo the minute are formatted as mm:ss; for
			// 29500 ms this gives 0 and 29, shown as "00:29", and for 90500 ms gives 1 and 90 - 60
			// = 30, shown as "01:30".
			timerTv.setText(""
					+ String.format(
							FORMAT,
							TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished)
									- TimeUnit.HOURS
											.toMinutes(TimeUnit.MILLISECONDS
													.toHours(millisUntilFinished)),
							TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished)
									- TimeUnit.MINUTES
											.toSeconds(TimeUnit.MILLISECONDS
													.toMinutes(millisUntilFinished))));
		}
	}

	private View.OnClickListener listener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			int id = v.getId();
			if (id == R.id.btn_resend) {
				if (isAgent) {
					// The agent resend posts Globals.requestModel, not agentReqModel, since
					// ResendAgentOtpTask takes a TataInitiatePaymentRequestModel.
					new ResendAgentOtpTask().execute(Globals.requestModel);
				} else {
					// With no request model from the intent the click does nothing.
					if (paymentReqModel != null) {
						new ResendOtpTask().execute(paymentReqModel);
					}
				}
			} else if (id == R.id.btn_collect) {
				// The OTP is trimmed, so input of only spaces counts as empty and gets the
				// valid_otp alert instead of a request.
				String otp = otpEt.getText().toString().trim();
				if (Utils.isValidString(otp)) {
					Utils.dismissKeyboard(otpEt);
					if (isAgent) {
						// The OTP is written into the same model object that is posted, so a later
						// collect overwrites it with the new value.
						agentReqModel.setOtp(otp);
						new AgentPostPaymentTask()
								.execute(agentReqModel);
					} else {
						if (paymentReqModel != null) {
							paymentReqModel.setOtp(otp);
							new PostPaymentTask().execute(paymentReqModel);
						}
					}
				} else {
					Utils.showSimpleAlert(CmsTataOtpScreen.this,
							getString(R.string.valid_otp));
				}
			}
		}
	};

	class ResendOtpTask extends AsyncTask<TataInitPaymentReqModel, Object, String> {

		@Override
		protected String doInBackground(TataInitPaymentReqModel... params) {
			try {
				String url = FingPayUtils.getTataCapitalInitPaymentUrl();
				// Data stays empty when the URL is invalid or the model is null; no request is
				// sent and lastErrMsg stays empty, so onPostExecute proceeds as on success.
				String data = "";
				TataInitPaymentReqModel model = params[0];
				if (Utils.isValidString(url) && model != null) {
					data = gson.toJson(model);
				}
				if (Utils.isValidString(data)) {
					Utils.logD(data);
					InputStream inputStream = HttpRequest.postData(url, data,
							context);
					if (inputStream != null) {
						GeneralResponse response = Utils
								.parseResponse(inputStream,
										GeneralResponse.class);
						if (response != null) {
							Utils.logD(response.toString());
							long statusCode = response.getStatusCode();
							// Either of these two status codes marks the error for the dialog
							// variant chosen through isLogout, and also carries the server
							// message.
							if (statusCode == 10006L
									|| statusCode == 10018L) {
								isLogout = true;
								Globals.lastErrMsg = response.getMessage();
							} else if (response.isStatus()) {
								// Success
							} else {
								Globals.lastErrMsg = response.getMessage();
							}
						} else {
							// A null parse result only sets the generic message when no message is
							// already present.
							if (!Utils.isValidString(Globals.lastErrMsg)) {
								Globals.lastErrMsg = getString(R.string.response_null);
							}
						}
					}
				}
			} catch (Exception e) {
				// The exception text is used only when no earlier message was recorded during this
				// run.
				if (!Utils.isValidString(Globals.lastErrMsg)) {
					Globals.lastErrMsg = e.toString();
				}
			}
			return null;
		}

		@Override
		protected void onPostExecute(String result) {
			// The countdown restarts only when no error was shown, so after a failure resend stays
			// enabled.
			if (showErrorDialog()) {
				Utils.dismissProgressDialog();
				countDownTimer = new MyCountDownTimer(startTime, interval);
				countDownTimer.start();
			}
			super.onPostExecute(result);
		}

		@Override
		protected void onPreExecute() {
			// Clearing the shared message before the request means any message seen in
			// onPostExecute comes from this run.
			Utils.dismissProgressDialog();
			Globals.lastErrMsg = "";
			Utils.getProgressDialog(context);
		}
	};
	/**
	 * Same flow as ResendOtpTask, but posts to the agent init payment URL with the agent request
	 * model type.
	 */
	class ResendAgentOtpTask extends AsyncTask<TataInitiatePaymentRequestModel, Object, String> {

		@Override
		protected String doInBackground(TataInitiatePaymentRequestModel... params) {
			try {
				String url = FingPayUtils.getTataAgentInitPaymentUrl();
				String data = "";
				TataInitiatePaymentRequestModel model = params[0];
				if (Utils.isValidString(url) && model != null) {
					data = gson.toJson(model);
				}
				if (Utils.isValidString(data)) {
					Utils.logD(data);
					InputStream inputStream = HttpRequest.postData(url, data,
							context);
					if (inputStream != null) {
						GeneralResponse response = Utils
								.parseResponse(inputStream,
										GeneralResponse.class);
						if (response != null) {
							Utils.logD(response.toString());
							// Status handling matches ResendOtpTask: the two codes set isLogout, a
							// true status needs no further step, and anything else records the
							// server message.
							long statusCode = response.getStatusCode();
							if (statusCode == 10006L
									|| statusCode == 10018L) {
								isLogout = true;
								Globals.lastErrMsg = response.getMessage();
							} else if (response.isStatus()) {
								// Success
							} else {
								Globals.lastErrMsg = response.getMessage();
							}
						} else {
							if (!Utils.isValidString(Globals.lastErrMsg)) {
								Globals.lastErrMsg = getString(R.string.response_null);
							}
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
			// The countdown restarts only when no error was shown.
			if (showErrorDialog()) {
				Utils.dismissProgressDialog();
				countDownTimer = new MyCountDownTimer(startTime, interval);
				countDownTimer.start();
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
	 * Posts the OTP-filled request; on a true status the parsed response is stored in
	 * Globals.tataCapitalPostPaymentResponse, which onPostExecute checks before opening the
	 * success screen.
	 */
	class PostPaymentTask extends AsyncTask<TataInitPaymentReqModel, Object, String> {

		@Override
		protected String doInBackground(TataInitPaymentReqModel... params) {
			try {
				String url = FingPayUtils.getTataCapitalPostPaymentUrl();
				String data = "";
				TataInitPaymentReqModel model = params[0];
				if (Utils.isValidString(url) && model != null) {
					// The model is logged before serialization, which includes the OTP set by the
					// click handler.
					Utils.logD("otp screen :"+model.toString());
					data = gson.toJson(model);
				}
				if (Utils.isValidString(data)) {
					Utils.logD(data);
					InputStream inputStream = HttpRequest.postData(url, data,
							context);
					if (inputStream != null) {
						TataCapitalPostPaymentResponse response = Utils
								.parseResponse(inputStream, TataCapitalPostPaymentResponse.class);
						if (response != null) {
							Utils.logD(response.toString());
							long statusCode = response.getStatusCode();
							if (statusCode == 10006L
									|| statusCode == 10018L) {
								isLogout = true;
								Globals.lastErrMsg = response.getMessage();
							} else if (response.isStatus()) {
								Globals.tataCapitalPostPaymentResponse = response;
							} else {
								Globals.lastErrMsg = response.getMessage();
							}
						} else {
							// Unlike the resend tasks, a null parse result replaces any message
							// already present with the generic one.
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
				// Navigation needs both no pending error and a stored response.
				if (Globals.tataCapitalPostPaymentResponse != null) {
					goNext();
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
	 * Agent counterpart of PostPaymentTask, posting the agent model to the agent post payment URL
	 * and parsing a TataAgentPostResponse.
	 */
	class AgentPostPaymentTask extends AsyncTask<ScanQrInitiatePaymentModel, Object, String> {

		@Override
		protected String doInBackground(ScanQrInitiatePaymentModel... params) {
			try {
				String url = FingPayUtils.getTataAgentPostPaymentUrl();
				String data = "";
				ScanQrInitiatePaymentModel model = params[0];
				if (Utils.isValidString(url) && model != null) {
					Utils.logD("otp screen :"+model.toString());
					data = gson.toJson(model);
				}
				if (Utils.isValidString(data)) {
					Utils.logD(data);
					InputStream inputStream = HttpRequest.postData(url, data,
							context);
					Utils.logD(inputStream.toString());
					TataAgentPostResponse response = Utils
							.parseResponse(inputStream, TataAgentPostResponse.class);
					if (response != null) {
						Utils.logD(response.toString());
						long statusCode = response.getStatusCode();
						if (statusCode == 10006L
								|| statusCode == 10018L) {
							isLogout = true;
							Globals.lastErrMsg = response.getMessage();
						} else if (response.isStatus()) {
							// On success the agent response is stored and the non-agent response
							// cleared, so only the agent result remains set in Globals.
							Globals.tataAgentPostResponse = response;
							Globals.tataCapitalPostPaymentResponse = null;
						} else {
							Globals.lastErrMsg = response.getMessage();
						}
					} else {
						// A null parse result replaces any existing message with the generic one.
						Globals.lastErrMsg = getString(R.string.response_null);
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
				// Navigation needs both no pending error and a stored agent response.
				if (Globals.tataAgentPostResponse != null) {
					goNext();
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

}
