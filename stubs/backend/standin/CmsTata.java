package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.Map;

import static standin.Cms.status;
import static standin.Cms.text;

/**
 * The backend stand-in's corporate service, continued: Tata Capital (QR scan, demand fetch, denominations, initiate and
 * post payment) and Eureka Forbes, which share Tata's agent payment endpoints.
 * Tata Capital's agents deposit a batch of receipts (found by batch id and mCollect id): the demand is the batch's
 * amount less what was deposited for it; its customers pay a loan's overdue amount and charges (found by loan account),
 * less what they paid of each. Tata Capital QR's pickup stops print a QR of the notes counted for the stop
 * ("stop id|note x count|..."): the scan answers the stop, its client and the notes, which must add up to the stop's
 * amount due. Eureka Forbes' agents (found by code through agent/request/v3) deposit their collection sheets' total.
 * Each payment is initiated with the notes handed over, which must add up to the amount; the OTP goes to the mobile
 * given and the post payment with it completes the collection (cms.collections).
 */
class CmsTata {

    static final int TATA = 1099, EUREKA = 1251;
    private static final int[] NOTES = {2000, 1000, 500, 200, 100, 50, 20, 10, 5, 2, 1};

    private final BackendServer backend;
    private final Cms cms;
    /** Tata Capital's agent batches: batch id to {mCollect id, number of receipts, amount, CRE code}. */
    private final Map<String, String[]> batches = new LinkedHashMap<>();
    /** Tata Capital's customers' loans: loan account number to {customer name, overdue amount, overdue charges}. */
    private final Map<String, String[]> loans = new LinkedHashMap<>();
    /** Tata Capital QR's pickup stops: stop id to {client name, amount due, pickup code}. */
    private final Map<String, String[]> stops = new LinkedHashMap<>();
    /** The QR scans: FingPay transaction id to the scan's answer (statusId, stopId, totalAmount ...). */
    private final Map<String, JsonObject> scans = new LinkedHashMap<>();
    /** The images posted for each scan, by its statusId. */
    private final Map<Integer, Integer> images = new LinkedHashMap<>();

    CmsTata(BackendServer backend, Cms cms) {
        this.backend = backend;
        this.cms = cms;
        batches.put("TB5001", new String[]{"MC5001", "3", "4500", "CRE21"});
        loans.put("TCL9001", new String[]{"Anita Desai", "1800", "200"});
        stops.put("ST1108", new String[]{"Shree Traders", "2500", "PK1108"});
        Cms.AGENTS.computeIfAbsent(EUREKA, id -> new LinkedHashMap<>()).put("EF6001", new String[]{"EF6001", "Kiran Rao", "9855500055", "BLR01", "Bengaluru"});
        backend.route(Cms.PATH + "api/cms/tatacapitals/demand/fetch", this::demand);
        backend.route(Cms.PATH + "api/cms/withdenomination/customer/initiate", this::customerInitiate);
        backend.route(Cms.PATH + "api/cms/collectCash/qrscan", this::scan);
        backend.route(Cms.PATH + "api/cms/collectCash/qrscan/initiate", this::qrInitiate);
        backend.route(Cms.PATH + "api/cms/collectCash/qrscan/postpayment", this::complete);
    }

    /** What is still due on a batch: its amount less its completed collections. */
    private double due(String batchId) {
        double due = Double.parseDouble(batches.get(batchId)[2]);
        for (Cms.Collection collection : cms.collections.values()) {
            if (collection.corporate == TATA && collection.status.equals("Success") && text(collection.request, "agencyCode").equals(batchId)) due -= collection.amount;
        }
        return due;
    }

