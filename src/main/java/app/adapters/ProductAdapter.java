/*
 * Lists products from a GetProductRes reply in a RecyclerView, showing each product's name, price,
 * a discounted price with a discount label, and an image loaded with Picasso. The reply sits in a
 * static field that each constructor replaces, and every bind and item count reads the product
 * list from it. Tapping a row opens Product_detail with the product's id as the "pro_id" extra.
 */
package app.adapters;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.FontUtils;
import app.ui.LoadingDialog;

import com.payment.fullpay.Activity.Product_detail;
import com.payment.fullpay.Dto.Response.GetProductRes;
import com.payment.fullpay.R;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

public class ProductAdapter extends RecyclerView.Adapter<ProductAdapter.ProductViewHolder>
{
    private final Context context;
    /**
     * Static, so the most recently constructed adapter's reply is what every instance binds from.
     */
    public static GetProductRes productResponse;
    SharedPreferences preferences;
    LoadingDialog progressDialog;

    public class ProductViewHolder extends RecyclerView.ViewHolder
        {
            public LinearLayout itemLayout;
            private final TextView name, price,dtype;
            private final TextView finalPrice;
            private final ImageView image;
            ProductViewHolder(View itemView)
            {
                super(itemView);
                this.name = (TextView) itemView.findViewById(R.id.proname);
                this.price = (TextView) itemView.findViewById(R.id.price);
                this.dtype = (TextView) itemView.findViewById(R.id.dtype);
                this.finalPrice = (TextView) itemView.findViewById(R.id.dprice);

                this.image = (ImageView) itemView.findViewById(R.id.img);
                this.itemLayout=itemView.findViewById(R.id.ll);

            }
        }

        public ProductAdapter(Context context,GetProductRes productResponse1)
        {
            this.context = context;
            productResponse = productResponse1;
        }

    @Override
    public void onBindViewHolder(ProductViewHolder holder, int position)
    {
        float val ,result ;
        holder.name.setText(productResponse.getMobileApplication().getProductList().get(position).getProductName());
        holder.price.setText("₹"+productResponse.getMobileApplication().getProductList().get(position).getProductPrice());
        // Discount type "P" means a percentage off, "F" a flat amount off, and any other value
        // means no discount.
        if ( productResponse.getMobileApplication().getProductList().get(position).getDiscountType().contentEquals("P"))
        {
            // Percentage case: price "200" with discount "10" gives val = 10 / 100 * 200 = 20 and
            // result = 180.0, shown as "₹180.0" because a float is concatenated with its decimal
            // part.
            val = (Float.parseFloat(productResponse.getMobileApplication().getProductList().get(position).getDiscountPrice()) / 100) * Float.parseFloat(productResponse.getMobileApplication().getProductList().get(position).getProductPrice());
             result = Float.parseFloat(productResponse.getMobileApplication().getProductList().get(position).getProductPrice()) - val;
            // Strikes through the original price to mark it as replaced by the discounted one.
            holder.price.setPaintFlags(holder.price.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
             holder.finalPrice.setText("₹"+result);
            holder.dtype.setText("("+productResponse.getMobileApplication().getProductList().get(position).getDiscountPrice()+"% OFF)");
        }
        else  if ( productResponse.getMobileApplication().getProductList().get(position).getDiscountType().contentEquals("F"))
        {
             // Flat case: price "200" with discount "30" gives 200 - 30 = 170.0, shown as
             // "₹170.0".
             val = ( Float.parseFloat(productResponse.getMobileApplication().getProductList().get(position).getProductPrice()) -Float.parseFloat(productResponse.getMobileApplication().getProductList().get(position).getDiscountPrice()));
             holder.price.setPaintFlags(holder.price.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

            holder.finalPrice.setText("₹"+val);
            holder.dtype.setText("(₹"+productResponse.getMobileApplication().getProductList().get(position).getDiscountPrice()+" OFF)");
        }
        else
        {
            // Rows are recycled, so the strike-through and discount texts are cleared here;
            // otherwise a reused row would keep an earlier product's discount.
            holder.price.setPaintFlags(holder.price.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
            holder.finalPrice.setText("");
            holder.dtype.setText("");
        }
       // Loads the image asynchronously; both callbacks are empty, so a failed load leaves the
       // image view as it was.
       Picasso.get().load(productResponse.getMobileApplication().getProductList().get(position).getImages())
                .into(holder.image, new Callback()
                {
                    @Override
                    public void onSuccess()
                    {
                    }

                    @Override
                    public void onError(Exception e) {

                    }
                });
        holder.itemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The product id is read at tap time from the static reply using the position
                // captured at bind time.
                String PRO_ID = productResponse.getMobileApplication().getProductList().get(position).getProductId();

                Intent intent = new Intent(context, Product_detail.class);
                intent.putExtra("pro_id",PRO_ID);
                context.startActivity(intent);
            }
        });

    }

    @Override
    public ProductViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        View row = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.product_custom, parent, false);
        // A loading dialog and the "Mypreference" preferences are created again for each inflated
        // row.
        progressDialog = new LoadingDialog(parent.getContext(),android.R.style.Theme_Translucent_NoTitleBar);
        preferences = context.getSharedPreferences("Mypreference", Context.MODE_PRIVATE);
        // Sets the typeface and then applies the font to the row's view tree; the cast requires
        // the layout's root to be a ViewGroup.
        FontUtils.setTypeface(parent.getContext(),"SERIF","fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");
        ViewGroup v = (ViewGroup) row;
        FontUtils.applyFont(v);
        return new ProductViewHolder(row);
    }

    @Override
    public int getItemCount() {
        return productResponse.getMobileApplication().getProductList().size();
    }
}
