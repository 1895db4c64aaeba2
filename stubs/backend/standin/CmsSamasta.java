package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The backend stand-in's corporate service, continued: Samasta and the agent-flag corporates CmsScreen routes with it.
 * Their agents (Satya's) are found by code on agent/request/v3 (Cms's AGENTS) and collect by postPayment/initiate/v2
 * and postPayment/v3 as other agents do. Samasta's customers pay at a center of a branch (the center's clients with
 * the amount each still owes on their loan, less what was collected) or by a deposit token (an amount for a branch,
 * once): api/services/agent/request/v3 looks them up (loanFetchType 2 center, 3 token), api/cms/customer/initiate/payment
 * starts the collection (an OTP to the customer's mobile); Cms's customer/cashdrop/postPayment completes it. The loans of
 * a branch's groups (the device's demand data, which the customers screen lists) are paid, each up to what it still
 * owes, through Cms's customer/cashdrop/initiate/payment, which hands them (customerData) to customers().
 */
class CmsSamasta {

    static final int SAMASTA = 326;

    /** Samasta's loans: branch id to center id to the center's clients, each {ourBranchId, name, clientId, groupID, accountId, loanSeries, due}. */
    private final Map<String, Map<String, JsonObject[]>> centers = new LinkedHashMap<>();
    /** Samasta's deposit tokens: token id to {branch, amount}. */
    private final Map<String, String[]> tokens = new LinkedHashMap<>();
    /** Samasta's group loans by loan account number: {branchCode, groupCode, groupName, customerCode, customerName, loanAccountNo, amountToBePaid}. */
    private final Map<String, JsonObject> loans = new LinkedHashMap<>();

    private final Cms cms;

    CmsSamasta(BackendServer backend, Cms cms) {
        this.cms = cms;
        Cms.AGENTS.computeIfAbsent(20, id -> new LinkedHashMap<>()).put("SM5001", new String[]{"SM5001", "Ramesh Sahu", "9811100051", "LKO01", "Lucknow"});
        centers.computeIfAbsent("BR101", id -> new LinkedHashMap<>()).put("C11", new JsonObject[]{
                loan("BR101", "Kavitha R", "CL9001", "G1", "LA7001", "S1", 1500), loan("BR101", "Shanthi M", "CL9002", "G1", "LA7002", "S1", 900)});
        tokens.put("TK3001", new String[]{"BR101", "2500"});
        for (String[] loan : new String[][]{{"BR101", "G7", "Lakshmi Group", "CU301", "Devi P", "SL8001", "800"}, {"BR101", "G7", "Lakshmi Group", "CU301", "Devi P", "SL8002", "400"}}) {
            JsonObject demand = new JsonObject();
            String[] keys = {"branchCode", "groupCode", "groupName", "customerCode", "customerName", "loanAccountNo"};
            for (int i = 0; i < keys.length; i++) demand.addProperty(keys[i], loan[i]);
            demand.addProperty("amountToBePaid", Double.parseDouble(loan[6]));
            loans.put(loan[5], demand);
        }
        backend.route(Cms.PATH + "api/services/agent/request/v3", this::lookUp);
        backend.route(Cms.PATH + "api/cms/customer/initiate/payment", this::initiate);
    }

    private static JsonObject loan(String branch, String name, String clientId, String group, String accountId, String series, double due) {
        JsonObject loan = new JsonObject();
        loan.addProperty("ourBranchId", branch);
        loan.addProperty("name", name);
        loan.addProperty("clientId", clientId);
        loan.addProperty("groupID", group);
        loan.addProperty("accountId", accountId);
        loan.addProperty("loanSeries", series);
        loan.addProperty("due", due);
        return loan;
    }

    /** What a loan still owes: its due less the center collections made for it. */
    private double owed(JsonObject loan) {
        double owed = loan.get("due").getAsDouble();
        for (Cms.Collection collection : cms.collections.values()) {
            if (!collection.status.equals("Success") || !collection.request.has("samastaCenterDemand")) continue;
            for (JsonElement paid : collection.request.getAsJsonArray("samastaCenterDemand")) {
                if (Cms.text(paid.getAsJsonObject(), "accountId").equals(Cms.text(loan, "accountId"))) owed -= paid.getAsJsonObject().get("paidAmount").getAsDouble();
            }
        }
        return owed;
    }

    /** What a group loan still owes: its amount less the collections made for it. */
    private double owedOnLoan(JsonObject loan) {
        double owed = loan.get("amountToBePaid").getAsDouble();
        for (Cms.Collection collection : cms.collections.values()) {
            if (!collection.status.equals("Success") || !collection.request.has("customerData")) continue;
            for (JsonElement paid : collection.request.getAsJsonArray("customerData")) {
                if (Cms.text(paid.getAsJsonObject(), "loanAccountNo").equals(Cms.text(loan, "loanAccountNo"))) owed -= paid.getAsJsonObject().get("paidAmount").getAsDouble();
            }
        }
        return owed;
    }

