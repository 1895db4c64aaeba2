/*
 * Logs a merchant in, then fetches, lists and totals their transaction history for today,
 * yesterday or a picked date range, and opens a details popup for a tapped row. onCreate reads the
 * intent extras and starts LoginTask; when its error check passes, getMicroAtmHistory checks the
 * date choice, builds a HistoryReqModel and starts HistoryTask. HistoryTask fills
 * Globals.microAtmHistory off the UI thread, and reloadData then copies it into microAtmList,
 * sorts it and binds it to the list. Both tasks report failure only through Globals.lastErrMsg:
 * each clears it before running, and showErrorDialog shows and clears it. The inProgress flag
 * keeps a second history request from starting while one is running.
 */
package com.selbetix.ubercms_bc_sdk;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.google.gson.Gson;
import com.selbetix.ubercms_bc_sdk.custom.CustomDialog;
import com.selbetix.ubercms_bc_sdk.custom.NonScrollableListView;
import com.selbetix.ubercms_bc_sdk.data.FingPayUtils;
import com.selbetix.ubercms_bc_sdk.data.HistoryReqModel;
import com.selbetix.ubercms_bc_sdk.data.HistoryResponseNew;
import com.selbetix.ubercms_bc_sdk.data.LoginRequestData;
import com.selbetix.ubercms_bc_sdk.data.LoginResponse;
import com.selbetix.ubercms_bc_sdk.data.MerchantLoginData;
import com.selbetix.ubercms_bc_sdk.data.UberCmsBcHistoryResponseModel;
import com.selbetix.ubercms_bc_sdk.datacache.DataSource;
import com.selbetix.ubercms_bc_sdk.utils.Globals;
import com.selbetix.ubercms_bc_sdk.utils.HttpRequest;
import com.selbetix.ubercms_bc_sdk.utils.Utils;

import java.io.InputStream;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * The screen's state lives in fields shared by the UI thread and the two AsyncTasks, so these
 * tasks must not be run in parallel with each other.
 */
public class HistoryNewScreen extends Activity{

	private Context context;
	private int device;
	/**
	 * Set in HistoryTask.onPreExecute and cleared in its onPostExecute; getMicroAtmHistory checks
	 * it and drops a new request while this is true.
	 */
	private boolean inProgress = false;
	/**
	 * The adapter wraps this exact list instance, so it is cleared and refilled in place rather
	 * than replaced, and notifyDataSetChanged then redraws the rows.
	 */
	private List<UberCmsBcHistoryResponseModel> microAtmList = new ArrayList<>();
	private Gson gson = new Gson();
	private Button callBtn, okBtn;
	private TextView  transdIdTv, amountTv, statusTv, dateTimeTv, remarksTv, fosLoginTv, bcLoginTv, refidTv;
	private RadioGroup dateRg;
	private LinearLayout selectDateLayout, historyLayout, transTypeLayout;
	private CustomDialog errDlg;


	private String superMerchId, merchantid, secretkey;
	private Map<String, String> additionalParams;

	private boolean amountEditable = false;

	private TextView merchantTxnTv,responsecodeTv,transTypeTv;

	private String mobileNumber;
	private String amount;
	/**
	 * Empty until the user picks dates; they are read only when the select-date option is checked.
	 */
	private String fromDate = "", toDate = "";
	private String txnId;
	private String name;

	private int cashtype;
	private String remarks;
	private String merchId;

	private String number;
	private DataSource dataSource;

	private TextView fromTv, toTv;
	private ImageView goIv;

	// widgets initializing
	private View blurView;
	private TextView totalTv;
	private NonScrollableListView listView;
	private TextView versionTv;
	private RelativeLayout historyDetailsLayout;
	private MyAdapter adapter;
	private String imei, password, uniqueid;
	private int type;
	private double latitude;
	private double longitude;



