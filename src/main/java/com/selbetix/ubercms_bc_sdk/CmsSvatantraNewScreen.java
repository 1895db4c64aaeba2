/*
 * Runs a screen with two modes, chosen by a radio group: a customer mode that looks up a group by
 * SFO code and group ID, and an agent mode that looks up a token and then starts an agent
 * cash-drop payment. Clicks and radio changes go through two shared listeners, which check input
 * and start one of three AsyncTasks. Each task posts a Gson-serialized request, parses the reply,
 * and stores results in fields or Globals, recording failures in Globals.lastErrMsg. Each
 * onPostExecute calls showErrorDialog and goes on to update the screen or navigate only when no
 * message is pending. The drop button builds requests only after a token lookup has filled
 * agentRespModel.
 */
package com.selbetix.ubercms_bc_sdk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.selbetix.ubercms_bc_sdk.cmsdata.CorporateMasterModel;
import com.selbetix.ubercms_bc_sdk.cmsdata.PaymentReqModel;
import com.selbetix.ubercms_bc_sdk.cmsdata.SvatantraAgentDropReqModel;
import com.selbetix.ubercms_bc_sdk.cmsdata.SvatantraAgentPaymentResponse;
import com.selbetix.ubercms_bc_sdk.cmsdata.SvatantraAgentReqModel;
import com.selbetix.ubercms_bc_sdk.cmsdata.SvatantraAgentRespModel;
import com.selbetix.ubercms_bc_sdk.cmsdata.SvatantraAgentResponse;
import com.selbetix.ubercms_bc_sdk.cmsdata.SvatantraCustNewResponseModel;
import com.selbetix.ubercms_bc_sdk.cmsdata.SvatantraCustResponseModel;
import com.selbetix.ubercms_bc_sdk.cmsdata.SvatantraCustomerRequest;
import com.selbetix.ubercms_bc_sdk.cmsdata.SvatantraDemandData;
import com.selbetix.ubercms_bc_sdk.cmsdata.SvatantraDemandFetchResponseModel;
import com.selbetix.ubercms_bc_sdk.cmsdata.SvatantraGroupNewResponse;
import com.selbetix.ubercms_bc_sdk.cmsdata.SvatantraPaymentRequestFromDeviceDataModel;
import com.selbetix.ubercms_bc_sdk.custom.CustomDialogRnfi;
import com.selbetix.ubercms_bc_sdk.data.CollectCashResponseModel;
import com.selbetix.ubercms_bc_sdk.data.FingPayUtils;
import com.selbetix.ubercms_bc_sdk.datacache.DataSource;
import com.selbetix.ubercms_bc_sdk.utils.Globals;
import com.selbetix.ubercms_bc_sdk.utils.HttpRequest;
import com.selbetix.ubercms_bc_sdk.utils.Utils;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Background tasks write agentRespModel and several Globals fields on a worker thread, and each
 * task's onPostExecute reads them back on the UI thread.
 */
public class CmsSvatantraNewScreen extends Activity{
	private TextView screenTv,versionTv;
	private Gson gson = new Gson();
	private Context context;
	private CollectCashResponseModel responseModel;
	private String amount;
	private String name;
	private String mobileNumber;
	private String superMerchId;
	private DataSource dataSource;
	private String txnId;
	private double lat=0.0,lng=0.0;
	private String imei=null;
	private String secretkey;
	private String merchantid;
	private String uniqueid;
	private String scanContent;
	private List<SvatantraDemandFetchResponseModel> list=new ArrayList<SvatantraDemandFetchResponseModel>();
	private CustomDialogRnfi errDlg;
	private boolean goBack=false;
	private Button goBtn;
	private EditText grpIdEt,sfoEt,tokenIdEt,mobileEt;
	private ImageView goIv,goAgentIv;
	private RelativeLayout grpDetailsLayout,agentDetailsLayout;
	private TextView grpNameTv,amountTv;
	private SvatantraCustResponseModel custResponseModel;
	private SvatantraCustNewResponseModel svatantraCustNewResponseModel;
	private Button nextBtn,nextAgentBtn;
	private RadioGroup amtRg,typeRg,grpRg;
	private LinearLayout agentLayout,customerLayout,mobileLayout;
	/**
	 * Holds the token lookup result. TokenTask.onPreExecute sets it to null before each lookup, so
	 * a failed or empty reply leaves it null, and both the agent details panel and the drop button
	 * treat null as no agent found.
	 */
	private SvatantraAgentRespModel agentRespModel;
	/**
	 * These are set in onCreate from the LATITUDE and LONGITUDE extras, which default to 0.0 when
	 * absent. They are passed on to the next screen and copied into every request model built
	 * here.
	 */
	private Double latitude,longitude;
	
