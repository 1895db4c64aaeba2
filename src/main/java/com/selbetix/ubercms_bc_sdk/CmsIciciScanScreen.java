/*
 * Lets an agent scan a cash-deposit QR code and validates its denomination total. It then posts
 * the full QR contents with location, login and device details to the URL from
 * FingPayUtils.getIciciQrPostUrl(). onCreate reads latitude and longitude from the launching
 * intent, and the scan button starts the ZXing scanner. onActivityResult builds an
 * IciciQrPostModel, keeps it in postModelicic and runs QrPostTask. On success the task writes the
 * server's transaction id and status id into that same model. goNext then passes it as JSON to
 * CmsIciciAgentScreen. Errors travel through Globals.lastErrMsg, cleared before each request and
 * shown by showErrorDialog afterwards.
 */
package com.selbetix.ubercms_bc_sdk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.selbetix.ubercms_bc_sdk.cmsdata.IciciQrInfo;
import com.selbetix.ubercms_bc_sdk.cmsdata.IciciQrInfoPostModel;
import com.selbetix.ubercms_bc_sdk.cmsdata.IciciQrPostModel;
import com.selbetix.ubercms_bc_sdk.cmsdata.IciciQrResponse;
import com.selbetix.ubercms_bc_sdk.custom.CustomDialogRnfi;
import com.selbetix.ubercms_bc_sdk.data.FingPayUtils;
import com.selbetix.ubercms_bc_sdk.data.MerchantLoginData;
import com.selbetix.ubercms_bc_sdk.datacache.DataSource;
import com.selbetix.ubercms_bc_sdk.utils.Globals;
import com.selbetix.ubercms_bc_sdk.utils.HttpRequest;
import com.selbetix.ubercms_bc_sdk.utils.Utils;

import java.io.InputStream;

public class CmsIciciScanScreen extends Activity{

	private Context context;
	private DataSource dataSource;

	/**
	 * Holds the request last built in onActivityResult. QrPostTask adds the server ids to it, and
	 * goNext serializes it for the next screen.
	 */
	IciciQrPostModel postModelicic;
	IciciQrResponse trResponse;
	/**
	 * Taken from the launching intent in onCreate and sent as the agent's position; missing extras
	 * give 0.0.
	 */
	private Double latitude,longitude;

	private Button scanBtn;
	private TextView screenTv;
	private TextView versionTv;
	private boolean goBack = false;
	private Gson gson = new Gson();
	
	private CustomDialogRnfi errDlg;
	private boolean isLogout;
	
	
	/**
	 * The model goes as a JSON string under the "postmodel" extra. This screen then finishes, and
	 * FLAG_ACTIVITY_FORWARD_RESULT passes any result from the agent screen to this screen's
	 * caller.
	 */
	private void goNext() {
		Intent intent = new Intent(context, CmsIciciAgentScreen.class);
		intent.putExtra("postmodel", new Gson().toJson(postModelicic));
		intent.addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
		startActivity(intent);
		finish();
	}
	/**
	 * Returns true when no error is pending. Otherwise it shows the pending message once in a
	 * non-cancelable dialog, clears it, and returns false so the caller stays here. The logout
	 * variant is used only when isLogout was set.
	 */
	private boolean showErrorDialog() {
		boolean bRet = true;
		String message;

		if (Globals.lastErrMsg != null && Globals.lastErrMsg.length() > 0) {
			bRet = false;
			message = Globals.lastErrMsg;
			if (isLogout){
				isLogout=false;
				errDlg = new CustomDialogRnfi(CmsIciciScanScreen.this, message, false,true);
			}else {
				errDlg = new CustomDialogRnfi(CmsIciciScanScreen.this, message, false,false);
			}
			errDlg.setTitle(getString(R.string.alert_dialog_title));
			errDlg.setCancelable(false);
			Globals.lastErrMsg = "";
			Utils.dismissProgressDialog();
			errDlg.show();

		}
		return bRet;
	}
	