	/**
	 * Setup order matters: views and listeners are wired first, then the intent extras are read,
	 * and only then does the login request start, because LoginTask's result goes on to trigger
	 * the first history load.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		 setContentView(R.layout.history_screen_new);

		 context = this;

		 dataSource = new DataSource(HistoryNewScreen.this);

		 versionTv = (TextView) findViewById(R.id.tv_version);
		 String version = Utils.getVersion(context);
		 if(Utils.isValidString(version)) {
			 versionTv.setText("Version : "+version);
		 }


		 totalTv =(TextView) findViewById(R.id.tv_total);
		 
		dateRg = (RadioGroup) findViewById(R.id.rg_date_options);
		// Today and yesterday load at once with computed dates; select date only reveals the
		// pickers, and the load then waits for the go button.
		dateRg.setOnCheckedChangeListener (new RadioGroup.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				if (checkedId == R.id.rb_today || checkedId == R.id.rb_yesterday) {
					selectDateLayout.setVisibility(View.GONE);
					getMicroAtmHistory ();
				} else if (checkedId == R.id.rb_select_date) {
					selectDateLayout.setVisibility(View.VISIBLE);
					historyLayout.setVisibility(View.GONE);
				}
			}
		});
		selectDateLayout = (LinearLayout) findViewById(R.id.layout_select_date);

		fromTv = (TextView) findViewById(R.id.tv_from);
		fromTv.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				showDatePickerDialog(true);
			}
		});

		toTv = (TextView) findViewById(R.id.tv_to);
		toTv.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				showDatePickerDialog(false);
			}
		});

		goIv = (ImageView) findViewById(R.id.iv_go);
		goIv.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				getMicroAtmHistory ();
			}
		});

		historyLayout = (LinearLayout) findViewById(R.id.layout_history);
		listView = (NonScrollableListView) findViewById(R.id.lv_history);
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> a, View v, int position, long id) {
				UberCmsBcHistoryResponseModel item = (UberCmsBcHistoryResponseModel)a.getAdapter().getItem(position);

				if (item != null) {
					itemClickListener(item);
				}
			}
		});

		// Pop up initialization
		historyDetailsLayout = (RelativeLayout) findViewById(R.id.layout_history_popup);

		amountTv = (TextView) findViewById(R.id.tv_amount_details);
		transdIdTv = (TextView) findViewById(R.id.tv_tr_id_details);
		statusTv = (TextView) findViewById(R.id.tv_status_details);
		dateTimeTv = (TextView) findViewById(R.id.tv_trans_time_details);
		remarksTv = (TextView) findViewById(R.id.tv_remarks_details);
		transTypeTv = (TextView) findViewById(R.id.tv_trans_type);
		fosLoginTv = (TextView) findViewById(R.id.tv_fos_login_details);
		bcLoginTv = (TextView) findViewById(R.id.tv_bc_login_details);
		refidTv = (TextView) findViewById(R.id.tv_reference_id_details);
		transTypeLayout = (LinearLayout) findViewById(R.id.layout_trans_type);

		blurView = findViewById(R.id.view_blur);
		// Returning true consumes every touch on the overlay, so rows under the details popup
		// cannot be tapped while it is open.
		blurView.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				return true;
			}
		});

		okBtn = (Button) findViewById(R.id.btn_ok_details);
		okBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				historyDetailsLayout.setVisibility(View.GONE);
			}
		});

		// Global history is emptied so rows left over from an earlier screen are not shown before
		// the new response arrives.
		if (Utils.isValidArrayList(Globals.microAtmHistory)) {
			Globals.microAtmHistory.clear();
		}

		Intent intent = getIntent();
		if(intent!=null){

			superMerchId = intent.getStringExtra("SUPER_MERCHANTID");
			merchantid = intent.getStringExtra("MERCHANT_ID");
			Utils.logD("merchant id:"+merchantid);
			secretkey = intent.getStringExtra("SECRET KEY");
			uniqueid = intent.getStringExtra("UNIQUE_ID");
			name = intent.getStringExtra("NAME");
			mobileNumber = intent.getStringExtra("MOBILE_NUMBER");
			name = intent.getStringExtra("NAME");
			if(intent.hasExtra("ADDITIONAL_PARAMS")) {
				additionalParams = (Map<String, String>)intent.getSerializableExtra("ADDITIONAL_PARAMS");
			}
			if(!Utils.isValidString(mobileNumber)){
				mobileNumber = "";
			}
			amount = intent.getStringExtra("AMOUNT");
			if(!Utils.isValidString(amount)){
				amount = "";
			}
			imei = intent.getStringExtra("IMEI");
		}
		 // The login request carries the super merchant id, merchant id and secret key from the
		 // intent, plus the additional parameters only when that extra was present.
		 LoginRequestData data = new LoginRequestData();
		 Utils.logD("type :"+type);
		// Type 3 maps to login type 1; every other value maps to 0.
		data.setLoginType(type==3?1:0);
		data.setSuperMerchantId(superMerchId);
		data.setMerchantId(merchantid);
		data.setSuperMerchantSkey(secretkey);
		if(additionalParams!=null) {
			data.setAdditionalParams(additionalParams);
		}

		new LoginTask().execute(data);
	}

	private void call(String number) {
		// The call starts only if the CALL_PHONE permission is already granted; otherwise a toast
		// is shown and nothing else happens.
		if (ContextCompat.checkSelfPermission (context, Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
			Intent callIntent = new Intent(Intent.ACTION_CALL);
			callIntent.setData(Uri.parse("tel:" + number));
			context.startActivity(callIntent);
		} else {
			Utils.showToast(context, "You don't assign permission.");
		}
	}

	/**
	 * Keeps the same list instance when it exists so the bound adapter stays attached to it.
	 */
	private void clearList(){
		if(microAtmList != null){
			microAtmList.clear();
		}else{
			microAtmList = new ArrayList<>();
		}
		refresh();
	}

