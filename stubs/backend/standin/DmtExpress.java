package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static standin.BackendServer.amount;
import static standin.BackendServer.answer;
import static standin.BackendServer.field;
import static standin.BackendServer.refused;
import static standin.BackendServer.select;
import static standin.BackendServer.wrap;

/**
 * The backend stand-in's express money transfer (the user's express bank accounts: list, verify, transfer;
 * recorded under the "DMT" operator 502 Express Transfer) and the DMT reports (transaction history, fund transfers,
 * ledger) computed from the user's "DMT" transactions.
 * Express accounts are added by verifying them with their bank, which answers the holder's name (computed here from
 * the account number); a transfer debits the user's wallet (currentBalance, which the app keeps from the answer).
 * The app hides an express account's delete (BeneficiaryAdapter2), so none is served here.
 */
class DmtExpress {

    private static final String[] FIRST_NAMES = {"Amit", "Priya", "Rahul", "Sneha", "Vikram", "Anita", "Suresh", "Kavita", "Ravi", "Meena"};
    private static final String[] LAST_NAMES = {"Sharma", "Patil", "Iyer", "Gupta", "Khan", "Deshmukh", "Reddy", "Joshi", "Nair", "Singh"};

    private final BackendServer backend;
    private final JsonObject operator;
    /** Each user's express accounts, by user id, as ExpressBankAccountList's records. */
    private final Map<String, List<JsonObject>> accounts = new HashMap<>();
    private int nextAccount = 1;

    DmtExpress(BackendServer backend) {
        this.backend = backend;
        operator = backend.addOperator("DMT", "502", "Express Transfer");
        backend.route("/dmt/GetExpressDmtBank", this::banks);
        backend.route("/dmt/ExpressBankAccountList", this::list);
        backend.route("/dmt/VerifyExpressBankAccount", this::verify);
        backend.route("/dmt/expressPaymentTransfer", this::transfer);
        backend.route("/dmt/DmtTransactionHistory", this::history);
        backend.route("/dmt/DmtFundTransferHistory", this::fundTransfers);
        backend.route("/dmt/DmtLadgerReport", this::ledger);
    }

    private List<JsonObject> accounts(BackendServer.User user) {
        return accounts.computeIfAbsent(user.userId, id -> new ArrayList<>());
    }

    private JsonObject account(BackendServer.User user, String key, String value) {
        for (JsonObject account : accounts(user)) if (account.get(key).getAsString().equals(value)) return account;
        return null;
    }

    /** The name the bank holds for an account: its last digit picks the first name, the one before it the surname. */
    static String holderName(String accountNumber) {
        int length = accountNumber.length();
        return FIRST_NAMES[accountNumber.charAt(length - 1) - '0'] + " " + LAST_NAMES[accountNumber.charAt(length - 2) - '0'];
    }

    /** dmt/GetExpressDmtBank: the banks express transfer reaches (the DMT banks) and the user's DMT balance (whole rupees). */
    private JsonObject banks(JsonObject request) {
        BackendServer.User user = backend.authorized(request);
        if (user == null) return refused();
        JsonObject app = answer("Success", backend.dmtBanks.size() + " banks");
        app.add("bankList", backend.dmtBanks.deepCopy());
        app.addProperty("dmtBalance", amount(user.dmtBalance).intValue());
        return wrap(app);
    }

    /** dmt/ExpressBankAccountList: the user's express accounts, whether payments ask for the PIN, and the wallet balance. */
    private JsonObject list(JsonObject request) {
        BackendServer.User user = backend.authorized(request);
        if (user == null) return refused();
        JsonArray records = new JsonArray();
        for (JsonObject account : accounts(user)) records.add(account.deepCopy());
        JsonObject app = answer("Success", records.size() + " accounts");
        app.addProperty("currentBalance", user.currentBalance);
        app.addProperty("isTransferPin", user.transferPinOn ? "on" : "off");
        app.add("record", records);
        return wrap(app);
    }

