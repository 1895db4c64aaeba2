package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static standin.BackendServer.amount;
import static standin.BackendServer.answer;
import static standin.BackendServer.field;
import static standin.BackendServer.refused;
import static standin.BackendServer.wrap;

/**
 * The backend stand-in's money transfer (DMT): senders (look-up, registration by OTP), their beneficiaries (add,
 * verify, delete), the DMT banks' IFSC look-up and the transfer. Each transfer is recorded in the user's transactions
 * under an operator of type "DMT" (501 Money Transfer).
 * Each user (agent) keeps the senders they registered, by mobile. A sender may send up to LIMIT a month (their "DMT"
 * transfers this month count against it), at most MAX_TRANSFER a transfer (the app splits larger amounts). Transfers
 * and account verifications are paid from the user's wallet (currentBalance, which the DMT screens store): a transfer
 * costs its amount and a charge (1%, at least Rs 10), a verification VERIFY_CHARGE; a verified account gets the name
 * its bank holds, computed from the account number.
 */
class DmtTransfers {

    static final String OPERATOR = "501";
    static final BigDecimal LIMIT = new BigDecimal("25000.00"), MAX_TRANSFER = new BigDecimal("5000.00");
    static final BigDecimal VERIFY_CHARGE = new BigDecimal("3.00"), MIN_CHARGE = new BigDecimal("10.00");
    /** The IFSC bank codes of the DMT banks, by bank name. */
    static final Map<String, String> BANK_CODES = Map.of("State Bank of India", "SBIN", "HDFC Bank", "HDFC",
            "ICICI Bank", "ICIC", "Axis Bank", "UTIB", "Punjab National Bank", "PUNB");
    static final String[] FIRST_NAMES = {"Amit", "Priya", "Rahul", "Neha", "Vikas", "Pooja", "Sanjay", "Kavita"};
    static final String[] LAST_NAMES = {"Sharma", "Patil", "Iyer", "Gupta", "Reddy", "Khan", "Das", "Joshi"};

    /** A sender: who they are and their beneficiaries, as GetSenderInfo's records {id, accountName, mobile, accountNumber, ifscCode, bankId, bankName, isVerified}. */
    private static class Sender {
        final String senderId, mobile, name, pincode, address;
        final List<JsonObject> beneficiaries = new ArrayList<>();

        Sender(String senderId, String mobile, String name, String pincode, String address) {
            this.senderId = senderId;
            this.mobile = mobile;
            this.name = name;
            this.pincode = pincode;
            this.address = address;
        }
    }

    private final BackendServer backend;
    /** Each user's senders, by user id, then by mobile. */
    private final Map<String, Map<String, Sender>> senders = new HashMap<>();
    /** The registration OTP waiting for each "userId:senderMobile". */
    private final Map<String, String> registrationOtps = new HashMap<>();
    private int nextSender = 1, nextBeneficiary = 1;

    DmtTransfers(BackendServer backend) {
        this.backend = backend;
        backend.addOperator("DMT", OPERATOR, "Money Transfer");
        backend.route("/dmt/GetSenderInfo", this::senderInfo);
        backend.route("/dmt/GetSenderRegisterOtp", this::registerOtp);
        backend.route("/dmt/SenderRegister", this::register);
        backend.route("/dmt/GetIfscCode", this::ifscCode);
        backend.route("/dmt/BeneficiaryRegistration", this::addBeneficiary);
        backend.route("/dmt/VerifyBeneficiary", this::verify);
        backend.route("/dmt/DeleteBeneficiary", this::delete);
        backend.route("/dmt/PaymentTransfer", this::transfer);
        Sender anil = addSender(backend.user("FP1001"), "9898989898", "Anil Sharma", "411001", "8 Station Road, Pune");
        anil.beneficiaries.add(beneficiary("Sunita Sharma", "9822001100", "30234567891", "SBIN0004567", bank("1"), "1"));
        anil.beneficiaries.add(beneficiary("Ravi Patil", "9822002200", "50100234567890", "HDFC0000240", bank("2"), "0"));
    }

