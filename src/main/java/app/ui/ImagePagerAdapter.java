/*
 * Supplies ViewPager pages that each show one image loaded by Picasso from an item's "imgUrl",
 * with a small progress bar over it until the load succeeds. Each inflated page view is returned
 * as its own key and added to the container; destroyItem removes it again. The items list is held
 * by reference, so getCount reflects later changes to it, but the pager must be told about them.
 */
package app.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.PagerAdapter;

import com.payment.fullpay.R;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.HashMap;

public class ImagePagerAdapter extends PagerAdapter {
    Context context;
    LayoutInflater inflater;
    ArrayList<HashMap<String, String>> items = new ArrayList<HashMap<String, String>>();


    public ImagePagerAdapter(Context context, ArrayList<HashMap<String, String>> items) {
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
        // The root of the pager layout must be a RelativeLayout, or this cast throws.
        container.removeView((RelativeLayout) object);
    }


    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Declare Variables
        View itemView = inflater.inflate(R.layout.pager, container, false);

        ImageView imageView = (ImageView) itemView.findViewById(R.id.imageView);
        // The bar is hidden only in onSuccess; after a failed load it stays visible.
        ProgressBar progressBar = itemView.findViewById(R.id.loaderSmall);
        Picasso.get().load(items.get(position).get("imgUrl")).into(imageView, new Callback() {
            @Override
            public void onSuccess() {
                progressBar.setVisibility(View.GONE);
                // Stretching to fill the view is applied only once a bitmap has loaded.
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            }

            @Override
            public void onError(Exception e) {


            }
        });


        container.addView(itemView);

        return itemView;
    }
}
