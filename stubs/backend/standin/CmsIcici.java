package standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.text.SimpleDateFormat;
import java.util.Base64;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

import static standin.Cms.status;
import static standin.Cms.text;

/**
 * The backend stand-in's corporate service, continued: ICICI Bank's cash deposit: the QR scan and post, the agent's images and QR confirmation, the reference and denominations.
 * ICICI's QR (a deposit slip) names its customer (CustCode), the pickup point (StopID, the terminal), the slip number,
 * the total and the notes of each denomination, which must add up to the total; a slip is deposited once. For ICICI
 * Bank QR (443) the QR's post opens a collection (with a status id for its images) that the BC confirms with the
 * depositor's mobile; for ICICI Bank Cash Deposit (948) the post deposits at once and gives a UTR. A cash pickup
 * reference (raised for a customer, an amount and a mobile) is validated into a collection; where the reference asks
 * for denominations, they must add up to its amount and send an OTP to the mobile, which the post payment checks;
 * otherwise the post payment completes it as the BC confirms it. A reference is collected once.
 */
class CmsIcici {

    /** ICICI's customers by customer code: {name, customer id}. */
    static final Map<String, String[]> CUSTOMERS = new LinkedHashMap<>();
    /** Cash pickup references: reference id to {corporate, name, amount, mobile, show denominations flag}. */
    static final Map<String, Object[]> REFERENCES = new LinkedHashMap<>();

    static {
        CUSTOMERS.put("IC5001", new String[]{"Sharma Traders", "CID7781"});
        CUSTOMERS.put("IC5002", new String[]{"Patil Agencies", "CID7782"});
        REFERENCES.put("REF9001", new Object[]{948, "Anita Stores", 2600.0, "9876500011", 1});
        REFERENCES.put("REF9002", new Object[]{948, "Kiran Medicals", 1500.0, "9876500012", 0});
    }

    private static final int[] NOTES = {2000, 500, 200, 100, 50, 20, 10, 5, 2, 1};

    private final BackendServer backend;
    private final Cms cms;

    CmsIcici(BackendServer backend, Cms cms) {
        this.backend = backend;
        this.cms = cms;
        backend.route(Cms.PATH + "api/uber/cms/bcCashDeposition/cashDeposit", this::cashDeposit);
        backend.route(Cms.PATH + "api/uber/cms/validate/request", this::validateReference);
        backend.route(Cms.PATH + "api/uber/cms/add/denominations", this::denominations);
        backend.route(Cms.PATH + "api/uber/cms/postPayment", this::referencePayment);
    }

    private static int number(JsonObject object, String key) {
        return object.has(key) && !object.get(key).isJsonNull() ? object.get(key).getAsInt() : 0;
    }

    /** The value of the notes and coins: each denomination's count under its prefix ("denominations500"), coins as their value. */
    private static double sum(JsonObject notes, String prefix, String coins) {
        double sum = number(notes, coins);
        for (int note : NOTES) sum += note * number(notes, prefix + note);
        return sum;
    }

    /** Why a deposit slip can't be taken, or null: its customer must be known, its notes add up to its total, and it isn't deposited yet. */
    private String refusal(String customer, String slip, double total, double notes) {
        if (!CUSTOMERS.containsKey(customer)) return "Unknown customer code " + customer;
        if (total <= 0 || total != notes) return "The denominations don't add up to the total";
        for (Cms.Collection collection : cms.collections.values()) {
            if (slip.equals(text(collection.request, "slip"))) return "Deposit slip " + slip + " is already deposited";
        }
        return null;
    }

    private Cms.Collection open(JsonObject request, int corporate, double amount) {
        String id = "CMS" + (100000 + cms.nextCollection++);
        Cms.Collection collection = new Cms.Collection(id, text(request, "deviceMac"), corporate, request, amount);
        cms.collections.put(id, collection);
        return collection;
    }

