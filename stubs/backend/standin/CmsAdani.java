package standin;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import static standin.Cms.status;
import static standin.Cms.text;

/**
 * The backend stand-in's corporate service, continued: Adani Gas: the bill look-up by customer id, the payment's OTP and the bill payment.
 * Each customer (by customer id) has a gas bill of its own, its fpPkId, with what is still due on it. The payment's OTP
 * (a bill's fpPkId, the depositor and the amount) initiates a collection for Adani Gas (Cms.initiate: the OTP goes to
 * the depositor's mobile) and answers the payment's own fpPkId; the bill payment with that fpPkId and the OTP completes
 * the collection (Cms.postPayment) and takes its amount off the bill. A bill with nothing due can't be paid again.
 */
class CmsAdani {

    /** Each customer's bill: {customer id, name, mobile, e-mail, bill number, bill date, due date, amount}; its fpPkId is its place from 1. */
    private static final String[][] BILLS = {{"AG1001", "Nikhil Shah", "9855500055", "nikhil.shah@example.in", "GB-26-1101", "01-12-2026", "21-12-2026", "640.00"},
            {"AG1002", "Farah Khan", "9855500066", "farah.khan@example.in", "GB-26-1102", "01-12-2026", "21-12-2026", "415.50"}};

    private final BackendServer backend;
    private final Cms cms;
    /** What is still due on each bill. */
    private final double[] due = new double[BILLS.length];
    /** Each payment's collection; a payment's fpPkId is its place from 1. */
    private final List<Cms.Collection> payments = new ArrayList<>();

    CmsAdani(BackendServer backend, Cms cms) {
        this.backend = backend;
        this.cms = cms;
        for (int i = 0; i < BILLS.length; i++) due[i] = Double.parseDouble(BILLS[i][7]);
        backend.route(Cms.PATH + "api/uber/cms/adaniGasPayment/getBillDetails", this::billDetails);
        backend.route(Cms.PATH + "api/uber/cms/adaniGasPayment/billPaymentOtp", this::paymentOtp);
        backend.route(Cms.PATH + "api/uber/cms/adaniGasPayment/billPayment", this::billPayment);
    }

    /** getBillDetails: the customer's bill by customer id (AdaniGasBillDetailsResponse's keys). */
    private JsonObject billDetails(JsonObject request) {
        String[] keys = {"customerId", "name", "mobile_No", "email_ID", "bill_No", "bill_Date", "due_Date", "amount"};
        for (int i = 0; i < BILLS.length; i++) {
            if (!BILLS[i][0].equalsIgnoreCase(text(request, "customerId"))) continue;
            JsonObject data = new JsonObject();
            for (int k = 0; k < keys.length; k++) data.addProperty(keys[k], BILLS[i][k]);
            data.addProperty("current_Outstanding_Amount", String.format(Locale.ENGLISH, "%.2f", Math.max(due[i], 0)));
            data.addProperty("message", due[i] > 0 ? "Bill due by " + BILLS[i][6] : "Bill paid");
            data.addProperty("fpPkId", i + 1);
            JsonObject answer = status(true, BILLS[i][1]);
            answer.add("data", data);
            return answer;
        }
        return status(false, "Customer id " + text(request, "customerId") + " not found");
    }

    /** billPaymentOtp: a payment of the bill (fpPkId) by the depositor; the OTP goes to the depositor's mobile. */
    private JsonObject paymentOtp(JsonObject request) {
        int bill = request.has("fpPkId") ? request.get("fpPkId").getAsInt() - 1 : -1;
        if (bill < 0 || bill >= BILLS.length) return status(false, "No bill to pay");
        if (due[bill] <= 0) return status(false, "Bill " + BILLS[bill][4] + " is already paid");
        request.addProperty("corporateSuperMerchantId", 945);
        request.addProperty("mobileNumber", text(request, "depositorMobileNumber"));
        request.addProperty("agencyCode", BILLS[bill][0]);
        request.addProperty("agencyName", text(request, "depositorName"));
        JsonObject initiated = cms.initiate(request);
        if (!initiated.get("status").getAsBoolean()) return initiated;
        payments.add(cms.collections.get(initiated.get("message").getAsString()));
        JsonObject data = new JsonObject();
        data.addProperty("fpPkId", payments.size());
        data.addProperty("amount", text(request, "amount"));
        data.addProperty("depositorMobileNumber", text(request, "depositorMobileNumber"));
        data.addProperty("depositorName", text(request, "depositorName"));
        data.addProperty("billDetailsfpPkId", bill + 1);
        JsonObject answer = status(true, "OTP sent to " + text(request, "depositorMobileNumber"));
        answer.add("data", data);
        return answer;
    }

    /** billPayment: completes the payment (fpPkId) with its OTP and takes the amount off the bill (BcCashDepositionBankResponse's keys). */
    private JsonObject billPayment(JsonObject request) {
        int payment = request.has("fpPkId") ? request.get("fpPkId").getAsInt() - 1 : -1;
        if (payment < 0 || payment >= payments.size()) return status(false, "No payment to complete");
        Cms.Collection collection = payments.get(payment);
        JsonObject post = new JsonObject();
        post.addProperty("fingpayTransactionId", collection.fingpayTransactionId);
        post.addProperty("otp", text(request, "otp"));
        JsonObject posted = cms.postPayment(post);
        if (!posted.get("status").getAsBoolean()) return posted;
        int bill = collection.request.get("fpPkId").getAsInt() - 1;
        due[bill] -= collection.amount;
        JsonObject data = new JsonObject();
        data.addProperty("amount", collection.amount);
        data.addProperty("customerId", BILLS[bill][0]);
        data.addProperty("depositSlipNumber", BILLS[bill][4]);
        data.addProperty("depositorMobileNumber", text(collection.request, "mobileNumber"));
        data.addProperty("fingpayTransactionID", collection.fingpayTransactionId);
        data.addProperty("merchantLoginId", text(request, "merchantId"));
        data.addProperty("transactionDate", collection.timestamp);
        JsonObject answer = status(true, "Bill " + BILLS[bill][4] + " paid");
        answer.add("data", data);
        return answer;
    }
}
