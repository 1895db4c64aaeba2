package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.YearMonth;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The backend stand-in's corporate service, continued: Bajaj Finance (442). An agent is found by id (the agency it
 * collects for); a customer's loan by its agreement number, whose payment availability depends on the payment type
 * (overdue, part payment, foreclosure, advance EMIs) and on what was collected on it. The generic payment initiate makes a
 * collection for the agent or the customer (the OTP goes to the mobile given); the generic post payment completes it with
 * the OTP and gives the deposit slip number.
 */
class CmsBajaj {

    static final int BAJAJ = 442;
    /** Agent id to {agency id, agency name}. */
    private static final Map<String, String[]> AGENTS = new LinkedHashMap<>();
    /** Agreement number to {customer id, customer name, product, flexi flag, EMI, instalments overdue, principal outstanding}. */
    private static final Map<String, String[]> LOANS = new LinkedHashMap<>();

    static {
        AGENTS.put("BJ5001", new String[]{"AGY501", "Shree Collections"});
        LOANS.put("4BFL00123", new String[]{"CU7781", "Priya Sharma", "Two Wheeler Loan", "N", "2400", "2", "48000"});
    }

    private final BackendServer backend;
    private final Cms cms;

    CmsBajaj(BackendServer backend, Cms cms) {
        this.backend = backend;
        this.cms = cms;
        backend.route(Cms.PATH + "api/uber/cms/bajaj/agentRequest", this::agent);
        backend.route(Cms.PATH + "api/cms/checkPaymentAvailability", this::availability);
    }

    /** bajaj/agentRequest: the agent (agentId) and the agency they collect for. */
    private JsonObject agent(JsonObject request) {
        String[] agent = AGENTS.get(Cms.text(request, "agentId"));
        if (agent == null) return Cms.status(false, "Agent " + Cms.text(request, "agentId") + " not found");
        JsonObject data = new JsonObject();
        data.addProperty("agentId", Cms.text(request, "agentId"));
        data.addProperty("agencyId", agent[0]);
        data.addProperty("agencyName", agent[1]);
        JsonObject answer = Cms.status(true, agent[1]);
        answer.add("data", data);
        return answer;
    }

    /** What was collected on a loan so far. */
    private double collected(String agreementNumber) {
        double collected = 0;
        for (Cms.Collection collection : cms.collections.values()) {
            if (collection.corporate == BAJAJ && collection.status.equals("Success") && Cms.text(collection.request, "agencyCode").equals(agreementNumber)) collected += collection.amount;
        }
        return collected;
    }

    /** checkPaymentAvailability: a loan (agreementNumber) and what can be paid on it for the payment type. */
    private JsonObject availability(JsonObject request) {
        String number = Cms.text(request, "agreementNumber"), type = Cms.text(request, "paymentType");
        String[] loan = LOANS.get(number);
        if (loan == null) return Cms.status(false, "Agreement " + number + " not found");
        double emi = Double.parseDouble(loan[4]), paid = collected(number);
        double overdue = Math.max(emi * Integer.parseInt(loan[5]) - paid, 0), outstanding = Double.parseDouble(loan[6]) + emi * Integer.parseInt(loan[5]) - paid;
        JsonObject data = new JsonObject();
        data.addProperty("agreementNumber", number);
        data.addProperty("customerID", loan[0]);
        data.addProperty("customerName", loan[1]);
        data.addProperty("product", loan[2]);
        data.addProperty("prodDesc", loan[2]);
        data.addProperty("flexiFlag", loan[3]);
        data.addProperty("principalOutstanding", String.valueOf(outstanding - overdue));
        data.addProperty("totalOverdue", String.valueOf(overdue));
        data.addProperty("minValue", "100");
        data.addProperty("maxValue", String.valueOf(type.equals("foreclosure") ? outstanding : overdue));
        data.addProperty("paymentType", type);
        data.addProperty("transactionAllowed", "Y");
        if (type.equals("advanceemi")) {
            JsonArray emis = new JsonArray();
            for (int i = 1; i <= 3; i++) {
                JsonObject advance = new JsonObject();
                advance.addProperty("instalmentno", String.valueOf(i));
                advance.addProperty("emi", loan[4]);
                advance.addProperty("paymonth", YearMonth.now().plusMonths(i).getMonth() + " " + YearMonth.now().plusMonths(i).getYear());
                emis.add(advance);
            }
            data.add("advanceEMIDetails", emis);
        }
        JsonObject answer = Cms.status(true, loan[1]);
        answer.add("data", data);
        return answer;
    }

    /** genericapis/initiate/payment: a collection for an agent (isCustomer 0) or on a customer's loan (1); the request comes back with its fingpayTxnId. */
    JsonObject initiate(JsonObject request) {
        JsonObject made = request.deepCopy();
        String identifier = Cms.text(request, "corporateIdentifier");
        made.addProperty("amount", request.has("dropAmount") ? request.get("dropAmount").getAsDouble() : 0);
        made.addProperty("agencyCode", identifier);
        if (Cms.text(request, "isCustomer").equals("1")) {
            if (!LOANS.containsKey(identifier)) return Cms.status(false, "Agreement " + identifier + " not found");
            made.addProperty("agencyName", LOANS.get(identifier)[1]);
            made.addProperty("customerName", LOANS.get(identifier)[1]);
        } else {
            if (!AGENTS.containsKey(identifier)) return Cms.status(false, "Agent " + identifier + " not found");
            made.addProperty("agencyName", AGENTS.get(identifier)[1]);
        }
        JsonObject initiated = cms.initiate(made);
        if (!initiated.get("status").getAsBoolean()) return initiated;
        JsonObject data = request.deepCopy();
        data.addProperty("fingpayTxnId", initiated.get("message").getAsString());
        JsonObject answer = Cms.status(true, "OTP sent to " + Cms.text(request, "mobileNumber"));
        answer.add("data", data);
        return answer;
    }

    /** genericapis/postpayment: completes a Bajaj collection (fingpayTxnId) with its OTP; the receipt carries the deposit slip number. */
    JsonObject postPayment(JsonObject request) {
        Cms.Collection collection = cms.collections.get(Cms.text(request, "fingpayTxnId"));
        if (collection == null || collection.corporate != BAJAJ) return Cms.status(false, "No collection to complete");
        JsonObject post = request.deepCopy();
        post.addProperty("fingpayTransactionId", collection.fingpayTransactionId);
        JsonObject answer = cms.postPayment(post);
        if (!answer.has("data")) return answer;
        JsonObject data = answer.getAsJsonObject("data");
        data.addProperty("merchantTxnId", "DS" + collection.fingpayTransactionId.substring(3));
        data.addProperty("bcLoginId", Cms.text(collection.request, "bcLoginId"));
        data.addProperty("customerName", Cms.text(collection.request, "customerName"));
        return answer;
    }
}
