/*
 * Keeps a local SQLite cache with two tables reached through one shared database handle: a
 * key/value store in sharedpreferences, handled by ShardPreferences, and loan demand rows in
 * demands, handled by DemandData. Every public operation of both inner classes opens the handle
 * itself, runs its statement and closes it again. Operations can therefore call one another, but
 * each inner call closes the connection on return and the next step reopens it. Demand data
 * arrives as newline-separated comma text: DemandData.saveData starts a Save task that parses each
 * line into a SamastaDemandData, replaces the whole demands table with the results, and reports
 * the inserted count in a toast. The read methods then rebuild customers, branches and groups from
 * the cached rows for one corpSuperMerchId.
 */
package com.selbetix.ubercms_bc_sdk.datacache;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.graphics.Color;
import android.os.AsyncTask;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;

import com.selbetix.ubercms_bc_sdk.R;
import com.selbetix.ubercms_bc_sdk.cmsdata.CmsSamastaCustomerData;
import com.selbetix.ubercms_bc_sdk.cmsdata.SamastaDemandData;
import com.selbetix.ubercms_bc_sdk.utils.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * Owns one SQLiteDatabase handle shared by the inner ShardPreferences and DemandData objects,
 * which reach it only through the outer open, openRead and close methods.
 */
public class DataSource {
	
	// Database fields
	private SQLiteDatabase database;
	/**
	 * Opens and closes the database file; the database field holds the handle it last returned and
	 * stays null until the first successful open.
	 */
	private DataHelper dbHelper;
	/**
	 * Public so callers use it directly, as in shardPreferences.getValue(key); it stays null if
	 * the constructor caught an error before creating it.
	 */
	public ShardPreferences shardPreferences;
	public DemandData demandData;

	/**
	 * Builds the helper and both inner objects. A SQLiteException or VerifyError here is
	 * swallowed, leaving dbHelper and any inner object not yet created as null, so later calls on
	 * them would throw NullPointerException.
	 */
	public DataSource(Context context) {
		try{
			dbHelper = new DataHelper(context);
			shardPreferences = new ShardPreferences();
			demandData = new DemandData();
		}catch(SQLiteException | VerifyError e){
		
		}
	}

	/**
	 * Closes through the helper only when a handle exists and is open, so repeated calls, or calls
	 * before any open, do nothing. Closing the helper also closes the handle held in database, so
	 * the next open or openRead fetches a new one.
	 */
	public void close() {
		if(null != database && database.isOpen()){
			dbHelper.close();
		}
	}
	
	/**
	 * Fetches a writable handle only when none exists or the last one is closed, and otherwise
	 * reuses the open one. Any failure is swallowed, so database may stay null or closed and the
	 * caller's next statement then throws.
	 */
	@SuppressLint("NewApi")
	public void open() {
			if ((null != database && !database.isOpen()) || null == database) {
				try {
					database = dbHelper.getWritableDatabase();
				} catch (Exception e) {
				}
			}
		
	}
	
	/**
	 * Follows the same reuse rule as open but asks for a readable handle and lets any exception
	 * reach the caller; a writable handle that is still open is reused as it is.
	 */
	public void openRead() {
		if ((null != database && !database.isOpen()) || null == database) {
				database = dbHelper.getReadableDatabase();
			
		}
		
	}
	
	/**
	 * Key/value store kept in the sharedpreferences table, with KEY and VALUE text columns and a
	 * SHARED_PREF_KEY_ID id column; each method opens and closes the shared handle itself.
	 */
	public class ShardPreferences {
				
		/**
		 * Create SHARED PREFERENCES in database
		 * @param key
		 * @param value
		 */
		public void create(String key, String value) {
			open();
			try {
				ContentValues values = new ContentValues();
				values.put("KEY", key);
				values.put("VALUE", value);

				// The insert result is discarded, so a failed insert is silent. create itself does
				// no existence check; set calls exists first, so one row per key is kept when
				// writes go through set.
				database.insert("sharedpreferences", null, values);
			} catch (Exception e) {
			}
			close();
		}
		
		/**
		 * Delete SHARED PREFERENCE in database
		 * @param key
		 */
		public void delete(String key) {
			open();
			try {
				// String.valueOf turns a null key into the text "null", so a null key deletes rows
				// whose KEY is literally "null" instead of failing.
				database.delete("sharedpreferences", "KEY = ?",
						new String[]{String.valueOf(key)});
			} catch (Exception e) {
			}
			close();
		}
		
		/**
		 * Check whether the SHARED PREFERENCE exists
		 * @param key
		 * @return id of the preference, or -1 if it does not exist
		 */
		public int exists(String key) {
			openRead();
			// -1 is the not-found value that set tests for; it is also returned when the query
			// throws.
			int id = -1;
			try {
				String query = "SELECT  SHARED_PREF_KEY_ID FROM "
						+ "sharedpreferences" + " WHERE KEY = ?";
				Cursor cursor = database.rawQuery(query, new String[]{String.valueOf(key)});
				// Only the first matching row is read, so if a key has more than one row, the id
				// of whichever row SQLite returns first is reported.
				if (cursor.moveToFirst()) {
					id = cursor.getInt(0);
				}
			} catch(Exception e){
				
			}
			close();
			return id;
		}

		/**
		 * Get all SHARED PREFERENCES items in database
		 * @return
		 */
		public List<SharedPreferenceItem> getAll() {
			openRead();
			List<SharedPreferenceItem> comments = new ArrayList<SharedPreferenceItem>();
			
			Cursor cursor = null;
			try {
				// With null selection and ordering, every row is read in SQLite's default order;
				// the column order of DataHelper.SHARED_PREF_COLUMNS decides what cursorToItem
				// receives.
				cursor = database.query("sharedpreferences",
						DataHelper.SHARED_PREF_COLUMNS, null, null, null, null, null);
				cursor.moveToFirst();
				while (!cursor.isAfterLast()) {
					SharedPreferenceItem item = cursorToItem(cursor);
					comments.add(item);
					cursor.moveToNext();
				}
			}catch(Exception e){
				
			}
			// The cursor is closed outside the try so it is released even when reading fails part
			// way; the list then holds only the rows read before the failure.
			if(null != cursor){
				cursor.close();
			}
			close();
			return comments;
		}

