package standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.util.Base64;
import java.util.HashMap;
import java.util.HexFormat;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import static standin.BackendServer.amount;
import static standin.BackendServer.answer;
import static standin.BackendServer.field;
import static standin.BackendServer.form;
import static standin.BackendServer.refused;
import static standin.BackendServer.wrap;

/**
 * The backend stand-in's wallet top-ups through the payment gateways the company has switched on (CompanyAccountDetails'
 * pgDetails). Each gateway's token opens an order of the amount plus the gateway's charge (chargeDetails: "UPI" for the
 * UPI apps and the UPI gateway, "Card" for Razorpay and CCAvenue). An order once paid credits the wallet by its amount,
 * recorded as the user's transaction of type "Add Money" whose amount is negative (money into the wallet: its closing
 * balance is the opening balance plus the credit). A UPI app's answer comes back in the add-money post
 * (UpdateCbwalletAddMoney), AES-encrypted as Addmoney does it; CCAvenue's comes from its gateway page (served here, where
 * the app's fullpay.ccavenue setting points) to the response page at redirect_url. Nothing tells the backend of a
 * Razorpay payment (Razorpay's servers would), so Razorpay orders stay pending.
 */
public class Wallet {

    /** Set by tests only: the CCAvenue gateway page takes payments as made (else as not paid). */
    public static volatile boolean ccavenuePays;

    /** The AES key libindiamulti hands Addmoney for its add-money data (DATA_KEY in src/main/c/indiamulti.c). */
    static final String DATA_KEY = "fullpay-test-aes-256-key-0123456";
    static final String UPI_ID = "fullpay@hdfcbank", CCAVENUE_MERCHANT = "987654", CCAVENUE_ACCESS_CODE = "AVFP12CC34ND56XY";

    /** A top-up: who pays what through which gateway, and its status ("Pending", "Success", "Failure", "Aborted"). */
    private static class Order {
        final String orderId, gateway;
        final BackendServer.User user;
        final BigDecimal amount, charge;
        String status = "Pending";

        Order(String orderId, BackendServer.User user, String gateway, BigDecimal amount, BigDecimal charge) {
            this.orderId = orderId;
            this.user = user;
            this.gateway = gateway;
            this.amount = amount;
            this.charge = charge;
        }

        BigDecimal total() {
            return amount.add(charge);
        }
    }

    private final BackendServer backend;
    private final Map<String, Order> orders = new HashMap<>();
    private int nextOrder = 1001;

    Wallet(BackendServer backend) {
        this.backend = backend;
        backend.route("/UpiTokenRequest", this::upiToken);
        backend.route("/UpdateCbwalletAddMoney", this::addMoney);
        backend.route("/mobile/pg/RazorpayPgTokenRequest", this::razorpayToken);
        backend.route("/mobile/pg/CcavenueToken", this::ccavenueToken);
        backend.route("/pg/UpiGatewayTokenRequest", this::upiGatewayToken);
        backend.page("/transaction.do", this::ccavenuePage);
        backend.page("/mobile/pg/CcavenueResponse", this::ccavenueResponse);
        backend.page("/pg/UpiGatewayPay", this::upiGatewayPage);
    }

    /** Why a top-up through the gateway (by name, and by recordId when the app sends one) is refused, or null. */
    private String refusal(String pgName, String recordId, BigDecimal amount) {
        for (JsonElement element : backend.paymentGateways) {
            JsonObject gateway = element.getAsJsonObject();
            if (!gateway.get("pgName").getAsString().equals(pgName) || recordId != null && !gateway.get("recordId").getAsString().equals(recordId)) continue;
            return !gateway.get("isActive").getAsString().equals("on") ? pgName + " is not available" : amount.signum() <= 0 ? "Enter valid amount" : null;
        }
        return pgName + " is not available";
    }

