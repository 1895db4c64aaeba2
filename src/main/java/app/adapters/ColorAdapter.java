/*
 * Shows a product's color options as a list of rows, each with a color name and an image loaded
 * through Picasso, and lets the user pick one. Tapping a row stores its position in
 * selectedPosition and calls notifyDataSetChanged, which rebinds every row. During that rebind the
 * matching row shows its check icon and writes its name into Product_detail.selectedColor, so the
 * choice reaches that field only once the rebind runs. Both the row count and each row's contents
 * come from the color list inside the product details given to the constructor.
 */
package app.adapters;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.payment.fullpay.Activity.Product_detail;
import com.payment.fullpay.Dto.Response.GetProductDetailRes;
import com.payment.fullpay.R;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import app.ui.FontUtils;
import app.ui.LoadingDialog;

public class ColorAdapter extends RecyclerView.Adapter<ColorAdapter.ColorViewHolder> {
    /**
     * Static, so every instance reads the product details passed to whichever adapter was
     * constructed last.
     */
    public static GetProductDetailRes productDetails;
    private final Context context;
    /**
     * -1 matches no row position, so every check icon stays hidden until the user taps a row.
     */
    int selectedPosition = -1;
    LoadingDialog progressDialog;
    SharedPreferences preferences;

    public ColorAdapter(Context context, GetProductDetailRes productDetails) {
        this.context = context;
        this.productDetails = productDetails;

    }

    @Override
    public ColorViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.color_custom, parent, false);

        // A new dialog and preference handle are created each time a row view is inflated,
        // replacing the previous ones.
        progressDialog = new LoadingDialog(parent.getContext(), android.R.style.Theme_Translucent_NoTitleBar);
        preferences = context.getSharedPreferences("Mypreference", Context.MODE_PRIVATE);
        // Sets the font override before applyFont walks the newly inflated row.
        FontUtils.overrideFont(parent.getContext(), "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");
        ViewGroup viewgroup = (ViewGroup) view;
        FontUtils.applyFont(viewgroup);
        return new ColorViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ColorViewHolder holder, final int position) {
        holder.colorNameView.setText(productDetails.getMobileApplication().getProductDetails().getColor().get(position).getColorName());
        // Both callbacks are empty, so a failed load leaves the image view unchanged and reports
        // nothing.
        Picasso.get().load(productDetails.getMobileApplication().getProductDetails().getColor().get(position).getImageLink()).into(holder.imageView, new Callback() {
            @Override
            public void onSuccess() {

            }

            @Override
            public void onError(Exception e) {
            }
        });

        holder.rootLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener captures the position this row was bound at, and the rebind below
                // refreshes that value.
                selectedPosition = position;
                // Rebinding every row hides the icon on the previously selected row and shows it
                // on the newly selected one.
                notifyDataSetChanged();
            }
        });
        if (selectedPosition == position) {
            // Reads the text just bound, so the stored value equals this position's color name.
            Product_detail.selectedColor = holder.colorNameView.getText().toString();
            holder.selectedIcon.setVisibility(View.VISIBLE);
        } else {
            holder.selectedIcon.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        // This is the same list onBindViewHolder indexes, so every bound position is within range.
        return productDetails.getMobileApplication().getProductDetails().getColor().size();
    }

    public class ColorViewHolder extends RecyclerView.ViewHolder {
        private final TextView colorNameView;
        private final ImageView imageView;
        private final RelativeLayout rootLayout;
        private final ImageView selectedIcon;

        /**
         * The casts assume color_custom contains these IDs with these view types; a mismatch fails
         * when the row is created.
         */
        ColorViewHolder(View itemView) {
            super(itemView);
            imageView = (ImageView) itemView.findViewById(R.id.img);
            selectedIcon = (ImageView) itemView.findViewById(R.id.select);
            colorNameView = (TextView) itemView.findViewById(R.id.cname);
            rootLayout = (RelativeLayout) itemView.findViewById(R.id.ll);
        }
    }
}