    /**
     * dmt/VerifyExpressBankAccount: a bank of the list, a 9 to 18 digit account number not yet added and an IFSC code;
     * the account is added under the holder's name its bank answers.
     */
    private JsonObject verify(JsonObject request) {
        BackendServer.User user = backend.authorized(request);
        if (user == null) return refused();
        String number = field(request, "accountNumber"), ifsc = field(request, "ifscCode").toUpperCase();
        JsonObject bank = null;
        for (JsonElement each : backend.dmtBanks) if (each.getAsJsonObject().get("bankId").getAsString().equals(field(request, "bankId"))) bank = each.getAsJsonObject();
        String problem = bank == null ? "Select bank"
                : !number.matches("\\d{9,18}") ? "Please enter valid account number"
                : !ifsc.matches("[A-Z]{4}0[A-Z0-9]{6}") ? "Please enter valid IFSC code"
                : account(user, "accountNumber", number) != null ? "Account " + number + " is already added" : null;
        JsonObject app;
        if (problem != null) {
            app = answer("Fail", problem);
        } else {
            JsonObject account = new JsonObject();
            account.addProperty("dmtAccountId", "EX" + nextAccount++);
            account.addProperty("accountName", holderName(number));
            account.addProperty("accountNumber", number);
            account.addProperty("bankId", bank.get("bankId").getAsString());
            account.addProperty("bankName", bank.get("bankName").getAsString());
            account.addProperty("ifscCode", ifsc);
            accounts(user).add(account);
            app = answer("Success", "Account " + number + " verified: " + account.get("accountName").getAsString());
        }
        app.addProperty("currentBalance", user.currentBalance);
        return wrap(app);
    }

    /**
     * dmt/expressPaymentTransfer: sends the amount from the wallet to one of the user's express accounts by the mode
     * asked (IMPS or NEFT); checks the PIN (when payments ask for it), the account, the amount and the balance.
     */
    private JsonObject transfer(JsonObject request) {
        BackendServer.User user = backend.authorized(request);
        if (user == null) return refused();
        JsonObject account = account(user, "dmtAccountId", field(request, "beneficiaryId"));
        BigDecimal balance = amount(user.currentBalance), amount;
        try {
            amount = new BigDecimal(field(request, "amount")).setScale(2, RoundingMode.HALF_UP);
        } catch (RuntimeException e) {
            amount = BigDecimal.ZERO;
        }
        String mode = field(request, "paymentMode");
        JsonObject app = null;
        if (user.transferPinOn && (user.transactionPin == null || !user.transactionPin.equals(field(request, "transferPin")))) app = answer("Fail", "Invalid transaction PIN");
        else if (account == null) app = answer("Fail", "Account not found");
        else if (!mode.equals("IMPS") && !mode.equals("NEFT")) app = answer("Fail", "Select payment mode");
        else if (amount.signum() <= 0) app = answer("Fail", "Enter valid amount");
        else if (balance.compareTo(amount) < 0) app = answer("Fail", "Insufficient balance: your wallet has Rs " + balance.toPlainString());
        if (app != null) {
            app.addProperty("currentBalance", balance.toPlainString());
            return wrap(app);
        }
        BackendServer.Transaction transaction = backend.transaction(operator, account.get("accountNumber").getAsString(), amount, balance, false);
        transaction.details.addProperty("beneficiaryName", account.get("accountName").getAsString());
        transaction.details.addProperty("bankName", account.get("bankName").getAsString());
        transaction.details.addProperty("ifscCode", account.get("ifscCode").getAsString());
        transaction.details.addProperty("mode", mode);
        user.currentBalance = transaction.closingBalance.toPlainString();
        user.transactions.add(transaction);
        app = answer("Success", "Rs " + amount.toPlainString() + " sent to " + account.get("accountName").getAsString() + " by " + mode);
        app.addProperty("currentBalance", user.currentBalance);
        app.addProperty("transactionNumber", transaction.transactionNumber);
        app.addProperty("liveId", transaction.liveId);
        app.addProperty("time", String.valueOf(transaction.time));
        app.addProperty("mode", mode);
        app.addProperty("transactionAmount", amount.toPlainString());
        app.addProperty("transactionCharge", "0.00");
        app.addProperty("totalAmount", amount.toPlainString());
        app.addProperty("transactionStatus", transaction.status);
        return wrap(app);
    }

