package standin;

import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static standin.BackendServer.amount;
import static standin.BackendServer.answer;
import static standin.BackendServer.field;
import static standin.BackendServer.refused;
import static standin.BackendServer.wrap;

/**
 * The backend stand-in's micro ATM (a customer's debit card read on the agent's card reader): the app opens a balance
 * inquiry or a cash withdrawal (recorded "Pending" under an operator of type "MATM", ids 801-802) and is given the
 * merchant's credentials for the micro-ATM SDK; the SDK posts the card read on the reader (card number, track 2, the
 * PIN block in ISO 9564 format 0) to matm/CardTransaction, where the card's bank answers: its cards' PINs, and each
 * card's balance (Rs 1000 to 25000 from the card number, less what was drawn here). A withdrawal is debited from the
 * card's account and credited to the agent's AEPS wallet, as AEPS cash withdrawal is. The app then reports the status.
 */
class Matm {

    static final String BALANCE = "801", WITHDRAWAL = "802", SUPER_MERCHANT = "1065";
    /** The cards the banks issued, as {card number, PIN, bank}. */
    private static final String[][] CARDS = {{"6521601234567890", "4321", "State Bank of India"}, {"5085011234567891", "2580", "HDFC Bank"}};

    private final BackendServer backend;
    /** Each agent's merchant PIN for the micro-ATM SDK, by user id. */
    private final Map<String, String> merchantPins = new HashMap<>();
    /** The transactions opened for the SDK, by transaction id, with the agent they are for. */
    private final Map<String, BackendServer.Transaction> opened = new HashMap<>();
    private final Map<String, BackendServer.User> agents = new HashMap<>();
    /** The amounts drawn here from each card's account, by card number. */
    private final Map<String, List<BigDecimal>> drawn = new HashMap<>();
    private final SecureRandom random = new SecureRandom();

    Matm(BackendServer backend) {
        this.backend = backend;
        backend.addOperator("MATM", BALANCE, "mATM Balance Enquiry");
        backend.addOperator("MATM", WITHDRAWAL, "mATM Cash Withdrawal");
        backend.route("/matm/BalanceInquiry", request -> open(request, BALANCE));
        backend.route("/matm/CashWithdrawal", request -> open(request, WITHDRAWAL));
        backend.route("/matm/CardTransaction", this::cardTransaction);
        backend.route("/matm/BalanceInquiry/updateStatus", this::updateStatus);
        backend.route("/matm/CashWithdrawalStatusUpdate", this::updateStatus);
    }

    private static String[] card(String cardNumber) {
        for (String[] card : CARDS) if (card[0].equals(cardNumber)) return card;
        return null;
    }

    /** BalanceInquiry and CashWithdrawal: the customer's mobile (and an amount to withdraw); opens the transaction, answers the merchant's credentials. */
    private synchronized JsonObject open(JsonObject request, String operatorId) {
        BackendServer.User user = backend.authorized(request);
        if (user == null) return refused();
        String mobile = field(request, "mobileNumber");
        BigDecimal amount = operatorId.equals(WITHDRAWAL) ? amount(field(request, "amount")) : BigDecimal.ZERO.setScale(2);
        if (!mobile.matches("\\d{10}")) return wrap(answer("Fail", "Invalid mobile number"));
        if (operatorId.equals(WITHDRAWAL) && amount.signum() <= 0) return wrap(answer("Fail", "Enter valid amount"));
        BackendServer.Transaction transaction = backend.transaction(backend.operator(operatorId), mobile, amount, amount(user.aepsBalance), true);
        transaction.status = "Pending";
        user.transactions.add(transaction);
        opened.put(transaction.transactionId, transaction);
        agents.put(transaction.transactionId, user);
        JsonObject app = answer("Success", "Insert the customer's card in the reader");
        app.addProperty("bcId", user.bcId != null ? user.bcId : user.userId);
        app.addProperty("merchantPin", merchantPins.computeIfAbsent(user.userId, id -> String.format("%04d", random.nextInt(10000))));
        app.addProperty("superMerchantId", SUPER_MERCHANT);
        app.addProperty("transactionId", transaction.transactionId);
        app.addProperty("transactionNumber", transaction.transactionNumber);
        app.addProperty("currentBalance", user.currentBalance);
        app.addProperty("aepsBalance", user.aepsBalance);
        return wrap(app);
    }