	 @Override
	    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
	        if(resultCode == RESULT_CANCELED) {
	            goBack = false;
	        }
	        // Null for request codes that do not belong to the scanner, so unrelated activity
	        // results skip all of the handling below.
	        IntentResult scanResult = IntentIntegrator.parseActivityResult(requestCode, resultCode, intent);
	        if(scanResult != null) {
	            String result = scanResult.getContents();
	            if(Utils.isValidString(result)) {
	                goBack = true;
	                // One catch covers parsing and building the model, so any exception here, not
	                // only bad JSON, ends in the "Please Scan Valid QR" toast and no request.
	                try{
	                Utils.logD("Scan Content : " + result);
	               IciciQrInfo qrInfo=gson.fromJson(result,IciciQrInfo.class);
	               if(qrInfo!=null){
	            	   Utils.logD(qrInfo.toString());
	            	   double totalAmount=qrInfo.getTotalAmount();
	            	   // the scanned total must match the sum of the denominations
	            	   double calcAmount=(qrInfo.getDenominations10()*10)+(qrInfo.getDenominations20()*20)+(qrInfo.getDenominations50()*50)+(qrInfo.getDenominations100()*100)+(qrInfo.getDenominations200()*200)+(qrInfo.getDenominations500()*500)+(qrInfo.getDenominations2000()*2000)+qrInfo.getDenominationsCoins();
	            	   // Each note count is multiplied by its face value and the coin value is
	            	   // added as is. Example: 4 hundreds and 1 two-thousand with 0 coins give 400
	            	   // + 2000 = 2400, so totalAmount must be exactly 2400.0 or the mismatch
	            	   // alert appears.
	            	   if(totalAmount==calcAmount){
	            	  IciciQrPostModel model=new IciciQrPostModel();
	            	  IciciQrInfoPostModel postmodelqrinfo=new IciciQrInfoPostModel();
	            	   String bankTxt=qrInfo.getBank();
	            	   // String fields are copied only when valid. Denomination counts and
	            	   // totalAmount are always copied.
	            	   if(Utils.isValidString(bankTxt)){
	            		   postmodelqrinfo.setBank(bankTxt);
	            	   }
	            	   postmodelqrinfo.setDenominationsCoins(qrInfo.getDenominationsCoins());
	            	   postmodelqrinfo.setDenominations2000(qrInfo.getDenominations2000());
	            	   postmodelqrinfo.setDenominations500(qrInfo.getDenominations500());
	            	   postmodelqrinfo.setDenominations200(qrInfo.getDenominations200());
	            	   postmodelqrinfo.setDenominations100(qrInfo.getDenominations100());
	            	   postmodelqrinfo.setDenominations50(qrInfo.getDenominations50());
	            	   postmodelqrinfo.setDenominations20(qrInfo.getDenominations20());
	            	   postmodelqrinfo.setDenominations10(qrInfo.getDenominations10());
	            	   String stopID=qrInfo.getStopID();
	            	   if(Utils.isValidString(stopID)){
	            		   postmodelqrinfo.setStopID(stopID);
	            	   }
	            	   String divisionCode=qrInfo.getDivisionCode();
	            	   if(Utils.isValidString(divisionCode)){
	            		   postmodelqrinfo.setDivisionCode(divisionCode);
	            	   }
	            	   String subCustCode=qrInfo.getSubCustCode();
	            	   if(Utils.isValidString(subCustCode)){
	            		   postmodelqrinfo.setSubCustCode(subCustCode);
	            	   }
	            	   String depositSlipNumber = qrInfo.getDepositSlipNumber();
	            	   if(Utils.isValidString(depositSlipNumber)){
	            		   postmodelqrinfo.setDepositSlipNumber(depositSlipNumber);
	            	   }
 	            	  
	            	   postmodelqrinfo.setTotalAmount(qrInfo.getTotalAmount());
	            	   String custCode=qrInfo.getCustCode();
	            	   if(Utils.isValidString(custCode)){
	            		   postmodelqrinfo.setCustCode(custCode);
	            	   }
	            	   String hierarchyCode=qrInfo.getHierarchyCode();
	            	   if(Utils.isValidString(hierarchyCode)){
	            		   postmodelqrinfo.setHierarchyCode(hierarchyCode);
	            	   }
	            	   String accountNumber=qrInfo.getAccountNumber();
	            	   if(Utils.isValidString(accountNumber)){
	            		   postmodelqrinfo.setAccountNumber(accountNumber);
	            	   }
	            	   
	            	   model.setQrInfo(postmodelqrinfo);
	            	   // If the intent had no location extras, both values are 0.0, and they are
	            	   // sent that way.
	            	   model.setBcLatitude(latitude);
	            	   model.setBcLongitude(longitude);
	            	   
                   MerchantLoginData merchantLoginData = Globals.merchantLoginData;
        	   if (merchantLoginData != null) {
        		 Integer currentTxnId = merchantLoginData.getMerchantId();
        		 if(currentTxnId!=null){
        		   model.setBcId(currentTxnId);}
        	   }
	            	  
	            	  // The login id comes from the stored "USERNAME_PREF" preference and is set
	            	  // even when that lookup yields nothing.
	            	  String loginId = dataSource.shardPreferences.getValue("USERNAME_PREF");
                      model.setBcLoginId(loginId);
	            	 
	            	  // Corporate id and IMEI are set on every request, whatever the QR contains.
	            	  model.setCorporateId(443);
	            	  model.setImei(Utils.getImei(context)); 
	            	  // Storing the model before the task starts lets goNext forward it and lets
	            	  // the task update it in place.
	            	  postModelicic=model;
	            	  Utils.logD("fp postmodel icici:"+postModelicic.toString());
	            	   QrPostTask task=new QrPostTask();
	            	   task.execute(model);
	            }else{
	             Utils.showSimpleAlert(CmsIciciScanScreen.this, getString(R.string.total_mismatch));
	            }
	               }
	                }catch(Exception ex) {
	            		Toast.makeText(context, "Please Scan Valid QR", Toast.LENGTH_SHORT).show();
	            		ex.printStackTrace();
	            	}
	            }
	        }


	    }
	 
	 
	 @Override
	    protected void onCreate(Bundle savedInstanceState) {
	        super.onCreate(savedInstanceState);
	        setContentView(R.layout.cms_icici_scan_screen);
	        context = this;
	        dataSource = new DataSource(this);
	        Intent intent = getIntent();
			if (intent != null) {

				// Missing extras fall back to 0.0, so the fields are never null once an intent is
				// present.
				latitude = intent.getDoubleExtra("LATITUDE", 0.000000);
				longitude = intent.getDoubleExtra("LONGITUDE", 0.000000);
				
			}
	        screenTv = (TextView) findViewById(R.id.tv_screen_name);
	        screenTv.setText(getString(R.string.icici));
	        versionTv = (TextView) findViewById(R.id.tv_version);
	        String version = Utils.getVersion(context);
	        if(Utils.isValidString(version)) {
	            versionTv.setText("Version : " + version);
	        }
	        scanBtn = (Button) findViewById(R.id.btn_scan_qr);
	        scanBtn.setOnClickListener(listener);
			
	    }
	 
	 private View.OnClickListener listener = new View.OnClickListener() {
	        @Override
	        public void onClick(View v) {
	            if(v.getId() == R.id.btn_scan_qr) {
	                try {
	                    IntentIntegrator integrator = new IntentIntegrator(CmsIciciScanScreen.this);
	                    integrator.addExtra("SAVE_HISTORY", false);
	                    integrator.initiateScan();
	                } catch (Throwable e) {
	                    e.printStackTrace();
	                }
	            }
	        }
	    };
	    
	    
	    
	    /**
	     * Sends one IciciQrPostModel off the UI thread. It reports back only through Globals
	     * fields and the shared postModelicic object, never through its String result.
	     */
	    class QrPostTask extends AsyncTask<IciciQrPostModel, Object, String> {

	    	@Override
	    	protected void onPreExecute() {
	    		// Any old progress dialog is closed before a new one opens, and stale errors are
	    		// cleared so they cannot block goNext.
	    		Utils.dismissProgressDialog();
	    		Globals.lastErrMsg = "";
	    		Utils.getProgressDialog(context);

	    	}

	    	@Override
	    	protected String doInBackground(IciciQrPostModel... params) {
	    		try {
	    			String url = FingPayUtils.getIciciQrPostUrl();
	    			String postData ="";
	    			
	    			IciciQrPostModel qrPostModel = params[0];
	    			
	    			// Without a URL or model, postData stays empty and the else branch below
	    			// records response_null.
	    			if (Utils.isValidString(url) && qrPostModel != null) {
	    				postData = gson.toJson(qrPostModel);
                     }
	    			if (Utils.isValidString(postData)) {
	    				Utils.logD(postData);
	    				InputStream response = HttpRequest.postData(url,
	    						postData, context);
	    				if (response != null) {
	    					IciciQrResponse resposeModel = Utils
	    							.parseResponse(response,
	    									IciciQrResponse.class);
	    					if (resposeModel != null) {
	    						Utils.logD(resposeModel.toString());
	    						// these status codes log the user out
	    						if (resposeModel.getStatusCode() == 10006L
	    								|| resposeModel.getStatusCode() == 10018L) {
	    							isLogout = true;
	    							Globals.lastErrMsg = resposeModel.getMessage();
	    						} else {
	    							// A true status is taken as success and the data object's ids
	    							// are read without a null check. Any exception from that read
	    							// is reported by the catch below.
	    							if (resposeModel.isStatus()) {
	    								Globals.qrResponse = resposeModel;
	    								String fingPayTxtId=resposeModel.getData().getFingPayTransactionId();
	    								int statusId=resposeModel.getData().getStatusId();
	    								// qrPostModel and postModelicic are the same object passed
	    								// to execute, so the JSON built in goNext includes these
	    								// ids.
	    								qrPostModel.setStatusId(statusId); 
	    								postModelicic.setStatusId(statusId);
	    								qrPostModel.setFingPayTransactionId(fingPayTxtId); 
	    								postModelicic.setFingPayTransactionId(fingPayTxtId); 
	    								// Keeps the scanned QR details globally for screens opened
	    								// after this one finishes.
	    								Globals.qrInfo=qrPostModel.getQrInfo();
	    							} else {
	    								Globals.lastErrMsg = resposeModel
	    										.getMessage();
	    							}
	    						}
	    					} else {
	    						Globals.lastErrMsg = getString(R.string.response_null);
	    					}
	    				}
	    			} else {
	    				Globals.lastErrMsg = getString(R.string.response_null);
	    			}
	    		} catch (Exception e) {
	    			// The exception text is used only when no earlier message exists, so a server
	    			// message set before the failure is kept.
	    			if (!Utils.isValidString(Globals.lastErrMsg)) {
	    				Globals.lastErrMsg = e.toString();
	    			}

	    		}
	    		return null;
	    	}

	    	@Override
	    	protected void onPostExecute(String result) {

	    		// On success the progress dialog is closed and the updated model is forwarded. On
	    		// error the dialog from showErrorDialog keeps the user on this screen.
	    		if (showErrorDialog()) {

	    			Utils.dismissProgressDialog();
	    			goNext();

	    		}

	    		super.onPostExecute(result);
	    	}
	    }
	    
}