		/**
		 * Get value of a SHARED PREFERENCE
		 * @param key
		 * @return value, or an empty string if not found
		 */
		public String getValue(String key) {
			openRead();
			// An empty string, not null, is returned for a missing key or a failed query, so
			// callers cannot tell a stored empty value from an absent key.
			String value = "";
			Cursor cursor= null;
			try {
				String query = "SELECT  VALUE FROM "
						+ "sharedpreferences" + " WHERE KEY = ?";
				cursor = database.rawQuery(query, new String[]{String.valueOf(key)});
				if (cursor.moveToFirst()) {
					value = cursor.getString(0);
				}
			} catch(Exception e){
				
			}
			if(null != cursor){
				cursor.close();
			}
			close();
			return value;
		}

		/**
		 * Set SHARED PREFERENCE in database
		 * @param key
		 * @param value
		 */
		public void set(String key, String value) {
			open();
			try {
				// A value that Utils.isValidString rejects is stored as "", so the row is still
				// created or updated.
				if (!Utils.isValidString(value)) {
					value = "";
				}
				
				// A rejected key writes nothing. exists, create and update each open and close the
				// handle themselves: exists closes the handle opened above, create or update
				// reopens it, and the final close then finds it already closed and does nothing.
				if (Utils.isValidString(key)) {
					// Example: set("lang","en") on an empty table gets -1 from exists, so create
					// inserts ("lang","en"). A later set("lang","fr") finds the id, so update
					// rewrites VALUE to "fr" in that same row.
					int exists = exists(key);
					if (exists == -1) {
						create(key, value);
					} else {
						update(key, value);
					}
				}

			} catch (Exception e) {
				
			}
			close();
		}

		/**
		 * Update SHARED PREFERENCE value in database
		 * @param key
		 * @param value
		 */
		public void update(String key, String value) {
			open();
			try {
				ContentValues values = new ContentValues();
				// Only VALUE is written, so the row keeps its id; when no row matches, nothing
				// changes and no row is added.
				values.put("VALUE", value);

				database.update("sharedpreferences", values,
						"KEY = ?", new String[]{String.valueOf(key)});
			} catch (Exception e) {
			}
			close();
		}
		
		/*
		 * Converting cursor into SHARED PREFERENCE item 
		 */
		private SharedPreferenceItem cursorToItem(Cursor cursor) {
			// Reads columns 0 and 1 as the two constructor arguments, so the first two entries of
			// DataHelper.SHARED_PREF_COLUMNS must be in the order SharedPreferenceItem expects.
			SharedPreferenceItem item = new SharedPreferenceItem(cursor.getString(0),cursor.getString(1));
			return item;
		}
	}
	
	/**
	 * Demand cache over the demands table, plus the state of one background save. The saveData
	 * arguments are held in fields for the Save task, and isProgress stops a second save from
	 * starting until the first finishes.
	 */
	public class DemandData {
		/**
		 * True from saveData until Save.onPostExecute; while it is set, further saveData calls are
		 * ignored.
		 */
		private boolean isProgress = false;
		private boolean isReset = false;
		private String demandResponse;
		/**
		 * Set by saveData and read by showProgressDialog and the result toast, so it must be
		 * assigned before Save runs.
		 */
		private Context context;
		private String corpSuperMerchId;
		/**
		 * Non-null only while a save's dialog exists; showProgressDialog creates it once, and
		 * onPostExecute dismisses it and clears the field.
		 */
		private ProgressDialog pDialog;
		
		private final char DEFAULT_QUOTE_CHARACTER = '"';
	    private final char DEFAULT_SEPARATOR_CHARACTER = ',';
	    
