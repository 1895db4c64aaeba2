package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.Map;

import static standin.Cms.status;
import static standin.Cms.text;

/**
 * The backend stand-in's corporate service, continued: Svatantra's demand fetch, agent and customer payments.
 * An agent's cash drop is found by its token number (the agent and the amount of the drop); a group of customers by its
 * group id under its SFO (the customers with what is still due of their demands). Either payment initiates a
 * collection of Svatantra (Cms.initiate: the OTP to the mobile given) and its post payment with the OTP completes it
 * (Cms.postPayment); a token is collected once, a customer's demand less what was collected on it.
 */
class CmsSvatantra {

    static final int SVATANTRA = 410;

    /** Agents' cash drops by token number: {user id, user name, amount}. */
    private static final Map<String, String[]> TOKENS = new LinkedHashMap<>();
    /** Groups by group id: {SFO code, SFO name, group name, branch code, branch name, centre id, centre name}. */
    private static final Map<String, String[]> GROUPS = new LinkedHashMap<>();
    /** Each group's customers: group id to primary id to {customer name, loan account number, demand}. */
    private static final Map<String, Map<Integer, String[]>> CUSTOMERS = new LinkedHashMap<>();

    static {
        TOKENS.put("TKN5001", new String[]{"SV1001", "Kavita Rao", "3200"});
        GROUPS.put("7001", new String[]{"SFO11", "Anil Verma", "Durga Mahila Group", "101", "Varanasi", "31", "Lanka Centre"});
        customer("7001", 1, "Sita Devi", "SVL90011", 650);
        customer("7001", 2, "Geeta Kumari", "SVL90012", 550);
    }

    private static void customer(String group, int primaryId, String name, String loanAccount, double demand) {
        CUSTOMERS.computeIfAbsent(group, id -> new LinkedHashMap<>()).put(primaryId, new String[]{name, loanAccount, String.valueOf(demand)});
    }

    private final BackendServer backend;
    private final Cms cms;

    CmsSvatantra(BackendServer backend, Cms cms) {
        this.backend = backend;
        this.cms = cms;
        backend.route(Cms.PATH + "api/services/svatantra/demand/fetch/v1", this::token);
        backend.route(Cms.PATH + "api/cms/agent/payment/initiate", this::agentInitiate);
        backend.route(Cms.PATH + "api/uber/cms/svatantra/demand/fetch", this::group);
        backend.route(Cms.PATH + "api/uber/cms/svatantra/initiate/payment/v2", this::groupInitiate);
        backend.route(Cms.PATH + "api/uber/cms/svatantra/postPayment/v3", this::postPayment);
    }

    /** What is still to collect on a token (nothing once a collection on it succeeded). */
    private double due(String token) {
        for (Cms.Collection collection : cms.collections.values()) {
            if (collection.status.equals("Success") && text(collection.request, "tokenNumber").equals(token)) return 0;
        }
        return Double.parseDouble(TOKENS.get(token)[2]);
    }

    /** What was collected from a group's customer (primary id) by the collections that succeeded. */
    private double collected(String group, int primaryId) {
        double collected = 0;
        for (Cms.Collection collection : cms.collections.values()) {
            if (!collection.status.equals("Success") || !text(collection.request, "groupCode").equals(group) || !collection.request.has("requestedCustomersData")) continue;
            for (JsonElement customer : collection.request.getAsJsonArray("requestedCustomersData")) {
                JsonObject paid = customer.getAsJsonObject();
                if (paid.has("primaryId") && paid.get("primaryId").getAsInt() == primaryId) collected += paid.get("CollectedAmount").getAsDouble();
            }
        }
        return collected;
    }

    /** services/svatantra/demand/fetch/v1: an agent's cash drop by token number (SvatantraAgentRespModel: amount, userId, userName). */
    private JsonObject token(JsonObject request) {
        String[] drop = TOKENS.get(text(request, "tokenNumber"));
        if (drop == null) return status(false, "Token " + text(request, "tokenNumber") + " not found");
        if (due(text(request, "tokenNumber")) <= 0) return status(false, "Token " + text(request, "tokenNumber") + " is already collected");
        JsonObject data = new JsonObject();
        data.addProperty("amount", due(text(request, "tokenNumber")));
        data.addProperty("userId", drop[0]);
        data.addProperty("userName", drop[1]);
        JsonObject answer = status(true, drop[1]);
        answer.add("data", data);
        return answer;
    }