    private Sender addSender(BackendServer.User user, String mobile, String name, String pincode, String address) {
        Sender sender = new Sender(String.valueOf(nextSender++), mobile, name, pincode, address);
        senders.computeIfAbsent(user.userId, id -> new LinkedHashMap<>()).put(mobile, sender);
        return sender;
    }

    private Sender sender(BackendServer.User user, String mobile) {
        return senders.getOrDefault(user.userId, Map.of()).get(mobile);
    }

    /** The user's sender of the request's senderMobile, when the request's senderId is theirs. */
    private Sender sender(BackendServer.User user, JsonObject request) {
        Sender sender = sender(user, field(request, "senderMobile"));
        return sender == null || !field(request, "senderId").equals(sender.senderId) ? null : sender;
    }

    private JsonObject beneficiary(String name, String mobile, String account, String ifsc, JsonObject bank, String verified) {
        JsonObject beneficiary = new JsonObject();
        beneficiary.addProperty("id", String.valueOf(nextBeneficiary++));
        beneficiary.addProperty("accountName", name);
        beneficiary.addProperty("mobile", mobile);
        beneficiary.addProperty("accountNumber", account);
        beneficiary.addProperty("ifscCode", ifsc);
        beneficiary.addProperty("bankId", bank.get("bankId").getAsString());
        beneficiary.addProperty("bankName", bank.get("bankName").getAsString());
        beneficiary.addProperty("isVerified", verified);
        return beneficiary;
    }

    private JsonObject find(Sender sender, String key, String value) {
        for (JsonObject beneficiary : sender.beneficiaries) if (beneficiary.get(key).getAsString().equals(value)) return beneficiary;
        return null;
    }

    /** The DMT bank of this id, or null. */
    private JsonObject bank(String bankId) {
        for (JsonElement bank : backend.dmtBanks) if (bank.getAsJsonObject().get("bankId").getAsString().equals(bankId)) return bank.getAsJsonObject();
        return null;
    }

    /** What the sender sent this month (their successful transfers' amounts, charges left out). */
    private BigDecimal usedThisMonth(BackendServer.User user, Sender sender) {
        SimpleDateFormat month = new SimpleDateFormat("yyyy-MM");
        String now = month.format(new Date());
        BigDecimal used = BigDecimal.ZERO.setScale(2);
        for (BackendServer.Transaction transaction : user.transactions) {
            if (transaction.operatorId.equals(OPERATOR) && transaction.status.equals("Success") && transaction.details.has("transferAmount")
                    && sender.mobile.equals(transaction.details.get("senderMobile").getAsString()) && now.equals(month.format(new Date(transaction.time * 1000)))) {
                used = used.add(transaction.details.get("transferAmount").getAsBigDecimal());
            }
        }
        return used;
    }

    private static JsonObject withBalance(JsonObject app, BackendServer.User user) {
        app.addProperty("currentBalance", amount(user.currentBalance));
        return app;
    }

    /** dmt/GetSenderInfo: a registered sender's details, monthly limit and what's left of it, and beneficiaries; a mobile not registered is answered "Fail". */
    private JsonObject senderInfo(JsonObject request) {
        BackendServer.User user = backend.authorized(request);
        if (user == null) return refused();
        String mobile = field(request, "senderMobile");
        if (!mobile.matches("\\d{10}")) return wrap(answer("Fail", "Please enter valid mobile number"));
        Sender sender = sender(user, mobile);
        if (sender == null) return wrap(answer("Fail", "Sender " + mobile + " is not registered"));
        JsonObject details = new JsonObject();
        details.addProperty("senderId", sender.senderId);
        details.addProperty("senderName", sender.name);
        details.addProperty("senderMobile", sender.mobile);
        details.addProperty("senderTotalLimit", LIMIT.toPlainString());
        details.addProperty("senderRemainingLimit", LIMIT.subtract(usedThisMonth(user, sender)).toPlainString());
        JsonArray records = new JsonArray();
        for (JsonObject beneficiary : sender.beneficiaries) records.add(beneficiary.deepCopy());
        JsonObject app = withBalance(answer("Success", records.size() + " beneficiaries"), user);
        app.addProperty("isTransferPin", user.transferPinOn ? "on" : "off");
        app.addProperty("commissionAmount", VERIFY_CHARGE.toPlainString());
        app.add("senderDetails", details);
        app.add("record", records);
        return wrap(app);
    }

