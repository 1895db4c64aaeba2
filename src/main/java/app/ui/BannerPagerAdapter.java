/*
 * Supplies ViewPager pages for a banner carousel from a list of string maps, where each page shows
 * "title", "desc", an image loaded from "imgUrl" and a button that opens "webUrl" in a browser.
 * Every page that is built also stops and hides Dashboard's static shimmer placeholder, and each
 * successful image load sets Dashboard.pendingTitle to "yes", so those static fields must be set
 * before the pager asks for pages. The inflated view serves as its own page key, which is why
 * isViewFromObject compares identity.
 */
package app.ui;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import com.payment.fullpay.Activity.Dashboard;
import com.payment.fullpay.R;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.HashMap;

public class BannerPagerAdapter extends PagerAdapter {
    Context context;
    LayoutInflater inflater;
    ArrayList<HashMap<String, String>> items = new ArrayList<HashMap<String, String>>();


    public BannerPagerAdapter(Context context, ArrayList<HashMap<String, String>> items) {
        this.context = context;
        this.items = items;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }


    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The root of the pager2 layout must be a RelativeLayout, or this cast throws.
        container.removeView((RelativeLayout) object);
    }


    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Declare Variables
        View itemView = inflater.inflate(R.layout.pager2, container, false);

        ImageView imageView = (ImageView) itemView.findViewById(R.id.imageView);
        // The title id comes from the razorpay library's R class, so pager2 has to use that id.
        TextView title = (TextView) itemView.findViewById(com.razorpay.R.id.title);
        TextView description = (TextView)itemView.findViewById(R.id.description);
        Button btn=(Button)itemView.findViewById(R.id.btn);


        title.setText(items.get(position).get("title"));
        description.setText(items.get(position).get("desc"));
        // A failed load leaves the image empty, and pendingTitle keeps its value.
        Picasso.get().load(items.get(position).get("imgUrl")).into(imageView, new Callback() {
            @Override
            public void onSuccess() {
                imageView.setClipToOutline(true);
                Dashboard.pendingTitle="yes";


            }

            @Override
            public void onError(Exception e) {

            }
        });


        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the map at the position captured when this page was built, not the page
                // shown at click time.
                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(items.get(position).get("webUrl")));
                context.startActivity(browserIntent);
            }
        });


        // This runs for every page that is built, not just the first, so the placeholder is hidden
        // as soon as any page exists, even before its image loads.
        Dashboard.shimmerLayout.stopShimmer();
        Dashboard.shimmerLayout.setVisibility(View.GONE);
        container.addView(itemView);

        return itemView;
    }

}