	    /**
	     * Parse Demand Data
	     * @param nextLine
	     * @return
	     */
	    private SamastaDemandData parseDemandData(String nextLine){
	    	// Splits one comma-separated line into fields, honoring double-quoted fields, then
	    	// maps fields 0 through 27 in fixed order onto a SamastaDemandData. Example: a,"b,c",d
	    	// gives the tokens a, b,c and d; the comma inside the quotes is kept and the enclosing
	    	// quotes are dropped.
	    	if (nextLine == null)
	        {
	            return null;
	        }
	        // inQuotes is true between an opening and a closing quote; separators seen while it is
	        // true are kept as text.
	        boolean inQuotes = false;
	        List<String> tokens = new ArrayList<String>();
	        StringBuffer sb = new StringBuffer();
	        for (int i = 0; i < nextLine.length(); i++)
	        {
	            char c = nextLine.charAt(i);
	            if (c == DEFAULT_QUOTE_CHARACTER)
	            {
	                // Inside quotes, a doubled quote stands for one literal quote. For "a""b", the
	                // pair at positions 2 and 3 appends a single quote and i skips the second one,
	                // giving a"b.
	                if (inQuotes && nextLine.length() > (i + 1) && nextLine.charAt(i + 1) == DEFAULT_QUOTE_CHARACTER)
	                {
	                    sb.append(nextLine.charAt(i + 1));
	                    i++;
	                }
	                else
	                {
	                    // A lone quote always toggles inQuotes. The quote character itself is kept
	                    // only when it sits after position 2 with a non-separator on both sides.
	                    // For abc"d, the quote at position 3 is kept, giving abc"d, and inQuotes
	                    // stays on, so any later commas in the line join this same field.
	                    inQuotes = !inQuotes;
	                    if (i > 2 && nextLine.charAt(i - 1) != DEFAULT_SEPARATOR_CHARACTER && nextLine.length() > (i + 1) && nextLine.charAt(i + 1) != DEFAULT_SEPARATOR_CHARACTER)
	                    {
	                        sb.append(c);
	                    }
	                }
	            }
	            else if (c == DEFAULT_SEPARATOR_CHARACTER && !inQuotes)
	            {
	                // A separator outside quotes closes the current field, so two adjacent
	                // separators yield an empty field.
	                tokens.add(sb.toString());
	                sb = new StringBuffer();
	            }
	            else
	            {
	                sb.append(c);
	            }
	        }
	        // The text after the last separator becomes the final field, so a line with n
	        // separators yields n+1 fields and an empty line yields one empty field.
	        tokens.add(sb.toString());
	        
	        // Fields are read by position, so at least 28 fields (indices 0 to 27) are required:
	        // fewer throw IndexOutOfBoundsException, and extra fields are ignored. trim() also
	        // strips a trailing carriage return left over from splitting on "\n".
	        String branchCode = tokens.get(0).trim();
    		String employeeCode = tokens.get(1).trim();
    		String groupCode = tokens.get(2).trim();
    		String subVillageCode = tokens.get(3).trim();
    		String customerCode = tokens.get(4).trim();
    		String loanAccountNo = tokens.get(5).trim();
    		String loanApplicationNo = tokens.get(6).trim();
    		String overdueAmountText = tokens.get(7).trim();
    		Double overdueAmount = null;
    		// A numeric field becomes null when Utils.isValidString rejects it or it reads "null"
    		// in any case. Any other text is parsed, and text that is not a number throws
    		// NumberFormatException to the caller.
    		if (Utils.isValidString(overdueAmountText) && !overdueAmountText.equalsIgnoreCase("null")) {
    			overdueAmount = Double.valueOf(overdueAmountText);
    		}
    		String emiAmountText = tokens.get(8).trim();
    		Double emiAmount = null;
    		if (Utils.isValidString(emiAmountText) && !emiAmountText.equalsIgnoreCase("null")) {
    			emiAmount = Double.valueOf(emiAmountText);
    		}
    		
    		String totalDemandAmountText = tokens.get(9).trim();
    		Double totalDemandAmount = null;
    		if (Utils.isValidString(totalDemandAmountText) && !totalDemandAmountText.equalsIgnoreCase("null")) {
    			totalDemandAmount = Double.valueOf(totalDemandAmountText);
    		}
    		
    		String emiNo = tokens.get(10).trim();
    		String dueDate = tokens.get(11).trim();
    		String expiryDate = tokens.get(12).trim();
    		String activeFlagText = tokens.get(13).trim();
    		Integer activeFlag = null;
    		if (Utils.isValidString(activeFlagText) && !activeFlagText.equalsIgnoreCase("null")) {
    			// activeFlag here and primaryId below use Integer.parseInt, so a decimal such as
    			// 1.0 throws instead of being truncated.
    			activeFlag = Integer.parseInt(activeFlagText);
    		}
    		
    		String targetUserType = tokens.get(14).trim();
    		String batchId = tokens.get(15).trim();
    		String uploadedBy = tokens.get(16).trim();
    		String uploadedTimestamp = tokens.get(17).trim();
    		String uploadedVia = tokens.get(18).trim();
    		String uploadedRemarks = tokens.get(19).trim();
    		String branchName  = tokens.get(20).trim();
    		String groupName = tokens.get(21).trim();
    		String customerName = tokens.get(22).trim();
    		String subVillageName = tokens.get(23).trim();
    		String remarks = tokens.get(24).trim();
    		String primaryIdText = tokens.get(25).trim();
    		Integer primaryId = null;
    		if (Utils.isValidString(primaryIdText) && !primaryIdText.equalsIgnoreCase("null")) {
    			primaryId = Integer.parseInt(primaryIdText);
    		}
    		
    		String amountToBePaidText = tokens.get(26).trim();
    		Double amountToBePaid = null;
    		if (Utils.isValidString(amountToBePaidText) && !amountToBePaidText.equalsIgnoreCase("null")) {
    			amountToBePaid = Double.valueOf(amountToBePaidText);
    		}
    		String paidAmountText = tokens.get(27).trim();
    		Double paidAmount = null;
    		if (Utils.isValidString(paidAmountText) && !paidAmountText.equalsIgnoreCase("null")) {
    			paidAmount = Double.valueOf(paidAmountText);
    		}
    		// The constructor arguments follow the field order of the line, from branch code
    		// through paid amount.
    		SamastaDemandData samastaDemandData = new SamastaDemandData(
    				branchCode, employeeCode, groupCode, subVillageCode, customerCode,
    				loanAccountNo, loanApplicationNo, overdueAmount,
    				emiAmount, totalDemandAmount, emiNo, dueDate, expiryDate,
    				activeFlag, targetUserType, batchId, uploadedBy,
    				uploadedTimestamp, uploadedVia, uploadedRemarks,
    				branchName, groupName, customerName, subVillageName,
    				remarks, primaryId, amountToBePaid, paidAmount);
    		return samastaDemandData;
	    }
	    
		/**
		 * Show Progress Dialog
		 */
		private void showProgressDialog() {
			// The dialog is built only when none exists, so a second call while one is up does
			// nothing; it needs the context field set by saveData.
			if (null == pDialog) {
				pDialog = new ProgressDialog(context,R.style.StyledDialog);
				try {
					SpannableString ss1 = new SpannableString(context.getString(R.string.progress_dialog_title));
					// Colours the whole message black by spanning from 0 to its length.
					ss1.setSpan(new ForegroundColorSpan(Color.BLACK), 0,
							ss1.length(), 0);
					pDialog.setMessage(ss1);
					pDialog.setIndeterminateDrawable(context
							.getResources().getDrawable(			
									R.drawable.progress_animation));
					// The dialog is not cancelable, so it stays up until onPostExecute dismisses
					// it.
					pDialog.setCancelable(false);
					pDialog.show();
				} catch (Exception e) {
					// Failures while styling or showing the dialog are only logged; the save goes
					// on without a visible dialog.
					Utils.logE(e.toString());
				}
			}
		}
		
