/*
 * Shows product categories as a vertical list, each row holding the category name and a
 * horizontally scrolling strip of subcategory tiles built in code. onBindViewHolder takes the
 * category at the row position from the response held in the static productList field, empties the
 * row's container and passes its subcategories to addSubCategories. That method builds one tile
 * per subcategory: a Picasso-loaded image above a caption. Tapping a tile opens Product_list with
 * the subcategory id, read back from the tile's tag, and its name as intent extras.
 */
package app.adapters;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.FontUtils;
import app.ui.LoadingDialog;

import com.payment.fullpay.Activity.Product_list;
import com.payment.fullpay.Dto.Response.productlist_res;
import com.payment.fullpay.R;
import com.squareup.picasso.Picasso;

import java.util.List;

public class ProductCategoryAdapter extends RecyclerView.Adapter<ProductCategoryAdapter.CategoryViewHolder>{

    private final Context context;
    /**
     * Static, so each constructor call replaces the data that every instance of the adapter reads.
     */
    public static productlist_res productList;
    LoadingDialog progressDialog;
    SharedPreferences preferences;
    public ProductCategoryAdapter(Context context, productlist_res productList)
    {
        this.context = context;
        this.productList = productList;
    }

    @NonNull
    @Override
    public CategoryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.product_list_cstom_vertical,parent,false);
        // A new loading dialog and preferences handle are made for every holder created, replacing
        // the ones already in these fields.
        progressDialog=new LoadingDialog(parent.getContext(), android.R.style.Theme_Translucent_NoTitleBar);
        preferences=context.getSharedPreferences("Mypreference", Context.MODE_PRIVATE);
        //applyin custom font to text view
        FontUtils.applyFont(parent.getContext(),"SERIF","fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");
        // The cast requires the inflated layout's root to be a ViewGroup so the font can be
        // applied to every view under it.
        ViewGroup rootView = (ViewGroup) view;
        FontUtils.applyFontToViews(rootView);
        return new CategoryViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull CategoryViewHolder holder, int position)
    {
        holder.headingView.setText(productList.getMobileApplication().getCategoryList().get(position).getCategoryName());
        // Recycled holders still carry tiles from their previous category, so without this clear
        // the new tiles would be added after the old ones.
        holder.containerLayout.removeAllViews();
        addSubCategories(holder.containerLayout,productList.getMobileApplication().getCategoryList().get(position).getSubCategoryList(),position);
    }
    private void addSubCategories(LinearLayout containerLayout,List <productlist_res.SubCategory> subCategoryList,int listPosition ) {
        // An empty subcategory list leaves the row with a heading and no tiles.
        for (int i = 0; i < subCategoryList.size(); i++) {
            String subCat_name = subCategoryList.get(i).getSubCategoryName();
            String subCat_ID = subCategoryList.get(i).getSubCategoryId();
            LinearLayout subLayout = new LinearLayout(context);

            // Sizes are read from resources in pixels: x is the tile's side margin and padding, h
            // its vertical padding (and caption size), y and z the caption's top and bottom
            // margins.
            int x=context.getResources().getDimensionPixelSize(R.dimen._4sdp);
            int y=context.getResources().getDimensionPixelSize(R.dimen._5sdp);
            int z=context.getResources().getDimensionPixelSize(R.dimen._7sdp);
            int h=context.getResources().getDimensionPixelSize(R.dimen._4sdp);
            int imgview_width=context.getResources().getDimensionPixelSize(R.dimen._100sdp);
            int imgview_height=context.getResources().getDimensionPixelSize(R.dimen._95sdp);
            subLayout.setOrientation(LinearLayout.VERTICAL);
            LinearLayout.LayoutParams subLayoutParams = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            subLayoutParams.setMargins(x,0,x,0);
            subLayout.setLayoutParams(subLayoutParams);
            // The id is kept on the view so the click handler can read it back from the tile
            // itself.
            subLayout.setTag(subCat_ID);
            subLayout.setBackground(context.getDrawable(R.drawable.shadowwhite));
            containerLayout.addView(subLayout);
            // The listener cannot capture the changing loop variable, so this copy fixes the
            // subcategory that the tile opens.
            int index = i;
            subLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    String subcat_id = subLayout.getTag().toString();
                    String subcat_name = subCategoryList.get(index).getSubCategoryName();
                    Intent intent = new Intent(context, Product_list.class);
                    intent.putExtra("subcat_name", subcat_name);
                    intent.putExtra("subcat_id", subcat_id);
                    context.startActivity(intent);
                }
            });

            RelativeLayout relativeLayout = new RelativeLayout(context);

            RelativeLayout.LayoutParams params1 = new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);

            relativeLayout.setPadding(x,h,x,h);
            relativeLayout.setLayoutParams(params1);
            subLayout.addView(relativeLayout);

            ImageView imageView1 = new ImageView(context);
            RelativeLayout.LayoutParams imageViewParams = new RelativeLayout.LayoutParams(
                    imgview_width,
                    imgview_height);

            // Centred inside the padded RelativeLayout, so the image keeps equal padding on each
            // side.
            imageViewParams.addRule(RelativeLayout.CENTER_IN_PARENT);

            imageView1.setLayoutParams(imageViewParams);
            imageView1.setScaleType(ImageView.ScaleType.FIT_XY);

            // Loading runs asynchronously and both callbacks are empty, so a failed load leaves
            // the tile with no image and no message.
            Picasso.get().load(subCategoryList.get(i).getImageUrl()).into(imageView1, new com.squareup.picasso.Callback() {
                @Override
                public void onSuccess() {
                }
                          @Override
                             public void onError(Exception e) {

        }
                        });

            relativeLayout.addView(imageView1);

            TextView textView = new TextView(context);
            // setTextSize(float) reads its argument as scaled pixels, so a pixel value h of 8
            // gives 8sp text, which scales with screen density a second time.
            textView.setTextSize(h);
            textView.setText(subCat_name);
            textView.setTextColor(context.getResources().getColor(R.color.black));
            textView.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);

            // The caption is as wide as the image, so long names wrap under the tile instead of
            // widening it.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    imgview_width,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.gravity= Gravity.CENTER_HORIZONTAL;// center the text horizontally
            layoutParams.setMargins(0, y, 0, z);
            textView.setLayoutParams(layoutParams);
            subLayout.addView(textView);
        }
    }
    @Override
    public int getItemCount() {
        // One row per category; the number of subcategories does not affect the row count.
        return productList.getMobileApplication().getCategoryList().size();
    }
    public class CategoryViewHolder extends RecyclerView.ViewHolder {
        private final TextView headingView;
        public LinearLayout containerLayout;
        private final HorizontalScrollView scrollView;

        CategoryViewHolder(@NonNull View itemView) {
            super(itemView);
            headingView=itemView.findViewById(R.id.heading);
            containerLayout=itemView.findViewById(R.id.container);
            scrollView = itemView.findViewById(R.id.hsv);
            // Scrolls each new row to its leftmost tile; this runs once, when the holder is
            // created, not on every bind.
            scrollView.fullScroll(HorizontalScrollView.FOCUS_LEFT);
        }

    }

}
