/*
 * Drives Add money from the Home tiles through each payment option, checking the backend held by
 * AppTest: a UPI app answered by hand, Razorpay checkout driven by Checkout.paid, the CCAvenue
 * page posted over HTTP, the UPI gateway's WebView, and Paytm and Cashfree. Each test opens Add
 * money with addMoney, taps Add Money, and reads the next Intent from Launcher before it checks
 * screen text and the user's balance. switchGateway edits the backend's gateway list before the
 * screen opens, and restore puts back the static switches the tests set.
 */
package com.payment.fullpay;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.payment.fullpay.Activity.PaymentStatusActivity;
import com.payment.fullpay.Activity.Thankyou_page;
import com.payment.fullpay.Activity.Thankyou_razorpay;
import com.payment.fullpay.Activity.WebView_aeps;
import com.razorpay.Checkout;

import org.junit.After;
import org.junit.Test;

import java.io.OutputStream;
import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import standin.BackendServer;
import standin.Launcher;
import standin.Wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class AddMoneyTest extends AppTest {

    /**
     * Both flags are statics that later tests in the same JVM would otherwise still see, so each
     * goes back to false whatever order the tests run in.
     */
    @After
    public void restore() {
        Checkout.paid = false;
        Wallet.ccavenuePays = false;
    }

    /**
     * Writes isActive into every entry of backend.paymentGateways whose pgName equals the name
     * exactly; the JSON objects change in place, and a name that matches no entry changes nothing.
     */
    private static void switchGateway(String pgName, String isActive) {
        for (JsonElement gateway : backend.paymentGateways) {
            if (gateway.getAsJsonObject().get("pgName").getAsString().equals(pgName)) gateway.getAsJsonObject().addProperty("isActive", isActive);
        }
    }

    /** Logs in, opens Add money from the Home tile showing this text and picks the payment option with this name. */
    private Activity addMoney(String tile, String option) {
        // The tile starts Add money. The second nextStarted drops its Intent and only waits up to
        // a second for the screen's next start, so the option is tapped after that.
        tap(dashboard().getWindow().getDecorView(), tile);
        Activity addMoney = Launcher.start(Launcher.nextStarted(1_000));
        Launcher.nextStarted(1_000);
        tap(addMoney.getWindow().getDecorView(), option);
        return addMoney;
    }

    /** Posts the form to the page, as the WebView would; returns the page. */
    private static String post(String url, String form) throws Exception {
        // setDoOutput makes this a POST whose body is the form as UTF-8 bytes, as the caller wrote
        // it, with no encoding here; an error status makes getInputStream throw and the test fail.
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setDoOutput(true);
        try (OutputStream out = connection.getOutputStream()) {
            out.write(form.getBytes(StandardCharsets.UTF_8));
        }
        return new String(connection.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
    }

    @Test
    public void upiAppPaysAndTheWalletIsCredited() throws Exception {
        // Registers an activity that takes VIEW intents with the upi scheme, so the package
        // manager reports BHIM as a UPI app and the list Add Money opens can show it.
        ActivityInfo bhim = new ActivityInfo();
        bhim.packageName = "in.org.npci.upiapp";
        bhim.name = "in.org.npci.upiapp.PayActivity";
        bhim.nonLocalizedLabel = "BHIM";
        shadowOf(app.getPackageManager()).addOrUpdateActivity(bhim);
        IntentFilter upiPay = new IntentFilter(Intent.ACTION_VIEW);
        upiPay.addCategory(Intent.CATEGORY_DEFAULT);
        upiPay.addDataScheme("upi");
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(new ComponentName(bhim.packageName, bhim.name), upiPay);

        Activity addMoney = addMoney("₹ 500", "UPI");
        tap(addMoney.getWindow().getDecorView(), "Add Money");
        shadowOf(Looper.getMainLooper()).idle(); // the app list lays out
        tap(shownDialogWith(R.id.rv).getWindow().getDecorView(), "BHIM");
        Launcher.nextStarted(1_000);
        tap(shownDialogWith(R.id.yes).getWindow().getDecorView(), "Pay ₹ 500.00");
        Intent upi = Launcher.nextStarted(1_000);
        Uri pay = upi.getData();
        assertEquals("upi://pay", pay.getScheme() + "://" + pay.getAuthority());
        assertEquals("500.00", pay.getQueryParameter("am"));
        // the UPI app answers as UPI apps do
        shadowOf(addMoney).receiveResult(upi, Activity.RESULT_OK,
                new Intent().putExtra("response", "txnId=BHIM0042&responseCode=00&Status=SUCCESS&txnRef=" + pay.getQueryParameter("tr")));
        // The answer copies the request's tr into txnRef. With Status=SUCCESS the backend credits
        // 500, taking the starting 5000.00 to 5500.00.
        Intent thankYou = Launcher.nextStarted(5_000);
        assertEquals(Thankyou_page.class.getName(), thankYou.getComponent().getClassName());
        assertEquals("Success", thankYou.getStringExtra("PaymentStatus"));
        assertEquals("5500.00", backend.user("FP1001").currentBalance);

        // Back from the thank-you page starts Home again, and its balance text must show the new
        // total.
        Launcher.start(thankYou).findViewById(R.id.back).performClick();
        Activity home = Launcher.start(Launcher.nextStarted(1_000));
        Launcher.nextStarted(1_000);
        assertTrue(Launcher.describe(home), Launcher.describe(home).contains("₹ 5500.00"));
    }

    @Test
    public void emptyAmountIsRefused() {
        // Other amount leaves the field empty, so Add Money must start nothing; the message is
        // matched exactly as the app writes it.
        Activity addMoney = addMoney("Other amount", "UPI");
        assertEquals("", ((TextView) addMoney.findViewById(R.id.amt)).getText().toString());
        tap(addMoney.getWindow().getDecorView(), "Add Money");
        assertNull(Launcher.nextStarted(500));
        assertTrue(Launcher.describe(addMoney).contains("Pleas enter amount"));
    }

    @Test
    public void razorpayLeftUnpaidThenPaidByTheTest() {
        // Checkout.paid is still false here, so the checkout comes back unpaid and the failure
        // page starts.
        Activity addMoney = addMoney("₹ 1000", "Razorpay");
        tap(addMoney.getWindow().getDecorView(), "Add Money");
        Intent result = Launcher.nextStarted(2_000);
        assertEquals(Thankyou_razorpay.class.getName(), result.getComponent().getClassName());
        assertTrue(Launcher.describe(Launcher.start(result)).contains("Transaction Failure"));

        // With the flag set, the same tap ends on the success page, which shows ₹ 1015 for the ₹
        // 1000 tile.
        Checkout.paid = true;
        tap(addMoney.getWindow().getDecorView(), "Add Money");
        String screen = Launcher.describe(Launcher.start(Launcher.nextStarted(2_000)));
        assertTrue(screen, screen.contains("Transaction Success") && screen.contains("₹ 1015"));
    }

    @Test
    public void ccavenuePaidOnItsPage() throws Exception {
        // CCAvenue is switched on before the screen loads its options, and Wallet.ccavenuePays has
        // the gateway's page pay.
        switchGateway("CCAvenue", "on");
        Wallet.ccavenuePays = true;
        Activity addMoney = addMoney("₹ 2000", "CCAvenue");
        tap(addMoney.getWindow().getDecorView(), "Add Money");
        Intent intent = Launcher.nextStarted(2_000);
        WebView web = Launcher.start(intent).findViewById(R.id.webview);
        // The host's WebView runs no pages: the test posts what PaymentgatewayFirst posts, follows the page's form to
        // redirect_url, and hands the WebView's client and JavaScript interface what they get from that page.
        String gateway = post(System.getProperty("fullpay.ccavenue", BackendServer.URL + "transaction.do") + "?command=initiateTransaction",
                "encRequest=" + intent.getStringExtra("enc_val") + "&access_code=" + intent.getStringExtra("access_code"));
        // Takes the form's action, the redirect_url, and its encResp value. Without DOTALL, the .*
        // between them spans only one line.
        Matcher form = Pattern.compile("action=\"([^\"]+)\".*name=\"encResp\" value=\"([^\"]+)\"").matcher(gateway);
        assertTrue(gateway, form.find());
        String page = post(form.group(1), "encResp=" + form.group(2));
        // onPageFinished makes the client load a URL calling HTMLOUT.processHTML, which the next
        // line checks; the call itself is then made by hand.
        shadowOf(web).getWebViewClient().onPageFinished(web, form.group(1));
        assertTrue(shadowOf(web).getLastLoadedUrl().contains("HTMLOUT.processHTML"));
        Object htmlOut = shadowOf(web).getJavascriptInterface("HTMLOUT");
        // The method is found on the registered object's runtime class, and setAccessible lets the
        // call go through even where that class is not public.
        Method processHtml = htmlOut.getClass().getMethod("processHTML", String.class);
        processHtml.setAccessible(true);
        processHtml.invoke(htmlOut, "<head>" + page + "</head>");
        Intent status = Launcher.nextStarted(1_000);
        assertEquals(PaymentStatusActivity.class.getName(), status.getComponent().getClassName());
        assertEquals("Transaction Successful!", status.getStringExtra("transStatus"));
        // The ₹ 2000 tile adds 2000 to the starting 5000.00.
        assertEquals("7000.00", backend.user("FP1001").currentBalance);
    }

    @Test
    public void upiGatewayOpensItsPage() {
        switchGateway("UpiGateway", "on");
        Activity addMoney = addMoney("₹ 500", "UPI Gateway");
        tap(addMoney.getWindow().getDecorView(), "Add Money");
        Intent intent = Launcher.nextStarted(2_000);
        // UPI Gateway starts WebView_aeps with an order URL on the backend, and the screen loads
        // that exact URL.
        assertEquals(WebView_aeps.class.getName(), intent.getComponent().getClassName());
        WebView web = Launcher.start(intent).findViewById(R.id.web);
        assertTrue(intent.getStringExtra("url"), intent.getStringExtra("url").startsWith(BackendServer.URL + "pg/UpiGatewayPay?order_id="));
        assertEquals(intent.getStringExtra("url"), shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void paytmAndCashfreeAreComingSoon() {
        switchGateway("Paytm", "on");
        switchGateway("Cashfree", "on");
        // Both gateways are on, so their options show. Yet Add Money starts nothing for Paytm,
        // which shows Coming Soon, nor for Cashfree.
        Activity addMoney = addMoney("₹ 500", "Paytm");
        tap(addMoney.getWindow().getDecorView(), "Add Money");
        assertNull(Launcher.nextStarted(500));
        assertTrue(Launcher.describe(addMoney).contains("Coming Soon"));
        tap(addMoney.getWindow().getDecorView(), "Cashfree");
        tap(addMoney.getWindow().getDecorView(), "Add Money");
        assertNull(Launcher.nextStarted(500));
    }
}
