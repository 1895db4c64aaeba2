/*
 * Binds a list of IdNamePair items to list rows, showing each item's name as text and using its id
 * as the image resource for the row icon. Each row is inflated once, and its two views are cached
 * in a holder stored as the row's tag so that recycled rows reuse them.
 */
package app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.payment.fullpay.R;

import java.util.List;

import app.ui.IdNamePair;

public class DeviceListAdapter extends ArrayAdapter<IdNamePair> {
    Context context;

    public DeviceListAdapter(Context context, int resourceType, List<IdNamePair> data) {
        super(context, resourceType, data);
        this.context = context;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        IdNamePair menu = getItem(position);
        DeviceViewHolder viewHolder;
        LayoutInflater layoutInflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        if (convertView == null) {
            // Inflated with a null parent, so the root layout params from the layout file are not
            // applied to the row.
            convertView = layoutInflater.inflate(R.layout.device_list, null);
            viewHolder = new DeviceViewHolder();
            viewHolder.name = (TextView) convertView.findViewById(R.id.device_name);
            viewHolder.icon = (ImageView) convertView.findViewById(R.id.device_img);
            convertView.setTag(viewHolder);
        } else{
            // A recycled row already carries the holder set in the first branch, so the view
            // lookups are skipped.
            viewHolder = (DeviceViewHolder) convertView.getTag();
        }
        viewHolder.name.setText(menu.getName());
        // The item's id must be a drawable resource id because it is passed straight to
        // setImageResource.
        viewHolder.icon.setImageResource(menu.getId());
        return convertView;
    }

    private class DeviceViewHolder
    {
        TextView name;
        ImageView icon;
    }
}