		/**
		 * Cache demand data in SQLite
		 * @param demandDatas
		 * @return
		 */
	    public int cacheDemandData(List<SamastaDemandData> demandDatas, String corpSuperMerchId){
	    	// The list is cast to ArrayList for Utils.isValidArrayList, so callers must pass an
	    	// ArrayList. A list the check rejects returns -1 before anything is deleted.
	    	if(!Utils.isValidArrayList((ArrayList<?>) demandDatas)){
	    		return -1;
	    	}
	    	// Every row of demands is deleted, for all super merchant ids and not only the one
	    	// being cached. The delete runs and closes the handle before the transaction below
	    	// begins, so it is not part of that transaction.
	    	truncateTable();
	    	int loansUpdated = 0;
	    	open();
	    	// All inserts share one transaction, committed by setTransactionSuccessful followed by
	    	// endTransaction.
	    	database.beginTransaction();
	    	for(SamastaDemandData demandData : demandDatas) {
	    		ContentValues values = new ContentValues();
	    		// Each row is tagged with corpSuperMerchId, which every read query below filters
	    		// on.
	    		values.put("DEMANDS_COLUMN_SUPER_MERCHID", corpSuperMerchId);
	    		String branchCode = demandData.getBranchCode();
	    		// Text values rejected by Utils.isValidString, and null numbers, are left out of
	    		// the ContentValues, so those columns are not set by the insert.
	    		if (Utils.isValidString(branchCode)) {
	    			values.put("DEMANDS_COLUMN_BRANCHCODE", branchCode);
	    		}
	    		String employeeCode = demandData.getEmployeeCode();
	    		if (Utils.isValidString(employeeCode)) {
	    			values.put("DEMANDS_COLUMN_EMPLOYEECODE", employeeCode);
	    		}
	    		String groupCode = demandData.getGroupCode();
	    		if (Utils.isValidString(groupCode)) {
	    			values.put("DEMANDS_COLUMN_GROUPCODE", groupCode);
	    		}
	    		String subVillageCode = demandData.getSubVillageCode();
	    		if (Utils.isValidString(subVillageCode)) {
	    			values.put("DEMANDS_COLUMN_SUBVILLAGECODE", subVillageCode);
	    		}
	    		String customerCode = demandData.getCustomerCode();
	    		if (Utils.isValidString(customerCode)) {
	    			values.put("DEMANDS_COLUMN_CUSTOMERCODE", customerCode);
	    		}
	    		String loanAccountNo = demandData.getLoanAccountNo();
	    		if (Utils.isValidString(loanAccountNo)) {
	    			values.put("DEMANDS_COLUMN_LOANACCOUNTNO", loanAccountNo);
	    		}
	    		String loanApplicationNo = demandData.getLoanApplicationNo();
	    		if (Utils.isValidString(loanApplicationNo)) {
	    			values.put("DEMANDS_COLUMN_LOANAPPLICATIONNO", loanApplicationNo);
	    		}
	    		Double overdueAmount = demandData.getOverdueAmount();
	    		if (overdueAmount != null) {
	    			values.put("DEMANDS_COLUMN_OVERDUEAMOUNT", overdueAmount);
	    		}
	    		Double emiAmount = demandData.getEmiAmount();
	    		if (emiAmount != null) {
	    			values.put("DEMANDS_COLUMN_EMIAMOUNT", emiAmount);
	    		}
	    		Double totalDemandAmount = demandData.getTotalDemandAmount();
	    		if (totalDemandAmount != null) {
	    			values.put("DEMANDS_COLUMN_TOTALDEMANDAMOUNT", totalDemandAmount);
	    		}
	    		String emiNo = demandData.getEmiNo();
	    		if (Utils.isValidString(emiNo)) {
	    			values.put("DEMANDS_COLUMN_EMINO", emiNo);
	    		}
	    		String dueDate = demandData.getDueDate();
	    		if (Utils.isValidString(dueDate)) {
	    			values.put("DEMANDS_COLUMN_DUEDATE", dueDate);
	    		}
	    		String expiryDate = demandData.getExpiryDate();
	    		if (Utils.isValidString(expiryDate)) {
	    			values.put("DEMANDS_COLUMN_EXPIRYDATE", expiryDate);
	    		}
	    		Integer activeFlag = demandData.getActiveFlag();
	    		if (activeFlag != null) {
	    			values.put("DEMANDS_COLUMN_ACTIVEFLAG", activeFlag);
	    		}
	    		String targetUserType = demandData.getTargetUserType();
	    		if (Utils.isValidString(targetUserType)) {
	    			values.put("DEMANDS_COLUMN_TARGETUSERTYPE", targetUserType);
	    		}
	    		String batchId = demandData.getBatchId();
	    		if (Utils.isValidString(batchId)) {
	    			values.put("DEMANDS_COLUMN_BATCHID", batchId);
	    		}
	    		String uploadedBy = demandData.getUploadedBy();
	    		if (Utils.isValidString(uploadedBy)) {
	    			values.put("DEMANDS_COLUMN_UPLOADEDBY", uploadedBy);
	    		}
	    		String uploadedTimestamp = demandData.getUploadedTimestamp();
	    		if (Utils.isValidString(uploadedTimestamp)) {
	    			values.put("DEMANDS_COLUMN_UPLOADEDTIMESTAMP", uploadedTimestamp);
	    		}
	    		String uploadedVia = demandData.getUploadedVia();
	    		if (Utils.isValidString(uploadedVia)) {
	    			values.put("DEMANDS_COLUMN_UPLOADEDVIA", uploadedVia);
	    		}
	    		String uploadedRemarks = demandData.getUploadedRemarks();
	    		if (Utils.isValidString(uploadedRemarks)) {
	    			values.put("DEMANDS_COLUMN_UPLOADEDREMARKS", uploadedRemarks);
	    		}
	    		String branchName = demandData.getBranchName();
	    		if (Utils.isValidString(branchName)) {
	    			values.put("DEMANDS_COLUMN_BRANCHNAME", branchName);
	    		}
	    		String groupName = demandData.getGroupName();
	    		if (Utils.isValidString(groupName)) {
	    			values.put("DEMANDS_COLUMN_GROUPNAME", groupName);
	    		}
	    		String customerName = demandData.getCustomerName();
	    		if (Utils.isValidString(customerName)) {
	    			values.put("DEMANDS_COLUMN_CUSTOMERNAME", customerName);
	    		}
	    		String subVillageName = demandData.getSubVillageName();
	    		if (Utils.isValidString(subVillageName)) {
	    			values.put("DEMANDS_COLUMN_SUBVILLAGENAME", subVillageName);
	    		}
	    		String remarks = demandData.getRemarks();
	    		if (Utils.isValidString(remarks)) {
	    			values.put("DEMANDS_COLUMN_REMARKS", remarks);
	    		}
	    		Integer primaryId = demandData.getPrimaryId();
	    		if (primaryId != null) {
	    			values.put("DEMANDS_COLUMN_PRIMARY_ID", primaryId);
	    		}
	    		Double amountToBePaid = demandData.getAmountToBePaid();
	    		if (amountToBePaid != null) {
	    			values.put("DEMANDS_COLUMN_AMOUNTTOBEPAID", amountToBePaid);
	    			// PAIDAMOUNT is seeded with the amount to be paid, so a freshly cached row
	    			// starts with both equal; when amountToBePaid is null, neither column is set.
	    			values.put("DEMANDS_COLUMN_PAIDAMOUNT", amountToBePaid);
	    		}
	    		// insert returns -1 on failure, so only rows actually written are counted; for
	    		// three items where one insert fails, the method returns 2.
	    		if(database.insert("demands", null, values)> -1){
	    			loansUpdated ++;
	    		}
	    	}
	    	database.setTransactionSuccessful();
	    	database.endTransaction();
	    	close();
	    	return loansUpdated;
	    }
	    