    /** tatacapitals/demand/fetch: an agent's batch (batchId with its mCollectId): its receipts and the amount due; with isCustomer 1 a customer's loan overdue. */
    private JsonObject demand(JsonObject request) {
        if (text(request, "isCustomer").equals("1")) return loan(text(request, "loanAccountNumber"));
        String batchId = text(request, "batchId");
        String[] batch = batches.get(batchId);
        if (batch == null || !batch[0].equals(text(request, "mCollectId"))) return status(false, "No batch " + batchId + " for mCollect id " + text(request, "mCollectId"));
        if (!text(request, "mobileNumber").matches("\\d{10}")) return status(false, "Enter a valid mobile number");
        if (due(batchId) <= 0) return status(false, "Batch " + batchId + " is already deposited");
        JsonObject data = new JsonObject();
        data.addProperty("numberOfReceipts", Integer.parseInt(batch[1]));
        data.addProperty("totalAmount", due(batchId));
        data.addProperty("txnRefNum", "TR" + batchId + "-" + (cms.collections.size() + 1));
        data.addProperty("creCode", batch[3]);
        JsonObject answer = status(true, batch[1] + " receipts");
        answer.add("data", data);
        return answer;
    }

    /** A customer's loan (PGSCustData): the overdue amount and charges less what its completed collections paid of each. */
    private JsonObject loan(String loanAccountNumber) {
        String[] loan = loans.get(loanAccountNumber);
        if (loan == null) return status(false, "Loan account " + loanAccountNumber + " not found");
        double amount = Double.parseDouble(loan[1]), charges = Double.parseDouble(loan[2]);
        for (Cms.Collection collection : cms.collections.values()) {
            if (collection.status.equals("Success") && text(collection.request, "agencyCode").equals(loanAccountNumber)) {
                amount -= collection.request.getAsJsonObject("pGSCustData").get("paidOdAmount").getAsDouble();
                charges -= collection.request.getAsJsonObject("pGSCustData").get("paidOdCharges").getAsDouble();
            }
        }
        if (amount + charges <= 0) return status(false, "No overdue on " + loanAccountNumber);
        JsonObject data = new JsonObject();
        data.addProperty("company", "Tata Capital");
        data.addProperty("contractNo", loanAccountNumber);
        data.addProperty("customerName", loan[0]);
        data.addProperty("odAmount", String.valueOf(amount));
        data.addProperty("odCharges", String.valueOf(charges));
        JsonObject answer = status(true, loan[0]);
        answer.add("data", data);
        return answer;
    }

    /** withdenomination/customer/initiate: a customer's payment of (part of) the overdue amount and charges, with its notes; sends the OTP. */
    private JsonObject customerInitiate(JsonObject request) {
        String loanAccountNumber = text(request, "loanAccountNumber");
        JsonObject loan = loan(loanAccountNumber);
        if (!loan.get("status").getAsBoolean()) return loan;
        JsonObject due = loan.getAsJsonObject("data"), paying = request.has("pGSCustData") ? request.getAsJsonObject("pGSCustData") : new JsonObject();
        double amount = request.has("dropAmount") ? request.get("dropAmount").getAsDouble() : 0;
        JsonObject denominations = request.has("genericQrDenominations") ? request.getAsJsonObject("genericQrDenominations") : new JsonObject();
        if (paying.get("paidOdAmount").getAsDouble() > due.get("odAmount").getAsDouble() || paying.get("paidOdCharges").getAsDouble() > due.get("odCharges").getAsDouble()) return status(false, "More than the overdue on " + loanAccountNumber);
        if (notes(denominations) != amount) return status(false, "The notes (Rs." + notes(denominations) + ") don't add up to the amount Rs." + amount);
        JsonObject collection = request.deepCopy();
        collection.addProperty("amount", amount);
        collection.addProperty("agencyCode", loanAccountNumber);
        collection.addProperty("agencyName", due.get("customerName").getAsString());
        JsonObject initiated = cms.initiate(collection);
        if (!initiated.get("status").getAsBoolean()) return initiated;
        JsonObject data = request.deepCopy();
        data.addProperty("fingpayTxnId", initiated.get("message").getAsString());
        JsonObject answer = status(true, "OTP sent to " + text(request, "mobileNumber"));
        answer.add("data", data);
        return answer;
    }