    /** The charge of the mode ("UPI", "Card") on the amount: fixed rupees, or a percentage where isFixed is "off". */
    private BigDecimal charge(String mode, BigDecimal amount) {
        for (JsonElement element : backend.gatewayCharges) {
            JsonObject charge = element.getAsJsonObject();
            if (!charge.get("mode").getAsString().equals(mode)) continue;
            BigDecimal value = amount(charge.get("charge").getAsString());
            return charge.get("isFixed").getAsString().equals("on") ? value : amount.multiply(value).divide(new BigDecimal(100), 2, RoundingMode.HALF_UP);
        }
        return BigDecimal.ZERO.setScale(2);
    }

    private Order order(BackendServer.User user, String gateway, String chargeMode, BigDecimal amount) {
        Order order = new Order(String.valueOf(nextOrder++), user, gateway, amount, charge(chargeMode, amount));
        orders.put(order.orderId, order);
        return order;
    }

    /** Pays the order: credits the wallet by its amount and records it as an "Add Money" transaction with the gateway's reference. */
    private void pay(Order order, String reference) {
        JsonObject gateway = new JsonObject();
        gateway.addProperty("operatorType", "Add Money");
        gateway.addProperty("operatorId", order.gateway);
        gateway.addProperty("operatorName", order.gateway);
        gateway.addProperty("operatorIcon", "");
        BackendServer.Transaction transaction = backend.transaction(gateway, reference, order.amount, amount(order.user.currentBalance), true);
        transaction.details.addProperty("charge", order.charge.toPlainString());
        transaction.details.addProperty("totalAmount", order.total().toPlainString());
        order.user.currentBalance = transaction.closingBalance.toPlainString();
        order.user.transactions.add(transaction);
        order.status = "Success";
        backend.addNotification(order.user, "Wallet credited", "Rs " + order.amount.toPlainString() + " was added to your wallet.", transaction.time);
    }

    /** UpiTokenRequest: a UPI order of the amount (and the UPI charge) that the UPI app pays to the company's UPI id. */
    private JsonObject upiToken(JsonObject request) {
        BackendServer.User user = backend.authorized(request);
        if (user == null) return refused();
        BigDecimal amount = amount(field(request, "amount"));
        String problem = refusal("UPI", null, amount);
        if (problem != null) return wrap(answer("Fail", problem));
        Order order = order(user, "UPI", "UPI", amount);
        JsonObject app = answer("Success", "Pay Rs " + order.total().toPlainString() + " with " + field(request, "upiApp"));
        app.addProperty("OrderId", order.orderId);
        app.addProperty("UpiId", UPI_ID);
        app.addProperty("TransactionAmount", order.amount.toPlainString());
        app.addProperty("TransactionCharge", order.charge.toPlainString());
        app.addProperty("TotalAmount", order.total().toPlainString());
        return wrap(app);
    }

