package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static standin.BackendServer.answer;
import static standin.BackendServer.field;
import static standin.BackendServer.page;
import static standin.BackendServer.refused;
import static standin.BackendServer.select;
import static standin.BackendServer.wrap;

/**
 * The backend stand-in's transaction history and recharge report (from the user's transactions, filtered as asked), disputes (add, list), receipts to download, DTH status refresh and the DMT refund by OTP.
 * Lists are newest first, ten a page ("index" from 0), within the request's dates (dd-MM-yyyy, either may be empty).
 * A dispute is one per transaction, "Pending" when added. A money transfer (the app offers it on successful ones) is
 * refunded to the wallet once the OTP sent to its sender is given back: the refund is recorded as a credit and the
 * transfer marked "Failed" and refunded (its dispute, if any, "Refunded"). A receipt is a one-page PDF made
 * from the transaction, at an address given out for it.
 */
class Histories {

    static final Set<String> RECHARGES = Set.of("Prepaid", "Postpaid", "DTH", "GooglePlay");

    /** A dispute the user raised on a transaction, with its message and how it stands. */
    private static class Dispute {
        final String recordId, message;
        final BackendServer.Transaction transaction;
        final long added = System.currentTimeMillis() / 1000;
        String requestStatus = "Pending";

        Dispute(String recordId, BackendServer.Transaction transaction, String message) {
            this.recordId = recordId;
            this.transaction = transaction;
            this.message = message;
        }
    }

    private final BackendServer backend;
    /** Each user's disputes, by user id, oldest first. */
    private final Map<String, List<Dispute>> disputes = new HashMap<>();
    /** The refund OTP waiting for each "userId:transactionId". */
    private final Map<String, String> refundOtps = new HashMap<>();
    /** The receipts given out, by the key of their address: whose, and which transaction. */
    private final Map<String, BackendServer.Transaction> receipts = new HashMap<>();
    private final Map<String, BackendServer.User> receiptUsers = new HashMap<>();
    private int nextDispute = 1;

    Histories(BackendServer backend) {
        this.backend = backend;
        backend.route("/TransactionHistory", this::history);
        backend.route("/RechargeReport", this::rechargeReport);
        backend.route("/AddDispute", this::addDispute);
        backend.route("/DisputeList", this::disputeList);
        backend.route("/other/DthRefresh", this::dthRefresh);
        backend.route("/dmt/DmtTransactionHistory/downloadreceipt", this::downloadReceipt);
        backend.page("/dmt/Receipt", this::receipt);
        backend.route("/dmt/RefundPayment", this::refund);
        backend.route("/dmt/RefundPayment/verifyOtp", this::verifyRefund);
    }

    private static JsonObject withBalance(JsonObject app, BackendServer.User user) {
        app.addProperty("currentBalance", user.currentBalance);
        return app;
    }

    private static BackendServer.Transaction find(BackendServer.User user, String transactionId) {
        for (BackendServer.Transaction transaction : user.transactions) if (transaction.transactionId.equals(transactionId)) return transaction;
        return null;
    }

    /** The records of a report, or Fail when the dates are not valid or the first page is empty. */
    private static JsonObject listed(BackendServer.User user, JsonObject request, List<BackendServer.Transaction> selected) {
        JsonArray records = new JsonArray();
        if (selected != null) for (BackendServer.Transaction transaction : selected) {
            JsonObject record = new JsonObject();
            record.addProperty("transactionId", transaction.transactionId);
            record.addProperty("transactionNumber", transaction.transactionNumber);
            record.addProperty("status", transaction.status);
            record.addProperty("operatorName", transaction.operatorName);
            record.addProperty("operatorType", transaction.operatorType);
            record.addProperty("serviceId", transaction.details.has("orderId") ? transaction.details.get("orderId").getAsString() : "0");
            record.addProperty("operatorIcon", transaction.operatorIcon);
            record.addProperty("transactionAmount", transaction.amount.toPlainString());
            record.addProperty("accountNumber", transaction.accountNumber);
            record.addProperty("transactionTime", String.valueOf(transaction.time));
            record.addProperty("liveId", transaction.liveId);
            records.add(record);
        }
        JsonObject app = selected == null ? answer("Fail", "Select valid date range.")
                : records.size() == 0 && field(request, "index").equals("0") ? answer("Fail", "No transactions found")
                : answer("Success", records.size() + " transactions");
        app.add("record", records);
        return wrap(withBalance(app, user));
    }