    /** What is wrong with a sender registration's details, or null. */
    private String registrationProblem(BackendServer.User user, JsonObject request) {
        String mobile = field(request, "senderMobile");
        return field(request, "firstName").isEmpty() || field(request, "lastName").isEmpty() ? "Enter first and last name"
                : !mobile.matches("\\d{10}") ? "Please enter valid mobile number"
                : !field(request, "pincode").matches("\\d{6}") ? "Please enter valid pincode"
                : sender(user, mobile) != null ? "Sender " + mobile + " is already registered" : null;
    }

    /** dmt/GetSenderRegisterOtp: a new sender's name, 10-digit mobile and pincode get a 6-digit OTP on that mobile. */
    private JsonObject registerOtp(JsonObject request) {
        BackendServer.User user = backend.authorized(request);
        if (user == null) return refused();
        String problem = registrationProblem(user, request), mobile = field(request, "senderMobile");
        if (problem != null) return wrap(answer("Fail", problem));
        registrationOtps.put(user.userId + ":" + mobile, backend.issueOtp("sender:" + user.userId + ":" + mobile, mobile, 6));
        return wrap(answer("Success", "OTP sent to " + mobile));
    }

    /** dmt/SenderRegister: the same details with an address and the OTP sent to the mobile register the sender. */
    private JsonObject register(JsonObject request) {
        BackendServer.User user = backend.authorized(request);
        if (user == null) return refused();
        String mobile = field(request, "senderMobile"), otp = registrationOtps.get(user.userId + ":" + mobile);
        String problem = registrationProblem(user, request);
        if (problem == null && field(request, "address").isEmpty()) problem = "Enter the address";
        if (problem == null && (otp == null || !otp.equals(field(request, "otp")))) problem = "Invalid OTP";
        if (problem != null) return wrap(withBalance(answer("Fail", problem), user));
        registrationOtps.remove(user.userId + ":" + mobile);
        Sender sender = addSender(user, mobile, field(request, "firstName") + " " + field(request, "lastName"), field(request, "pincode"), field(request, "address"));
        return wrap(withBalance(answer("Success", "Sender " + sender.name + " registered"), user));
    }

    /** dmt/GetIfscCode: the universal IFSC of a DMT bank (its code and branch 0000001). */
    private JsonObject ifscCode(JsonObject request) {
        BackendServer.User user = backend.authorized(request);
        if (user == null) return refused();
        JsonObject bank = bank(field(request, "bankId"));
        if (bank == null) return wrap(answer("Fail", "Select bank"));
        String code = BANK_CODES.get(bank.get("bankName").getAsString());
        if (code == null) return wrap(answer("Fail", "No IFSC for " + bank.get("bankName").getAsString() + ", enter the branch's IFSC"));
        JsonObject app = answer("Success", "IFSC of " + bank.get("bankName").getAsString());
        app.addProperty("IFSC", code + "0000001");
        app.addProperty("dmtBalance", amount(user.dmtBalance).intValue());
        return wrap(app);
    }