    private static String detail(BackendServer.Transaction transaction, String key) {
        JsonElement value = transaction.details.get(key);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    /** What a report answers: its records, or Fail when the dates are not valid or the first page is empty. */
    private static JsonObject listed(BackendServer.User user, JsonObject request, List<?> selected, JsonArray records) {
        JsonObject app = selected == null ? answer("Fail", "Select valid date range.")
                : records.size() == 0 && field(request, "index").equals("0") ? answer("Fail", "No transactions found")
                : answer("Success", records.size() + " transactions");
        app.addProperty("currentBalance", user.currentBalance);
        app.add("record", records);
        return wrap(app);
    }

    /** dmt/DmtTransactionHistory: the user's transfers, with the status and the account number asked, if any. */
    private JsonObject history(JsonObject request) {
        BackendServer.User user = backend.authorized(request);
        if (user == null) return refused();
        String status = field(request, "status"), number = field(request, "mobileNumber");
        List<BackendServer.Transaction> selected = select(user, request, transaction -> transaction.operatorType.equals("DMT")
                && (status.isEmpty() || transaction.status.equals(status)) && (number.isEmpty() || transaction.accountNumber.equals(number)));
        JsonArray records = new JsonArray();
        if (selected != null) for (BackendServer.Transaction transaction : selected) {
            JsonObject record = new JsonObject();
            record.addProperty("transactionId", transaction.transactionId);
            record.addProperty("transactionNumber", transaction.transactionNumber);
            record.addProperty("status", transaction.status);
            record.addProperty("operatorName", transaction.operatorName);
            record.addProperty("operatorType", transaction.operatorType);
            record.addProperty("serviceId", transaction.operatorId);
            record.addProperty("operatorIcon", transaction.operatorIcon);
            record.addProperty("transactionAmount", transaction.amount.toPlainString());
            record.addProperty("accountNumber", transaction.accountNumber);
            record.addProperty("transactionTime", String.valueOf(transaction.time));
            record.addProperty("liveId", transaction.liveId);
            records.add(record);
        }
        return listed(user, request, selected, records);
    }

    /** dmt/DmtFundTransferHistory: the user's transfers, to whom (name and account), the amount and the balance after. */
    private JsonObject fundTransfers(JsonObject request) {
        BackendServer.User user = backend.authorized(request);
        if (user == null) return refused();
        List<BackendServer.Transaction> selected = select(user, request, transaction -> transaction.operatorType.equals("DMT"));
        JsonArray records = new JsonArray();
        if (selected != null) for (BackendServer.Transaction transaction : selected) {
            JsonObject record = new JsonObject();
            record.addProperty("transactionId", transaction.transactionId);
            record.addProperty("transactionNumber", transaction.transactionNumber);
            record.addProperty("transactionTime", String.valueOf(transaction.time));
            record.addProperty("outletName", detail(transaction, "beneficiaryName"));
            record.addProperty("mobileNumber", transaction.accountNumber);
            record.addProperty("crDrAmount", transaction.amount.toPlainString());
            record.addProperty("userBalance", transaction.closingBalance.toPlainString());
            record.addProperty("remark", transaction.operatorName + " " + detail(transaction, "mode") + " to " + detail(transaction, "bankName"));
            records.add(record);
        }
        return listed(user, request, selected, records);
    }

    /** dmt/DmtLadgerReport: the wallet's movements by the user's transfers: each one's amount, balance before and after. */
    private JsonObject ledger(JsonObject request) {
        BackendServer.User user = backend.authorized(request);
        if (user == null) return refused();
        List<BackendServer.Transaction> selected = select(user, request, transaction -> transaction.operatorType.equals("DMT"));
        JsonArray records = new JsonArray();
        if (selected != null) for (BackendServer.Transaction transaction : selected) {
            JsonObject record = new JsonObject();
            record.addProperty("transactionId", transaction.transactionId);
            record.addProperty("transactionNumber", transaction.transactionNumber);
            record.addProperty("transactionTime", String.valueOf(transaction.time));
            record.addProperty("outletName", detail(transaction, "beneficiaryName") + ":" + transaction.accountNumber);
            record.addProperty("status", transaction.status);
            record.addProperty("liveId", transaction.liveId);
            record.addProperty("crDrAmount", transaction.amount.toPlainString());
            record.addProperty("transactionType", transaction.credit ? "Credit" : "Debit");
            record.addProperty("userBalance", transaction.closingBalance.toPlainString());
            record.addProperty("description", transaction.operatorName + ", opening balance Rs " + transaction.openingBalance.toPlainString());
            records.add(record);
        }
        return listed(user, request, selected, records);
    }
}