    /** dropCash/Icici: ICICI Bank QR's scanned slip (qrInfo) opens a collection; answers its id, status id and the customer's name. */
    JsonObject qrPost(JsonObject request) {
        JsonObject qr = request.has("qrInfo") ? request.getAsJsonObject("qrInfo") : new JsonObject();
        double total = qr.has("totalAmount") ? qr.get("totalAmount").getAsDouble() : 0;
        String refused = refusal(text(qr, "custCode"), text(qr, "depositSlipNumber"), total, sum(qr, "denominations", "denominationsCoins"));
        if (refused != null) return status(false, refused);
        Cms.Collection collection = open(request, 443, total);
        request.addProperty("slip", text(qr, "depositSlipNumber"));
        request.addProperty("statusId", cms.collections.size());
        JsonObject data = new JsonObject();
        data.addProperty("fingPayTransactionId", collection.fingpayTransactionId);
        data.addProperty("statusId", cms.collections.size());
        data.addProperty("clientName", CUSTOMERS.get(text(qr, "custCode"))[0]);
        data.add("bcLatitude", request.get("bcLatitude"));
        data.add("bcLongitude", request.get("bcLongitude"));
        JsonObject answer = status(true, "QR accepted");
        answer.add("data", data);
        return answer;
    }

    private Cms.Collection byStatusId(int statusId) {
        for (Cms.Collection collection : cms.collections.values()) {
            if (collection.corporate == 443 && number(collection.request, "statusId") == statusId) return collection;
        }
        return null;
    }

    /** dropCash/Icici/ConfirmQR: the BC confirms the QR's collection with the depositor's mobile; completes it. */
    JsonObject confirmQr(JsonObject request) {
        Cms.Collection collection = cms.collections.get(text(request, "fingPayTransactionId"));
        if (collection == null || collection != byStatusId(number(request, "statusId")) || !collection.status.equals("Initiated")) return status(false, "No QR deposit to confirm");
        if (!text(request, "mobileNumber").matches("\\d{10}")) return status(false, "Enter the depositor's mobile number");
        collection.status = "Success";
        JsonObject qr = collection.request.getAsJsonObject("qrInfo");
        JsonObject data = Cms.receipt(collection);
        data.addProperty("bcLoginId", text(qr, "stopID"));
        data.addProperty("agentLoginId", CUSTOMERS.get(text(qr, "custCode"))[0]);
        JsonObject answer = status(true, "Deposit confirmed");
        answer.add("data", data);
        return answer;
    }

    /** dropCash/Icici/images: the notes' photos (base64 JPEGs) of a QR collection, by its status id. */
    JsonObject images(JsonObject request) {
        Cms.Collection collection = byStatusId(number(request, "statusId"));
        if (collection == null) return status(false, "No QR deposit for these images");
        int count = 0;
        if (request.has("images")) for (JsonElement image : request.getAsJsonArray("images")) {
            byte[] jpeg = Base64.getDecoder().decode(image.getAsString());
            if (jpeg.length < 2 || (jpeg[0] & 0xff) != 0xff || (jpeg[1] & 0xff) != 0xd8) return status(false, "An image is not a JPEG");
            count++;
        }
        if (count == 0) return status(false, "No images");
        collection.request.addProperty("images", count);
        return status(true, count + " images saved");
    }

    /** bcCashDeposition/cashDeposit: ICICI Bank Cash Deposit's scanned slip is deposited at once; answers the deposit with its UTR. */
    private JsonObject cashDeposit(JsonObject request) {
        double amount = request.has("amount") ? request.get("amount").getAsDouble() : 0;
        JsonObject notes = JsonParser.parseString(text(request, "denominationDetails").isEmpty() ? "{}" : text(request, "denominationDetails")).getAsJsonObject();
        String refused = refusal(text(request, "customerCode"), text(request, "depositSlipNumber"), amount, sum(notes, "denominations", "denominationCoins"));
        if (refused != null) return status(false, refused);
        Cms.Collection collection = open(request, 948, amount);
        request.addProperty("slip", text(request, "depositSlipNumber"));
        collection.status = "Success";
        JsonObject data = new JsonObject();
        data.addProperty("amount", amount);
        for (String key : new String[]{"customerCode", "denominationDetails", "depositSlipNumber", "depositorMobileNumber", "hierarchyCode", "retailerCode", "transactionDate"}) {
            data.addProperty(key, text(request, key));
        }
        data.addProperty("customerId", CUSTOMERS.get(text(request, "customerCode"))[1]);
        data.addProperty("stopID", text(request, "stopId"));
        data.addProperty("merchantLoginId", text(request, "merchantId"));
        data.addProperty("fingpayTransactionID", collection.fingpayTransactionId);
        data.addProperty("uTR", "ICIC" + new SimpleDateFormat("yyMMdd", Locale.ENGLISH).format(new Date()) + collection.fingpayTransactionId.substring(3));
        JsonObject answer = status(true, "Cash deposited");
        answer.add("data", data);
        return answer;
    }