    /** The PIN an ISO 9564 format 0 block (hex) holds for the card number, or null if it holds none. */
    static String pin(String pinBlock, String cardNumber) {
        if (!pinBlock.matches("[0-9A-Fa-f]{16}") || cardNumber.length() < 13) return null;
        String cardField = "0000" + cardNumber.substring(cardNumber.length() - 13, cardNumber.length() - 1);
        StringBuilder field = new StringBuilder();
        for (int i = 0; i < 16; i++) field.append(Integer.toHexString(Character.digit(pinBlock.charAt(i), 16) ^ Character.digit(cardField.charAt(i), 16)));
        int length = Character.digit(field.charAt(1), 16);
        return field.charAt(0) == '0' && length >= 4 && length <= 12 ? field.substring(2, 2 + length) : null;
    }

    /**
     * CardTransaction (the micro-ATM SDK's): the merchant's credentials, the opened transaction, the card read and its PIN
     * block; the card's bank checks the card and PIN (and funds for a withdrawal) and the transaction is settled.
     */
    private synchronized JsonObject cardTransaction(JsonObject request) {
        BackendServer.Transaction transaction = opened.get(field(request, "transactionId"));
        BackendServer.User user = agents.get(field(request, "transactionId"));
        if (transaction == null || !field(request, "merchantPin").equals(merchantPins.get(user.userId))
                || !field(request, "merchantId").equals(user.bcId != null ? user.bcId : user.userId)
                || !field(request, "superMerchantId").equals(SUPER_MERCHANT)) return wrap(answer("Fail", "Invalid merchant credentials"));
        if (!transaction.status.equals("Pending")) return wrap(answer("Fail", "Transaction already completed"));
        String cardNumber = field(request, "cardNumber");
        String[] card = card(cardNumber);
        boolean withdrawal = transaction.operatorId.equals(WITHDRAWAL);
        String problem = card == null || !field(request, "track2").startsWith(cardNumber + "=" + field(request, "expiry")) ? "Card not recognised"
                : !card[1].equals(pin(field(request, "pinBlock"), cardNumber)) ? "Incorrect PIN"
                : withdrawal && transaction.amount.compareTo(balance(cardNumber)) > 0 ? "Insufficient funds in the customer's account" : null;
        transaction.details.addProperty("cardNumber", "XXXXXXXXXXXX" + cardNumber.substring(Math.max(0, cardNumber.length() - 4)));
        if (problem != null) {
            transaction.status = "Failed";
            return wrap(answer("Fail", problem));
        }
        transaction.status = "Success";
        transaction.details.addProperty("bankName", card[2]);
        transaction.details.addProperty("bankRRN", transaction.liveId);
        if (withdrawal) {
            drawn.computeIfAbsent(cardNumber, key -> new ArrayList<>()).add(transaction.amount);
            user.aepsBalance = amount(user.aepsBalance).add(transaction.amount).toPlainString();
        }
        JsonObject app = answer("Success", transaction.operatorName + (withdrawal ? " of Rs " + transaction.amount.toPlainString() : "") + " successful");
        app.addProperty("balance", balance(cardNumber).toPlainString());
        app.addProperty("rrn", transaction.liveId);
        app.addProperty("bankName", card[2]);
        app.addProperty("cardNumber", transaction.details.get("cardNumber").getAsString());
        return wrap(app);
    }

    /** The card's balance at its bank: an opening balance from the card number, less what was drawn here. */
    private BigDecimal balance(String cardNumber) {
        BigDecimal balance = BigDecimal.valueOf(100_000 + Math.floorMod(cardNumber.hashCode(), 2_400_000), 2);
        for (BigDecimal amount : drawn.getOrDefault(cardNumber, List.of())) balance = balance.subtract(amount);
        return balance;
    }

    /**
     * BalanceInquiry/updateStatus and CashWithdrawalStatusUpdate: the status the app shows for its transaction (by
     * transaction number), recorded on it; one the card never reached ("Pending") is closed as failed.
     */
    private synchronized JsonObject updateStatus(JsonObject request) {
        BackendServer.User user = backend.authorized(request);
        if (user == null) return refused();
        String status = field(request, "status");
        BackendServer.Transaction found = null;
        for (BackendServer.Transaction transaction : opened.values()) {
            if (transaction.transactionNumber.equals(field(request, "transactionId")) && agents.get(transaction.transactionId) == user) found = transaction;
        }
        if (found == null) return wrap(answer("Fail", "No such transaction"));
        if (!status.equals("Success") && !status.equals("Failed")) return wrap(answer("Fail", "Invalid status"));
        if (found.status.equals("Pending") && status.equals("Failed")) found.status = "Failed";
        if (!found.status.equals(status)) return wrap(answer("Fail", "The bank's status is " + found.status));
        found.details.addProperty("reportedStatus", status);
        return wrap(answer("Success", "Status updated"));
    }
}