	/**
	 * Date checks run only for the select-date option: a from date, then a to date, then
	 * Utils.isBefore must each pass, or an alert is shown and no request is sent.
	 */
	private void getMicroAtmHistory() {
		boolean validOption = true;

		int id = dateRg.getCheckedRadioButtonId();
		if (id == R.id.rb_select_date) {
			if (Utils.isValidString(fromDate)) {
				if (Utils.isValidString(toDate)) {
					if (Utils.isBefore(fromDate, toDate)) {
						validOption = true;
					} else {
						validOption = false;
						Utils.showSimpleAlert (HistoryNewScreen.this, getString (R.string.from_to), false, false, false, false, false);
					}
				} else {
					validOption = false;
					Utils.showSimpleAlert (HistoryNewScreen.this, getString (R.string.valid_to), false, false, false, false, false);
				}
			} else {
				validOption = false;
				Utils.showSimpleAlert (HistoryNewScreen.this, getString (R.string.valid_from), false, false, false, false, false);
			}
		}


		// Global history is cleared and the list refreshed before the request is sent, and the
		// history layout is hidden until reloadData shows it again.
		if (validOption) {
			if (Utils.isValidArrayList(Globals.microAtmHistory)) {
				Globals.microAtmHistory.clear();
			}
			refresh();
			Date date;
			String fromDate1 = this.fromDate;
			String toDate1 = this.toDate;
			// Today and yesterday both send one date as both from and to, formatted as two-digit
			// day and month; when neither is checked, the picked fromDate and toDate are sent as
			// they are.
			if (id == R.id.rb_today) {
				date = new Date();
				fromDate1 = Utils.getDate(date, "dd-MM-yyyy");
				toDate1 = fromDate1;
			} else if (id == R.id.rb_yesterday) {
				Calendar cal = Calendar.getInstance();
				cal.add(Calendar.DATE, -1);
				date = cal.getTime();
				fromDate1 = Utils.getDate(date, "dd-MM-yyyy");
				toDate1 = fromDate1;
			}

				HistoryReqModel request1 = new HistoryReqModel();
				request1.setFromDate(fromDate1);
				request1.setToDate(toDate1);
				// superMerchId must be a decimal integer string here, since Integer.valueOf throws
				// NumberFormatException for null or any other text.
				request1.setBcCorporateId(Integer.valueOf(superMerchId));
				request1.setBcLoginId(merchantid);

			// When a request is already running the new one is dropped, but the history layout is
			// still hidden just below.
			if (!inProgress) {

				new HistoryTask().execute(request1);
			}
			historyLayout.setVisibility(View.GONE);
		}
	}