    /** TransactionHistory: all the user's transactions, of the type ("All" for any), status and account number asked. */
    private JsonObject history(JsonObject request) {
        BackendServer.User user = backend.authorized(request);
        if (user == null) return refused();
        String type = field(request, "operatorType"), status = field(request, "status"), number = field(request, "mobileNumber");
        return listed(user, request, select(user, request, transaction -> (type.isEmpty() || type.equals("All") || transaction.operatorType.equalsIgnoreCase(type))
                && (status.isEmpty() || transaction.status.equals(status)) && (number.isEmpty() || transaction.accountNumber.equals(number))));
    }

    /** RechargeReport: the user's recharges (RECHARGES), of the status ("Failure" is a failed one) and number asked. */
    private JsonObject rechargeReport(JsonObject request) {
        BackendServer.User user = backend.authorized(request);
        if (user == null) return refused();
        String status = field(request, "status").equals("Failure") ? "Failed" : field(request, "status"), number = field(request, "mobileNumber");
        return listed(user, request, select(user, request, transaction -> RECHARGES.contains(transaction.operatorType)
                && (status.isEmpty() || transaction.status.equals(status)) && (number.isEmpty() || transaction.accountNumber.equals(number))));
    }

    private List<Dispute> disputes(BackendServer.User user) {
        return disputes.computeIfAbsent(user.userId, id -> new ArrayList<>());
    }

    private Dispute dispute(BackendServer.User user, BackendServer.Transaction transaction) {
        for (Dispute dispute : disputes(user)) if (dispute.transaction == transaction) return dispute;
        return null;
    }

    /** AddDispute: a message on one of the user's transactions that has no dispute yet. */
    private JsonObject addDispute(JsonObject request) {
        BackendServer.User user = backend.authorized(request);
        if (user == null) return refused();
        BackendServer.Transaction transaction = find(user, field(request, "transactionId"));
        Dispute previous = transaction == null ? null : dispute(user, transaction);
        String message = field(request, "message");
        String problem = transaction == null ? "Transaction not found"
                : message.isEmpty() ? "Enter a message"
                : previous != null ? "A dispute on " + transaction.transactionNumber + " is already " + previous.requestStatus : null;
        if (problem != null) return wrap(withBalance(answer("Fail", problem), user));
        disputes(user).add(new Dispute(String.valueOf(nextDispute++), transaction, message));
        return wrap(withBalance(answer("Success", "Dispute on " + transaction.transactionNumber + " registered"), user));
    }

    /** DisputeList: the user's disputes, newest first, with their transactions as they stand. */
    private JsonObject disputeList(JsonObject request) {
        BackendServer.User user = backend.authorized(request);
        if (user == null) return refused();
        List<Dispute> newestFirst = new ArrayList<>(disputes(user));
        Collections.reverse(newestFirst);
        JsonArray records = new JsonArray();
        List<Dispute> selected = page(newestFirst, request);
        if (selected == null) selected = List.of();
        for (Dispute dispute : selected) {
            BackendServer.Transaction transaction = dispute.transaction;
            JsonObject record = new JsonObject();
            record.addProperty("recordId", dispute.recordId);
            record.addProperty("userId", user.userId);
            record.addProperty("outletName", user.outletName);
            record.addProperty("transactionId", transaction.transactionId);
            record.addProperty("transactionNumber", transaction.transactionNumber);
            record.addProperty("operatorName", transaction.operatorName);
            record.addProperty("mobileNumber", transaction.accountNumber);
            record.addProperty("accountNumber", transaction.accountNumber);
            record.addProperty("transactionAmount", transaction.amount.toPlainString());
            record.addProperty("transactionTime", String.valueOf(transaction.time));
            record.addProperty("liveId", transaction.liveId);
            record.addProperty("status", transaction.status);
            record.addProperty("message", dispute.message);
            record.addProperty("adminRemark", "");
            record.addProperty("requestStatus", dispute.requestStatus);
            record.addProperty("refundStatus", transaction.details.has("refunded") ? "Refunded" : "");
            record.addProperty("addDate", String.valueOf(dispute.added));
            record.addProperty("responseDate", "");
            records.add(record);
        }
        JsonObject app = records.size() == 0 && field(request, "index").equals("0") ? answer("Fail", "No disputes found")
                : answer("Success", records.size() + " disputes");
        app.add("record", records);
        return wrap(withBalance(app, user));
    }

    /** other/DthRefresh: how one of the user's DTH recharges stands. */
    private JsonObject dthRefresh(JsonObject request) {
        BackendServer.User user = backend.authorized(request);
        if (user == null) return refused();
        BackendServer.Transaction transaction = find(user, field(request, "transactionId"));
        if (transaction == null || !transaction.operatorType.equals("DTH")) return wrap(answer("Fail", "DTH recharge not found"));
        return wrap(answer("Success", transaction.operatorName + " recharge of Rs " + transaction.amount.toPlainString() + " for "
                + transaction.accountNumber + " is " + transaction.status + ", operator reference " + transaction.liveId));
    }