    /** The amount the notes make ({denominations500: count, ...}). */
    private static double notes(JsonObject denominations) {
        double total = 0;
        for (int note : NOTES) {
            JsonElement count = denominations.get("denominations" + note);
            if (count != null && !count.isJsonNull()) total += note * count.getAsInt();
        }
        return total;
    }

    /** genericapis/initiate/payment: a Tata Capital batch's or a Eureka Forbes agent's deposit, with its notes; sends the OTP. */
    JsonObject agentInitiate(JsonObject request) {
        int corporate = request.has("corporateSuperMerchantId") ? request.get("corporateSuperMerchantId").getAsInt() : 0;
        double amount = request.has("dropAmount") ? request.get("dropAmount").getAsDouble() : 0;
        String identifier = text(request, "corporateIdentifier");
        JsonObject denominations = request.has("genericQrDenominations") ? request.getAsJsonObject("genericQrDenominations") : new JsonObject();
        if (notes(denominations) != amount) return status(false, "The notes (Rs." + notes(denominations) + ") don't add up to the amount Rs." + amount);
        String name;
        if (corporate == TATA) {
            if (!batches.containsKey(identifier)) return status(false, "No batch " + identifier);
            if (due(identifier) != amount) return status(false, "Batch " + identifier + " has Rs." + due(identifier) + " due");
            name = batches.get(identifier)[3];
        } else if (corporate == EUREKA) {
            String[] agent = Cms.AGENTS.get(EUREKA).get(identifier);
            if (agent == null) return status(false, "Employee " + identifier + " not found");
            double sheets = 0;
            JsonArray demands = request.has("eurekaForbesDemandReqModel") ? request.getAsJsonArray("eurekaForbesDemandReqModel") : new JsonArray();
            for (JsonElement sheet : demands) sheets += sheet.getAsJsonObject().get("amount").getAsDouble();
            if (demands.size() == 0 || sheets != amount) return status(false, "The sheets (Rs." + sheets + ") don't add up to the amount Rs." + amount);
            name = agent[1];
        } else {
            return status(false, "Unknown corporate " + corporate);
        }
        JsonObject collection = request.deepCopy();
        collection.addProperty("amount", amount);
        collection.addProperty("agencyCode", identifier);
        collection.addProperty("agencyName", name);
        JsonObject initiated = cms.initiate(collection);
        if (!initiated.get("status").getAsBoolean()) return initiated;
        JsonObject data = new JsonObject();
        data.addProperty("fingpayTxnId", initiated.get("message").getAsString());
        data.addProperty("dropAmount", amount);
        data.addProperty("corporateIdentifier", identifier);
        data.addProperty("corporateSuperMerchantId", corporate);
        JsonObject answer = status(true, "OTP sent to " + text(request, "mobileNumber"));
        answer.add("data", data);
        return answer;
    }

    /** Completes a collection (fingpayTxnId) with its OTP as Cms.postPayment does; the receipt has the stop (batch, loan) and the deposit slip number. */
    private JsonObject complete(JsonObject request) {
        JsonObject post = request.deepCopy();
        post.addProperty("fingpayTransactionId", text(request, "fingpayTxnId"));
        JsonObject answer = cms.postPayment(post);
        if (answer.has("data")) {
            JsonObject data = answer.getAsJsonObject("data");
            String slip = "DS" + text(request, "fingpayTxnId").replaceAll("\\D", "");
            data.addProperty("stopId", text(cms.collections.get(text(request, "fingpayTxnId")).request, "agencyCode"));
            data.addProperty("applId", slip);
            data.addProperty("depositeSlipNumber", slip);
            data.addProperty("merchantTxnId", text(request, "txnRefNum").isEmpty() ? text(request, "fingpayTxnId") : text(request, "txnRefNum"));
        }
        return answer;
    }

    /** genericapis/postpayment: completes an agent's deposit with the OTP (collectCash/qrscan/postpayment does the same for a stop or a customer). */
    JsonObject agentPostPayment(JsonObject request) {
        return complete(request);
    }