	    /**
	     * Get count of data with same branch code
	     * @param corpSuperMerchId
	     * @param branchCode
	     * @return
	     */
	    public int getCount(String corpSuperMerchId,String branchCode){
	    	// Counts by fetching all matching rows and taking the cursor's row count. Null
	    	// arguments bind as the text "null" through String.valueOf, and no exception is caught
	    	// here.
	    	openRead();
	    	String selectQuery = "SELECT * FROM " + "demands" + " WHERE " + "DEMANDS_COLUMN_SUPER_MERCHID" + " = ?" + " AND " + "DEMANDS_COLUMN_BRANCHCODE" + " = ?"; 
	    	Utils.logD(selectQuery);
			Cursor cursor = database.rawQuery(selectQuery,
					new String[]{String.valueOf(corpSuperMerchId), String.valueOf(branchCode)});
			int count = cursor.getCount();
	    	cursor.close();	    	
	    	close();
	    	return count;
	    }
	    
	    /**
	     * Get customers with their loans for a branch and group
	     * @param branchCode
	     * @param groupCode
	     * @param corpSuperMerchId
	     * @return
	     */
	    public ArrayList<CmsSamastaCustomerData> getCustomers(String branchCode, String groupCode, String corpSuperMerchId){
	    	// The indexes are looked up once per query from the column names, after the first move
	    	// succeeds; getColumnIndex gives -1 for a name not present in the result.
	    	int branchCodeIndex;
	    	int employeeCodeIndex;
	    	int groupCodeIndex;
	    	int subVillageCodeIndex;
	    	int customerCodeIndex;
	    	int loanAccountNoIndex;
	    	int loanApplicationNoIndex;
	    	int overdueAmountIndex;
	    	int emiAmountIndex;
	    	int totalDemandAmountIndex;
	    	int emiNoIndex;
	    	int dueDateIndex;
	    	int expiryDateIndex;
	    	int activeFlagIndex;
	    	int targetUserTypeIndex;
	    	int batchIdIndex;
	    	int uploadedByIndex;
	    	int uploadedTimestampIndex;
	    	int uploadedViaIndex;
	    	int uploadedRemarksIndex;
	    	int branchNameIndex;
	    	int groupNameIndex;
	    	int customerNameIndex;
	    	int subVillageNameIndex;
	    	int remarksIndex;
	    	int primaryIdIndex;
	    	int amountToBePaidIndex;
	    	openRead();
	    	// Ordering by customer name and then customer code places all rows of one customer
	    	// next to each other, which the grouping at the end of the loop depends on.
	    	String selectQuery = "SELECT * "
	    			+ " FROM " + "demands" + " WHERE " 
	    			+ "DEMANDS_COLUMN_SUPER_MERCHID" 
	    			+ " = ?" + " AND " 
	    			+ "DEMANDS_COLUMN_BRANCHCODE" + " = ?"
	    			+ " AND " 
	    			+ "DEMANDS_COLUMN_GROUPCODE" + " = ?"
	    			+ " ORDER BY " + "DEMANDS_COLUMN_CUSTOMERNAME" + " , " + "DEMANDS_COLUMN_CUSTOMERCODE";
	    	Utils.logD(selectQuery);
	    	Cursor cursor = database.rawQuery(selectQuery, new String[]{String.valueOf(corpSuperMerchId),
	    			String.valueOf(branchCode), String.valueOf(groupCode)});
	    	Utils.logD("Count : " + cursor.getCount());
	    	ArrayList<CmsSamastaCustomerData> customers = new ArrayList<CmsSamastaCustomerData>();
	    	if (cursor.moveToFirst()){
	    		branchCodeIndex = cursor.getColumnIndex("DEMANDS_COLUMN_BRANCHCODE");
	    		employeeCodeIndex = cursor.getColumnIndex("DEMANDS_COLUMN_EMPLOYEECODE");
	    		groupCodeIndex = cursor.getColumnIndex("DEMANDS_COLUMN_GROUPCODE");
	    		subVillageCodeIndex = cursor.getColumnIndex("DEMANDS_COLUMN_SUBVILLAGECODE");
	    		customerCodeIndex = cursor.getColumnIndex("DEMANDS_COLUMN_CUSTOMERCODE");
	    		loanAccountNoIndex = cursor.getColumnIndex("DEMANDS_COLUMN_LOANACCOUNTNO");
	    		loanApplicationNoIndex = cursor.getColumnIndex("DEMANDS_COLUMN_LOANAPPLICATIONNO");
	    		overdueAmountIndex = cursor.getColumnIndex("DEMANDS_COLUMN_OVERDUEAMOUNT");
	    		emiAmountIndex = cursor.getColumnIndex("DEMANDS_COLUMN_EMIAMOUNT");
	    		totalDemandAmountIndex = cursor.getColumnIndex("DEMANDS_COLUMN_TOTALDEMANDAMOUNT");
	    		emiNoIndex = cursor.getColumnIndex("DEMANDS_COLUMN_EMINO");
	    		dueDateIndex = cursor.getColumnIndex("DEMANDS_COLUMN_DUEDATE");
	    		expiryDateIndex = cursor.getColumnIndex("DEMANDS_COLUMN_EXPIRYDATE");
	    		activeFlagIndex = cursor.getColumnIndex("DEMANDS_COLUMN_ACTIVEFLAG");
	    		targetUserTypeIndex = cursor.getColumnIndex("DEMANDS_COLUMN_TARGETUSERTYPE");
	    		batchIdIndex = cursor.getColumnIndex("DEMANDS_COLUMN_BATCHID");
	    		uploadedByIndex = cursor.getColumnIndex("DEMANDS_COLUMN_UPLOADEDBY");
	    		uploadedTimestampIndex = cursor.getColumnIndex("DEMANDS_COLUMN_UPLOADEDTIMESTAMP");
	    		uploadedViaIndex = cursor.getColumnIndex("DEMANDS_COLUMN_UPLOADEDVIA");
	    		uploadedRemarksIndex = cursor.getColumnIndex("DEMANDS_COLUMN_UPLOADEDREMARKS");
	    		branchNameIndex = cursor.getColumnIndex("DEMANDS_COLUMN_BRANCHNAME");
	    		groupNameIndex = cursor.getColumnIndex("DEMANDS_COLUMN_GROUPNAME");
	    		customerNameIndex = cursor.getColumnIndex("DEMANDS_COLUMN_CUSTOMERNAME");
	    		subVillageNameIndex = cursor.getColumnIndex("DEMANDS_COLUMN_SUBVILLAGENAME");
	    		remarksIndex = cursor.getColumnIndex("DEMANDS_COLUMN_REMARKS");
	    		primaryIdIndex = cursor.getColumnIndex("DEMANDS_COLUMN_PRIMARY_ID");
	    		amountToBePaidIndex = cursor.getColumnIndex("DEMANDS_COLUMN_AMOUNTTOBEPAID");
	    		do{
	    			CmsSamastaCustomerData customerData = new CmsSamastaCustomerData();
	    			SamastaDemandData samastaDemandData = new SamastaDemandData();
	    			/*
	    			 * Add branch Code
	    			 */
	    			String branchCode1 = cursor.getString(branchCodeIndex);
					// Text columns that fail Utils.isValidString are stored as "", so the later
					// name and code comparisons never meet null.
					if(Utils.isValidString(branchCode1)){
						samastaDemandData.setBranchCode(branchCode1);
					} else {
						samastaDemandData.setBranchCode("");
					}
					/*
					 * Add Employee Code
					 */
					String employeeCode1 = cursor.getString(employeeCodeIndex);
					if(Utils.isValidString(employeeCode1)){
						samastaDemandData.setEmployeeCode(employeeCode1);
					} else {
						samastaDemandData.setEmployeeCode("");
					}
					/*
					 * Add Group Code 
					 */
					String groupCode1 = cursor.getString(groupCodeIndex);
					if(Utils.isValidString(groupCode1)){
						samastaDemandData.setGroupCode(groupCode1);
					} else {
						samastaDemandData.setGroupCode("");
					}
					/*
					 * Add Sub Village Code
					 */
					String subVillageCode = cursor.getString(subVillageCodeIndex);
					if(Utils.isValidString(subVillageCode)){
						samastaDemandData.setSubVillageCode(subVillageCode);
					} else {
						samastaDemandData.setSubVillageCode("");
					}
					/*
					 * Add Customer Code
					 */
					String customerCode = cursor.getString(customerCodeIndex);
					if(Utils.isValidString(customerCode)){
						// The CmsSamastaCustomerData receives the code and name only when they are
						// valid; the grouping check reads them from its first loan instead.
						customerData.setCustomerCode(customerCode);
						samastaDemandData.setCustomerCode(customerCode);
					} else {
						samastaDemandData.setCustomerCode("");
					}
					/*
					 * Add Loan Account Number
					 */
					String loanAccountNo = cursor.getString(loanAccountNoIndex);
					if(Utils.isValidString(loanAccountNo)){
						samastaDemandData.setLoanAccountNo(loanAccountNo);
					} else {
						samastaDemandData.setLoanAccountNo("");
					}
					/*
					 * Add Loan Application No
					 */
					String loanApplicationNo = cursor.getString(loanApplicationNoIndex);
					if(Utils.isValidString(loanApplicationNo)){
						samastaDemandData.setLoanApplicationNo(loanApplicationNo);
					} else {
						samastaDemandData.setLoanApplicationNo("");
					}
					/*
					 * Add Over Due Amount
					 */
					Double overDueAmount = cursor.getDouble(overdueAmountIndex);
					if(overDueAmount != null){
						samastaDemandData.setOverdueAmount(overDueAmount);
					}
					/*
					 * Add EMI Amount
					 */
					Double emiAmount = cursor.getDouble(emiAmountIndex);
					if(emiAmount != null){
						samastaDemandData.setEmiAmount(emiAmount);
					}
					/*
					 * Add Total Demand Amount
					 */
					Double totalDemandAmount = cursor.getDouble(totalDemandAmountIndex);
					if(totalDemandAmount != null){
						samastaDemandData.setTotalDemandAmount(totalDemandAmount);
					}
					/*
					 * Add EMI No
					 */
					String emiNo = cursor.getString(emiNoIndex);
					Utils.isValidString(emiNo);
					// Unlike the other text columns, emiNo is stored as read, with no ""
					// substitute.
					samastaDemandData.setEmiNo(emiNo);
					/*
					 * Add Due Date
					 */
					String dueDate = cursor.getString(dueDateIndex);
					if(Utils.isValidString(dueDate)){
						samastaDemandData.setDueDate(dueDate);
					} else {
						samastaDemandData.setDueDate("");
					}
					/*
					 * Add Expiry Date
					 */
					String expiryDate = cursor.getString(expiryDateIndex);
					if(Utils.isValidString(expiryDate)){
						samastaDemandData.setExpiryDate(expiryDate);
					} else {
						samastaDemandData.setExpiryDate("");
					}
					/*
					 * Add Active Flag
					 */
					Integer activeFlag = cursor.getInt(activeFlagIndex);
					if(activeFlag != null){
						samastaDemandData.setActiveFlag(activeFlag);
					}
					/*
					 * Add Target User Type
					 */
					String targetUserType = cursor.getString(targetUserTypeIndex);
					if(Utils.isValidString(targetUserType)){
						samastaDemandData.setTargetUserType(targetUserType);
					} else {
						samastaDemandData.setTargetUserType("");
					}
					/*
					 * Add Batch Id
					 */
					String batchId = cursor.getString(batchIdIndex);
					if(Utils.isValidString(batchId)){
						samastaDemandData.setBatchId(batchId);
					} else {
						samastaDemandData.setBatchId("");
					}
					/*
					 * Add Uploaded By
					 */
					String uploadedBy = cursor.getString(uploadedByIndex);
					if(Utils.isValidString(uploadedBy)){
						samastaDemandData.setUploadedBy(uploadedBy);
					} else {
						samastaDemandData.setUploadedBy("");
					}
					/*
					 * Add Uploaded Timestamp
					 */
					String uploadedTimestamp = cursor.getString(uploadedTimestampIndex);
					if(Utils.isValidString(uploadedTimestamp)){
						samastaDemandData.setUploadedTimestamp(uploadedTimestamp);
					} else {
						samastaDemandData.setUploadedTimestamp("");
					}
					/*
					 * Add Uploaded Via
					 */
					String uploadedVia = cursor.getString(uploadedViaIndex);
					if(Utils.isValidString(uploadedVia)){
						samastaDemandData.setUploadedVia(uploadedVia);
					} else {
						samastaDemandData.setUploadedVia("");
					}
					/*
					 * Add Uploaded Remarks
					 */
					String uploadedRemarks = cursor.getString(uploadedRemarksIndex);
					if(Utils.isValidString(uploadedRemarks)){
						samastaDemandData.setUploadedRemarks(uploadedRemarks);
					} else {
						samastaDemandData.setUploadedRemarks("");
					}
					/*
					 * Add Branch Name
					 */
					String branchName = cursor.getString(branchNameIndex);
					if(Utils.isValidString(branchName)){
						samastaDemandData.setBranchName(branchName);
					} else {
						samastaDemandData.setBranchName("");
					}
					/*
					 * Add Group Name
					 */
					String groupNameTxt = cursor.getString(groupNameIndex);
					if(Utils.isValidString(groupNameTxt)){
						samastaDemandData.setGroupName(groupNameTxt);
					} else {
						samastaDemandData.setGroupName("");
					}
					/*
					 * Add Customer Name
					 */
					String customerName = cursor.getString(customerNameIndex);
					if(Utils.isValidString(customerName)){
						customerData.setCustomerName(customerName);
						samastaDemandData.setCustomerName(customerName);
					} else {
						samastaDemandData.setCustomerName("");
					}
					/*
					 * Add Sub Village Name
					 */
					String subVillageName = cursor.getString(subVillageNameIndex);
					if(Utils.isValidString(subVillageName)){
						samastaDemandData.setSubVillageName(subVillageName);
					} else {
						samastaDemandData.setSubVillageName("");
					}
					/*
					 * Add Remarks
					 */
					String remarks = cursor.getString(remarksIndex);
					if(Utils.isValidString(remarks)){
						samastaDemandData.setRemarks(remarks);
					} else {
						samastaDemandData.setRemarks("");
					}
					/*
					 * Add Primary Id
					 */
					Integer primaryId = cursor.getInt(primaryIdIndex);
					if(primaryId != null){
						samastaDemandData.setPrimaryId(primaryId);
					}
					/*
					 * Add Amount To Be Paid
					 */
					Double amountToBePaid = cursor.getDouble(amountToBePaidIndex);
					if(amountToBePaid != null){
						samastaDemandData.setAmountToBePaid(amountToBePaid);
						// The paid amount is set equal to the amount to be paid, matching how
						// cacheDemandData wrote the row.
						samastaDemandData.setPaidAmount(amountToBePaid);
					}
					List<SamastaDemandData> samastaDemandDatas = new ArrayList<SamastaDemandData>();
					samastaDemandDatas.add(samastaDemandData);
					/* 
					 *  Check whether same name availble
					 */
					if(customers.size() > 0){
						// get(0) cannot fail, because every customer added below starts with a
						// one-element loan list.
						SamastaDemandData lastLoan = customers.get(customers.size() - 1).getLoanList().get(0);
						if(lastLoan.getCustomerName().equals(samastaDemandData.getCustomerName())
								&& lastLoan.getCustomerCode().equals(samastaDemandData.getCustomerCode())) {
							List<SamastaDemandData> child = customers.get(customers.size() - 1).getLoanList();
							child.add(samastaDemandData);
							customers.get(customers.size() - 1).setLoanList(child);
						} else {
							customerData.setLoanList(samastaDemandDatas);
							customers.add(customerData);
						}
					} else {
						customerData.setLoanList(samastaDemandDatas);
						customers.add(customerData);
					}
					 
	    		}while (cursor.moveToNext());
	    	}
	    	cursor.close();
	    	close();
	    	return customers;
	    }
	    
