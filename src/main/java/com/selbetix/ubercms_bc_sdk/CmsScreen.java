/*
 * Shows a searchable list of corporates fetched from a corporate master URL and opens a screen
 * chosen for the one the user taps. onCreate reads the merchant id, IMEI, location, super merchant
 * id and amount from the launching intent, then CorporatesTask loads the list in the background
 * into the shared Globals.corporatesList or records a message in Globals.lastErrMsg. Back on the
 * UI thread, showErrorDialog either shows that message or lets reloadData copy the entries into
 * the adapter's list. Typing in the search box filters Globals.corporatesList by name, and a tap
 * stores the choice in Globals, starts the matching screen with the amount, location, title and
 * IMEI, and finishes this one.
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
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.selbetix.ubercms_bc_sdk.cmsdata.CorporateMasterModel;
import com.selbetix.ubercms_bc_sdk.cmsdata.CorporateMasterResponse;
import com.selbetix.ubercms_bc_sdk.custom.CustomDialogRnfi;
import com.selbetix.ubercms_bc_sdk.data.FingPayUtils;
import com.selbetix.ubercms_bc_sdk.datacache.DataSource;
import com.selbetix.ubercms_bc_sdk.utils.Globals;
import com.selbetix.ubercms_bc_sdk.utils.HttpRequest;
import com.selbetix.ubercms_bc_sdk.utils.Utils;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class CmsScreen extends Activity {
    private Context context;
    private Gson gson = new Gson();
    private TextView tradeBalTv, versionTv;
    /**
     * Checked by onPostResume before it starts a reload; nothing in this class sets it to true.
     */
    private boolean inProgress = false;
    /**
     * Picks which flag pair showErrorDialog passes to the dialog, and is reset after one use.
     */
    private boolean isLogout = false;
    private DataSource dataSource;
    private ListView corporatesLv;
    private EditText searchEt;
    /**
     * Backing list for the adapter; clearList and reloadData empty and refill this same instance
     * rather than replacing it.
     */
    private ArrayList<CorporateMasterModel> list = new ArrayList<>();
    private MyAdapter adapter;
    private double tradeBalance = 0;
    private String merchantid, imei, secretkey, uniqueid, txnId, amount, mobileNumber, name, superMerchId;
    private Double latitude, longitude;
    private CustomDialogRnfi errDlg;

    /**
     * Saves the tapped corporate in Globals.selectedCorporate and Globals.selectedCorporateModel,
     * then picks the next screen from its super merchant id and flags.
     */
    private AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            Intent intent;
            // The item comes from the list view's current adapter, so it matches the filtered rows
            // the user sees, not the position in Globals.corporatesList.
            CorporateMasterModel model = (CorporateMasterModel) parent.getAdapter().getItem(position);
            if (model != null) {
                int corpId = model.getSuperMerchantId();
                Globals.selectedCorporate = corpId;
                Globals.selectedCorporateModel = model;
                Utils.logD("corpId " + corpId);
                // Pick the screen for the selected corporate by its super merchant id
                switch (corpId) {
                    case 611:
                        intent = new Intent(context, CmsMuthootScreen.class);
                        intent.putExtra("SUPER_MERCHANTID", corpId);
                        break;
                    case 771:
                        intent = new Intent(context, CmsMidlandScreen.class);
                        break;
                    case 665:
                        intent = new Intent(context, CmsHeroScreen.class);
                        break;
                    case 442:
                        intent = new Intent(context, CmsBajajAgentScreen.class);
                        break;
                    case 612:
                        intent = new Intent(context, CmsAmulScreen.class);
                        break;
                    case 522:
                        intent = new Intent(context, CmsMahindraAgentScreen.class);
                        break;
                    case 720:
                        Utils.logD("DVARA_SUPERMERCH_ID 720");
                        intent = new Intent(context, CmsDvaraScreen.class);
                        intent.putExtra("SUPER_MERCHANTID", corpId);

                        break;
                    // This id has two possible screens, chosen by the model's client flag.
                    case 1251:
                        if (model.isIciciClientFlag()) {
                            intent = new Intent(context, CmsEurekaForbesAgentScreen.class);
                        } else {
                            intent = new Intent(context, CmsScanQrScreen.class);
                        }
                        break;
                    case 945:
                        intent = new Intent(context, AdaniCustomerIdScreen.class);
                        break;
                    case 948:
                        intent = new Intent(context, CmsIciciPostScreen.class);
                        break;
                    case 443:
                        intent = new Intent(context, CmsIciciScanScreen.class);
                        break;
                    case 1066:
                        intent = new Intent(context, CmsConfidencePetroleumScanScreen.class);
                        break;
                    // These three ids share one scan screen.
                    case 1108:
                    case 1117:
                    case 1131:
                        intent = new Intent(context, CmsTataCapitalScanScreen.class);
                        break;
                    // Ids without their own case are tested in order: 1099, then the client flag,
                    // the customer flag, the agent flag, then 410, else the generic scan screen.
                    // Example: id 410 with the agent flag set opens the branch screen, because the
                    // flags are checked before 410.
                    default:
                        if (corpId == 1099) {
                            intent = new Intent(context, CMSTataCapitalSelectionScreen.class);
                            intent.putExtra("SUPER_MERCHANTID", corpId);
                        } else if (model.isIciciClientFlag()) {
                            intent = new Intent(context, CmsTataCapitalScanScreen.class);
                            intent.putExtra("SUPER_MERCHANTID", corpId);
                        } else if (model.isCustomerFlag()) {
                            intent = new Intent(context, CmsSamastaBranchScreen.class);
                            intent.putExtra("SUPER_MERCHANTID", corpId);
                        } else if (model.isAgentFlag()) {
                            intent = new Intent(context, CmsSamastaBranchScreen.class);
                            intent.putExtra("SUPER_MERCHANTID", corpId);
                        } else if (corpId == 410) {
                            intent = new Intent(context, CmsSvatantraNewScreen.class);
                            intent.putExtra("SUPER_MERCHANTID", corpId);
                        } else {
                            intent = new Intent(context, CmsScanQrScreen.class);
                        }
                        break;
                }
                // If this screen was started for a result, the next screen's result goes straight
                // back to the original caller, so finishing here does not break that chain.
                intent.addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
                // These extras go on every route; only some routes also add SUPER_MERCHANTID, and
                // they add it as an int.
                intent.putExtra("AMOUNT", amount);
                Utils.logD("Amount : " + amount);
                intent.putExtra("LATITUDE", latitude);
                intent.putExtra("LONGITUDE", longitude);
                intent.putExtra("title", model.getSuperMerchantName());
                intent.putExtra("IMEI", imei);


                startActivity(intent);
                // Removes the list from the back stack, so going back from the chosen screen skips
                // it.
                finish();
            }
        }
    };

    private TextWatcher searchWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        // Filters against the full Globals.corporatesList rather than the rows on screen, so
        // deleting characters widens the results again. Length is checked before trimming, so
        // input of only spaces becomes an empty search string, which every name contains, and all
        // entries are shown.
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

            if (searchEt.getText().toString().length() > 0) {
                String text = searchEt.getText().toString().trim();
                ArrayList<CorporateMasterModel> filteredList = filterData(Globals.corporatesList, text);
                reloadData(filteredList);
            } else {
                reloadData(Globals.corporatesList);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };
    /**
     * Reset to false at the start of each load.
     */
    boolean sessionExpired = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cms_screen);
        context = this;
        dataSource = new DataSource(this);
        versionTv = (TextView) findViewById(R.id.tv_version);
        String version = Utils.getVersion(context);
        if (Utils.isValidString(version)) {
            versionTv.setText("Version : " + version);
        }
        tradeBalTv = (TextView) findViewById(R.id.tv_trade_bal);
        searchEt = (EditText) findViewById(R.id.et_search);
        searchEt.addTextChangedListener(searchWatcher);

        corporatesLv = (ListView) findViewById(R.id.lv_corporates);
        corporatesLv.setOnItemClickListener(itemClickListener);
        Intent intent = getIntent();
        if (intent != null) {

            merchantid = intent.getStringExtra("MERCHANT_ID");
            Utils.logD("merchant id:" + merchantid);
            imei = intent.getStringExtra("IMEI");
            Utils.logD("imei :" + imei);
            // A missing extra gives 0.0, so the location passed on is 0.0 rather than absent.
            latitude = intent.getDoubleExtra("LATITUDE", 0.0);
            longitude = intent.getDoubleExtra("LONGITUDE", 0.0);
            superMerchId = intent.getStringExtra("SUPER_MERCHANTID");
            amount = intent.getStringExtra("AMOUNT");
        }
        // First load; onPostResume also starts a load each time the activity resumes.
        new CorporatesTask().execute();
    }

    /**
     * Keeps list order and matches case-insensitively on a substring of the name. Example: "fin"
     * matches "Alpha Finance". An empty inputStr matches every entry; names must be non-null for
     * toLowerCase.
     */
    public static ArrayList<CorporateMasterModel> filterData(List<CorporateMasterModel> list, String inputStr) {
        ArrayList<CorporateMasterModel> filteredList = new ArrayList<>();
        String nameOfElement;
        for (CorporateMasterModel temp : list) { //linear O(n) search
            nameOfElement = temp.getSuperMerchantName();
            if (nameOfElement.toLowerCase().startsWith(inputStr.toLowerCase())
                    || nameOfElement.toLowerCase().contains(inputStr.toLowerCase())) {
                filteredList.add(temp);
            }
        }
        return filteredList;
    }

    /**
     * onPreExecute clears the last error and shows progress, doInBackground fetches and stores the
     * list or an error text, and onPostExecute shows either the error dialog or the list.
     */
    public class CorporatesTask extends AsyncTask<Object, Object, Object> {

        public CorporatesTask() {
            super();
        }

        protected void onPreExecute() {
            sessionExpired = false;
            // Cleared so a message left by an earlier load is not shown again, and so the catch
            // block below can tell whether a message was already set.
            Globals.lastErrMsg = "";
            // Dismissing first keeps repeated loads from stacking progress dialogs.
            Utils.dismissProgressDialog();
            Utils.getProgressDialog(context);
        }

        @Override
        protected Void doInBackground(Object... params) {
            InputStream inputStream;

            try {
                // Reset up front so a failed load leaves an empty list, not the previous one, and
                // a search typed during loading sees an empty list.
                Globals.corporatesList = new ArrayList<>();

                String url = FingPayUtils.getCorpMasterUrl();
                // If no URL is available, no error is recorded, so onPostExecute finds no message
                // and shows an empty list.
                if (Utils.isValidString(url)) {
                    inputStream = HttpRequest.getInputStreamFromUrl(url, "", imei, context);
                    String errorMsg;
                    if (inputStream != null) {
                        CorporateMasterResponse corpMasterResp = Utils.parseResponse(inputStream, CorporateMasterResponse.class);
                        if (corpMasterResp != null) {
                            Utils.logD(corpMasterResp.toString());
                            if (corpMasterResp.isStatus()) {

                                // The cast requires getData to return an ArrayList.
                                ArrayList<CorporateMasterModel> list = (ArrayList<CorporateMasterModel>) corpMasterResp.getData();
                                if (Utils.isValidArrayList(list)) {
                                    Globals.corporatesList = list;
                                    // Success returns early and skips the error assignment below.
                                    return null;
                                } else {

                                    errorMsg = "No Corporates";

                                }
                            } else {
                                errorMsg = corpMasterResp.getMessage();
                            }
                        } else {
                            errorMsg = context.getString(R.string.response_null);
                        }
                    } else {
                        errorMsg = context.getString(R.string.response_null);
                    }
                    // Reached from each failure branch, each of which sets errorMsg first.
                    Globals.lastErrMsg = errorMsg;
                }
            } catch (Exception e) {
                // The exception text is used only when no message is recorded yet.
                if (!Utils.isValidString(Globals.lastErrMsg)) {
                    Globals.lastErrMsg = e.toString();
                }
            }

            return (null);
        }

        @Override
        protected void onPostExecute(Object result) {
            // True means no error was pending; on an error the dialog path has already dismissed
            // the progress dialog and the list is not reloaded, so earlier rows stay on screen.
            if (showErrorDialog()) {
                Utils.dismissProgressDialog();
                reloadData(Globals.corporatesList);
            }
            super.onPostExecute(result);
        }
    }

    /**
     * Copies only non-null entries into the shared list and binds a new adapter over it; the cast
     * requires callers to pass an ArrayList, which every call here does.
     */
    private void reloadData(List<CorporateMasterModel> listCorp) {
        clearList();
        if (Utils.isValidArrayList((ArrayList<CorporateMasterModel>) listCorp)) {
            for (CorporateMasterModel corp : listCorp) {
                if (corp != null) {
                    list.add(corp);
                }
            }
        }
        // A fresh adapter is bound on each reload, so the item click listener reads from this one.
        adapter = new MyAdapter(context, R.layout.corp_child, list);
        corporatesLv.setAdapter(adapter);
        refresh();
    }


    /**
     * Reuses the existing list when there is one, so an adapter still bound to it sees the clear
     * on refresh.
     */
    private void clearList() {
        if (list != null) {
            list.clear();
        } else {
            list = new ArrayList<>();
        }
        refresh();
    }

    private void refresh() {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    public class MyAdapter extends ArrayAdapter<CorporateMasterModel> {
        private LayoutInflater inflater;
        private int layoutId;

        public MyAdapter(Context context, int layoutId, List<CorporateMasterModel> list) {
            // The resource passed to the superclass is 0 because getView inflates layoutId itself.
            super(context, 0, list);
            this.layoutId = layoutId;
            inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        public View getView(int position, View convertView, ViewGroup parent) {
            View v = inflater.inflate(layoutId, parent, false);

            ViewHolder holder = new ViewHolder();
            holder.corp = (TextView) v.findViewById(R.id.tv_corp);


            v.setTag(holder);
            CorporateMasterModel model = getItem(position);
            String corp = model.getSuperMerchantName();
            // With an invalid name the row keeps the layout's default text.
            if (Utils.isValidString(corp)) {
                holder.corp.setText(corp);
            }

            return v;
        }
    }

    public class ViewHolder {

        public TextView corp;
    }

    /**
     * Starts another load on each resume once the views are set up and inProgress is false; on
     * first start this runs after onCreate's load.
     */
    @Override
    protected void onPostResume() {

        if (tradeBalTv != null) {
            if (!inProgress) {
                Utils.logD("on podt resume");
                new CorporatesTask().execute();
            }
        }

        super.onPostResume();
    }

    /**
     * Returns true when no message is pending. Otherwise it builds a non-cancelable dialog, using
     * the flag pair (false, true) for a logout or (true, false) otherwise, clears the message so
     * it shows only once, dismisses progress and returns false.
     */
    private boolean showErrorDialog() {
        Utils.logD("error msg :" + Globals.lastErrMsg);

        if (Globals.lastErrMsg != null) {
            if (Globals.lastErrMsg.length() > 0) {
                if (isLogout) {
                    isLogout = false;
                    errDlg = new CustomDialogRnfi(CmsScreen.this, Globals.lastErrMsg, false, true);
                } else {
                    errDlg = new CustomDialogRnfi(CmsScreen.this, Globals.lastErrMsg, true, false);
                }
                errDlg.setTitle(getString(R.string.alert_dialog_title));
                errDlg.setCancelable(false);
                Globals.lastErrMsg = "";
                Utils.dismissProgressDialog();
                errDlg.show();
                return false;
            }
        }
        return true;
    }

    /**
     * Like showErrorDialog but always uses the flag pair (true, true). An exception while building
     * the dialog is logged and treated as nothing shown (true). An exception from show is only
     * logged, and false is still returned.
     */
    private boolean showErrorDialogSession() {
        try {
            if (Globals.lastErrMsg == null || Globals.lastErrMsg.length() <= 0) {
                return true;
            }
            errDlg = new CustomDialogRnfi(CmsScreen.this, Globals.lastErrMsg, true, true);
            errDlg.setTitle(getString(R.string.alert_dialog_title));
            errDlg.setCancelable(false);
            Globals.lastErrMsg = "";
            Utils.dismissProgressDialog();
        } catch (Exception e) {
            Utils.logD(e.toString());
            return true;
        }
        try {
            errDlg.show();
        } catch (Exception e) {
            Utils.logD(e.toString());
        }
        return false;
    }


}