    /** The fields Addmoney encrypted: Base64 of AesEncryptor's cipher text, Base64 of a 16-character IV and the AES/CBC data. */
    private static Map<String, String> decrypt(String data) {
        try {
            byte[] sealed = Base64.getMimeDecoder().decode(Base64.getMimeDecoder().decode(data));
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(DATA_KEY.getBytes(StandardCharsets.UTF_8), "AES"), new IvParameterSpec(sealed, 0, 16));
            return form(new String(cipher.doFinal(sealed, 16, sealed.length - 16), StandardCharsets.UTF_8));
        } catch (GeneralSecurityException | IllegalArgumentException e) {
            return new HashMap<>();
        }
    }

    /**
     * UpdateCbwalletAddMoney?data=…: "userId=…&tokenId=<order>&tokenNumber=…&" and the UPI app's answer
     * ("txnId=…&responseCode=00&Status=SUCCESS&txnRef=<order>"), encrypted. Status SUCCESS for this order pays it,
     * SUBMITTED leaves it pending, anything else (FAILURE, or no answer when the user backed out of the UPI app) fails it.
     */
    private JsonObject addMoney(JsonObject request) {
        String query = request.has("query") ? request.get("query").getAsString() : "";
        // the app appends its Base64 to the URL as it is: a '+' there is a '+'
        Map<String, String> data = decrypt(URLDecoder.decode(query.replaceFirst("^data=", "").replace("+", "%2B"), StandardCharsets.UTF_8));
        JsonObject fields = new JsonObject();
        data.forEach(fields::addProperty);
        JsonObject session = wrap(fields);
        if (request.has("Authentication")) session.add("Authentication", request.get("Authentication"));
        BackendServer.User user = backend.authorized(session);
        if (user == null) return refused();
        Order order = orders.get(field(session, "tokenId"));
        if (order == null || order.user != user || !order.gateway.equals("UPI")) return wrap(answer("Fail", "Invalid order"));
        if (!order.status.equals("Pending")) return wrap(answer("Fail", "Order " + order.orderId + " is already " + order.status));
        String status = field(session, "Status"), reference = field(session, "txnRef");
        if (status.equalsIgnoreCase("SUCCESS") && (reference.isEmpty() || reference.equals(order.orderId))) pay(order, field(session, "txnId"));
        else if (!status.equalsIgnoreCase("SUBMITTED")) order.status = "Failure";
        JsonObject app = answer("Success", order.status.equals("Success") ? "Rs " + order.amount.toPlainString() + " added to your wallet"
                : order.status.equals("Failure") ? "Payment failed" : "Payment is pending");
        app.addProperty("TransactionId", order.orderId);
        app.addProperty("TransactionNumber", "AM" + order.orderId);
        app.addProperty("RequestAmount", order.amount.toPlainString());
        app.addProperty("TransactionCharge", order.charge.toPlainString());
        app.addProperty("TotalAmount", order.total().toPlainString());
        app.addProperty("date", String.valueOf(System.currentTimeMillis() / 1000));
        app.addProperty("PaymentStatus", order.status);
        app.addProperty("currentBalance", user.currentBalance);
        return wrap(app);
    }

    /** mobile/pg/RazorpayPgTokenRequest: a Razorpay order ("key") of the amount and the card charge, in whole rupees as the app takes it. */
    private JsonObject razorpayToken(JsonObject request) {
        BackendServer.User user = backend.authorized(request);
        if (user == null) return refused();
        BigDecimal amount = amount(field(request, "amount"));
        String problem = refusal("Razorpay", field(request, "recordId"), amount);
        if (problem != null) return wrap(answer("Fail", problem));
        Order order = order(user, "Razorpay", "Card", amount);
        JsonObject app = answer("Success", "Razorpay order " + order.orderId);
        app.addProperty("key", "order_FP" + order.orderId);
        app.addProperty("totalAmount", order.total().setScale(0, RoundingMode.CEILING).intValue());
        app.addProperty("orderId", Integer.parseInt(order.orderId));
        app.addProperty("outletName", user.outletName);
        return wrap(app);
    }

    private static String hex(String text) {
        return HexFormat.of().formatHex(text.getBytes(StandardCharsets.UTF_8));
    }

    private static Map<String, String> unhex(String hex) {
        try {
            return form(new String(HexFormat.of().parseHex(hex == null ? "" : hex), StandardCharsets.UTF_8));
        } catch (IllegalArgumentException e) {
            return new HashMap<>();
        }
    }

    /**
     * mobile/pg/CcavenueToken: a CCAvenue order of the amount and the card charge; its request to CCAvenue (Enc_val, in
     * hex) names the order, the total and where CCAvenue sends the result (redirect_url, also the cancel_url).
     */
    private JsonObject ccavenueToken(JsonObject request) {
        BackendServer.User user = backend.authorized(request);
        if (user == null) return refused();
        BigDecimal amount = amount(field(request, "amount"));
        String problem = refusal("CCAvenue", field(request, "recordId"), amount);
        if (problem != null) return wrap(answer("Fail", problem));
        Order order = order(user, "CCAvenue", "Card", amount);
        String redirect = BackendServer.URL + "mobile/pg/CcavenueResponse";
        String encoded = URLEncoder.encode(redirect, StandardCharsets.UTF_8);
        JsonObject app = answer("Success", "CCAvenue order " + order.orderId);
        app.addProperty("Access_code", CCAVENUE_ACCESS_CODE);
        app.addProperty("Enc_val", hex("merchant_id=" + CCAVENUE_MERCHANT + "&order_id=" + order.orderId + "&amount=" + order.total().toPlainString()
                + "&currency=INR&redirect_url=" + encoded + "&cancel_url=" + encoded));
        app.addProperty("OrderId", order.orderId);
        app.addProperty("redirect_url", redirect);
        app.addProperty("cancel_url", redirect);
        app.addProperty("TransactionAmount", order.amount.toPlainString());
        app.addProperty("TransactionCharge", order.charge.toPlainString());
        app.addProperty("TotalAmount", order.total().toPlainString());
        app.addProperty("Email", user.email);
        app.addProperty("Mobile", user.mobileNumber);
        app.addProperty("currentBalance", amount(user.currentBalance).doubleValue());
        return wrap(app);
    }

    /**
     * CCAvenue's transaction page (transaction.do?command=initiateTransaction, a form post of encRequest and access_code),
     * which can't be had here: a plain page that takes the payment as not paid unless a test set ccavenuePays, and sends
     * the browser on to the request's redirect_url with the result (encResp), as CCAvenue does.
     */
    private String ccavenuePage(Map<String, String> fields) {
        Map<String, String> request = unhex(fields.get("encRequest"));
        if (!"initiateTransaction".equals(fields.get("command")) || !CCAVENUE_ACCESS_CODE.equals(fields.get("access_code"))
                || !CCAVENUE_MERCHANT.equals(request.get("merchant_id")) || !request.containsKey("redirect_url")) {
            return "<html><body><p>Error: invalid request</p></body></html>";
        }
        String result = "order_id=" + request.get("order_id") + "&tracking_id=CCA" + request.get("order_id")
                + "&order_status=" + (ccavenuePays ? "Success" : "Failure") + "&amount=" + request.get("amount");
        return "<html><body onload=\"document.forms[0].submit()\"><form method=\"post\" action=\"" + request.get("redirect_url") + "\">"
                + "<input type=\"hidden\" name=\"encResp\" value=\"" + hex(result) + "\"></form></body></html>";
    }

    /** mobile/pg/CcavenueResponse: CCAvenue's result (encResp) for an order: Success of its total pays it; the page shows the order's status. */
    private String ccavenueResponse(Map<String, String> fields) {
        Map<String, String> result = unhex(fields.get("encResp"));
        Order order = orders.get(result.get("order_id"));
        if (order == null || !order.gateway.equals("CCAvenue")) return "<html><body><p>Unknown order</p></body></html>";
        if (order.status.equals("Pending")) {
            String status = result.getOrDefault("order_status", "");
            if (status.equals("Success") && order.total().toPlainString().equals(result.get("amount"))) pay(order, result.get("tracking_id"));
            else order.status = status.equals("Aborted") ? "Aborted" : "Failure";
        }
        return "<html><body><p>Order " + order.orderId + ": Rs " + order.amount.toPlainString() + "</p><p>" + order.status + "</p></body></html>";
    }

    /** pg/UpiGatewayTokenRequest: a UPI gateway order of the amount and the UPI charge, paid on the gateway's page (payment_url). */
    private JsonObject upiGatewayToken(JsonObject request) {
        BackendServer.User user = backend.authorized(request);
        if (user == null) return refused();
        BigDecimal amount = amount(field(request, "amount"));
        String problem = refusal("UpiGateway", field(request, "recordId"), amount);
        if (problem != null) return wrap(answer("Fail", problem));
        Order order = order(user, "UpiGateway", "UPI", amount);
        JsonObject app = answer("Success", "UPI gateway order " + order.orderId);
        app.addProperty("payment_url", BackendServer.URL + "pg/UpiGatewayPay?order_id=" + order.orderId);
        return wrap(app);
    }

    /** pg/UpiGatewayPay: the UPI gateway's page of an order, which can't be had here: it shows what is due, not paid. */
    private String upiGatewayPage(Map<String, String> fields) {
        Order order = orders.get(fields.get("order_id"));
        if (order == null || !order.gateway.equals("UpiGateway")) return "<html><body><p>Unknown order</p></body></html>";
        return "<html><body><p>Pay Rs " + order.total().toPlainString() + " to " + UPI_ID + " for order " + order.orderId + "</p><p>" + order.status + "</p></body></html>";
    }
}
