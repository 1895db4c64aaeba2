/*
 * Shows the sizes of one product as tappable boxes and records the tapped size in
 * Product_detail.selectedSize. A tap stores the row's position in selectedPosition and rebinds
 * every row. During that rebind, the matching row gets the red background and writes its text to
 * the shared static, while all other rows get the white background.
 */
package app.adapters;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.payment.fullpay.Activity.Product_detail;
import com.payment.fullpay.Dto.Response.GetProductDetailRes;
import com.payment.fullpay.R;

import app.ui.FontUtils;
import app.ui.LoadingDialog;

public class SizeAdapter extends RecyclerView.Adapter<SizeAdapter.SizeViewHolder> {

    LoadingDialog progressDialog;
    /**
     * Static, so all instances share it: constructing any SizeAdapter replaces the product data
     * that every other instance reads when binding and counting.
     */
    public static GetProductDetailRes productDetail;
    /**
     * -1 matches no adapter position, so no row is highlighted and selectedSize is not written
     * until the first tap.
     */
    int selectedPosition=-1;
    SharedPreferences prefs;
    private final Context context;


    public SizeAdapter(Context context, GetProductDetailRes productDetailRes){
        this.context=context;
        this.productDetail = productDetailRes;
    }

    @NonNull
    @Override
    public SizeViewHolder onCreateViewHolder(@NonNull final ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.size_custom, parent, false);
        progressDialog = new LoadingDialog(parent.getContext(),android.R.style.Theme_Translucent_NoTitleBar);
        prefs = context.getSharedPreferences("Mypreference", Context.MODE_PRIVATE);
        // The font is set on the context first, and then the recursive call applies fonts through
        // the whole inflated row tree.
        FontUtils.setFont(parent.getContext(),"SERIF","fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");
        FontUtils.setFontRecursively((ViewGroup) view);
        return new SizeViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull SizeViewHolder holder, final int position) {
        holder.sizeText.setText(productDetail.getMobileApplication().getProductDetails().getSize().get(position));
        holder.sizeBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position captured at bind time becomes the selection. notifyDataSetChanged
                // rebinds all rows so the previously selected row goes back to white.
                selectedPosition = position;
                notifyDataSetChanged();
            }
        });

        if(selectedPosition == position){
            holder.sizeBox.setBackground(context.getResources().getDrawable(R.drawable.shadowred_noradius));
            // selectedSize is written from the bound text rather than from the click, so it is
            // refreshed each time the selected row is bound.
            Product_detail.selectedSize=holder.sizeText.getText().toString();
        }
        else{
            holder.sizeBox.setBackground(context.getResources().getDrawable(R.drawable.shadowwhite_noradius));
        }
    }

    @Override
    public int getItemCount() {
        return productDetail.getMobileApplication().getProductDetails().getSize().size();
    }

    /**
     * Holds the size label (R.id.size) and the clickable, recoloured container (R.id.ll) for one
     * row.
     */
    public class SizeViewHolder extends RecyclerView.ViewHolder {
        private final TextView sizeText;
        private final RelativeLayout sizeBox;

        SizeViewHolder(@NonNull final View itemView) {
            super(itemView);
            sizeText = itemView.findViewById(R.id.size);
            sizeBox = itemView.findViewById(R.id.ll);
        }
    }
}
