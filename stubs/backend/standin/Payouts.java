package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import static standin.BackendServer.amount;
import static standin.BackendServer.answer;
import static standin.BackendServer.field;
import static standin.BackendServer.refused;
import static standin.BackendServer.wrap;

/**
 * The backend stand-in's payouts: the user's bank accounts (the one their bank KYC submitted, then those they add),
 * UPI verification and payouts to a bank or UPI id. Payouts draw from the AEPS wallet (the app shows and fills in
 * the AEPS balance on the payout screen); each is recorded as a transaction (operators 301, 302).
 */
class Payouts {

    static final String BANK_OPERATOR = "301", UPI_OPERATOR = "302";
    static final String UPI_ID = "[A-Za-z0-9._-]{2,256}@[A-Za-z]{2,64}";

    private final BackendServer backend;
    /** The bank accounts each user added (AddBankAccount), by user id, as {accountName, bankName, accountNumber, ifscCode, isActive, …}. */
    private final Map<String, List<JsonObject>> added = new HashMap<>();
    /** Each backend's payouts, for the areas that look at a user's bank accounts (the AEPS hub). */
    private static final Map<BackendServer, Payouts> AREAS = new WeakHashMap<>();

    Payouts(BackendServer backend) {
        this.backend = backend;
        AREAS.put(backend, this);
        backend.addOperator("Payout", BANK_OPERATOR, "Bank Payout");
        backend.addOperator("Payout", UPI_OPERATOR, "UPI Payout");
        backend.route("/AccountDetails", this::accountDetails);
        backend.route("/AddBankAccount", this::addBank);
        backend.route("/AddBankAccount/deleteAccount", this::deleteBank);
        backend.route("/aeps/VerifyUpi", this::verifyUpi);
        backend.route("/aeps/Payout", this::bankPayout);
        backend.route("/aeps/UpiPayout", this::upiPayout);
        BackendServer.User demo = backend.user("FP1001");
        accounts(demo).add(account(demo.name, "State Bank of India", "30123456789", "SBIN0000456", "Pune Camp", "Saving Account"));
    }

    private static JsonObject account(String name, String bank, String number, String ifsc, String branch, String type) {
        JsonObject account = new JsonObject();
        account.addProperty("accountName", name);
        account.addProperty("bankName", bank);
        account.addProperty("accountNumber", number);
        account.addProperty("ifscCode", ifsc);
        account.addProperty("bankBranchName", branch);
        account.addProperty("accountType", type);
        account.addProperty("isActive", "Yes");
        return account;
    }

    private List<JsonObject> accounts(BackendServer.User user) {
        return added.computeIfAbsent(user.userId, id -> new ArrayList<>());
    }

    /** The bank account of the user's bank KYC (active once approved), or null when none was submitted. */
    private static JsonObject kycAccount(BackendServer.User user) {
        BackendServer.Kyc kyc = user.kyc.get("bank");
        if (kyc == null) return null;
        JsonObject account = account(user.name + (user.lname.isEmpty() ? "" : " " + user.lname), kyc.details.get("bankName").getAsString(),
                kyc.details.get("bankAccount").getAsString(), kyc.details.get("ifscCode").getAsString(), "", "");
        account.addProperty("isActive", kyc.status.equals("Approved") ? "Yes" : "No");
        return account;
    }

    /** The user's bank accounts: the KYC one first, then those added. */
    private List<JsonObject> allAccounts(BackendServer.User user) {
        List<JsonObject> all = new ArrayList<>();
        JsonObject kyc = kycAccount(user);
        if (kyc != null) all.add(kyc);
        all.addAll(accounts(user));
        return all;
    }

    /** The user's bank accounts on this backend (the KYC one first, then those added). */
    static List<JsonObject> bankAccounts(BackendServer backend, BackendServer.User user) {
        return AREAS.get(backend).allAccounts(user);
    }

