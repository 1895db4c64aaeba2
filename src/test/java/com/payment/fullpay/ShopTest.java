/*
 * Walks the shop from the dashboard: scroll to the categories, open T-Shirts, open a product, pick
 * size and colour, add it to the cart, change a quantity, set the delivery address in the cart's
 * dialog and place the order. Placing it returns to the dashboard, takes the total from FP1001's
 * wallet and lists the order in the History tab. Screens are reached by tapping a text and
 * starting the intent Launcher caught. Dialog contents are read as the shown texts of their view
 * tree joined with |.
 */
package com.payment.fullpay;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.payment.fullpay.Activity.Cart;

import org.junit.Test;

import standin.Launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The shop, from the Home screen's categories to the cart, the order and its detail in the History tab. */
public class ShopTest extends AppTest {

    /** Scrolls the Home screen down to its categories (which load then) and opens the T-Shirts. */
    private Activity tShirts(Activity dashboard) {
        ((NestedScrollView) dashboard.findViewById(R.id.sv)).fullScroll(View.FOCUS_DOWN);
        // Result dropped: the wait lets the categories load after the scroll, before the tap.
        Launcher.nextStarted(1_000);
        tap(dashboard.getWindow().getDecorView(), "T-Shirts");
        Activity list = Launcher.start(Launcher.nextStarted(1_000));
        Launcher.nextStarted(1_000);
        return list;
    }

    private static Activity opened(Activity screen, String text) {
        tap(screen.getWindow().getDecorView(), text);
        Activity next = Launcher.start(Launcher.nextStarted(1_000));
        Launcher.nextStarted(1_000);
        return next;
    }

    /** Picks the size and colour on the product's screen and adds it to the cart. */
    private static void addToCart(Activity detail, String size, String colour) {
        tap(detail.getWindow().getDecorView(), size);
        tap(detail.getWindow().getDecorView(), colour);
        // Idles so the size and colour picks are applied before Add to Cart.
        shadowOf(Looper.getMainLooper()).idle();
        tap(detail.getWindow().getDecorView(), "Add to Cart");
        Launcher.nextStarted(1_000);
    }

    /** Fills the cart's address dialog, its pincode looked up as typed, and saves it; returns the dialog's texts before and after Save. */
    private static String address(Activity cart, String name, String house, String address, String pincode) {
        tap(cart.getWindow().getDecorView(), "Change");
        // The dialog's inputs are static fields of Cart.AddressDialog, set directly; the pincode
        // goes in last and the wait after it lets its lookup answer.
        Cart.AddressDialog.nameInput.setText(name);
        Cart.AddressDialog.houseInput.setText(house);
        Cart.AddressDialog.addressInput.setText(address);
        Cart.AddressDialog.pinInput.setText(pincode);
        Launcher.nextStarted(1_000);
        View dialog = shownDialogWith(R.id.pin).getWindow().getDecorView();
        String typed = texts(dialog);
        tap(dialog, "Save");
        Launcher.nextStarted(1_000);
        // Joining both lets one string carry the pincode lookup's result and any message shown
        // after Save.
        return typed + texts(dialog);
    }

    private static String texts(View view) {
        // Only a TextView that is shown adds its text, followed by |; an EditText is a TextView,
        // so typed input counts too.
        StringBuilder texts = new StringBuilder(view instanceof TextView && view.isShown() ? ((TextView) view).getText() + "|" : "");
        // Children are walked depth-first after the group's own text, whether or not the group
        // itself is shown.
        if (view instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts.append(texts(((ViewGroup) view).getChildAt(i)));
        return texts.toString();
    }

    @Test
    public void twoProductsAreOrderedToAnAddressFoundByPincodeAndTheOrderShowsInTheHistory() {
        Activity list = tShirts(dashboard());
        Activity detail = opened(list, "Cotton T-Shirt");
        addToCart(detail, "M", "Navy");
        assertTrue(Launcher.describe(detail), Launcher.describe(detail).contains("Cotton T-Shirt added to cart"));
        detail.finish();
        addToCart(detail = opened(list, "Polo T-Shirt"), "L", "Black");
        Activity cart = opened(detail, "Go to Cart");
        tap(cart.getWindow().getDecorView(), "+");
        Launcher.nextStarted(1_000);
        String screen = Launcher.describe(cart);
        // Qty 2 and Qty 1 come from the + tap on one line; ₹ 1637.10 is the cart total for all
        // three items.
        assertTrue(screen, screen.contains("Qty 2") && screen.contains("Qty 1") && screen.contains("₹ 1637.10"));
        String dialog = address(cart, "Demo User", "12", "Market Road", "411001");
        assertTrue(dialog, dialog.contains("Pune, Maharashtra"));
        assertTrue(Launcher.describe(cart), Launcher.describe(cart).contains("12, Market Road, 411001"));
        tap(cart.getWindow().getDecorView(), "Place Order");
        Activity dashboard = Launcher.start(Launcher.nextStarted(1_000));
        // 5000.00 - 1637.10 = 3362.90.
        assertEquals("3362.90", backend.user("FP1001").currentBalance);
        dashboard.findViewById(R.id.history).performClick();
        Launcher.nextStarted(1_000);
        // 5001 is the order number the History tab lists for this order.
        tap(dashboard.getWindow().getDecorView(), "5001");
        Launcher.nextStarted(1_000);
        View orderDetail = shownDialogWith(R.id.cart_list).getWindow().getDecorView();
        String order = texts(orderDetail);
        assertTrue(order, order.contains("5001|₹ 1637.10|Success") && order.contains("Cotton T-Shirt|₹ 878.00|Size: M|Color: Navy|Quantity: 2"));
        // One row per product: the quantity-2 line is a single row.
        assertEquals(2, ((RecyclerView) orderDetail.findViewById(R.id.cart_list)).getAdapter().getItemCount());
    }

    @Test
    public void anAddressToAPincodeTheShopDoesNotKnowIsRefused() {
        Activity cart = opened(tShirts(dashboard()), "Cart");
        String dialog = address(cart, "Demo User", "12", "Market Road", "999999");
        // An unknown pincode fills in no state and shows the refusal instead.
        assertTrue(dialog, !dialog.contains("Maharashtra") && dialog.contains("No delivery to pincode 999999"));
    }

    @Test
    public void anEmptyAddressIsRefused() {
        Activity cart = opened(tShirts(dashboard()), "Cart");
        String dialog = address(cart, "Demo User", "12", "", "411001");
        assertTrue(dialog, dialog.contains("Enter address"));
    }
}