	    /**
	     * Filter branches
	     * @param filter 
	     * @param corpSuperMerchId 
	     * @return 
	     */
	    public List<SamastaDemandData> filterBranch(String filter, String corpSuperMerchId){
	    	openRead();
	    	// Returns distinct branch name and code pairs whose code starts with filter, ignoring
	    	// case, so "B0" matches B01 and b02. The filter is bound with % appended, so a % or _
	    	// inside filter also acts as a LIKE wildcard, and a null filter becomes the text
	    	// "null%".
	    	String selectQuery = "SELECT DISTINCT "
	    			+ "DEMANDS_COLUMN_BRANCHNAME" + " , " 
	    			+ "DEMANDS_COLUMN_BRANCHCODE"  
	    			+ " FROM " + "demands" + " WHERE " 
	    			+ "DEMANDS_COLUMN_SUPER_MERCHID" 
	    			+ " = ?" + " AND " 
	    			+ "DEMANDS_COLUMN_BRANCHCODE" 
	    			+ " LIKE ?" + " COLLATE NOCASE";
	    	Utils.logD(selectQuery);
	    	Cursor cursor = database.rawQuery(selectQuery,
	    			new String[]{String.valueOf(corpSuperMerchId), filter + "%"});
	    	Utils.logD("Count : " + cursor.getCount());
	    	List<SamastaDemandData> samastaDemandDatas = new ArrayList<SamastaDemandData>();
	    	if (cursor.moveToFirst()){
	    		do{
		            SamastaDemandData samastaDemandData = new SamastaDemandData();
	    			/*
	    			 * Add branch Name
	    			 */
	    			String branchName = cursor.getString(0);
					// When the branch name or code is invalid, that field is left unset on the
					// item.
					if(Utils.isValidString(branchName)){
						samastaDemandData.setBranchName(branchName);
					} 
					/*
					 * Add branch Code
					 */
					String branchCode = cursor.getString(1);
					if(Utils.isValidString(branchCode)){
						samastaDemandData.setBranchCode(branchCode);
					} 
		    		samastaDemandDatas.add(samastaDemandData);	    			
	    		}while (cursor.moveToNext());
	    	}
	    	cursor.close();
	    	close();
	    	return samastaDemandDatas;
	    }
	    