    private JsonObject find(BackendServer.User user, String accountNumber) {
        for (JsonObject account : allAccounts(user)) if (account.get("accountNumber").getAsString().equals(accountNumber)) return account;
        return null;
    }

    private static JsonObject withBalances(JsonObject app, BackendServer.User user) {
        app.addProperty("currentBalance", user.currentBalance);
        app.addProperty("dmtBalance", user.dmtBalance);
        app.addProperty("aepsBalance", user.aepsBalance);
        return app;
    }

    /** AccountDetails: the user's bank accounts, whether payments ask for the PIN, and the balances. */
    private JsonObject accountDetails(JsonObject request) {
        BackendServer.User user = backend.authorized(request);
        if (user == null) return refused();
        JsonArray accounts = new JsonArray();
        for (JsonObject account : allAccounts(user)) accounts.add(account.deepCopy());
        JsonObject app = withBalances(answer("Success", accounts.size() + " bank accounts"), user);
        app.addProperty("isTransferPin", user.transferPinOn ? "on" : "off");
        app.add("userAccount", accounts);
        return wrap(app);
    }

    /** AddBankAccount: holder and bank name, branch, a 9 to 18 digit account number not yet listed and an IFSC code. */
    private JsonObject addBank(JsonObject request) {
        BackendServer.User user = backend.authorized(request);
        if (user == null) return refused();
        String number = field(request, "accountNumber"), ifsc = field(request, "ifscCode").toUpperCase();
        String problem = field(request, "accountName").isEmpty() ? "Enter the Bank holder name"
                : field(request, "bankName").isEmpty() ? "Enter the Bank name"
                : !number.matches("\\d{9,18}") ? "Please enter valid account number"
                : field(request, "bankBranchName").isEmpty() ? "Enter the branch name"
                : !ifsc.matches("[A-Z]{4}0[A-Z0-9]{6}") ? "Please enter valid IFSC code"
                : find(user, number) != null ? "Bank account " + number + " is already added" : null;
        if (problem != null) return wrap(answer("Fail", problem));
        accounts(user).add(account(field(request, "accountName"), field(request, "bankName"), number, ifsc, field(request, "bankBranchName"), field(request, "accountType")));
        return wrap(answer("Success", "Bank account " + number + " added"));
    }

    /** AddBankAccount/deleteAccount: removes an added account; the KYC account stays. */
    private JsonObject deleteBank(JsonObject request) {
        BackendServer.User user = backend.authorized(request);
        if (user == null) return refused();
        String number = field(request, "accountNumber");
        JsonObject account = find(user, number);
        if (account == null) return wrap(answer("Fail", "Bank account not found"));
        if (!accounts(user).removeIf(added -> added.get("accountNumber").getAsString().equals(number))) {
            return wrap(answer("Fail", "The KYC bank account can't be deleted"));
        }
        return wrap(answer("Success", "Bank account " + number + " deleted"));
    }

    /** The name a UPI id's bank holds for it: the words of its handle ("ravi.kumar@okaxis" → "Ravi Kumar"). */
    static String holderName(String upiId) {
        StringBuilder name = new StringBuilder();
        for (String word : upiId.substring(0, upiId.indexOf('@')).split("[^A-Za-z]+")) {
            if (word.isEmpty()) continue;
            if (name.length() > 0) name.append(' ');
            name.append(Character.toUpperCase(word.charAt(0))).append(word.substring(1).toLowerCase());
        }
        return name.length() > 0 ? name.toString() : "UPI Customer " + upiId.substring(0, upiId.indexOf('@'));
    }

    /** aeps/VerifyUpi: a UPI id of a valid form gets its holder's name. */
    private JsonObject verifyUpi(JsonObject request) {
        BackendServer.User user = backend.authorized(request);
        if (user == null) return refused();
        String upiId = field(request, "upiId");
        if (!upiId.matches(UPI_ID)) return wrap(answer("Fail", "Invalid UPI Id " + upiId));
        JsonObject app = answer("Success", "UPI Id verified");
        app.addProperty("name", holderName(upiId));
        return wrap(app);
    }