	/**
	 * Fills the popup from one row. Status, time, agent login and BC login keep the previous row's
	 * text when the new value is not a valid string, while remarks and reference id are blanked
	 * instead.
	 */
	private void itemClickListener(UberCmsBcHistoryResponseModel item)  {
		if (item != null) {
			String transId = item.getFpTxnId();
			double amount = item.getTxnAmount();
			String txnStatus = item.getTxnStatus();
			String txnTime = item.getTranscationTimestamp();
			String remarks = item.getRemarks();
			String agentLoginId = item.getAgentLoginId();
			String bcLoginId = item.getBcLoginId();
			String refId = item.getReferenceId();
			number = item.getBcMobileNumber();


			if (Utils.isValidString(transId)) {
				transdIdTv.setText(transId);
			}
			amountTv.setText(Utils.getFormattedPrice(amount));
			if (Utils.isValidString(txnStatus)) {
				statusTv.setText(txnStatus);
			}

			if (Utils.isValidString(txnTime)) {
				dateTimeTv.setText(txnTime);
			}

			if (Utils.isValidString(remarks)) {
				remarksTv.setText(remarks);
			}else{
				remarksTv.setText("");
			}

			if (Utils.isValidString(agentLoginId)) {
				fosLoginTv.setText(agentLoginId);
			}

			if (Utils.isValidString(refId)) {
				refidTv.setText(refId);
			}else{
				refidTv.setText("");
			}

			if (Utils.isValidString(bcLoginId)) {
				bcLoginTv.setText(bcLoginId);
			}

			if (Utils.isValidString(txnId)) {
				merchantTxnTv.setText(txnId);
			}

			// Item type 0 shows "Billers Type", type 2 shows "Reference ID type", and any other
			// type hides the type row.
			int type = item.getType();

			if (type == 0){
				Utils.logD("type : 0");
				transTypeTv.setText("Billers Type");
				transTypeLayout.setVisibility(View.VISIBLE);

			}else if(type == 2){
				Utils.logD("type 1");
				transTypeTv.setText("Reference ID type");
				transTypeLayout.setVisibility(View.VISIBLE);

			} else {
				transTypeLayout.setVisibility(View.GONE);
			}

			historyDetailsLayout.setVisibility(View.VISIBLE);
		}
	}

	private void refresh() {
		if (adapter != null) {
			adapter.notifyDataSetChanged();
		}
	}

	/**
	 * Every non-null item is listed, but only items whose status is true add to the total; for
	 * example a successful 100 and a failed 50 list two rows and show a total of 100.
	 */
	private void reloadData(List<UberCmsBcHistoryResponseModel> history) {
		clearList();
		double total = 0.0F;
		if (Utils.isValidArrayList((ArrayList) history)) {
			for (UberCmsBcHistoryResponseModel h : history) {
				if (h != null) {
					double amount = h.getTxnAmount();
					boolean status = h.isStatus();
					if (status) {
						total += amount;
					}
					microAtmList.add(h);
				}
			}
		}

		if (Utils.isValidArrayList((ArrayList) microAtmList)) {
			// Sorted newest first, with rows whose timestamp cannot be parsed placed last.
			Collections.sort (microAtmList, byDate);

			// A new adapter is built on each reload around microAtmList and set on the list view.
			adapter = new MyAdapter(context, R.layout.history_child_new_new, microAtmList);
			listView.setAdapter(adapter);
			totalTv.setText(getString(R.string.total) + " " + Utils.getFormattedPrice(total));
			refresh();
		}else{
			// An empty or missing result still shows the history layout, with a zero total.
			totalTv.setText(getString (R.string.total) + " 0.00");
		}
		historyLayout.setVisibility(View.VISIBLE);
	}

	public class ViewHolder {
		public TextView date;
		public ImageView statusIv;
		public TextView amount;
		public ImageView typeIv;
	}

	/**
	 * Resource id 0 is passed to the superclass because getView inflates layoutId itself.
	 */
	public class MyAdapter extends ArrayAdapter<UberCmsBcHistoryResponseModel> {
		private LayoutInflater inflater;
		private int layoutId;

		public MyAdapter(Context context, int resourceId, List<UberCmsBcHistoryResponseModel> histories) {
			super(context, 0, histories);
			this.layoutId = resourceId;
			this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		}

		@Override
		public View getView(int position, View view, ViewGroup parent) {
			// A new row is inflated on each call rather than reusing the passed view, so the
			// ViewHolder tag is set but never read back.
			view = this.inflater.inflate(this.layoutId, parent, false);
			ViewHolder holder = new ViewHolder();
			holder.date = ((TextView) view.findViewById(R.id.tv_date));
			holder.statusIv = ((ImageView) view.findViewById(R.id.iv_status));
			holder.amount = ((TextView) view.findViewById(R.id.tv_am));
			holder.typeIv = ((ImageView) view.findViewById(R.id.iv_type));
			view.setTag(holder);

			UberCmsBcHistoryResponseModel h = getItem(position);
			String date = h.getTranscationTimestamp();
			if (Utils.isValidString(date)) {
				holder.date.setText(date);
			}

			double amount = h.getTxnAmount();
			holder.amount.setText(Utils.getFormattedPrice(amount));

			boolean hstatus = h.isStatus();
			if (hstatus) {
				holder.statusIv.setImageResource(R.drawable.right_icon);
			} else {
				holder.statusIv.setImageResource(R.drawable.failure_icon);
			}

			return view;
		}
	}