    /** dmt/BeneficiaryRegistration: name, a DMT bank, an account (9 to 18 digits) not yet added, an IFSC of that bank and a 10-digit mobile; added unverified. */
    private JsonObject addBeneficiary(JsonObject request) {
        BackendServer.User user = backend.authorized(request);
        if (user == null) return refused();
        Sender sender = sender(user, request);
        JsonObject bank = bank(field(request, "bankId"));
        String account = field(request, "beneficiaryAccountNo"), ifsc = field(request, "beneficiaryIfsc").toUpperCase();
        String code = bank == null ? null : BANK_CODES.get(bank.get("bankName").getAsString());
        String problem = sender == null ? "Sender not found"
                : field(request, "beneficiaryName").isEmpty() ? "Enter beneficiary name"
                : bank == null ? "Select bank"
                : !account.matches("\\d{9,18}") ? "Please enter valid account number"
                : !ifsc.matches("[A-Z]{4}0[A-Z0-9]{6}") || code != null && !ifsc.startsWith(code) ? "Please enter valid IFSC code of " + bank.get("bankName").getAsString()
                : !field(request, "beneficiaryMobile").matches("\\d{10}") ? "Please enter valid mobile number"
                : find(sender, "accountNumber", account) != null ? "Account " + account + " is already a beneficiary" : null;
        if (problem != null) return wrap(withBalance(answer("Fail", problem), user));
        sender.beneficiaries.add(beneficiary(field(request, "beneficiaryName"), field(request, "beneficiaryMobile"), account, ifsc, bank, "0"));
        return wrap(withBalance(answer("Success", "Beneficiary " + field(request, "beneficiaryName") + " added"), user));
    }

    /** The name the bank holds for an account, computed from its digits. */
    static String holderName(String account) {
        int sum = 0;
        for (char digit : account.toCharArray()) sum += digit - '0';
        return FIRST_NAMES[sum % FIRST_NAMES.length] + " " + LAST_NAMES[(account.charAt(account.length() - 1) - '0') % LAST_NAMES.length];
    }

    /** Debits the wallet and records it as a "DMT" transaction to the account (the user's last one). */
    private BackendServer.Transaction debit(BackendServer.User user, Sender sender, String account, BigDecimal total) {
        BackendServer.Transaction transaction = backend.transaction(backend.operator(OPERATOR), account, total, amount(user.currentBalance), false);
        transaction.details.addProperty("senderMobile", sender.mobile);
        transaction.details.addProperty("senderName", sender.name);
        user.currentBalance = transaction.closingBalance.toPlainString();
        user.transactions.add(transaction);
        return transaction;
    }

    /** dmt/VerifyBeneficiary: for VERIFY_CHARGE from the wallet, the sender's unverified beneficiary (by account and IFSC) gets its bank's holder name. */
    private JsonObject verify(JsonObject request) {
        BackendServer.User user = backend.authorized(request);
        if (user == null) return refused();
        Sender sender = sender(user, request);
        JsonObject beneficiary = sender == null ? null : find(sender, "accountNumber", field(request, "beneficiaryAccountNo"));
        String problem = beneficiary == null || !beneficiary.get("ifscCode").getAsString().equalsIgnoreCase(field(request, "beneficiaryIfsc")) ? "Beneficiary not found"
                : beneficiary.get("isVerified").getAsString().equals("1") ? "Account is already verified"
                : amount(user.currentBalance).compareTo(VERIFY_CHARGE) < 0 ? "Insufficient balance: your wallet has Rs " + amount(user.currentBalance).toPlainString() : null;
        if (problem != null) return wrap(withBalance(answer("Fail", problem), user));
        String name = holderName(beneficiary.get("accountNumber").getAsString());
        BackendServer.Transaction transaction = debit(user, sender, beneficiary.get("accountNumber").getAsString(), VERIFY_CHARGE);
        transaction.details.addProperty("purpose", "Account verification");
        transaction.details.addProperty("beneficiaryName", name);
        beneficiary.addProperty("accountName", name);
        beneficiary.addProperty("isVerified", "1");
        JsonObject app = withBalance(answer("Success", "Account verified: " + name), user);
        app.addProperty("Beneficiary", name);
        return wrap(app);
    }