    /**
     * Pays the amount out of the user's AEPS wallet: checks the PIN (when payments ask for it), the amount and the
     * AEPS balance, debits it and records the transaction. Answers as getpayoutres_dto / upi_payout_res read it.
     */
    private JsonObject payout(BackendServer.User user, String transferPin, String operatorId, String to, String amountText) {
        BigDecimal balance = amount(user.aepsBalance), amount;
        try {
            amount = new BigDecimal(amountText.trim()).setScale(2, RoundingMode.HALF_UP);
        } catch (RuntimeException e) {
            amount = BigDecimal.ZERO;
        }
        JsonObject app = null;
        if (user.transferPinOn && (user.transactionPin == null || !user.transactionPin.equals(transferPin))) app = answer("Fail", "Invalid transaction PIN");
        else if (amount.signum() <= 0) app = answer("Fail", "Enter valid amount");
        else if (balance.compareTo(amount) < 0) app = answer("Fail", "Insufficient balance: your AEPS wallet has Rs " + balance.toPlainString());
        if (app != null) return withBalances(app, user);
        BackendServer.Transaction transaction = backend.transaction(backend.operator(operatorId), to, amount, balance, false);
        transaction.details.addProperty("wallet", "AEPS");
        user.aepsBalance = transaction.closingBalance.toPlainString();
        user.transactions.add(transaction);
        app = withBalances(answer("Success", "Payout of Rs " + amount.toPlainString() + " to " + to + " is successful"), user);
        app.addProperty("transactionNumber", transaction.transactionNumber);
        app.addProperty("rechargeStatus", transaction.status);
        app.addProperty("liveId", transaction.liveId);
        app.addProperty("time", String.valueOf(transaction.time));
        return app;
    }

    /** aeps/Payout: to one of the user's active bank accounts, by IMPS or NEFT. */
    private JsonObject bankPayout(JsonObject request) {
        BackendServer.User user = backend.authorized(request);
        if (user == null) return refused();
        String mode = field(request, "transactionMode");
        JsonObject account = find(user, field(request, "accountNumber"));
        String problem = account == null ? "Select bank account"
                : !account.get("isActive").getAsString().equals("Yes") ? "Bank account " + account.get("accountNumber").getAsString() + " is not active yet"
                : !mode.equals("IMPS") && !mode.equals("NEFT") ? "Select IMPS or NEFT" : null;
        if (problem != null) return wrap(withBalances(answer("Fail", problem), user));
        JsonObject app = payout(user, field(request, "transferPin"), BANK_OPERATOR, account.get("accountNumber").getAsString(), field(request, "amount"));
        if (app.get("response").getAsString().equals("Success")) {
            BackendServer.Transaction transaction = user.transactions.get(user.transactions.size() - 1);
            for (String key : new String[]{"accountName", "bankName", "ifscCode"}) transaction.details.add(key, account.get(key));
            transaction.details.addProperty("transactionMode", mode);
        }
        return wrap(app);
    }

    /** aeps/UpiPayout: to a UPI id of a valid form, with the user's remarks. */
    private JsonObject upiPayout(JsonObject request) {
        BackendServer.User user = backend.authorized(request);
        if (user == null) return refused();
        String upiId = field(request, "upiId");
        if (!upiId.matches(UPI_ID)) return wrap(withBalances(answer("Fail", "Invalid UPI Id " + upiId), user));
        JsonObject app = payout(user, field(request, "transferPin"), UPI_OPERATOR, upiId, field(request, "amount"));
        if (app.get("response").getAsString().equals("Success")) {
            BackendServer.Transaction transaction = user.transactions.get(user.transactions.size() - 1);
            transaction.details.addProperty("name", holderName(upiId));
            transaction.details.addProperty("remarks", field(request, "remarks"));
        }
        return wrap(app);
    }
}