    /** dmt/DmtTransactionHistory/downloadreceipt: the address of the receipt of one of the user's money transfers. */
    private JsonObject downloadReceipt(JsonObject request) {
        BackendServer.User user = backend.authorized(request);
        if (user == null) return refused();
        BackendServer.Transaction transaction = find(user, field(request, "transactionId"));
        if (transaction == null || !transaction.operatorType.equals("DMT")) return wrap(answer("Fail", "Money transfer not found"));
        String key = backend.digits(16);
        receipts.put(key, transaction);
        receiptUsers.put(key, user);
        JsonObject app = answer("Success", "Receipt of " + transaction.transactionNumber);
        app.addProperty("certUrl", BackendServer.URL + "dmt/Receipt?receipt=" + key);
        return wrap(app);
    }

    /** dmt/Receipt: the receipt (a PDF) of the transaction the address was given out for. */
    private String receipt(Map<String, String> fields) {
        BackendServer.Transaction transaction = receipts.get(fields.getOrDefault("receipt", ""));
        if (transaction == null) return "<html><body><p>Receipt not found</p></body></html>";
        List<String> lines = new ArrayList<>(List.of("Receipt"));
        String[][] facts = {{"Outlet", receiptUsers.get(fields.get("receipt")).outletName}, {"Transaction", transaction.transactionNumber},
                {"Date", new SimpleDateFormat("dd-MM-yyyy HH:mm").format(new Date(transaction.time * 1000))}, {"Service", transaction.operatorName},
                {"Account", transaction.accountNumber}, {"Amount", "Rs " + transaction.amount.toPlainString()}, {"Status", transaction.status},
                {"Reference", transaction.liveId}};
        for (String[] fact : facts) lines.add(fact[0] + ": " + fact[1]);
        for (Map.Entry<String, JsonElement> detail : transaction.details.entrySet()) lines.add(detail.getKey() + ": " + detail.getValue().getAsString());
        return Commissions.pdf(lines.toArray(new String[0]));
    }

    /** What keeps a transaction from being refunded, or null: it must be a money transfer (with a sender), not yet refunded. */
    private static String refundProblem(BackendServer.Transaction transaction) {
        return transaction == null || !transaction.details.has("senderMobile") ? "Money transfer not found"
                : transaction.details.has("refunded") ? "Transaction " + transaction.transactionNumber + " is already refunded" : null;
    }

    /** dmt/RefundPayment: sends a 6-digit OTP to the sender of one of the user's refundable money transfers. */
    private JsonObject refund(JsonObject request) {
        BackendServer.User user = backend.authorized(request);
        if (user == null) return refused();
        BackendServer.Transaction transaction = find(user, field(request, "transactionId"));
        String problem = refundProblem(transaction);
        if (problem != null) return wrap(withBalance(answer("Fail", problem), user));
        String sender = transaction.details.get("senderMobile").getAsString();
        refundOtps.put(user.userId + ":" + transaction.transactionId, backend.issueOtp("refund:" + user.userId + ":" + transaction.transactionId, sender, 6));
        return wrap(withBalance(answer("Success", "OTP sent to the sender's mobile " + sender), user));
    }

    /** dmt/RefundPayment/verifyOtp: with the sender's OTP, credits the transfer's amount back to the wallet and marks it refunded. */
    private JsonObject verifyRefund(JsonObject request) {
        BackendServer.User user = backend.authorized(request);
        if (user == null) return refused();
        BackendServer.Transaction transaction = find(user, field(request, "transactionId"));
        String problem = refundProblem(transaction);
        if (problem == null && !field(request, "otp").equals(refundOtps.get(user.userId + ":" + transaction.transactionId))) problem = "Invalid OTP";
        if (problem != null) return wrap(withBalance(answer("Fail", problem), user));
        refundOtps.remove(user.userId + ":" + transaction.transactionId);
        JsonObject operator = backend.operator(transaction.operatorId).deepCopy();
        operator.addProperty("operatorName", transaction.operatorName + " Refund");
        BackendServer.Transaction refund = backend.transaction(operator, transaction.accountNumber, transaction.amount, BackendServer.amount(user.currentBalance), true);
        refund.details.addProperty("refundOf", transaction.transactionNumber);
        user.currentBalance = refund.closingBalance.toPlainString();
        user.transactions.add(refund);
        transaction.status = "Failed";
        transaction.details.addProperty("refunded", refund.transactionNumber);
        Dispute dispute = dispute(user, transaction);
        if (dispute != null) dispute.requestStatus = "Refunded";
        return wrap(withBalance(answer("Success", "Rs " + transaction.amount.toPlainString() + " of " + transaction.transactionNumber + " refunded to your wallet"), user));
    }
}