	/**
	 * Sends the date range as JSON and stores the returned rows in Globals.microAtmHistory; the UI
	 * thread reads them only after the error check in onPostExecute passes.
	 */
	public class HistoryTask extends AsyncTask<HistoryReqModel, Object, Object> {

		@Override
		protected void onPreExecute() {
			// Marks a request as running and clears any stale error so that only this request's
			// failure can show.
			inProgress = true;
			Globals.lastErrMsg = "";
			Utils.dismissProgressDialog();
			Utils.getProgressDialog(context);
		}

		@Override
		protected Void doInBackground(HistoryReqModel... request) {
			try {
				HistoryReqModel r = request[0];
				if (Utils.isValidArrayList(Globals.microAtmHistory)) {
					Globals.microAtmHistory.clear();
				}
				// A fresh list is assigned so the result holds only this response's rows.
				Globals.microAtmHistory = new ArrayList<>();

				String url = FingPayUtils.getHistoryUrl();


				if (Utils.isValidString(url) && r!=null) {
					String request1 = gson.toJson(r);
					if (Utils.isValidString(request1)) {
						InputStream inputStream = HttpRequest.postDataLogin(url, request1, context, imei, superMerchId);
						if (inputStream != null) {
							// A response with a false status gives its server message as the
							// error; a true status with no rows gives the no-history message.
							HistoryResponseNew microAtmHistoryResponse = Utils.parseResponseLogin(inputStream, HistoryResponseNew.class, Utils.isGzipEnabled(context), context);
							if (microAtmHistoryResponse.isStatus()) {
								Utils.logD(microAtmHistoryResponse.toString());

								List<UberCmsBcHistoryResponseModel> list = microAtmHistoryResponse.getData();
								if (Utils.isValidArrayList((ArrayList) list)) {
									for (UberCmsBcHistoryResponseModel response : list) {
										Globals.microAtmHistory.add(response);
									}
								} else {
									Globals.lastErrMsg = getString(R.string.no_history);
								}

							} else {
								Globals.lastErrMsg = microAtmHistoryResponse.getMessage();
							}
						} else {
							Globals.lastErrMsg = getString(R.string.response_null);
						}
					}
				}
			} catch (Exception ex) {
				// An exception's text is used only when no more specific message was already set.
				if (!Utils.isValidString (Globals.lastErrMsg)) {
					Globals.lastErrMsg = ex.toString();
				}
			}
			return null;
		}