	/**
	 * Opens the OTP screen for the agent flow, marked as not a customer.
	 * FLAG_ACTIVITY_FORWARD_RESULT passes this activity's result target on to the OTP screen, and
	 * finish() removes this screen so Back does not return to it.
	 */
	private void goNext(){
		Intent intent = new Intent(context,CmsOtpScreen.class);
		intent.addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
		intent.putExtra("LATITUDE", latitude);
		intent.putExtra("LONGITUDE", longitude);
		intent.putExtra("IS_CUSTOMER", false);
		startActivity(intent);
		finish();
	}
	
	/**
	 * Dispatches on the clicked view's ID. Each branch either starts work or sets msg, and a
	 * non-null msg is shown once as an alert at the end, so a failed check never starts a task.
	 */
	private View.OnClickListener listener = new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			String msg = null;
			int id = v.getId();
			if (id == R.id.btn_go) {
				Utils.logD("go");
				String grpId = grpIdEt.getText().toString().trim();
				String sfoId = sfoEt.getText().toString().trim();
				// The SFO code is checked before the group ID, so when both are empty only the SFO
				// message is shown.
				if(!Utils.isValidString(sfoId)){
					msg=getString(R.string.valid_sfo_id);
				}else{
					if(!Utils.isValidString(grpId)){
						msg=getString(R.string.valid_grp_id);
					}else{
						// The keyboard is closed before the task's progress dialog appears.
						Utils.dismissKeyboard(grpIdEt);
						SvatantraCustomerRequest svatantraCustomerRequest = new SvatantraCustomerRequest();
						svatantraCustomerRequest.setGroupID(grpId);
						svatantraCustomerRequest.setSFOCode(sfoId);
						new GroupTask().execute(svatantraCustomerRequest);
					}
				}
			} else if (id == R.id.btn_next) {
				// The model is handed to the next screen through Globals rather than the intent,
				// and GroupTask's results remain in Globals.fetchList. Only the location travels
				// as extras.
				Globals.svatantraCustNewResponseModel=svatantraCustNewResponseModel;
				Intent intent = new Intent(context, CmsSvatantraCustNewScreen.class);
				intent.addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
				intent.putExtra("LATITUDE", latitude);
				intent.putExtra("LONGITUDE", longitude);
				startActivity(intent);
				finish();
			} else if (id == R.id.iv_go_agent) {
				// The token is trimmed, so a token of only spaces fails the check and no lookup
				// starts.
				String tokenId = tokenIdEt.getText().toString().trim();
				if(!Utils.isValidString(tokenId)){
					msg=getString(R.string.valid_token_id);
				}else{
					Utils.dismissKeyboard(tokenIdEt);
					SvatantraAgentReqModel svatantraAgentReqModel = new SvatantraAgentReqModel();
					svatantraAgentReqModel.setTokenNumber(tokenId);
					new TokenTask().execute(svatantraAgentReqModel);
				}
			} else if (id == R.id.btn_next_agent) {
				String mobileno = mobileEt.getText().toString().trim();
				String tokenIdValue = tokenIdEt.getText().toString().trim();
				// Only emptiness and trimmed length are checked. For example, "98765 43210" is 11
				// characters with its inner space and is rejected.
				if(!Utils.isValidString(mobileno) || mobileno.length()!=10){
					msg=getString(R.string.valid_mobile);
				}else{
					try {
						// If no token lookup has succeeded, agentRespModel is null and the click
						// does nothing, with no message shown.
						if(agentRespModel!=null){
							// Three request objects are built from the same amount, mobile number,
							// location, login ID and timestamp: a device payment model and a
							// payment model, both stored in Globals, and the drop request that
							// PaymentInitTask sends.
							double amount = agentRespModel.getAmount();
							String userId = agentRespModel.getUserId();
							String userName = agentRespModel.getUserName();
							
							SvatantraAgentDropReqModel svatantraAgentDropReqModel = new SvatantraAgentDropReqModel();
							
							
							SvatantraPaymentRequestFromDeviceDataModel svatantraPaymentRequestFromDeviceDataModel = new SvatantraPaymentRequestFromDeviceDataModel();
							svatantraPaymentRequestFromDeviceDataModel.setMobileNumber(mobileno);
							svatantraPaymentRequestFromDeviceDataModel.setCorporateSuperMerchantId(Globals.selectedCorporate);
							svatantraPaymentRequestFromDeviceDataModel.setCutsomerDropFlag(0);
							// One string in day-month-year, 24-hour form is shared by all three
							// models so they carry the same timestamp.
							String datestr = Utils.getDate(new Date(), "dd-MM-yyyy HH:mm:ss");
							svatantraPaymentRequestFromDeviceDataModel.setDate(datestr);
							Utils.logD("date : "+datestr);
							svatantraPaymentRequestFromDeviceDataModel.setBcLatitude(latitude);
							svatantraPaymentRequestFromDeviceDataModel.setBcLongitude(longitude);
							// The BC login ID is read from the USERNAME_PREF preference, here and
							// again for each of the other two models.
							String bcLoginId = dataSource.shardPreferences.getValue("USERNAME_PREF");
							svatantraPaymentRequestFromDeviceDataModel.setBcLoginId(bcLoginId);
							svatantraPaymentRequestFromDeviceDataModel.setDropAmount(amount);
							// The agent's userId is used as the group code here and as the agent
							// login ID below. When it is empty, those fields stay unset.
							if(Utils.isValidString(userId)){
								svatantraPaymentRequestFromDeviceDataModel.setGroupCode(userId);
							}
							// This is stored before the task starts so PaymentInitTask can attach
							// requestedCustomersData to this same object when its reply arrives.
							// Moving the assignment after execute would let the task update an
							// older or null global.
							Globals.svatantraPaymentRequestFromDeviceDataModel=svatantraPaymentRequestFromDeviceDataModel;
							
							if(Utils.isValidString(userId)){
								svatantraAgentDropReqModel.setAgentLoginId(userId);
							}
							svatantraAgentDropReqModel.setAmount(amount);
							svatantraAgentDropReqModel.setMobileNumber(mobileno);
							svatantraAgentDropReqModel.setBcLatitude(latitude);
							svatantraAgentDropReqModel.setBcLongitude(longitude);
							String bcLoginIdStr = dataSource.shardPreferences.getValue("USERNAME_PREF");
							svatantraAgentDropReqModel.setBcLoginId(bcLoginIdStr);
							svatantraAgentDropReqModel.setTokenNumber(tokenIdValue);
							// The corporate ID is a fixed 410 in the drop request, while the
							// device model above takes Globals.selectedCorporate.
							svatantraAgentDropReqModel.setCorporateSuperMerchantId(410);
							// Builds a single loan entry whose paid and total demand amounts both
							// equal the agent's amount. For example, 2500.0 gives one entry with
							// paid 2500.0 and demand 2500.0.
							SvatantraDemandData d = new SvatantraDemandData();
							d.setPaidAmount(amount);
							d.setTotalDemandAmount(amount);
							if(Utils.isValidString(userName)){
								d.setUserName(userName);
							}
							// This local list hides the field of the same name within this block.
							List<SvatantraDemandData> list=new ArrayList<SvatantraDemandData>();
							list.add(d);
							svatantraAgentDropReqModel.setCustomerLoanDataList(list);
							if(Utils.isValidString(datestr)){
								svatantraAgentDropReqModel.setDate(datestr);
							}
							
							
							PaymentReqModel paymentReqModel = new PaymentReqModel();
							paymentReqModel.setAmount(amount);
							paymentReqModel.setMobileNumber(mobileno);
							String bcLoginId2 = dataSource.shardPreferences.getValue("USERNAME_PREF");
							if(Utils.isValidString(bcLoginId2)){
								paymentReqModel.setBcLoginId(bcLoginId2);
							}
							paymentReqModel.setBcLatitude(latitude);
							paymentReqModel.setBcLongitude(longitude);
							paymentReqModel.setDate(datestr);
							if(Utils.isValidString(userId)){
								paymentReqModel.setGroupCode(userId);
							}
							// Like the device model, it is placed in Globals before the network
							// call starts.
							Globals.paymentReqModel=paymentReqModel;
							
							new PaymentInitTask().execute(svatantraAgentDropReqModel);
						}
					} catch (Throwable e) {
						Utils.logE(e.toString());
					}
				}
			}
			// Checks from any branch end here, and at most one alert is shown per click.
			if(msg!=null){
				Utils.showSimpleAlert(CmsSvatantraNewScreen.this, msg);
			}
		}
	};
	
	/**
	 * Handles the three radio groups by group ID. Unlike the click listener, it reports its
	 * messages as toasts.
	 */
	private RadioGroup.OnCheckedChangeListener changeListener = new RadioGroup.OnCheckedChangeListener() {
		
		@Override
		public void onCheckedChanged(RadioGroup group, int checkedId) {
			String msg = null;
			int groupId = group.getId();
			// Switches modes by changing visibility only, so text already typed in the hidden
			// layout is kept.
			if (groupId == R.id.rg_type) {
				if (checkedId == R.id.rb_customer) {
					customerLayout.setVisibility(View.VISIBLE);
					agentLayout.setVisibility(View.GONE);
				} else if (checkedId == R.id.rb_agent) {
					customerLayout.setVisibility(View.GONE);
					agentLayout.setVisibility(View.VISIBLE);
				}
			} else if (groupId == R.id.rg_group) {
				// Confirming the group details swaps the Go button for Next.
				if (checkedId == R.id.rb_grp_yes) {
					Utils.logD("yes");
					nextBtn.setVisibility(View.VISIBLE);
					goBtn.setVisibility(View.GONE);
				} else if (checkedId == R.id.rb_grp_no) {
					Utils.logD("no");
					// clearCheck calls this listener again with ID -1. That call matches no branch
					// and leaves its own msg null, so the rejection toast shows once, and the same
					// button can fire again later.
					grpRg.clearCheck();
					msg=getString(R.string.reenter_grp_sfo);
					grpIdEt.setText("");
					sfoEt.setText("");
					grpDetailsLayout.setVisibility(View.GONE);
					nextBtn.setVisibility(View.GONE);
					goBtn.setVisibility(View.VISIBLE);
				}
			} else if (groupId == R.id.rg_amt) {
				// Confirming the amount shows an empty mobile field, so a number typed earlier
				// does not carry over.
				if (checkedId == R.id.rb_amt_yes) {
					mobileEt.setText("");
					mobileLayout.setVisibility(View.VISIBLE);
					nextAgentBtn.setVisibility(View.VISIBLE);
				} else if (checkedId == R.id.rb_amt_no) {
					// Rejecting clears the token and hides the details, mobile field and drop
					// button. amtRg stays checked until TokenTask clears it after the next
					// successful lookup.
					msg=getString(R.string.reenter_grp);
					tokenIdEt.setText("");
					agentDetailsLayout.setVisibility(View.GONE);
					nextAgentBtn.setVisibility(View.GONE);
					mobileLayout.setVisibility(View.GONE);
				}
			}
			if(msg!=null){
				Utils.showToast(context, msg);
			}
		}
	};
	
	/**
	 * Set by any task that gets status code 10006, and read and reset by showErrorDialog when it
	 * picks the dialog variant.
	 */
	private boolean isLogout=false;
	
	/**
	 * Returns true when Globals.lastErrMsg is null or empty. Otherwise it shows a non-cancelable
	 * dialog with the message, clears it to "" so it is shown once, dismisses the progress dialog
	 * and returns false, so callers skip their success path. The two CustomDialogRnfi calls differ
	 * only in the last argument, which follows isLogout.
	 */
	private boolean showErrorDialog() {
		boolean proceed = true;
	        if (Globals.lastErrMsg!=null && Globals.lastErrMsg.length() > 0) {
	        	if(isLogout){
	        		isLogout=false;
	        		errDlg = new CustomDialogRnfi(CmsSvatantraNewScreen.this, Globals.lastErrMsg,false,true);
	        	}else{
	        		errDlg = new CustomDialogRnfi(CmsSvatantraNewScreen.this, Globals.lastErrMsg,false,false);
	        	}
	              errDlg.setTitle(getString(R.string.alert_dialog_title));
	              errDlg.setCancelable(false);
	              // The message is cleared before show(), so a later task starts from an empty
	              // message even if this dialog is still open.
	              Globals.lastErrMsg = "";
	              Utils.dismissProgressDialog();
	              errDlg.show();
	              proceed = false;
	        }
	        return proceed;
   }
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Every listener is attached before the intent extras are read. The tasks and the drop
		// button read latitude and longitude only after a user action, by which time the extras
		// have been read.
		super.onCreate(savedInstanceState);
		setContentView(R.layout.cms_svatantra_new_screen);
		context=this;
		dataSource=new DataSource(this);
		
		screenTv= (TextView) findViewById(R.id.tv_screen_name);
		// The title shows the selected corporate's super merchant name when one is set, and
		// otherwise keeps the layout's default text.
		CorporateMasterModel corporateMasterModel = Globals.selectedCorporateModel;
		if(corporateMasterModel!=null){
			String superMerchantName = corporateMasterModel.getSuperMerchantName();
			if(Utils.isValidString(superMerchantName)){
				screenTv.setText(superMerchantName);
			}
		}
		
		versionTv = (TextView) findViewById(R.id.tv_version);
		String version = Utils.getVersion(context);
		if(Utils.isValidString(version)){
			versionTv.setText("Version : "+version);
		}
		Utils.logD("1s");
		customerLayout = (LinearLayout) findViewById(R.id.layout_customer);
		
		typeRg = (RadioGroup) findViewById(R.id.rg_type);
		typeRg.setOnCheckedChangeListener(changeListener);
		
		grpIdEt= (EditText) findViewById(R.id.et_grp_id);
		
		sfoEt = (EditText) findViewById(R.id.et_sfo);
		
		goBtn = (Button) findViewById(R.id.btn_go);
		goBtn.setOnClickListener(listener);
		
		grpDetailsLayout=(RelativeLayout) findViewById(R.id.layout_grp_details);
		grpNameTv = (TextView) findViewById(R.id.tv_grp_name);
		grpRg = (RadioGroup) findViewById(R.id.rg_group);
		grpRg.setOnCheckedChangeListener(changeListener);
		nextBtn = (Button) findViewById(R.id.btn_next);
		nextBtn.setOnClickListener(listener);
		