	    /**
	     * Filter group
	     * @param branchCode
	     * @param corpSuperMerchId
	     * @param filter
	     * @return
	     */
	    public List<SamastaDemandData> filterGroup(String branchCode,String corpSuperMerchId, String filter){
	    	openRead();
	    	// The branch code equality uses COLLATE NOCASE, so b01 matches B01. A group name
	    	// prefix test is added only when filter is valid; otherwise every group of the branch
	    	// is returned.
	    	String selectQuery = "SELECT DISTINCT "
	    			+ "DEMANDS_COLUMN_GROUPNAME" + " , " 
	    			+ "DEMANDS_COLUMN_GROUPCODE"  
	    			+ " FROM " + "demands" + " WHERE " 
	    			+ "DEMANDS_COLUMN_SUPER_MERCHID" 
	    			+ " = ?" + " AND " 
	    			+ "DEMANDS_COLUMN_BRANCHCODE" + " = ?" + " COLLATE NOCASE" ;
	    	String[] selectionArgs = new String[]{String.valueOf(corpSuperMerchId), String.valueOf(branchCode)};
	    	if(Utils.isValidString(filter)){
	    		selectQuery = selectQuery + " AND "
	    		+ "DEMANDS_COLUMN_GROUPNAME" 
	    		+ " LIKE ?" + " COLLATE NOCASE";
	    		// The arguments are rebuilt in placeholder order: merchant id, branch code, then
	    		// the prefix pattern.
	    		selectionArgs = new String[]{String.valueOf(corpSuperMerchId), String.valueOf(branchCode), filter + "%"};
	    	}
	    	Utils.logD(selectQuery);
	    	Cursor cursor = database.rawQuery(selectQuery, selectionArgs);
	    	Utils.logD("Count : " + cursor.getCount());
	    	List<SamastaDemandData> samastaDemandDatas = new ArrayList<SamastaDemandData>();
	    	if (cursor.moveToFirst()){
	    		do{
		            SamastaDemandData samastaDemandData = new SamastaDemandData();
	    			/*
	    			 * Add group Name
	    			 */
	    			String groupName= cursor.getString(0);
					if(Utils.isValidString(groupName)){
						samastaDemandData.setGroupName(groupName);
					} 
					/*
					 * Add group Code
					 */
					String groupCode = cursor.getString(1);
					if(Utils.isValidString(groupCode)){
						samastaDemandData.setGroupCode(groupCode);
					} 
		    		samastaDemandDatas.add(samastaDemandData);	    			
	    		}while (cursor.moveToNext());
	    	}
	    	cursor.close();
	    	close();
	    	return samastaDemandDatas;
	    }
	    
