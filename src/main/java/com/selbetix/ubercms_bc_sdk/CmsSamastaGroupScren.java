/*
 * Android screen that lists the groups of one branch from the local demand data reached through
 * DataSource, filters them as the user types, and hands the chosen group on to
 * CmsSamastaCustomersScreen. onCreate reads the branch id and coordinates from the launching
 * intent, stores the full group list in Globals.grpList and shows it. The search watcher swaps the
 * shown rows through reloadData, and a row tap stores the item in Globals.selectedBranchGrp before
 * moving on.
 */
package com.selbetix.ubercms_bc_sdk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.selbetix.ubercms_bc_sdk.cmsdata.SamastaDemandData;
import com.selbetix.ubercms_bc_sdk.datacache.DataSource;
import com.selbetix.ubercms_bc_sdk.utils.Globals;
import com.selbetix.ubercms_bc_sdk.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class CmsSamastaGroupScren extends Activity {

    private TextView screenTv;
    private TextView versionTv;

    private Context context;
    private DataSource dataSource;

    private Double latitude;
    private Double longitude;

    /**
     * Backing list for every adapter built in reloadData; it is emptied and refilled in place, so
     * clearing it also empties the rows on screen.
     */
    private List<SamastaDemandData> list = new ArrayList<>();
    private String branch = "";

    private ListView groupLv;

    private EditText searchEt;

    public class MyAdapter extends ArrayAdapter<SamastaDemandData> {

        private int layoutId;
        private LayoutInflater inflater;

        public MyAdapter(Context context, int layoutId, List<SamastaDemandData> list) {

            super(context, 0, list);
            this.layoutId = layoutId;
            inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        }

        /**
         * A new row is inflated on every call. Each row shows the group name, then the group code,
         * e.g. "Alpha - G01".
         */
        public View getView(int position, View convertView, ViewGroup parent) {

            View view = inflater.inflate(layoutId, parent, false);

            ViewHolder holder = new ViewHolder();

            holder.corpTv = (TextView) view.findViewById(R.id.tv_grp_name);

            view.setTag(holder);

            SamastaDemandData data = getItem(position);

            holder.corpTv.setText(data.getGroupName() + " - " + data.getGroupCode());

            return (view);

        }

    }

    class ViewHolder {
        public TextView corpTv;
    }

    private MyAdapter adapter;

    /**
     * Empties the list in place when it exists, so the current adapter sees the change when
     * notified; it only creates a new list if the field was null.
     */
    private void clearList() {

        if (list != null) {
            list.clear();
        } else {
            list = new ArrayList<SamastaDemandData>();
        }

        refresh();

    }

    private AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            ListAdapter adp = (ListAdapter) parent.getAdapter();

            SamastaDemandData item = (SamastaDemandData) adp.getItem(position);

            // Only a non-null row moves on; the chosen item is shared through Globals for the next
            // screen.
            if (item != null) {
                Globals.selectedBranchGrp = item;
                goNext();
            }
        }
    };

    /**
     * FLAG_ACTIVITY_FORWARD_RESULT passes any result this screen's caller is waiting for on to the
     * customers screen. finish() then takes this screen off the back stack, so Back skips it.
     */
    private void goNext() {

        Intent nextIntent = new Intent(context, CmsSamastaCustomersScreen.class);
        nextIntent.putExtra("BRANCH_ID", branch);
        nextIntent.addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
        nextIntent.putExtra("LATITUDE", latitude);
        nextIntent.putExtra("LONGITUDE", longitude);

        startActivity(nextIntent);

        finish();
    }

    private void refresh() {

        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }

    }

    /**
     * Clearing first stops earlier rows from piling up. The copy then refills the shared list, and
     * a fresh adapter is attached to it.
     */
    private void reloadData(List<SamastaDemandData> searchList) {

        clearList();

        for (SamastaDemandData data : searchList) {
            list.add(data);
        }

        adapter = new MyAdapter(context, R.layout.group_child, list);

        groupLv.setAdapter(adapter);

        refresh();
    }

    private TextWatcher searchWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void afterTextChanged(Editable editable) {

            // Non-empty text runs a filtered query. Cleared text restores the full list kept in
            // Globals.grpList.
            if (editable != null && Utils.isValidString(editable.toString())) {

                SamastaDemandData selectedBranch = Globals.selectedBranchGrp;

                if(selectedBranch!=null) {

                    // The query uses the branch code of the item in Globals.selectedBranchGrp, not
                    // the branch field from the intent; if no item is stored or its code is
                    // invalid, typing changes nothing.
                    String branchCode = selectedBranch.getBranchCode();

                    if(Utils.isValidString(branchCode)) {

                        List<SamastaDemandData> searchList =
                                dataSource.demandData.filterGroup(branchCode,
                                        String.valueOf(326),
                                        editable.toString());
                        // An empty search result leaves the earlier rows on screen rather than
                        // showing an empty list.
                        if (Utils.isValidArrayList((ArrayList<?>) searchList)) {

                            reloadData(searchList);

                        }
                    }

                }

            } else {
                reloadData(Globals.grpList);
            }

        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cms_samasta_group_screen);

        context = CmsSamastaGroupScren.this;

        dataSource = new DataSource(CmsSamastaGroupScren.this);

        Intent intent = getIntent();

        if (intent != null) {

            // Missing coordinate extras default to 0. If there is no intent, the coordinates stay
            // null and branch stays empty.
            branch = intent.getStringExtra("BRANCH_ID");
            latitude = intent.getDoubleExtra("LATITUDE", 0);
            longitude = intent.getDoubleExtra("LONGITUDE", 0);

        }

        screenTv = (TextView) findViewById(R.id.tv_screen_name);
        screenTv.setText(getString(R.string.groups));

        versionTv = (TextView) findViewById(R.id.tv_version);

        String vText = Utils.getVersion(context);

        if (Utils.isValidString(vText)) {
            vText = "Version : " + vText;
            versionTv.setText(vText);
        }

        searchEt = (EditText) findViewById(R.id.et_search);

        searchEt.addTextChangedListener(searchWatcher);

        groupLv = (ListView) findViewById(R.id.lv_group);
        groupLv.setOnItemClickListener(itemClickListener);

        // Reset to an empty list so that clearing the search box never brings back another
        // screen's groups, even when no branch id was passed and nothing is loaded.
        Globals.grpList = new ArrayList<SamastaDemandData>();

        if (Utils.isValidString(branch)) {

            List<SamastaDemandData> grpList =
                    dataSource.demandData.filterGroup(branch,
                            String.valueOf(326), "");
            // With no groups for the branch, the user gets a toast and the screen closes at once
            // instead of showing an empty list.
            if (Utils.isValidArrayList((ArrayList<?>) grpList)) {

                Globals.grpList = grpList;

                reloadData(grpList);

            } else {
                Utils.showToast(context, "No data");
                finish();
            }

        }

    }
}