//		agent ui
		agentLayout = (LinearLayout) findViewById(R.id.layout_agent);
		tokenIdEt = (EditText) findViewById(R.id.et_token_id);
		goAgentIv = (ImageView) findViewById(R.id.iv_go_agent);
		goAgentIv.setOnClickListener(listener);
		agentDetailsLayout = (RelativeLayout) findViewById(R.id.layout_agent_details);
		amountTv = (TextView) findViewById(R.id.tv_amt_agent);
		amtRg = (RadioGroup) findViewById(R.id.rg_amt);
		amtRg.setOnCheckedChangeListener(changeListener);
		mobileLayout=(LinearLayout) findViewById(R.id.layout_mobile);
		mobileEt = (EditText) findViewById(R.id.et_mobile);
		nextAgentBtn = (Button) findViewById(R.id.btn_next_agent);
		nextAgentBtn.setOnClickListener(listener);
		
		// Reads the launch extras. The doubles fall back to 0.0 when the caller did not supply a
		// location.
		Intent intent = getIntent();
		if (intent != null) {
			merchantid = intent.getStringExtra("MERCHANT_ID");
			Utils.logD("merchant id:" + merchantid);
			imei = intent.getStringExtra("IMEI");
			superMerchId = intent.getStringExtra("SUPER_MERCHANTID");
			latitude = intent.getDoubleExtra("LATITUDE", 0.0D);
			longitude = intent.getDoubleExtra("LONGITUDE", 0.0D);
		}
		
	}
	
	/**
	 * Posts the token to the agent URL and stores the agent returned in agentRespModel. It always
	 * returns null, so onPostExecute works from fields and Globals, not from its argument.
	 */
	class TokenTask extends AsyncTask<SvatantraAgentReqModel, Object, String> {
      @Override
      protected String doInBackground(SvatantraAgentReqModel... params) {
          try {
              String url = FingPayUtils.getSvatantraAgentUrl();
              String postdata = "";
              SvatantraAgentReqModel svatantraAgentReqModel = params[0];
              // If the URL or the serialized body is empty, no request is made and lastErrMsg
              // stays "", so onPostExecute finds no error and hides the details panel because
              // agentRespModel is null.
              if (Utils.isValidString(url)) {
                  if(svatantraAgentReqModel!=null){
                	  postdata=gson.toJson(svatantraAgentReqModel); 
                  }
                  if (Utils.isValidString(postdata)) {
                	  Utils.logD(postdata);
                      InputStream is = HttpRequest.postData(url, postdata,
                              context);
                      // A null stream also sets no message, with the same silent result as an
                      // empty URL.
                      if (is != null) {
                    	  
                    	  SvatantraAgentResponse  svatantraAgentResponse = Utils
                                  .parseResponse(is,
                              SvatantraAgentResponse.class);
                          // The session status code is checked before the status flag. A reply
                          // marked successful but carrying no data still counts as an error.
                          if (svatantraAgentResponse != null) {
                              Utils.logD(svatantraAgentResponse.toString());
                              // session expired: the error dialog logs the user out
                              if(svatantraAgentResponse.getStatusCode()==10006){
                      			isLogout=true;
                      			Globals.lastErrMsg = svatantraAgentResponse.getMessage();
                      		}else if (svatantraAgentResponse.isStatus()) {
                            	  SvatantraAgentRespModel svatantraPaymentRequestFromDeviceDataModel = svatantraAgentResponse.getData();
                            	  if(svatantraPaymentRequestFromDeviceDataModel!=null){
                            		  agentRespModel=svatantraPaymentRequestFromDeviceDataModel; 
                            	  }else{
                            		  Globals.lastErrMsg="No data";
                            	  }
                              } else {
                            	  Globals.lastErrMsg = svatantraAgentResponse.getMessage();
                              }
                              
                          } else {
                              Globals.lastErrMsg = getString(R.string.response_null);
                          }
                      }
                  }
              }
          } catch (Exception e) {
              // Keeps any message already recorded and uses the exception text only when none was
              // set.
              if (!Utils.isValidString(Globals.lastErrMsg)) {
            	  Globals.lastErrMsg = e.toString();
              }
          }
          return null;
      }

      @Override
      protected void onPostExecute(String msg) {
          // On success, clearing amtRg forces a fresh yes or no for the new amount. The amount is
          // formatted with the grouping pattern "#,##,##,##0".
          if (showErrorDialog()) {
              Utils.dismissProgressDialog();
              if(agentRespModel!=null){
            	  amtRg.clearCheck();
            	  double amount = agentRespModel.getAmount();
            	  amountTv.setText(Utils.getFormattedPrice(amount, "#,##,##,##0"));
            	  agentDetailsLayout.setVisibility(View.VISIBLE);
              }
          }
          Utils.logD("post execute"+agentRespModel);
          // This runs whether or not an error dialog was shown, so the details panel is visible
          // exactly when a lookup result exists.
          agentDetailsLayout.setVisibility(agentRespModel==null?View.GONE:View.VISIBLE);
          super.onPostExecute(msg);
      }

      @Override
      protected void onPreExecute() {
          // Dismisses any earlier progress dialog before showing a new one. It then clears the
          // message and the previous agent, so a failed lookup cannot leave an older agent ready
          // for payment.
          Utils.dismissProgressDialog();
          Globals.lastErrMsg = "";
          Utils.getProgressDialog(context);
          agentRespModel=null;
      }
	}
	
	/**
	 * Posts the SFO code and group ID to the group URL and stores the returned demand list in
	 * Globals.fetchList for the screen that Next opens.
	 */
	class GroupTask extends AsyncTask<SvatantraCustomerRequest, Object, String> {
      @Override
      protected String doInBackground(SvatantraCustomerRequest... params) {
          try {
              String url = FingPayUtils.getSvatantraGrpNewUrl();
              String postdata = "";
              SvatantraCustomerRequest svatantraCustomerRequest = params[0];
              if (Utils.isValidString(url)) {
                  if(svatantraCustomerRequest!=null){
                	  postdata=gson.toJson(svatantraCustomerRequest); 
                  }
                  if (Utils.isValidString(postdata)) {
                	  Utils.logD(postdata);
                      InputStream is = HttpRequest.postData(url, postdata,
                              context);
                      if (is != null) {
                    	  
                    	  SvatantraGroupNewResponse svatantraCustResponseModel = Utils
                                  .parseResponse(is,
                              SvatantraGroupNewResponse.class);
                          if (svatantraCustResponseModel != null) {
                              Utils.logD(svatantraCustResponseModel.toString());
                              // session expired: the error dialog logs the user out
                              if(svatantraCustResponseModel.getStatusCode()==10006){
                      			isLogout=true;
                      			Globals.lastErrMsg = svatantraCustResponseModel.getMessage();
                      		}else if (svatantraCustResponseModel.isStatus()) {
                            	  List<SvatantraDemandFetchResponseModel> svatantraDemandFetchResponseModels = svatantraCustResponseModel.getData();
                            	  // A null or empty data list counts as an error and uses the
                            	  // server's message.
                            	  if(Utils.isValidArrayList((ArrayList)svatantraDemandFetchResponseModels)){
                            		  Globals.fetchList=(ArrayList<SvatantraDemandFetchResponseModel>) svatantraDemandFetchResponseModels; 
                            	  }else{
                            		  Globals.lastErrMsg=svatantraCustResponseModel.getMessage();
                            	  }
                              } else {
                            	  Globals.lastErrMsg = svatantraCustResponseModel.getMessage();
                              }
                              
                          } else {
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
      protected void onPostExecute(String msg) {
          // The whole success path, including super.onPostExecute, runs only when no error was
          // pending.
          if (showErrorDialog()) {
              Utils.dismissProgressDialog();
              grpRg.clearCheck();
              if(Globals.fetchList!=null){
            	  Utils.logD("clear check");
            	  if(Utils.isValidArrayList(Globals.fetchList)){
            		  // Each entry in turn overwrites the group name, so the last one with a
            		  // non-empty branch name is shown. An entry with an empty branch name hides
            		  // the layout, but the block below shows it again whenever fetchList is
            		  // non-null.
            		  for (SvatantraDemandFetchResponseModel svatantraDemandFetchResponseModel : Globals.fetchList) {
            			  String branchName = svatantraDemandFetchResponseModel.getBranchName();
            			  if(Utils.isValidString(branchName)){
            				  grpNameTv.setText(branchName);
            				  goBtn.setVisibility(View.GONE);
            				  grpDetailsLayout.setVisibility(View.VISIBLE);
            			  }else{
            				  grpDetailsLayout.setVisibility(View.GONE);
            			  }
            		  }
            	  }
              }
              // A null list with no error message, for example when the URL was empty, hides both
              // Go and the details. Only a radio choice brings Go back.
              if(Globals.fetchList==null){
            	  Utils.logD("1");
            	  goBtn.setVisibility(View.GONE);
            	  grpDetailsLayout.setVisibility(View.GONE);
              }else{
            	  Utils.logD("2");
            	  grpDetailsLayout.setVisibility(View.VISIBLE);
              }
              super.onPostExecute(msg);
          }
      }

      @Override
      protected void onPreExecute() {
          Utils.dismissProgressDialog();
          Globals.lastErrMsg = "";
          Utils.getProgressDialog(context);
          // Both results are reset before the request, so a failed lookup cannot leave an earlier
          // group's list in Globals.
          svatantraCustNewResponseModel=null;
          Globals.fetchList=null;
          Utils.logD("group");
      }
	}

	/**
	 * Posts the drop request. From the reply it keeps the transaction ID and builds the list of
	 * customers, holding only each primary ID, into the global device model.
	 */
	class PaymentInitTask extends AsyncTask<SvatantraAgentDropReqModel, Object, String> {
      @Override
      protected String doInBackground(SvatantraAgentDropReqModel... params) {
          try {
              String url = FingPayUtils.getSvatantraAgentPaymentInitUrl();
              String postdata = "";
              SvatantraAgentDropReqModel svatantraAgentDropReqModel = params[0];
              if (Utils.isValidString(url)) {
                  if(svatantraAgentDropReqModel!=null){
                	  postdata=gson.toJson(svatantraAgentDropReqModel); 
                  }
                  if (Utils.isValidString(postdata)) {
                	  Utils.logD(postdata);
                      InputStream is = HttpRequest.postData(url, postdata,
                              context);
                      if (is != null) {
                    	  
                    	  SvatantraAgentPaymentResponse  svatantraAgentPaymentResponse = Utils
                                  .parseResponse(is,
                              SvatantraAgentPaymentResponse.class);
                          if (svatantraAgentPaymentResponse != null) {
                              Utils.logD(svatantraAgentPaymentResponse.toString());
                              // session expired: the error dialog logs the user out
                              if(svatantraAgentPaymentResponse.getStatusCode()==10006){
                      			isLogout=true;
                      			Globals.lastErrMsg = svatantraAgentPaymentResponse.getMessage();
                      		}else if (svatantraAgentPaymentResponse.isStatus()) {
                            	  SvatantraAgentDropReqModel svatantraPaymentRequestFromDeviceDataModel = svatantraAgentPaymentResponse.getData();
                            	  if(svatantraPaymentRequestFromDeviceDataModel!=null){
                            		  String fingpayTransactionId = svatantraPaymentRequestFromDeviceDataModel.getFingpayTransactionId();
                                	  if(Utils.isValidString(fingpayTransactionId)){
                                		  // The transaction ID is stored only when non-empty, so
                                		  // otherwise the previous global value is kept.
                                		  Globals.fingpayTransactionId=fingpayTransactionId; 
                                	  }
                            		  List<SvatantraDemandData> customerLoanDataList = svatantraPaymentRequestFromDeviceDataModel.getCustomerLoanDataList();
                            		  if(Utils.isValidArrayList((ArrayList)customerLoanDataList)){
                            			  List<SvatantraDemandFetchResponseModel>svatantraDemandFetchResponseModels =new ArrayList<SvatantraDemandFetchResponseModel>();
                            			  // Entries without a primaryId are skipped. For example,
                            			  // IDs 7, null and 9 give two models, with 7 and 9.
                            			  for (SvatantraDemandData svatantraDemandData : customerLoanDataList) {
                							Integer primaryId = svatantraDemandData.getPrimaryId();
                							if(primaryId!=null){
                								SvatantraDemandFetchResponseModel svatantraDemandFetchResponseModel = new SvatantraDemandFetchResponseModel();
                								svatantraDemandFetchResponseModel.setPrimaryId(primaryId);
                								svatantraDemandFetchResponseModels.add(svatantraDemandFetchResponseModel);
                							}
                						}
                            			  // Writes into the device model that the click handler
                            			  // stored in Globals before starting this task.
                            			  Globals.svatantraPaymentRequestFromDeviceDataModel.setRequestedCustomersData(svatantraDemandFetchResponseModels);
                            		  }
                            	  }else{
                            		  Globals.lastErrMsg="No data";
                            	  }
                              } else {
                            	  Globals.lastErrMsg = svatantraAgentPaymentResponse.getMessage();
                              }
                              
                          } else {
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
      protected void onPostExecute(String msg) {
          // Moves to the OTP screen only when no error was recorded. A successful reply with an
          // empty loan list still navigates.
          if (showErrorDialog()) {
              Utils.dismissProgressDialog();
              goNext();
          }
          super.onPostExecute(msg);
      }

      @Override
      protected void onPreExecute() {
          // Like the other tasks, it clears the previous message and replaces any open progress
          // dialog before the request.
          Utils.dismissProgressDialog();
          Globals.lastErrMsg = "";
          Utils.getProgressDialog(context);
          custResponseModel=null;
      }
	}
}