	    /**
	     * Remove all customers from SQLite
	     */
	    public void truncateTable() {
	    	open();
			// open swallows its errors, so database may still be null here, and the delete is
			// skipped in that case.
			if (null != database)
				database.execSQL("DELETE FROM " + "demands");
			close();
		}
	    
	    /**
	     * Save the demand response in a background task
	     * @param context
	     * @param loanResponse
	     * @param corpSuperMerchId
	     * @param reset
	     */
	    public void saveData(Context context,String loanResponse, String corpSuperMerchId,boolean reset){
	    	// Only one save runs at a time; a call made while one is in progress is ignored
	    	// without notice and its data is dropped.
	    	if (!isProgress) {
	        	isProgress = true;
	        	this.context = context;
	    		this.demandResponse = loanResponse;
	    		this.corpSuperMerchId =  corpSuperMerchId;
	    		this.isReset = reset;
	    		// The fields above must be set before execute, because Save reads them instead of
	    		// taking parameters.
	    		new Save().execute();
	    	}
	    }
	    
	    /**
	     * Saving Demand Data
	     *
	     */
	    public class Save extends AsyncTask<Object, Object, Long> {
			/**
			 * Runs on the UI thread before the background work, so the dialog appears before
			 * parsing starts.
			 */
			@Override
			protected void onPreExecute() {
				showProgressDialog();
				Utils.logD("Start saving the data");
			}
			
			@Override
			protected void onPostExecute(Long result) {
				// The toast shows the inserted row count, -1 when no line was parsed, or "null"
				// when parsing or caching threw; it appears only if the dialog was showing.
				if (null != pDialog && pDialog.isShowing()) {
					pDialog.dismiss();
					pDialog = null;
					Utils.logD("Loaded data");
					Utils.showToast(context, String.valueOf(result));
				}
				// Cleared whether or not a dialog existed, which lets the next saveData start.
				isProgress = false;
				super.onPostExecute(result);
			}
			
			@Override
			protected Long doInBackground(Object... params) {
				try{
					List<SamastaDemandData> demandData =  new ArrayList<SamastaDemandData>();
					// Splits on "\n" and skips lines that are blank after trimming; each remaining
					// line must parse, or the whole batch is abandoned.
					for (String line : demandResponse.split("\n")){
						if (line.trim().length() > 0) {
							SamastaDemandData samastaDemandData = parseDemandData(line);
		    				demandData.add(samastaDemandData);
		    			}
					}
					// cacheDemandData replaces the whole table, so a batch that reaches this call
					// discards all previously cached rows; the int count is widened to long and
					// boxed as the result.
					long result = cacheDemandData(demandData,corpSuperMerchId);
					Utils.logD("Count : " + result);
					return result;
			} catch(Exception e){
				// Any exception, including a short line or a bad number, is logged and the task
				// returns null. Because parsing finishes before cacheDemandData runs, a parse
				// failure leaves the existing demands rows untouched.
				Utils.logE(e.toString());
			}
			
			
				return null;
			}
		}
	}
}
