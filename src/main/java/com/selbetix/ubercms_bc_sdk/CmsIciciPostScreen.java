/*
 * Lets an agent scan a cash-deposit QR code and checks that the scanned total equals the sum of
 * its denomination counts. It then posts the deposit to the URL from
 * FingPayUtils.getIciciQrTestUrl(). The scan button starts the ZXing scanner. onActivityResult
 * parses the JSON payload into IciciQrInfo, builds a BcCashDepositionRequestData and runs
 * QrPostTask. The task clears Globals.lastErrMsg, records any failure there in the background, and
 * onPostExecute either shows that message in a dialog or opens CmsIciciTestScreen.
 * Globals.lastErrMsg and the isLogout flag carry state from the background work to the UI thread.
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

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.selbetix.ubercms_bc_sdk.cmsdata.BcCashDepositionRequestData;
import com.selbetix.ubercms_bc_sdk.cmsdata.IciciQrInfo;
import com.selbetix.ubercms_bc_sdk.cmsdata.IciciQrPostModel;
import com.selbetix.ubercms_bc_sdk.cmsdata.IciciQrResponse;
import com.selbetix.ubercms_bc_sdk.custom.CustomDialogRnfi;
import com.selbetix.ubercms_bc_sdk.data.BcCashDepositionBankResponse;
import com.selbetix.ubercms_bc_sdk.data.CashDepositResponse;
import com.selbetix.ubercms_bc_sdk.data.FingPayUtils;
import com.selbetix.ubercms_bc_sdk.data.MerchantLoginData;
import com.selbetix.ubercms_bc_sdk.datacache.DataSource;
import com.selbetix.ubercms_bc_sdk.utils.Globals;
import com.selbetix.ubercms_bc_sdk.utils.HttpRequest;
import com.selbetix.ubercms_bc_sdk.utils.Utils;

import java.io.InputStream;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

public class CmsIciciPostScreen extends Activity{

	private Context context;
	private DataSource dataSource;

	IciciQrPostModel postModelicic;
	IciciQrResponse trResponse;

	private Button scanBtn;
	private TextView screenTv;
	private TextView versionTv;
	private boolean goBack = false;
	private Gson gson = new Gson();
	
	private CustomDialogRnfi errDlg;
	/**
	 * Set in QrPostTask.doInBackground when the server returns a logout status code.
	 * showErrorDialog reads and resets it to pick the dialog variant.
	 */
	private boolean isLogout;
	
	
	/**
	 * Called only after a post with no error. FLAG_ACTIVITY_FORWARD_RESULT hands any result the
	 * next screen sets to the activity that started this one, because this screen finishes right
	 * away.
	 */
	private void goNext() {
		Intent intent = new Intent(context, CmsIciciTestScreen.class);
		intent.addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
		startActivity(intent);
		finish();
	}
	/**
	 * Returns true when Globals.lastErrMsg is null or empty, so the caller goes on. Otherwise it
	 * shows the message in a non-cancelable dialog and returns false. The last constructor
	 * argument is true only when isLogout was set.
	 */
	private boolean showErrorDialog() {
		boolean bRet = true;
		String message;

		if (Globals.lastErrMsg != null && Globals.lastErrMsg.length() > 0) {
			bRet = false;
			message = Globals.lastErrMsg;
			if (isLogout){
				isLogout=false;
				errDlg = new CustomDialogRnfi(CmsIciciPostScreen.this, message, false,true);
			}else {
				errDlg = new CustomDialogRnfi(CmsIciciPostScreen.this, message, false,false);
			}
			errDlg.setTitle(getString(R.string.alert_dialog_title));
			errDlg.setCancelable(false);
			// Clearing the shared message stops the same error from being shown again on a later
			// check.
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
	        // Returns null when requestCode is not the scanner's request code, so results from
	        // other activities are ignored here.
	        IntentResult scanResult = IntentIntegrator.parseActivityResult(requestCode, resultCode, intent);
	        if(scanResult != null) {
	            String result = scanResult.getContents();
	            if(Utils.isValidString(result)) {
	                goBack = true;
	                Utils.logD("Scan Content : " + result);
	               IciciQrInfo qrInfo=null;
	               try {
	            	   // Malformed JSON throws JsonParseException, which leaves qrInfo null. The
	            	   // user then sees only the toast and nothing is posted.
	            	   qrInfo=gson.fromJson(result,IciciQrInfo.class);
	               } catch (JsonParseException e) {
	            	   Utils.showToast(context, "Please Scan Valid QR");
	            	   e.printStackTrace();
	               }
	               if(qrInfo!=null){
	            	   Utils.logD(qrInfo.toString());
	            	   double totalAmount=qrInfo.getTotalAmount();
	            	   // the scanned total must match the sum of the denominations
	            	   double calcAmount=(qrInfo.getDenominations10()*10)+(qrInfo.getDenominations20()*20)+(qrInfo.getDenominations50()*50)+(qrInfo.getDenominations100()*100)+(qrInfo.getDenominations200()*200)+(qrInfo.getDenominations500()*500)+(qrInfo.getDenominations2000()*2000)+qrInfo.getDenominationsCoins();
	            	   // Coin value is added as given, while each note count is multiplied by its
	            	   // face value. Example: 3 tens, 2 five-hundreds and 5 in coins give 30 +
	            	   // 1000 + 5 = 1035, so totalAmount must be exactly 1035.0 or the mismatch
	            	   // alert is shown.
	            	   if(totalAmount==calcAmount){
	            	   BcCashDepositionRequestData model=new BcCashDepositionRequestData();
                       int denominations10 = qrInfo.getDenominations10();
                       int denominations20 = qrInfo.getDenominations20();
                       int denominations50 = qrInfo.getDenominations50();
                       int denominations100 = qrInfo.getDenominations100();
                       int denominations200 = qrInfo.getDenominations200();
                       int denominations500 = qrInfo.getDenominations500();
                       int denominations2000 = qrInfo.getDenominations2000();
                       int denominationsCoins = qrInfo.getDenominationsCoins();
                       
                       // Merchant id is set only when a logged-in merchant record exists and has
                       // an id; otherwise the request goes out without it.
                       MerchantLoginData merchantLoginData = Globals.merchantLoginData;
            		   if (merchantLoginData != null) {
            			 Integer currentTxnId = merchantLoginData.getMerchantId();
            			 if(currentTxnId!=null){
            			   model.setMerchantId(currentTxnId);}
            		   }
                       // Transaction time is the device clock, formatted as day-month-year with
                       // 24-hour time, for example 05-03-2024 14:07:09.
                       model.setTransactionDate(Utils.getDate(new Date(), "dd-MM-yyyy HH:mm:ss"));
	            	   model.setAmount(totalAmount);
	            	   String depositSlipNumber = qrInfo.getDepositSlipNumber();
	            	   // Optional QR fields are copied only when valid; otherwise the request
	            	   // field stays at its default.
	            	   if(Utils.isValidString(depositSlipNumber)){
	            		   model.setDepositSlipNumber(depositSlipNumber);
	            	   }
	            	   String stopID=qrInfo.getStopID();
	            	   if(Utils.isValidString(stopID)){
	            		   model.setStopId(stopID);
	            	   }
	            	   
	            	   String custCode=qrInfo.getCustCode();
	            	   if(Utils.isValidString(custCode)){
	            		   model.setCustomerCode(custCode);
	            	   }
	            	   String hierarchyCode=qrInfo.getHierarchyCode();
	            	   if(Utils.isValidString(hierarchyCode)){
	            		   model.setHierarchyCode(hierarchyCode);
	            	   }
	            	   // Denomination counts are sent as a JSON string rather than as separate
	            	   // fields. The coin count goes under the key "denominationCoins".
	            	   JSONObject denoInfoNode=new JSONObject();
	            	   try {
	            	   denoInfoNode.put("denominations10",denominations10);
	            	   denoInfoNode.put("denominations20",denominations20);
	            	   denoInfoNode.put("denominations50",denominations50);
	            	   denoInfoNode.put("denominations100",denominations100);
	            	   denoInfoNode.put("denominations200",denominations200);
	            	   denoInfoNode.put("denominations500",denominations500);
	            	   denoInfoNode.put("denominations2000",denominations2000);
	            	   denoInfoNode.put("denominationCoins",denominationsCoins);
	            	   
	            	   model.setDenominationDetails(denoInfoNode.toString());
	            	   Utils.logD("obj :"+denoInfoNode.toString());
	            	   
	            	   }catch (JSONException e) {
	            		e.printStackTrace();
	            	  }
	            	   // These two fields get fixed values that do not depend on the scanned QR.
	            	   model.setDepositorMobileNumber("9999999999");
	            	   model.setRetailerCode("retailercode 1234");
	            	   
	            	   Utils.logD("fp qr icici:"+model.toString());
	            	   QrPostTask task=new QrPostTask();
	            	   task.execute(model);
	            }else{
	             Utils.showSimpleAlert(CmsIciciPostScreen.this, getString(R.string.total_mismatch));
	            }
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
			
			
	        screenTv = (TextView) findViewById(R.id.tv_screen_name);
	        screenTv.setText(getString(R.string.asaia));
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
	                    IntentIntegrator integrator = new IntentIntegrator(CmsIciciPostScreen.this);
	                    integrator.addExtra("SAVE_HISTORY", false);
	                    integrator.initiateScan();
	                } catch (Throwable e) {
	                    e.printStackTrace();
	                }
	            }
	        }
	    };
	    
	    
	    
	    /**
	     * Posts one deposit request off the UI thread. Its result reaches the UI only through
	     * Globals.lastErrMsg and Globals.cashDepositResponse, never through the returned String.
	     */
	    class QrPostTask extends AsyncTask<BcCashDepositionRequestData, Object, String> {

	    	@Override
	    	protected void onPreExecute() {
	    		// Clearing the shared error first ensures that onPostExecute reacts only to
	    		// failures from this request.
	    		Utils.dismissProgressDialog();
	    		Globals.lastErrMsg = "";
	    		Utils.getProgressDialog(context);

	    	}

	    	@Override
	    	protected String doInBackground(BcCashDepositionRequestData... params) {
	    		try {
	    			String url = FingPayUtils.getIciciQrTestUrl();
	    			String postData ="";
	    			
	    			BcCashDepositionRequestData qrPostModel = params[0];
	    			
	    			// If the URL is invalid or no model was passed, postData stays empty, which
	    			// takes the response_null branch below.
	    			if (Utils.isValidString(url) && qrPostModel != null) {
	    				postData = gson.toJson(qrPostModel);
                     }
	    			if (Utils.isValidString(postData)) {
	    				Utils.logD(postData);
	    				InputStream response = HttpRequest.postData(url,
	    						postData, context);
	    				if (response != null) {
	    					CashDepositResponse resposeModel = Utils
	    							.parseResponse(response,
	    									CashDepositResponse.class);
	    					if (resposeModel != null) {
	    						Utils.logD(resposeModel.toString());
	    						// these status codes log the user out
	    						if (resposeModel.getStatusCode() == 10006L
	    								|| resposeModel.getStatusCode() == 10018L) {
	    							isLogout = true;
	    							Globals.lastErrMsg = resposeModel.getMessage();
	    						} else {
	    							// Success needs both a true status and a data object. A true
	    							// status with no data falls to the else branch and reports the
	    							// server message.
	    							if (resposeModel.isStatus()
	    									&& resposeModel.getData() != null) {
	    								// Keeps the whole response globally so later screens can
	    								// read it after this activity finishes.
	    								Globals.cashDepositResponse = resposeModel;
	    								Utils.logD("response :"+resposeModel);
	    								BcCashDepositionBankResponse txnType = resposeModel
	    										.getData();
	    								if (txnType != null) {
	    									Utils.logD("response data :"+txnType);
	    									Utils.logD("amount :"+txnType.getAmount());
	    								
	    									
	    								} else {
	    									// Unreachable after the data check above, but it keeps
	    									// a non-empty error if that check changes.
	    									Globals.lastErrMsg = "No data";
	    								}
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
	    			// An exception does not overwrite a message already set earlier in this
	    			// method; it only supplies one when none exists.
	    			if (!Utils.isValidString(Globals.lastErrMsg)) {
	    				Globals.lastErrMsg = e.toString();
	    			}

	    		}
	    		return null;
	    	}

	    	@Override
	    	protected void onPostExecute(String result) {

	    		// Moves on only when no error message was recorded; otherwise the dialog stays up
	    		// and the user stays on this screen.
	    		if (showErrorDialog()) {

	    			Utils.dismissProgressDialog();
	    			goNext();

	    		}

	    		super.onPostExecute(result);
	    	}
	    }
	    
}