    /** cms/agent/payment/initiate: the token's drop by its agent (SvatantraAgentDropReqModel), answered with the FingPay transaction id and the loan lines' primary ids. */
    private JsonObject agentInitiate(JsonObject request) {
        String[] drop = TOKENS.get(text(request, "tokenNumber"));
        if (drop == null || !drop[0].equals(text(request, "agentLoginId"))) return status(false, "Token " + text(request, "tokenNumber") + " not found for agent " + text(request, "agentLoginId"));
        double amount = request.has("amount") ? request.get("amount").getAsDouble() : 0;
        if (amount != due(text(request, "tokenNumber"))) return status(false, "The amount due on token " + text(request, "tokenNumber") + " is " + due(text(request, "tokenNumber")));
        JsonObject initiated = cms.initiate(request);
        if (!initiated.get("status").getAsBoolean()) return initiated;
        JsonObject data = request.deepCopy();
        data.addProperty("fingpayTransactionId", initiated.get("message").getAsString());
        if (data.has("customerLoanDataList")) for (JsonElement line : data.getAsJsonArray("customerLoanDataList")) line.getAsJsonObject().addProperty("primaryId", cms.collections.size());
        JsonObject answer = status(true, "OTP sent to " + text(request, "mobileNumber"));
        answer.add("data", data);
        return answer;
    }

    /** uber/cms/svatantra/demand/fetch: a group's customers under its SFO (GroupID, SFOCode) with what is due on each (SvatantraDemandFetchResponseModel). */
    private JsonObject group(JsonObject request) {
        String id = text(request, "GroupID");
        String[] group = GROUPS.get(id);
        if (group == null || !group[0].equalsIgnoreCase(text(request, "SFOCode"))) return status(false, "Group " + id + " not found under SFO " + text(request, "SFOCode"));
        JsonArray list = new JsonArray();
        for (Map.Entry<Integer, String[]> customer : CUSTOMERS.get(id).entrySet()) {
            double due = Double.parseDouble(customer.getValue()[2]) - collected(id, customer.getKey());
            if (due <= 0) continue;
            JsonObject demand = new JsonObject();
            demand.addProperty("primaryId", customer.getKey());
            demand.addProperty("CustName", customer.getValue()[0]);
            demand.addProperty("LoanAccountNumber", customer.getValue()[1]);
            demand.addProperty("demandAmount", due);
            demand.addProperty("GroupCode", Integer.parseInt(id));
            demand.addProperty("GroupName", group[2]);
            demand.addProperty("SFOName", group[1]);
            demand.addProperty("BranchCode", Integer.parseInt(group[3]));
            demand.addProperty("BranchName", group[4]);
            demand.addProperty("CenterId", Integer.parseInt(group[5]));
            demand.addProperty("CenterName", group[6]);
            list.add(demand);
        }
        JsonObject answer = status(true, list.size() == 0 ? "Nothing due in group " + id : group[2]);
        answer.add("data", list);
        return answer;
    }

    /** uber/cms/svatantra/initiate/payment/v2: the group's customers' collected amounts (requestedCustomersData), each at most what is due; answered with the request and the FingPay transaction id. */
    private JsonObject groupInitiate(JsonObject request) {
        String id = text(request, "groupCode");
        Map<Integer, String[]> customers = CUSTOMERS.get(id);
        if (customers == null || !request.has("requestedCustomersData")) return status(false, "Group " + id + " not found");
        double total = 0;
        for (JsonElement element : request.getAsJsonArray("requestedCustomersData")) {
            JsonObject paid = element.getAsJsonObject();
            String[] customer = paid.has("primaryId") ? customers.get(paid.get("primaryId").getAsInt()) : null;
            if (customer == null) return status(false, "Customer " + text(paid, "CustName") + " is not in group " + id);
            double amount = paid.has("CollectedAmount") ? paid.get("CollectedAmount").getAsDouble() : 0;
            double due = Double.parseDouble(customer[2]) - collected(id, paid.get("primaryId").getAsInt());
            if (amount <= 0 || amount > due) return status(false, "Amount for " + customer[0] + " must be more than 0 and at most " + due);
            total += amount;
        }
        double drop = request.has("dropAmount") ? request.get("dropAmount").getAsDouble() : 0;
        if (Math.abs(drop - total) > 0.005) return status(false, "The drop amount " + drop + " is not the customers' total " + total);
        JsonObject collection = request.deepCopy();
        collection.addProperty("amount", drop);
        JsonObject initiated = cms.initiate(collection);
        if (!initiated.get("status").getAsBoolean()) return initiated;
        JsonObject data = request.deepCopy();
        data.addProperty("fingpayTransactionId", initiated.get("message").getAsString());
        JsonObject answer = status(true, "OTP sent to " + text(request, "mobileNumber"));
        answer.add("data", data);
        return answer;
    }

    /** uber/cms/svatantra/postPayment/v3: completes a Svatantra collection with its OTP; the receipt names the agent (by user id) or the group. */
    private JsonObject postPayment(JsonObject request) {
        Cms.Collection collection = cms.collections.get(text(request, "fingpayTransactionId"));
        if (collection == null || collection.corporate != SVATANTRA) return status(false, "No collection to complete");
        JsonObject answer = cms.postPayment(request);
        if (!answer.has("data")) return answer;
        JsonObject data = answer.getAsJsonObject("data");
        boolean agent = collection.request.has("tokenNumber");
        data.addProperty("agentLoginId", text(collection.request, agent ? "agentLoginId" : "groupCode"));
        data.addProperty("customerName", text(collection.request, "groupName"));
        data.addProperty("bcLoginId", text(collection.request, "bcLoginId"));
        return answer;
    }
}