    /** customer/cashdrop/initiate/payment with customerData (Cms.memberInitiate hands it here): group loans, each paid up to what it owes, adding up to the amount. */
    JsonObject customers(JsonObject request) {
        double amount = request.has("amount") ? request.get("amount").getAsDouble() : 0, total = 0;
        StringBuilder names = new StringBuilder();
        if (!Cms.text(request, "corporateSuperMerchantId").equals(String.valueOf(SAMASTA))) return Cms.status(false, "No loans for corporate " + Cms.text(request, "corporateSuperMerchantId"));
        for (JsonElement element : request.getAsJsonArray("customerData")) {
            JsonObject paid = element.getAsJsonObject(), loan = loans.get(Cms.text(paid, "loanAccountNo"));
            double payment = paid.has("paidAmount") ? paid.get("paidAmount").getAsDouble() : 0;
            if (loan == null) return Cms.status(false, "Loan " + Cms.text(paid, "loanAccountNo") + " not found");
            if (payment <= 0 || payment > owedOnLoan(loan)) return Cms.status(false, "Loan " + Cms.text(paid, "loanAccountNo") + " owes " + owedOnLoan(loan));
            total += payment;
            if (names.indexOf(Cms.text(loan, "customerName")) < 0) names.append(names.length() > 0 ? ", " : "").append(Cms.text(loan, "customerName"));
        }
        if (total <= 0 || Math.abs(total - amount) > 0.005) return Cms.status(false, "The payments add up to " + total + ", not " + amount);
        return record(request, names.toString());
    }

    private boolean deposited(String token) {
        for (Cms.Collection collection : cms.collections.values()) {
            if (collection.status.equals("Success") && collection.request.has("samastaTokenDemand")
                    && Cms.text(collection.request.getAsJsonObject("samastaTokenDemand"), "tokenID").equals(token)) return true;
        }
        return false;
    }

    /** api/services/agent/request/v3: loanFetchType 2, a center's clients still owing (SamastaCenterData); 3, a deposit token (SamastaTokenDemand). */
    private JsonObject lookUp(JsonObject request) {
        if (!Cms.text(request, "corporateSuperMerchantId").equals(String.valueOf(SAMASTA))) return Cms.status(false, "No customers for corporate " + Cms.text(request, "corporateSuperMerchantId"));
        if (Cms.text(request, "loanFetchType").equals("3")) {
            String id = Cms.text(request, "tokenId");
            String[] token = tokens.get(id);
            if (token == null) return Cms.status(false, "Token " + id + " not found");
            if (deposited(id)) return Cms.status(false, "Token " + id + " is already deposited");
            JsonObject demand = new JsonObject();
            demand.addProperty("tokenID", id);
            demand.addProperty("ourBranchID", token[0]);
            demand.addProperty("depositAmount", Double.parseDouble(token[1]));
            demand.addProperty("status", "Pending");
            demand.addProperty("depositTokenStatus", "Pending");
            demand.addProperty("response", true);
            JsonObject answer = Cms.status(true, "Token " + id);
            answer.add("data", demand);
            return answer;
        }
        String branch = Cms.text(request, "branchId"), center = Cms.text(request, "centerId");
        JsonArray clients = new JsonArray();
        for (JsonObject loan : centers.getOrDefault(branch, Map.of()).getOrDefault(center, new JsonObject[0])) {
            double owed = owed(loan);
            if (owed <= 0) continue;
            JsonObject client = loan.deepCopy();
            client.remove("due");
            client.addProperty("totalAmount", String.valueOf(owed));
            client.addProperty("centerId", center);
            clients.add(client);
        }
        if (clients.size() == 0) return Cms.status(false, "No demand at center " + center + " of branch " + branch);
        JsonObject answer = Cms.status(true, clients.size() + " clients");
        answer.add("data", clients);
        return answer;
    }

    /** api/cms/customer/initiate/payment: a token's deposit (its whole amount) or a center's payments (each at most what the loan owes, adding up to the amount); then as Cms.initiate. */
    private JsonObject initiate(JsonObject request) {
        double amount = request.has("amount") ? request.get("amount").getAsDouble() : 0;
        String customer;
        if (request.has("samastaTokenDemand")) {
            JsonObject demand = request.getAsJsonObject("samastaTokenDemand");
            String[] token = tokens.get(Cms.text(demand, "tokenID"));
            if (token == null || deposited(Cms.text(demand, "tokenID"))) return Cms.status(false, "Token " + Cms.text(demand, "tokenID") + " can't be deposited");
            if (amount != Double.parseDouble(token[1])) return Cms.status(false, "The token's amount is " + token[1]);
            customer = Cms.text(demand, "customerName");
        } else if (request.has("samastaCenterDemand")) {
            double total = 0;
            StringBuilder names = new StringBuilder();
            for (JsonElement element : request.getAsJsonArray("samastaCenterDemand")) {
                JsonObject paid = element.getAsJsonObject();
                JsonObject loan = null;
                for (JsonObject known : centers.getOrDefault(Cms.text(paid, "ourBranchId"), Map.of()).getOrDefault(Cms.text(paid, "centerId"), new JsonObject[0])) {
                    if (Cms.text(known, "accountId").equals(Cms.text(paid, "accountId"))) loan = known;
                }
                double payment = paid.has("paidAmount") ? paid.get("paidAmount").getAsDouble() : 0;
                if (loan == null) return Cms.status(false, "Loan " + Cms.text(paid, "accountId") + " not found at center " + Cms.text(paid, "centerId"));
                if (payment <= 0 || payment > owed(loan)) return Cms.status(false, "Loan " + Cms.text(paid, "accountId") + " owes " + owed(loan));
                total += payment;
                names.append(names.length() > 0 ? ", " : "").append(Cms.text(loan, "name"));
            }
            if (Math.abs(total - amount) > 0.005) return Cms.status(false, "The payments add up to " + total + ", not " + amount);
            customer = names.toString();
        } else {
            return Cms.status(false, "No token or center demand");
        }
        return record(request, customer);
    }

    /** Initiates the collection (Cms.initiate), kept as a customer's: Cms.memberPostPayment completes it and names the customer on the receipt. */
    private JsonObject record(JsonObject request, String customer) {
        JsonObject recorded = request.deepCopy();
        JsonObject loanData = new JsonObject();
        loanData.addProperty("customerName", customer);
        recorded.add("customerLoanData", loanData);
        return cms.initiate(recorded);
    }
}