		@Override
		protected void onPostExecute(Object result) {
			// The list is rebuilt only when no error message is pending; otherwise the dialog is
			// shown and the old list stays empty.
			if (showErrorDialog()) {
				reloadData(Globals.microAtmHistory);
			}

			// inProgress is reset whether or not the request failed, so a later request can run.
			inProgress = false;
			Utils.dismissProgressDialog();
			super.onPostExecute (result);
		}

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back is consumed on key down so the default handling does not finish the activity;
		// onKeyUp decides what happens instead.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		// Back closes the details popup if it is open, otherwise it finishes the screen.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (historyDetailsLayout.getVisibility() == View.VISIBLE) {
				historyDetailsLayout.setVisibility(View.GONE);
			} else {
				finish();
			}
		}
		// True is returned for every key, so all key-up events stop here.
		return true;
	}

	/**
	 * Orders rows by their parsed "dd-MM-yyyy HH:mm:ss" timestamps, newest first. A timestamp that
	 * is null or fails to parse counts as null, two nulls compare equal, and a null sorts after
	 * any real date.
	 */
	static final Comparator<UberCmsBcHistoryResponseModel> byDate =
			new Comparator<UberCmsBcHistoryResponseModel>()  {
				SimpleDateFormat sdf = new SimpleDateFormat ("dd-MM-yyyy HH:mm:ss");

				@Override
				public int compare(UberCmsBcHistoryResponseModel date1, UberCmsBcHistoryResponseModel date2) {
					Date date11 = parseDate (date1.getTranscationTimestamp());
					Date date22 = parseDate (date2.getTranscationTimestamp());
					if (date11 == null || date22 == null) {
						return date11 == date22 ? 0 : (date11 == null ? 1 : -1); // undated last
					}
					return date22.compareTo (date11); // newest first
				}

				private Date parseDate(String value) {
					if (value == null) {
						return null;
					}
					try {
						return sdf.parse (value);
					} catch (ParseException e) {
						e.printStackTrace();
						return null;
					}
				}
			};


	/**
	 * The flag chooses which field the picked date fills; the picker opens on today and cannot go
	 * past it.
	 */
	private void showDatePickerDialog(final boolean from) {
		//Get the current date
		final Calendar calendar = Calendar.getInstance();
		int yy = calendar.get(Calendar.YEAR);
		int mm = calendar.get(Calendar.MONTH);
		int dd = calendar.get(Calendar.DAY_OF_MONTH);

		DatePickerDialog datepicker = new DatePickerDialog(HistoryNewScreen.this, new DatePickerDialog.OnDateSetListener() {
			@Override
			public void onDateSet(DatePicker datePicker, int selectedYear,
								  int selectedMonth, int selectedDay) {
				// Month is zero-based, so it gets plus one, and nothing is zero-padded: day 5 of
				// month index 0 gives "5-1-" followed by the year.
				String date = "" + selectedDay + "-"+(selectedMonth+1)+"-" +selectedYear;
				if(from){
					fromTv.setText(date);
					fromDate = date;
				}
				else{
					toTv.setText(date);
					toDate = date;
				}

			}
		}, yy, mm, dd);
		// The max date is the current moment, so future dates cannot be chosen.
		datepicker.getDatePicker().setMaxDate(calendar.getTimeInMillis());
		datepicker.getDatePicker().setCalendarViewShown(false);
		datepicker.show();
	}

	/**
	 * Returns true when no error is pending. Otherwise it shows a non-cancelable alert holding the
	 * message and returns false.
	 */
	private boolean showErrorDialog() {
		boolean success = false;
		String errMsg = Globals.lastErrMsg;
		if (errMsg != null && errMsg.length() > 0) {
			errDlg = new CustomDialog(HistoryNewScreen.this, Globals.lastErrMsg, false, false, false, false, false, false);
			errDlg.setTitle(getString(R.string.alert_dialog_title));
			errDlg.setCancelable(false);
			// The message is cleared at once so a later check does not show it again.
			Globals.lastErrMsg = "";
			Utils.dismissProgressDialog();
			errDlg.show();
		} else {
			success = true;
		}
		return success;
	}


	/**
	 * Posts the merchant credentials and, on a true status with data, stores the merchant login
	 * data in Globals; any other outcome leaves its message in Globals.lastErrMsg.
	 */
	class LoginTask extends AsyncTask<LoginRequestData, Object, Object> {

		@Override
		protected void onPreExecute() {
			Globals.lastErrMsg = "";
			try {
				Utils.dismissProgressDialog();
				Utils.getProgressDialog(context);
			} catch (Exception e) {
				Utils.logE(e.toString());
			}
		}

		@Override
		protected Object doInBackground(LoginRequestData... loginrequestData) {
			try {
				String url = FingPayUtils.getLoginUrl();
				LoginRequestData loginRequest = loginrequestData[0];
				if (Utils.isValidString(url) && loginRequest != null) {
					String requestJson = gson.toJson(loginRequest);
					if (Utils.isValidString(requestJson)) {
						InputStream inputStream = HttpRequest.postDataLogin(url, requestJson, context, imei, superMerchId);
						if (inputStream != null) {
							LoginResponse loginResponse = Utils.parseResponseLogin(inputStream, LoginResponse.class, Utils.isGzipEnabled(context), context);
									if (loginResponse != null) {
										Utils.logD(loginResponse.toString());
										if (loginResponse.isStatus()) {
											if (loginResponse.getData() != null) {
												MerchantLoginData data = loginResponse.getData();
												if (data != null) {
													// Stored globally for other code to read; this
													// screen reads nothing from it.
													Globals.merchantLoginData = data;
												}
											} else {
												Globals.lastErrMsg = loginResponse.getMessage();
											}
										} else {
											Globals.lastErrMsg = loginResponse.getMessage();
										}
									} else {
										Globals.lastErrMsg = getString(R.string.response_null);
									}
								}
							}
						}
			} catch (Exception ex) {

				// As in HistoryTask, the exception text is used only when no message was already
				// set.
				if (!Utils.isValidString(Globals.lastErrMsg)) {
					Globals.lastErrMsg = ex.toString();
				}
			}
			return null;
		}

		@Override
		protected void onPostExecute(Object results) {
			// Only when no error is pending does the first history load start, using whichever
			// date option the layout has checked.
			if (showErrorDialog()) {
				getMicroAtmHistory ();
			}
			Utils.dismissProgressDialog();
			super.onPostExecute(results);
		}
	}




}
