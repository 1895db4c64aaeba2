/*
 * Shows the cart items from a server cart response as list rows, each with name, price, quantity,
 * shipping charge and an image loaded from a URL. The plus, minus and remove controls on a row
 * each send a quantity-change request through Retrofit with an action code and the row's cart item
 * id. When the server answers Success, a new adapter built from the returned cart replaces the one
 * on the Cart screen's list, and the screen's total text is updated. The adapter reads and writes
 * static fields of the Cart activity: credentials, the list, the total view and the root layout
 * used for snackbars. The loading dialog shown on each click is created in onCreateViewHolder, so
 * at least one row must have been created before any click can show it.
 */
package app.adapters;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.payment.fullpay.Activity.Cart;
import com.payment.fullpay.Dto.Request.GetQuantityReq;
import com.payment.fullpay.Dto.Response.GetCartRes;
import com.payment.fullpay.Network.RetrofitClientInstance;
import com.payment.fullpay.R;

import app.api.PaymentApi;
import app.ui.FontUtils;
import app.ui.LoadingDialog;
import app.ui.SnackbarUtil;
import app.ui.TransparentDialog;

import com.squareup.picasso.Picasso;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Each row is bound from the static cartResponse, so every instance reads whichever cart was
 * passed to the newest constructor.
 */
public class CartAdapter extends RecyclerView.Adapter<CartAdapter.CartViewHolder> {

    private final Context context;
    SharedPreferences preferences;
    /**
     * Static, so it is shared by all CartAdapter instances; every constructor call overwrites it,
     * including the one made inside onResponse.
     */
    public static GetCartRes cartResponse;
    LoadingDialog progressDialog;
    /**
     * Shown before each request; it is dismissed on network failure, on an empty body, and after
     * Success or Fail handling.
     */
    TransparentDialog loadingDialog;


    /**
     * Assigning to the static field here replaces the cart seen by any adapter still attached
     * elsewhere.
     */
    public CartAdapter(Context context, GetCartRes cartRes) {
        this.context = context;
        this.cartResponse=cartRes;
    }

