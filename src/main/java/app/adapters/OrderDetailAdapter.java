/*
 * Shows the items of one order in a RecyclerView, one row per entry of the response's result
 * array. The constructor stores the response in a static field and in a final instance field;
 * binding and getItemCount both read the instance copy. Creating a row inflates order_customlist,
 * builds a LoadingDialog, reads the "Mypreference" preferences and applies the font. Binding fills
 * in the product name, the paid amount, and HTML-coloured quantity, size and colour labels, hides
 * the size and colour rows when they are empty, and loads the product image with Picasso.
 */
package app.adapters;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.LoadingDialog;
import app.ui.FontUtils;

import com.payment.fullpay.Dto.Response.GetOrderdetailRes;
import com.payment.fullpay.R;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

public class OrderDetailAdapter extends RecyclerView.Adapter<OrderDetailAdapter.OrderItemViewHolder> {
    /**
     * Static, so each new adapter overwrites it for all code that reads it; this class's own
     * binding uses adapterOrderDetail instead.
     */
    public static GetOrderdetailRes orderDetail;
    private final GetOrderdetailRes adapterOrderDetail;
    LoadingDialog dialog;
    SharedPreferences preferences;
    private final Context context;

    public OrderDetailAdapter(Context context, GetOrderdetailRes orderDetail) {
        this.context = context;
        OrderDetailAdapter.orderDetail = orderDetail;
        this.adapterOrderDetail = orderDetail;
    }

    @Override
    public OrderItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.order_customlist, parent, false);
        // The dialog and preferences are recreated for every row view that is created, each time
        // replacing the previous field value.
        dialog = new LoadingDialog(parent.getContext(), android.R.style.Theme_Translucent_NoTitleBar);
        preferences = context.getSharedPreferences("Mypreference", Context.MODE_PRIVATE);
        FontUtils.setTypeface(parent.getContext(), "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");
        FontUtils.applyFont((ViewGroup) view);
        return new OrderItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(OrderItemViewHolder holder, int position) {
        // no divider above the first item
        if (position == 0) {
            holder.divider.setVisibility(View.GONE);
        } else {
            holder.divider.setVisibility(View.VISIBLE);
        }

        // The position indexes the same array whose size getItemCount returns, so it stays within
        // range.
        GetOrderdetailRes.ResultArray item =
                adapterOrderDetail.getMobileApplication().getResultArray().get(position);

        holder.productNameText.setText(item.getProductName());
        holder.priceText.setText("₹ " + item.getPaidAmount());
        // Html.fromHtml turns the font tags into coloured spans, so the label and the grey value
        // show in different colours inside one TextView.
        String quantity = "<font color=#00000>Quantity: </font> <font color=#ACA8A8>"
                + item.getQuantity()
                + "</font>";
        holder.quantityText.setText(Html.fromHtml(quantity));

        // An empty size hides the row. VISIBLE is set explicitly because a recycled holder may
        // have been hidden by an earlier item. A null size would throw here.
        if (item.getSize().length() != 0) {
            String size = "<font color=#00000>Size: </font> <font color=#ACA8A8>"
                    + item.getSize()
                    + "</font>";
            holder.sizeText.setText(Html.fromHtml(size));
            holder.sizeText.setVisibility(View.VISIBLE);
        } else {
            holder.sizeText.setVisibility(View.GONE);
        }

        if (item.getColor().length() != 0) {
            String color = "<font color=#00000>Color: </font> <font color=#ACA8A8>"
                    + item.getColor()
                    + "</font>";
            holder.colorText.setText(Html.fromHtml(color));
            holder.colorText.setVisibility(View.VISIBLE);
        } else {
            holder.colorText.setVisibility(View.GONE);
        }

        // Picasso loads the image into the view in the background; both callbacks are empty, so a
        // failed load leaves the view as Picasso sets it.
        Picasso.get().load(item.getImages()).into(holder.productImage, new Callback() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onError(Exception e) {
            }
        });
    }

    @Override
    public int getItemCount() {
        return adapterOrderDetail.getMobileApplication().getResultArray().size();
    }

    public class OrderItemViewHolder extends RecyclerView.ViewHolder {

        TextView productNameText;
        TextView priceText;
        TextView sizeText;
        TextView colorText;
        ImageView productImage;
        TextView quantityText;
        View divider;

        /**
         * Resolves each row view once per holder; the name view is found under the id
         * amountRangeTv.
         */
        OrderItemViewHolder(View itemView) {
            super(itemView);

            productNameText = (TextView) itemView.findViewById(R.id.amountRangeTv);
            priceText = (TextView) itemView.findViewById(R.id.price);
            sizeText = (TextView) itemView.findViewById(R.id.size);
            colorText = (TextView) itemView.findViewById(R.id.clr);
            productImage = (ImageView) itemView.findViewById(R.id.img);
            quantityText = (TextView) itemView.findViewById(R.id.qty);
            divider = itemView.findViewById(R.id.viewline);
        }
    }
}
