/*
 * Shows the customers and loans of one branch group in an expandable list, lets the agent tick
 * loans and edit each deposit, and sends the ticked loans as one payment request. onCreate loads
 * customers from the local DataSource for the branch passed in the Intent and the group in
 * Globals.selectedBranchGrp. resetData fills the visible lists that the adapter reads and the
 * master lists that search reads. Checkboxes, the amount popup and search all change selectedList
 * or the visible lists and then call refresh. Collect builds a request, stores it in Globals and
 * posts it through PaymentTask, and a success opens CmsOtpScreen with the returned transaction id.
 */
package com.selbetix.ubercms_bc_sdk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.BaseExpandableListAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.selbetix.ubercms_bc_sdk.cmsdata.CmsSamastaCustomerData;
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
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class CmsSamastaCustomersScreen extends Activity {

	private TextView screenTv, versionTv;
	private EditText searchEt, totalEt, mobileEt;
	private ExpandableListView expLv;
	/**
	 * Reads custList and childList by index, so both lists must stay the same length and in the
	 * same order.
	 */
	private ExpandableListAdapter adapter;
	private Button collectBtn, saveBtn, cancelBtn;
	private Context context;
	private DataSource dataSource;
	/**
	 * Customers now shown, one group per entry; search replaces it with a filtered list.
	 */
	private ArrayList<CmsSamastaCustomerData> custList = new ArrayList<>();
	/**
	 * Loans for each shown customer, index-aligned with custList; the adapter reads children from
	 * here.
	 */
	private ArrayList<ArrayList<SamastaDemandData>> childList = new ArrayList<>();
	/**
	 * Full customer list kept apart from custList because clearList never empties it, so an empty
	 * search can restore the whole list.
	 */
	private ArrayList<CmsSamastaCustomerData> masterCustList = new ArrayList<>();
	private ArrayList<ArrayList<SamastaDemandData>> masterChildList = new ArrayList<>();
	/**
	 * Flat list of every loaded loan, searched by getFilteredList.
	 */
	public ArrayList<SamastaDemandData> demandList = new ArrayList<>();
	/**
	 * Ticked loans across all customers; it drives checkbox state, the total, amount validation
	 * and the payment request.
	 */
	public ArrayList<SamastaDemandData> selectedList = new ArrayList<>();
	private String branch = "";
	private RelativeLayout amountLayout;
	private View blurView;
	private TextView custDtlsTv, loanTv, actualTv, errorTv;
	/**
	 * Loan whose deposit is being edited in the amount popup; set by the deposit field's click
	 * handler before the popup opens.
	 */
	public SamastaDemandData selData;
	private EditText depAmtEt;
	private Gson gson = new Gson();
	private Double latitude, longitude;
	private CustomDialogRnfi errDlg;
	/**
	 * Set when the server answers with status code 10006, and passed to the error dialog.
	 */
	private boolean isLogout = false;

	/**
	 * One handler serves cancel and save in the amount popup and the collect button.
	 */
	private View.OnClickListener listener = new View.OnClickListener() {

		@Override
		public void onClick(View view) {
			int id = view.getId();

			if (id == R.id.btn_cancel) {
				amountLayout.setVisibility(View.GONE);

			} else if (id == R.id.btn_save) {
				String depAmt = depAmtEt.getText().toString().trim();
				// Only the literal text "0" is rejected here; other text must still parse as a
				// number below.
				if (Utils.isValidString(depAmt) &&! depAmt.equalsIgnoreCase("0")) {
					Double amtToBePaid = selData.getAmountToBePaid();
					if (amtToBePaid != null) {
						double payAmt = amtToBePaid;
						double depositAmt;
						try {
							depositAmt = Double.valueOf(depAmt);
						} catch (NumberFormatException e) {
							errorTv.setText(getString(R.string.valid_amount));
							errorTv.setVisibility(View.VISIBLE);
							return;
						}
						// A deposit may equal the amount due but not exceed it, e.g. due 1200
						// accepts 1200 and rejects 1250.
						if (depositAmt <= payAmt) {
							errorTv.setVisibility(View.INVISIBLE);
							Utils.dismissKeyboard(depAmtEt);
							// Stores the edited deposit on the shared loan object, so getTotal and
							// the child row pick it up on refresh.
							selData.setPaidAmount(depositAmt);
							amountLayout.setVisibility(View.GONE);
							refresh();
						} else {
							errorTv.setText(getString(R.string.amt_total));
							errorTv.setVisibility(View.VISIBLE);
						}
					}
				} else {
					errorTv.setText(getString(R.string.valid_amount));
					errorTv.setVisibility(View.VISIBLE);
				}

			} else if (id == R.id.btn_collect) {
				String total = totalEt.getText().toString().trim();
				String mobile = mobileEt.getText().toString().trim();

				// The total, the ticked loans and each deposit are checked before the mobile
				// number, and each failure shows its own alert.
				if (Utils.isValidString(total) && !total.equalsIgnoreCase("0")
						&& Utils.isValidArrayList(selectedList)) {
					if (isAmountValid()) {
						// The mobile number must be exactly 10 characters.
						if (Utils.isValidString(mobile) && mobile.length() == 10) {
							try {
								Utils.dismissKeyboard(mobileEt);

								SamastaPaymentReqModel model = new SamastaPaymentReqModel();
								model.setAgencyCode(branch);
								model.setCustomerData(selectedList);
								model.setMobileNumber(mobile);
								model.setCorporateSuperMerchantId(Globals.selectedCorporate);
								model.setDate(Utils.getDate(new Date(), "dd-MM-yyyy HH:mm:ss"));
								model.setBcLatitude(latitude);
								model.setBcLongitude(longitude);
								model.setBcLoginId(dataSource.shardPreferences.getValue("USERNAME_PREF"));
								model.setAmount(Double.valueOf(total));
								// Kept in Globals so later screens can read the same request after
								// this screen finishes.
								Globals.samastaPaymentReqModel = model;

								new PaymentTask().execute(Globals.samastaPaymentReqModel);
							} catch (Throwable e) {
								e.printStackTrace();
							}
						} else {
							Utils.showSimpleAlert(CmsSamastaCustomersScreen.this, getString(R.string.valid_mobile));
						}
					} else {
						Utils.showSimpleAlert(CmsSamastaCustomersScreen.this, getString(R.string.amt_total));
					}
				} else {
					Utils.showSimpleAlert(CmsSamastaCustomersScreen.this, getString(R.string.sel_one));
				}
			}
		}
	};

	/**
	 * Posts the payment request off the main thread and reports through Globals: paymentResponse
	 * on success, lastErrMsg on failure; the returned String is always null.
	 */
	class PaymentTask extends AsyncTask<SamastaPaymentReqModel, Object, String> {

		@Override
		protected String doInBackground(SamastaPaymentReqModel... arg0) {
			try {

				String url = FingPayUtils.getSamastaPaymentUrl();

				SamastaPaymentReqModel reqModel = arg0[0];
				String jsonStr = "";

				// With no URL or no request, jsonStr stays empty and the else branch records a
				// generic error.
				if (Utils.isValidString(url) && reqModel != null) {
					jsonStr = gson.toJson(reqModel);
				}

				if (Utils.isValidString(jsonStr)) {
					Utils.logD(jsonStr);
					InputStream inStream = null;
					inStream = HttpRequest.postData(url, jsonStr, context);
					if (inStream != null) {
						PaymentResponse response = Utils.parseResponse(inStream,
								PaymentResponse.class);
						String errMsg = getString(R.string.response_null);
						if (response != null) {

							Utils.logD(response.toString());

							long statusCode = response.getStatusCode();
							// Status code 10006 marks the error dialog for logout and uses the
							// server message as the error text.
							if (statusCode == 10006) {
								isLogout = true;
								errMsg = response.getMessage();
							} else {

								if (response.isStatus()) {
									Globals.paymentResponse = response;
									// Returns early so lastErrMsg stays empty, which onPostExecute
									// reads as success.
									return null;
								} else {
									errMsg = response.getMessage();
								}
							}
						}

						Globals.lastErrMsg = errMsg;
					}
				} else {
					Globals.lastErrMsg = getString(R.string.response_null);
				}

			} catch (Exception e) {

				// Keeps any message already set before the exception and falls back to the
				// exception text otherwise.
				if (!Utils.isValidString(Globals.lastErrMsg)) {
					Globals.lastErrMsg = e.toString();
				}
			}
			return null;
		}

		@Override
		protected void onPostExecute(String result) {
			// showErrorDialog returns true only when lastErrMsg is empty, so the success path runs
			// only then.
			if (showErrorDialog()) {
				Utils.dismissProgressDialog();
				PaymentResponse response = Globals.paymentResponse;
				if (response != null && response.isStatus()) {
					// On success the response message holds the transaction id passed on to the
					// OTP screen.
					String transid = response.getMessage();
					if (Utils.isValidString(transid)) {
						Globals.fingpayTransactionId = transid;
						goNext();
					}
				}
			}
			super.onPostExecute(result);
		}

		@Override
		protected void onPreExecute() {
			Utils.dismissProgressDialog();
			// Clears any earlier error so a stale message is not mistaken for this request's
			// result.
			Globals.lastErrMsg = "";
			Utils.getProgressDialog(context);
		}
	}

	private TextWatcher searchWatcher = new TextWatcher() {

		@Override
		public void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
		}

		@Override
		public void beforeTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
		}

		@Override
		public void afterTextChanged(Editable arg0) {
			// An empty or blank search restores the full master list; a search with no matches
			// shows an empty list.
			String searchStr = arg0.toString().trim();
			if (Utils.isValidString(searchStr)) {
				ArrayList<CmsSamastaCustomerData> filtList = getFilteredList(searchStr);
				if (Utils.isValidArrayList(filtList)) {
					resetFilterData(filtList);
				} else {
					resetFilterData(new ArrayList<>());
				}
			} else {
				resetFilterData(masterCustList);
			}
		}
	};

	/**
	 * Groups are customers and children are their loans; checkboxes and deposit fields carry their
	 * positions as tags so listeners can find the right item.
	 */
	public class ExpandableListAdapter extends BaseExpandableListAdapter {

		private LayoutInflater inflater;

		public ExpandableListAdapter(Context context) {
			inflater = LayoutInflater.from(context);
		}

		@Override
		public SamastaDemandData getChild(int groupPosition, int childPos) {
			return childList.get(groupPosition).get(childPos);
		}

		@Override
		public long getChildId(int groupPos, int childPos) {
			// Packs both positions into one id, e.g. group 2, child 5 gives 2 × 1024 + 5 = 2053;
			// this stays unique while a group has fewer than 1024 children.
			return groupPos * 1024 + childPos;
		}

		@Override
		public View getChildView(int groupPos, int childPos, boolean arg2, View convertView, ViewGroup lv) {

			// Always inflates a new row instead of reusing convertView, so each row gets fresh
			// tags and listeners.
			View view = inflater.inflate(R.layout.cms_loan_child, lv, false);
			view.setTag(R.string.group_pos, groupPos);
			view.setTag(R.string.child_pos, childPos);

			final SamastaDemandData loanData = getChild(groupPos, childPos);
			TextView loanTv = (TextView) view.findViewById(R.id.tv_loan_num);
			TextView actualTv = (TextView) view.findViewById(R.id.tv_actual);
			TextView depositTv = (TextView) view.findViewById(R.id.tv_deposit);
			depositTv.setTag(R.string.group_pos, groupPos);
			depositTv.setTag(R.string.child_pos, childPos);
			CheckBox loanCb = (CheckBox) view.findViewById(R.id.cb_loan);
			loanCb.setTag(R.string.group_pos, groupPos);
			loanCb.setTag(R.string.child_pos, childPos);

			String loanId = loanData.getLoanAccountNo();
			if (Utils.isValidString(loanId)) {
				loanTv.setText(loanId);
			}

			Double actualAmt = loanData.getAmountToBePaid();
			Double paidAmt = loanData.getPaidAmount();
			if (actualAmt != null) {
				actualTv.setText(Utils.getFormattedPrice(actualAmt, "#######0"));
				Double depAmt;
				// The deposit shows the edited amount when one is set, otherwise the full amount
				// due.
				if (paidAmt != null) {
					depAmt = paidAmt;
				} else {
					depAmt = actualAmt;
				}
				depositTv.setText(Utils.getFormattedPrice(depAmt, "#######0"));
			}

			// The checked state is set before the listener is attached below, so setting it does
			// not change selectedList.
			if (isSelected(loanId)) {
				loanCb.setChecked(true);
			} else {
				loanCb.setChecked(false);
			}

			loanCb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

				@Override
				public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
					int grpPos = (int) buttonView.getTag(R.string.group_pos);
					int chPos = (int) buttonView.getTag(R.string.child_pos);
					if (isChecked) {
						// The isSelected checks stop a loan being added twice or removed when
						// absent.
						if (!isSelected(loanId)) {
							selectedList.add(getChild(grpPos, chPos));
						}
					} else {
						if (isSelected(loanId)) {
							selectedList.remove(getChild(grpPos, chPos));
						}
					}
					// Redraws the list and recomputes the total, so the group checkbox follows its
					// loans.
					refresh();
				}
			});

			depositTv.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View view) {
					int grpPos = (int) view.getTag(R.string.group_pos);
					int chPos = (int) view.getTag(R.string.child_pos);
					SamastaDemandData selectedData = getChild(grpPos, chPos);
					if (selectedData != null) {
						// Remembers the tapped loan so the save button writes the deposit to it.
						selData = selectedData;
						showAmountPopup();
					}
				}
			});

			return view;
		}

		@Override
		public int getChildrenCount(int groupPos) {
			return childList.get(groupPos).size();
		}

		@Override
		public CmsSamastaCustomerData getGroup(int groupPos) {
			return custList.get(groupPos);
		}

		@Override
		public int getGroupCount() {
			return custList.size();
		}

		@Override
		public long getGroupId(int groupPos) {
			// Uses the same scale as getChildId, e.g. group 2 gives 2048, matching its first
			// child's id.
			return groupPos * 1024;
		}

		@Override
		public View getGroupView(int groupPos, boolean isExpand, View convertView, ViewGroup lv) {

			View vi = convertView;
			// Group rows reuse convertView, unlike child rows.
			if (vi == null)
				vi = inflater.inflate(R.layout.cms_customer_child, lv, false);

			vi.setTag(groupPos);
			// Tapping the row toggles expansion through groupClickListener, using the position
			// stored in the tag.
			vi.setOnClickListener(groupClickListener);

			CmsSamastaCustomerData custData = getGroup(groupPos);
			TextView nameTv = (TextView) vi.findViewById(R.id.tv_customer_name);
			CheckBox selCb = (CheckBox) vi.findViewById(R.id.cb_customer);
			selCb.setTag(groupPos);

			String customerName = custData.getCustomerName();
			if (Utils.isValidString(customerName)) {
				nameTv.setText(customerName);
			}

			// The group box is ticked only when every loan of the customer is selected.
			if (isAllGroupSel(groupPos)) {
				selCb.setChecked(true);
			} else {
				selCb.setChecked(false);
			}

			selCb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

				@Override
				public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

					int grpPos = (int) buttonView.getTag();
					CmsSamastaCustomerData groupData = getGroup(grpPos);
					// Ticking the group adds each of its loans that is not already selected.
					if (isChecked) {
						List<SamastaDemandData> loanList = groupData.getLoanList();
						for (SamastaDemandData loanData : loanList) {
							if (!isSelected(loanData.getLoanAccountNo())) {
								selectedList.add(loanData);
							}
						}
					} else {
						// Collects the selected loans for this customer name into a single entry,
						// to compare counts with the group's loans.
						String custName = getGroup(grpPos).getCustomerName();
						ArrayList<CmsSamastaCustomerData> selGrpList = getGroupSelList(custName);
						if (Utils.isValidArrayList(selectedList) && Utils.isValidArrayList(selGrpList)) {
							// Unselect the group's loans only when every one of them is selected
							if (getGroup(grpPos).getLoanList().size() == selGrpList.get(0).getLoanList().size()) {
								CmsSamastaCustomerData grpData = custList.get(grpPos);
								selectedList.removeAll(grpData.getLoanList());
							}
						}
					}
					refresh();
				}
			});
			return vi;
		}

		@Override
		public boolean hasStableIds() {
			return true;
		}

		@Override
		public boolean isChildSelectable(int arg0, int arg1) {
			return true;
		}

		@Override
		public void onGroupCollapsed(int groupPos) {

		}

		@Override
		public void onGroupExpanded(int groupPos) {

		}

		@Override
		public void notifyDataSetChanged() {
			super.notifyDataSetChanged();
		}

		/**
		 * Reads the group position from the row tag and expands or collapses that group.
		 */
		private View.OnClickListener groupClickListener = new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				int groupPos = (int) view.getTag();
				if (expLv.isGroupExpanded(groupPos)) {
					expLv.collapseGroup(groupPos);
				} else {
					expLv.expandGroup(groupPos);
				}
			}
		};
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.cms_samasta_customers_screen);

		// The activity itself is the Context passed to the data source, adapter, dialogs and HTTP
		// request.
		context = CmsSamastaCustomersScreen.this;
		dataSource = new DataSource(context);

		Intent intent = getIntent();
		if (intent != null) {
			// Latitude and longitude default to 0.0 when absent and are sent with the payment
			// request.
			branch = intent.getStringExtra("BRANCH_ID");
			latitude = intent.getDoubleExtra("LATITUDE", 0.0);
			longitude = intent.getDoubleExtra("LONGITUDE", 0.0);
		}

		screenTv = (TextView) findViewById(R.id.tv_screen_name);
		screenTv.setText(getString(R.string.customers));
		versionTv = (TextView) findViewById(R.id.tv_version);

		String version = Utils.getVersion(context);
		if (Utils.isValidString(version)) {
			versionTv.setText("Version : " + version);
		}

		searchEt = (EditText) findViewById(R.id.et_search);
		searchEt.addTextChangedListener(searchWatcher);
		expLv = (ExpandableListView) findViewById(R.id.explv_customers);
		adapter = new ExpandableListAdapter(context);
		expLv.setAdapter(adapter);
		totalEt = (EditText) findViewById(R.id.et_total_amount);
		mobileEt = (EditText) findViewById(R.id.et_mobile);
		collectBtn = (Button) findViewById(R.id.btn_collect);
		collectBtn.setOnClickListener(listener);

		amountLayout = (RelativeLayout) findViewById(R.id.layout_amount_popup);
		blurView = findViewById(R.id.view_blur_amount);
		// Swallow touches so the screen behind the amount popup stays inactive
		blurView.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				return true;
			}
		});

		custDtlsTv = (TextView) findViewById(R.id.tv_cust_name_dtls);
		loanTv = (TextView) findViewById(R.id.tv_loan_id_dtls);
		actualTv = (TextView) findViewById(R.id.tv_actual_amt_details);
		errorTv = (TextView) findViewById(R.id.tv_error);
		depAmtEt = (EditText) findViewById(R.id.et_deposit_amount);
		saveBtn = (Button) findViewById(R.id.btn_save);
		saveBtn.setOnClickListener(listener);
		cancelBtn = (Button) findViewById(R.id.btn_cancel);
		cancelBtn.setOnClickListener(listener);

		// Customers are loaded for the branch from the Intent and the group code of the branch
		// group saved in Globals; with no group or no customers the screen closes.
		SamastaDemandData selectedBranchGrp = Globals.selectedBranchGrp;
		if (selectedBranchGrp != null) {
			String groupId = selectedBranchGrp.getGroupCode();
			String merchantId = String.valueOf(326);

			ArrayList<CmsSamastaCustomerData> custList = dataSource.demandData.getCustomers(branch, groupId, merchantId);
			if (Utils.isValidArrayList(custList)) {
				resetData(custList);
			} else {
				Utils.showToast(context, "No data");
				finish();
			}
		} else {
			finish();
		}
	}

	/**
	 * Empties only the visible lists; the master lists, demandList and selectedList are kept, so
	 * selections survive filtering.
	 */
	private void clearList() {
		if (custList != null) {
			custList.clear();
		} else {
			custList = new ArrayList<>();
		}

		if (childList != null) {
			childList.clear();
		} else {
			childList = new ArrayList<>();
		}
	}

	/**
	 * Fills the visible and master lists and demandList from the loaded customers; each child list
	 * is a new copy of the customer's loans.
	 */
	public void resetData(ArrayList<CmsSamastaCustomerData> custList) {
		clearList();
		if (Utils.isValidArrayList(custList)) {

			for (CmsSamastaCustomerData loanCust : custList) {

				this.custList.add(loanCust);
				this.masterCustList.add(loanCust);

				ArrayList<SamastaDemandData> childList = new ArrayList<>();
				childList.addAll(loanCust.getLoanList());
				this.childList.add(childList);
				this.masterChildList.add(childList);

				// Every loan goes into the flat list that search scans.
				demandList.addAll(loanCust.getLoanList());
			}
		}
		refresh();
	}

	/**
	 * Finds loans whose customer name or loan account number contains the search text, ignoring
	 * case, then groups the matches into new customer entries by customer name.
	 */
	private ArrayList<CmsSamastaCustomerData> getFilteredList(String searchStr) {

		ArrayList<CmsSamastaCustomerData> loanList = new ArrayList<>();
		ArrayList<SamastaDemandData> filtLoanList = new ArrayList<>();

		if (Utils.isValidArrayList(demandList)) {

			for (SamastaDemandData loanData : demandList) {

				String custName = loanData.getCustomerName();
				String loanId = loanData.getLoanAccountNo();

				// A null or invalid name or account number is skipped, not matched; e.g. searching
				// "ab" matches customer "Abha" and account "LAB12".
				if ((Utils.isValidString(custName) && custName.toLowerCase().contains(searchStr.toLowerCase()))
						|| (Utils.isValidString(loanId) && loanId.toLowerCase().contains(searchStr.toLowerCase()))) {
					filtLoanList.add(loanData);
				}
			}
		}

		if (Utils.isValidArrayList(filtLoanList)) {
			Utils.logD("Filtered Loan List : " + filtLoanList.toString());

			Map<String, List<SamastaDemandData>> subGrpMap = new HashMap<String, List<SamastaDemandData>>();

			// Groups matching loans by customer name, so loans of one customer end up under one
			// group.
			for (SamastaDemandData loanData : filtLoanList) {
				String custName = loanData.getCustomerName();
				List<SamastaDemandData> loanDataList;
				if (subGrpMap.containsKey(custName)) {
					loanDataList = subGrpMap.get(custName);
				} else {
					loanDataList = new ArrayList<>();
				}
				loanDataList.add(loanData);
				subGrpMap.put(custName, loanDataList);
			}

			if (!subGrpMap.isEmpty()) {
				// The HashMap gives no ordering, so filtered groups may appear in a different
				// order from the full list.
				Iterator<Map.Entry<String, List<SamastaDemandData>>> itr = subGrpMap.entrySet().iterator();
				while (itr.hasNext()) {
					Map.Entry<String, List<SamastaDemandData>> entry = itr
							.next();
					String custName = entry.getKey();
					List<SamastaDemandData> loanDataList = entry.getValue();

					CmsSamastaCustomerData custData = new CmsSamastaCustomerData();
					custData.setCustomerName(custName);
					// The customer code comes from the first loan of each group.
					String cusCode = loanDataList.get(0).getCustomerCode();
					if (Utils.isValidString(cusCode)) {
						custData.setCustomerCode(cusCode);
					}
					custData.setLoanList(loanDataList);
					loanList.add(custData);
				}
			}
		}
		return loanList;
	}

	/**
	 * Like resetData, but the master lists and demandList are left alone, so the full list can
	 * still be restored.
	 */
	public void resetFilterData(ArrayList<CmsSamastaCustomerData> custList) {
		clearList();
		if (Utils.isValidArrayList(custList)) {

			for (CmsSamastaCustomerData loanCust : custList) {

				Utils.logD(loanCust.toString());

				this.custList.add(loanCust);

				ArrayList<SamastaDemandData> childList = new ArrayList<>();
				childList.addAll(loanCust.getLoanList());
				this.childList.add(childList);
			}
		}
		refresh();
	}

	/**
	 * Called after every change to selection, deposits or the shown lists; the total field keeps
	 * its old text when getTotal returns an invalid string.
	 */
	public void refresh() {
		if (adapter != null) {
			adapter.notifyDataSetChanged();
		}

		String total = getTotal();
		if (Utils.isValidString(total)) {
			totalEt.setText(total);
		}
	}

	/**
	 * Sums the deposit of each selected loan, using the amount due when no deposit is set; e.g.
	 * deposits 500 and unset with 300 due give 800.
	 */
	private String getTotal() {
		double total = 0.0;
		if (Utils.isValidArrayList(selectedList)) {

			for (SamastaDemandData loanData : selectedList) {

				Double depAmt = loanData.getPaidAmount();
				if (depAmt == null) {
					depAmt = loanData.getAmountToBePaid();
					// Writes the amount due back as the deposit, so later reads and the payment
					// request carry it.
					loanData.setPaidAmount(depAmt);
				}
				if (depAmt != null) {
					total = total + depAmt;
				}
			}
		}
		return Utils.getFormattedPrice(total, "#######0");
	}

	/**
	 * Matches loans by account number, ignoring case, and not by object identity.
	 */
	private boolean isSelected(String loanId) {
		if (Utils.isValidArrayList(selectedList)) {
			for (SamastaDemandData loanData : selectedList) {
				if (loanData.getLoanAccountNo().equalsIgnoreCase(loanId)) {
					return true;
				}
			}
		}
		return false;
	}

	/**
	 * Returns an empty list or a single customer entry holding every selected loan whose customer
	 * name matches, ignoring case.
	 */
	private ArrayList<CmsSamastaCustomerData> getGroupSelList(String custName) {

		ArrayList<CmsSamastaCustomerData> selList = new ArrayList<>();
		if (Utils.isValidArrayList(selectedList)) {
			for (SamastaDemandData loanData : selectedList) {
				if (loanData.getCustomerName().equalsIgnoreCase(custName)) {
					if (!Utils.isValidArrayList(selList)) {
						CmsSamastaCustomerData custData = new CmsSamastaCustomerData();
						custData.setCustomerName(loanData.getCustomerName());
						custData.setCustomerCode(loanData.getCustomerCode());
						ArrayList<SamastaDemandData> loanList = new ArrayList<>();
						loanList.add(loanData);
						custData.setLoanList(loanList);
						selList.add(custData);
					} else {
						CmsSamastaCustomerData custData = selList.get(0);
						List<SamastaDemandData> loanList = custData.getLoanList();
						loanList.add(loanData);
						custData.setLoanList(loanList);
					}
				}
			}
		}
		return selList;
	}

	/**
	 * Returns true also when custList or the group's loan list is empty, because no loan then
	 * fails the check.
	 */
	private boolean isAllGroupSel(int groupPos) {
		if (Utils.isValidArrayList(custList)) {
			CmsSamastaCustomerData custData = custList.get(groupPos);
			List<SamastaDemandData> loanList = custData.getLoanList();
			if (Utils.isValidArrayList((ArrayList<SamastaDemandData>) loanList)) {
				for (SamastaDemandData data : loanList) {
					String loanId = data.getLoanAccountNo();
					if (!isSelected(loanId)) {
						return false;
					}
				}
			}
		}
		return true;
	}

	/**
	 * Fails as soon as a selected loan has a deposit above its amount due; loans missing either
	 * value are not checked.
	 */
	private boolean isAmountValid() {
		boolean isValid = true;
		for (SamastaDemandData loanData : selectedList) {
			Double actualAmt = loanData.getAmountToBePaid();
			Double paidAmt = loanData.getPaidAmount();
			if (actualAmt != null && paidAmt != null) {
				if (paidAmt > actualAmt) {
					isValid = false;
					break;
				}
			}
		}
		return isValid;
	}

	/**
	 * Fills the popup with the loan's details, prefills the deposit with the full amount due and
	 * the cursor at its end, then shows the keyboard and the popup.
	 */
	private void showAmountPopup() {
		if (selData != null) {
			String cusName = selData.getCustomerName();
			if (Utils.isValidString(cusName)) {
				custDtlsTv.setText(cusName);
			}
			String loanId = selData.getLoanAccountNo();
			if (Utils.isValidString(loanId)) {
				loanTv.setText(loanId);
			}
			Double actAmt = selData.getAmountToBePaid();
			if (actAmt != null) {
				String amt = Utils.getFormattedPrice(actAmt, "#######0");
				if (Utils.isValidString(amt)) {
					actualTv.setText(amt);
					depAmtEt.setText(amt);
					depAmtEt.setSelection(amt.length());
				} else {
					// Used when the formatter returns no valid text for the amount due.
					actualTv.setText(" 0.00");
					depAmtEt.setText(" 0.00");
				}
			}
			depAmtEt.requestFocus();
			InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
			imm.showSoftInput(depAmtEt, InputMethodManager.SHOW_IMPLICIT);
			amountLayout.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Returns false after showing a dialog when an error is pending, and true when there is none.
	 */
	private boolean showErrorDialog() {

		String errMsg = Globals.lastErrMsg;
		if (errMsg != null && errMsg.length() > 0) {
			errDlg = new CustomDialogRnfi(CmsSamastaCustomersScreen.this, Globals.lastErrMsg, false, isLogout);
			errDlg.setTitle(CmsSamastaCustomersScreen.this.getString(R.string.alert_dialog_title));
			errDlg.setCancelable(false);
			// Clears the message once shown, so the next check does not show it again.
			Globals.lastErrMsg = "";
			Utils.dismissProgressDialog();
			errDlg.show();
			return false;
		}
		return true;
	}

	/**
	 * FLAG_ACTIVITY_FORWARD_RESULT passes this screen's result target on to the OTP screen, and
	 * finish takes this screen off the back stack.
	 */
	private void goNext() {
		Intent intent = new Intent(context, CmsOtpScreen.class);
		intent.addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
		startActivity(intent);
		finish();
	}
}