    /** validate/request: a cash pickup reference not yet collected opens a collection of its amount; answers its customer, amount, mobile and whether denominations are asked. */
    private JsonObject validateReference(JsonObject request) {
        String id = text(request, "referenceId");
        Object[] reference = REFERENCES.get(id);
        if (reference == null) return status(false, "Reference " + id + " not found");
        for (Cms.Collection collection : cms.collections.values()) {
            if (id.equals(text(collection.request, "referenceId")) && collection.status.equals("Success")) return status(false, "Reference " + id + " is already collected");
        }
        request.addProperty("agencyCode", (String) reference[1]);
        Cms.Collection collection = open(request, (Integer) reference[0], (Double) reference[2]);
        JsonObject data = new JsonObject();
        data.addProperty("fingPayTransactionId", collection.fingpayTransactionId);
        data.addProperty("referenceId", id);
        data.addProperty("name", (String) reference[1]);
        data.addProperty("dropAmount", (Double) reference[2]);
        data.addProperty("mobileNumber", (String) reference[3]);
        data.addProperty("showDenominationsFlag", (Integer) reference[4]);
        JsonObject answer = status(true, "Reference " + id);
        answer.add("data", data);
        return answer;
    }

    private Cms.Collection referenced(JsonObject request) {
        Cms.Collection collection = cms.collections.get(text(request, "fingpayTransactionId"));
        return collection != null && collection.status.equals("Initiated") && text(request, "referenceId").equals(text(collection.request, "referenceId")) ? collection : null;
    }

    /**
     * add/denominations: the notes counted for a reference's collection must add up to its amount, and photos of fake
     * notes come with the fake notes' denominations; sends the OTP to the mobile, answered as data.
     */
    private JsonObject denominations(JsonObject request) {
        Cms.Collection collection = referenced(request);
        if (collection == null) return status(false, "No collection for this reference");
        JsonObject notes = request.has("denominations") ? request.getAsJsonObject("denominations") : new JsonObject();
        if (sum(notes, "denominations", "denominationsCoins") != collection.amount) return status(false, "The denominations don't add up to Rs." + collection.amount);
        JsonObject fake = request.has("fakeNotesdenominations") ? request.getAsJsonObject("fakeNotesdenominations") : new JsonObject();
        if (request.has("fakeNotesList") && sum(fake, "denominations", "denominationsCoins") == 0) return status(false, "Enter the fake notes' denominations");
        String mobile = text(request, "mobileNumber");
        if (!mobile.matches("\\d{10}")) return status(false, "Enter a valid mobile number");
        collection.request.add("denominations", notes);
        collection.otp = backend.issueOtp("cms:" + collection.fingpayTransactionId, mobile, 6);
        JsonObject answer = status(true, "OTP sent to " + mobile);
        answer.addProperty("data", mobile);
        return answer;
    }

    /** postPayment: completes a reference's collection; where the reference asks for denominations, with the OTP they sent. */
    private JsonObject referencePayment(JsonObject request) {
        Cms.Collection collection = referenced(request);
        if (collection == null) return status(false, "No collection for this reference");
        if ((Integer) REFERENCES.get(text(request, "referenceId"))[4] == 1) {
            if (collection.otp == null) return status(false, "Add the denominations first");
            if (!collection.otp.equals(text(request, "otp"))) return status(false, "Invalid OTP");
        }
        collection.status = "Success";
        JsonObject answer = status(true, "Cash collected");
        answer.add("data", Cms.receipt(collection));
        return answer;
    }
}
