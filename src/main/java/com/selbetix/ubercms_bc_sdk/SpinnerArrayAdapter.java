/*
 * Extends ArrayAdapter so that spinner rows, both the closed spinner and its drop-down list, wrap
 * onto at most two lines and are cut with an ellipsis at the end, instead of staying on one line.
 */
package com.selbetix.ubercms_bc_sdk;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

public class SpinnerArrayAdapter extends ArrayAdapter<String> {

    private Context context;
    private int resource;
    private String[] items;

    public SpinnerArrayAdapter(Context context, int resource, String[] items) {
        super(context, resource, items);
        this.context = context;
        this.resource = resource;
        this.items = items;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        // The cast needs the row layout passed as resource to have a TextView as its root, which
        // ArrayAdapter also needs when given only a layout id.
        TextView tv = (TextView) super.getDropDownView(position, convertView, parent);
        tv.setSingleLine(false);
        tv.setMaxLines(2);
        tv.setEllipsize(TextUtils.TruncateAt.END);
        return tv;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView tv = (TextView) super.getView(position, convertView, parent);
        tv.setSingleLine(false);
        tv.setMaxLines(2);
        tv.setEllipsize(TextUtils.TruncateAt.END);
        return tv;
    }
}