    /** collectCash/qrscan: a pickup stop's QR ("stop id|note x count|..."): the stop, its client and the notes, which must make the amount due. */
    private JsonObject scan(JsonObject request) {
        String[] parts = text(request, "scannedQr").split("\\|");
        String[] stop = stops.get(parts[0]);
        if (stop == null) return status(false, "Not a Tata Capital pickup QR");
        JsonObject denominations = new JsonObject();
        for (int i = 1; i < parts.length; i++) {
            String[] note = parts[i].split("x");
            denominations.addProperty("denominations" + note[0], Integer.parseInt(note[1]));
        }
        double total = notes(denominations);
        for (Cms.Collection collection : cms.collections.values()) {
            if (collection.status.equals("Success") && text(collection.request, "agencyCode").equals(parts[0])) return status(false, "Stop " + parts[0] + " is already deposited");
        }
        if (total != Double.parseDouble(stop[1])) return status(false, "The QR's notes (Rs." + total + ") don't make the stop's amount due Rs." + stop[1]);
        denominations.addProperty("totalAmount", total);
        JsonObject data = new JsonObject();
        data.addProperty("denominations", denominations.toString());
        data.addProperty("stopId", parts[0]);
        data.addProperty("clientName", stop[0]);
        data.addProperty("totalAmount", total);
        data.addProperty("fingpayTxnId", "TCQ" + (700001 + scans.size()));
        data.addProperty("statusId", 200001 + scans.size());
        data.addProperty("code", stop[2]);
        scans.put(data.get("fingpayTxnId").getAsString(), data);
        JsonObject answer = status(true, stop[0]);
        answer.add("data", data);
        return answer;
    }

    /** collectCash/qrscan/initiate: the scanned stop's deposit of its amount; sends (or sends again) the OTP to the mobile. */
    private JsonObject qrInitiate(JsonObject request) {
        String id = text(request, "fingpayTxnId");
        JsonObject scan = scans.get(id);
        double amount = request.has("dropAmount") ? request.get("dropAmount").getAsDouble() : 0;
        String mobile = text(request, "mobileNumber");
        if (scan == null) return status(false, "Scan the stop's QR");
        if (amount != scan.get("totalAmount").getAsDouble()) return status(false, "The stop's amount is Rs." + scan.get("totalAmount").getAsDouble());
        if (!mobile.matches("\\d{10}")) return status(false, "Enter a valid mobile number");
        Cms.Collection collection = cms.collections.get(id);
        if (collection != null && !collection.status.equals("Initiated")) return status(false, "Stop " + text(scan, "stopId") + " is already deposited");
        if (collection == null) {
            JsonObject made = request.deepCopy();
            made.addProperty("agencyCode", text(scan, "stopId"));
            made.addProperty("agencyName", text(scan, "clientName"));
            collection = new Cms.Collection(id, text(request, "deviceMac"), request.get("corporateSuperMerchantId").getAsInt(), made, amount);
            cms.collections.put(id, collection);
        }
        collection.otp = backend.issueOtp("cms:" + id, mobile, 6);
        return status(true, "OTP sent to " + mobile);
    }

    /** Whether the photos are of one of Tata Capital's scans (their status ids are 200001 on). */
    boolean serves(JsonObject request) {
        int statusId = request.has("statusId") ? request.get("statusId").getAsInt() : 0;
        return statusId > 200000 && statusId <= 200000 + scans.size();
    }

    /** dropCash/Icici/images: the photos of the notes for a scan (statusId). */
    JsonObject images(JsonObject request) {
        int statusId = request.get("statusId").getAsInt();
        int posted = request.has("images") ? request.getAsJsonArray("images").size() : 0;
        if (posted == 0) return status(false, "No images");
        images.merge(statusId, posted, Integer::sum);
        return status(true, images.get(statusId) + " images saved");
    }
}