    @Override
    public void onBindViewHolder(CartViewHolder holder, final int i)
    {
        // Every text on the row comes from entry i of the result list in the current static
        // response.
        holder.amountRangeView.setText(cartResponse.getMobileApplication().getResult().get(i).getProductName());
        // The rupee sign is prefixed with a space, so a price of 499 shows as "₹ 499".
        holder.priceView.setText("\u20B9 "+cartResponse.getMobileApplication().getResult().get(i).getProductPrice());
        holder.qtyView.setText("Qty "+cartResponse.getMobileApplication().getResult().get(i).getQuantity());
        holder.feeView.setText("Shipping: \u20B9 "+cartResponse.getMobileApplication().getResult().get(i).getShippingCharge());
        // Picasso loads the image URL asynchronously and places the bitmap into the row's image
        // view when it arrives.
        Picasso.get().load(cartResponse.getMobileApplication().getResult().get(i).getImages()).into(holder.imageView, new com.squareup.picasso.Callback() {
            @Override
            public void onSuccess() {

            }

            @Override
            public void onError(Exception e) {

            }
        });

        // The listener captures the bind-time position i but reads cartResponse only at click
        // time, so it uses the cart that is current when the tap happens.
        holder.plusButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                loadingDialog.show();
                updateCartItem("1",cartResponse.getMobileApplication().getResult().get(i).getCartItemId());
            }
        });


        holder.minusButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {

                loadingDialog.show();
                updateCartItem("0",cartResponse.getMobileApplication().getResult().get(i).getCartItemId());
            }
        });


        holder.removeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                loadingDialog.show();
                updateCartItem("2",cartResponse.getMobileApplication().getResult().get(i).getCartItemId());
            }
        });

    }
    // action: "1" from the plus button, "0" from the minus button, "2" from the remove button
    private void updateCartItem(String action,String id)
    {

        // The auth key kept on the Cart activity is sent under the "Authentication" header on
        // every quantity change.
        HashMap<String, String> headers = new HashMap<>();
        headers.put("Authentication",Cart.authKey);

        PaymentApi api = RetrofitClientInstance.getRetrofitInstance().create(PaymentApi.class);
        // The request carries the user id and token number from the Cart activity, plus the cart
        // item id and the action code passed in.
        GetQuantityReq.MobileApplication mobileApplication = new GetQuantityReq.MobileApplication(Cart.userId,id,action,Cart.tokenNumber);
        GetQuantityReq getQuantityReq = new GetQuantityReq(mobileApplication);
        Call<GetCartRes>call = api.changeCartQuantity(headers,getQuantityReq);
        // Retrofit runs the call in the background and, on Android, delivers the callbacks on the
        // main thread, so views can be updated directly inside them.
        call.enqueue(new Callback<GetCartRes>()
        {
            @Override
            public void onFailure(Call<GetCartRes> call, Throwable t)
            {
                loadingDialog.dismiss();
            }
            @Override
            public void onResponse(Call<GetCartRes> call, Response<GetCartRes> response)
            {

                // Retrofit returns a null body for non-2xx responses, and that case falls into the
                // early-return check below.
                GetCartRes cartRes = response.body();

                if(cartRes == null || cartRes.getMobileApplication() == null)
                {
                    loadingDialog.dismiss();
                    return;
                }

                if(cartRes.getMobileApplication().getResponse().equals("Success"))
                {
                    // Building a new adapter also overwrites the static cartResponse with the
                    // returned cart, so notifyDataSetChanged on this older adapter re-reads that
                    // same new data.
                    CartAdapter cartAdapter = new CartAdapter(context,cartRes);
                    Cart.cartList.setAdapter(cartAdapter);
                    notifyDataSetChanged();

                    // The total comes from the response rather than being summed from the rows.
                    Cart.totalView.setText("\u20B9 "+cartRes.getMobileApplication().getTotalAmount().toString());
                    loadingDialog.dismiss();

                    // An empty result, for example after removing the last item, shows the
                    // server's message in a snackbar on the Cart root layout.
                    if(cartRes.getMobileApplication().getResult().size()==0)
                    {
                        String message = cartRes.getMobileApplication().getMessage();
                        SnackbarUtil.showSnackbar(Cart.rootLayout,message,context);

                    }

                }
                else if(cartRes.getMobileApplication().getResponse().equals("Fail"))
                {
                    // On Fail the list is left as it was and only the server's message is shown.
                    String message = cartRes.getMobileApplication().getMessage();
                    SnackbarUtil.showSnackbar(Cart.rootLayout,message,context);
                    loadingDialog.dismiss();
                }
            }
        });
    }


    /**
     * Each call replaces both dialog fields, so clicks show whichever dialog the most recently
     * created holder made.
     */
    @Override
    public CartViewHolder onCreateViewHolder(ViewGroup viewGroup, int i)
    {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.cart_list_custom, viewGroup, false);
        progressDialog = new LoadingDialog(viewGroup.getContext(), android.R.style.Theme_Translucent_NoTitleBar);
        loadingDialog  = new TransparentDialog(viewGroup.getContext(), android.R.style.Theme_Translucent_NoTitleBar);
        preferences = context.getSharedPreferences("Mypreference",Context.MODE_PRIVATE);
        // Sets the default serif typeface from a bundled font asset, then applies fonts to the
        // views of the inflated row.
        FontUtils.setDefaultFont(viewGroup.getContext(), "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");
        FontUtils.applyFont((ViewGroup)view);
        CartAdapter.CartViewHolder cartViewHolder = new CartAdapter.CartViewHolder(view);
        return cartViewHolder;
    }

    @Override
    public int getItemCount() {
        // The count comes from the static response, so it follows the cart passed to the newest
        // constructor.
        return cartResponse.getMobileApplication().getResult().size();
    }

    /**
     * Looks up the row's text, image and button views once so that binding does not search the
     * layout again.
     */
    public class CartViewHolder extends RecyclerView.ViewHolder
    {
        private final TextView amountRangeView;
        private final TextView priceView;
        private final TextView feeView;
        private final TextView qtyView;
        private final ImageView imageView;
        public RelativeLayout plusButton;
        public RelativeLayout minusButton;
        public LinearLayout removeButton;

        CartViewHolder(View view) {
            super(view);


            amountRangeView = (TextView) view.findViewById(R.id.amountRangeTv);
            priceView = (TextView) view.findViewById(R.id.price);
            feeView = (TextView) view.findViewById(R.id.fee);
            qtyView = (TextView) view.findViewById(R.id.qty);
            imageView=(ImageView)view.findViewById(R.id.img);
            plusButton=(RelativeLayout)view.findViewById(R.id.plus);
            minusButton=(RelativeLayout)view.findViewById(R.id.minus);
            removeButton=(LinearLayout)view.findViewById(R.id.remove);
        }
    }

}