    /** dmt/DeleteBeneficiary: removes a beneficiary of the sender by id. */
    private JsonObject delete(JsonObject request) {
        BackendServer.User user = backend.authorized(request);
        if (user == null) return refused();
        Sender sender = sender(user, request);
        JsonObject beneficiary = sender == null ? null : find(sender, "id", field(request, "beneficiaryId"));
        if (beneficiary == null) return wrap(withBalance(answer("Fail", "Beneficiary not found"), user));
        sender.beneficiaries.remove(beneficiary);
        return wrap(withBalance(answer("Success", "Beneficiary " + beneficiary.get("accountName").getAsString() + " deleted"), user));
    }

    /**
     * dmt/PaymentTransfer: to a beneficiary of the sender by IMPS or NEFT; checks the PIN (when payments ask for it), the
     * amount (at most MAX_TRANSFER), the sender's monthly limit and the wallet (amount and charge), then debits it.
     */
    private JsonObject transfer(JsonObject request) {
        BackendServer.User user = backend.authorized(request);
        if (user == null) return refused();
        Sender sender = sender(user, request);
        JsonObject beneficiary = sender == null ? null : find(sender, "id", field(request, "beneficiaryId"));
        String mode = field(request, "paymentMode");
        BigDecimal amount = amount(field(request, "amount")), balance = amount(user.currentBalance);
        BigDecimal charge = amount.divide(new BigDecimal(100), 2, RoundingMode.HALF_UP).max(MIN_CHARGE), total = amount.add(charge);
        BigDecimal left = sender == null ? BigDecimal.ZERO : LIMIT.subtract(usedThisMonth(user, sender));
        String problem = beneficiary == null ? "Beneficiary not found"
                : !mode.equals("IMPS") && !mode.equals("NEFT") ? "Select IMPS or NEFT"
                : user.transferPinOn && (user.transactionPin == null || !user.transactionPin.equals(field(request, "transferPin"))) ? "Invalid transaction PIN"
                : amount.signum() <= 0 ? "Enter valid amount"
                : amount.compareTo(MAX_TRANSFER) > 0 ? "Maximum Rs " + MAX_TRANSFER.toPlainString() + " a transfer"
                : amount.compareTo(left) > 0 ? "Sender's monthly limit left: Rs " + left.toPlainString()
                : balance.compareTo(total) < 0 ? "Insufficient balance: your wallet has Rs " + balance.toPlainString() : null;
        if (problem != null) {
            JsonObject app = answer("Fail", problem);
            app.addProperty("currentBalance", balance.toPlainString());
            return wrap(app);
        }
        BackendServer.Transaction transaction = debit(user, sender, beneficiary.get("accountNumber").getAsString(), total);
        for (String key : new String[]{"bankName", "ifscCode"}) transaction.details.add(key, beneficiary.get(key));
        transaction.details.addProperty("beneficiaryName", beneficiary.get("accountName").getAsString());
        transaction.details.addProperty("mode", mode);
        transaction.details.addProperty("transferAmount", amount.toPlainString());
        transaction.details.addProperty("transactionCharge", charge.toPlainString());
        transaction.details.addProperty("reference", field(request, "transactionId"));
        JsonObject app = answer("Success", "Rs " + amount.toPlainString() + " sent to " + beneficiary.get("accountName").getAsString() + " by " + mode);
        app.addProperty("currentBalance", user.currentBalance);
        app.addProperty("transactionNumber", transaction.transactionNumber);
        app.addProperty("liveId", transaction.liveId);
        app.addProperty("time", String.valueOf(transaction.time));
        app.addProperty("mode", mode);
        app.addProperty("transactionAmount", amount.toPlainString());
        app.addProperty("transactionCharge", charge.toPlainString());
        app.addProperty("totalAmount", total.toPlainString());
        app.addProperty("transactionStatus", transaction.status);
        return wrap(app);
    }
}
