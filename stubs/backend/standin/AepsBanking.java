package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.math.BigDecimal;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static standin.BackendServer.amount;
import static standin.BackendServer.answer;
import static standin.BackendServer.field;
import static standin.BackendServer.refused;
import static standin.BackendServer.wrap;

/**
 * The backend stand-in's AEPS banking (Aadhaar-enabled payments through the agent's fingerprint reader): the banks,
 * daily 2FA, e-KYC, balance inquiry, cash withdrawal, Aadhaar Pay and mini statement. Each transaction is recorded in
 * the user's transactions under an operator of type "AEPS" (ids 401-404); a cash withdrawal credits the agent's AEPS wallet.
 * The fingerprint arrives as the RD service's PID block (the app sends org.json's JSON of its XML). A customer's account
 * at a bank has an opening balance computed from the Aadhaar number and the bank; what is drawn here is its statement.
 * An agent whose e-KYC is done has user.kyc "ekyc" Approved.
 */
class AepsBanking {

    static final String BALANCE = "401", WITHDRAWAL = "402", STATEMENT = "403", AADHAAR_PAY = "404";
    /** The banks, as {bankName, iinno, whether it takes Aadhaar Pay}. */
    private static final String[][] BANKS = {{"State Bank of India", "607094", "Yes"}, {"HDFC Bank", "607152", "Yes"},
            {"ICICI Bank", "508534", "Yes"}, {"Axis Bank", "607153", "No"}, {"Punjab National Bank", "607027", "Yes"}, {"Bank of Baroda", "606985", "No"}};

    private final BackendServer backend;
    /** The day each agent last passed the 2FA of a service ("AEPS" or "AP"), by "userId:service". */
    private final Map<String, String> twoFactorDays = new HashMap<>();
    /** The entries drawn here from each customer's account, oldest first, by "aadhaar:iin", as {txnType, amount, date, narration}. */
    private final Map<String, List<JsonObject>> entries = new HashMap<>();
    /** The e-KYC each agent has begun, by user id: {primaryKeyId, encodeFPTxnId, otp, verified}. */
    private final Map<String, JsonObject> ekyc = new HashMap<>();
    private final SecureRandom random = new SecureRandom();
    private int nextKyc = 1;

    AepsBanking(BackendServer backend) {
        this.backend = backend;
        backend.addOperator("AEPS", BALANCE, "Balance Inquiry");
        backend.addOperator("AEPS", WITHDRAWAL, "Cash Withdrawal");
        backend.addOperator("AEPS", STATEMENT, "Mini Statement");
        backend.addOperator("AEPS", AADHAAR_PAY, "Aadhaar Pay");
        backend.route("/BankList", this::bankList);
        backend.route("/Twofa", this::twoFactor);
        backend.route("/BalanceInquiry", request -> transact(request, BALANCE));
        backend.route("/CashWithdrawal", request -> transact(request, WITHDRAWAL));
        backend.route("/MiniStatement", request -> transact(request, STATEMENT));
        backend.route("/AadhaarPay", request -> transact(request, AADHAAR_PAY));
        backend.route("/sendOtp", this::sendOtp);
        backend.route("/verifyOtp", this::verifyOtp);
        backend.route("/Ekyc", this::ekyc);
    }

    private static String today() {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date());
    }

    private static String[] bank(String iin) {
        for (String[] bank : BANKS) if (bank[1].equals(iin)) return bank;
        return null;
    }

    /** BankList: the AEPS banks ("AEPS"), or those that take Aadhaar Pay ("APAY"), as {bankName, iinno}. */
    private JsonObject bankList(JsonObject request) {
        BackendServer.User user = backend.authorized(request);
        if (user == null) return refused();
        String type = field(request, "bankType");
        if (!type.equals("AEPS") && !type.equals("APAY")) return wrap(answer("Fail", "Select bank type"));
        JsonArray banks = new JsonArray();
        for (String[] bank : BANKS) {
            if (type.equals("APAY") && bank[2].equals("No")) continue;
            JsonObject record = new JsonObject();
            record.addProperty("bankName", bank[0]);
            record.addProperty("iinno", bank[1]);
            banks.add(record);
        }
        JsonObject app = answer("Success", banks.size() + " banks");
        app.add("record", banks);
        return wrap(app);
    }

    /** What is wrong with the PID block the RD service returned (errCode 0 and a Data element needed), or null. */
    static String pidProblem(String deviceResponse) {
        JsonObject pid = null;
        try {
            JsonElement parsed = JsonParser.parseString(deviceResponse);
            if (parsed.isJsonObject() && parsed.getAsJsonObject().get("PidData") instanceof JsonObject) pid = parsed.getAsJsonObject().getAsJsonObject("PidData");
        } catch (RuntimeException e) {
            pid = null;
        }
        if (pid == null || !(pid.get("Resp") instanceof JsonObject)) return "Capture the fingerprint first";
        JsonObject resp = pid.getAsJsonObject("Resp");
        if (!resp.has("errCode") || !resp.get("errCode").getAsString().equals("0")) {
            return "Fingerprint capture failed" + (resp.has("errInfo") ? ": " + resp.get("errInfo").getAsString() : "");
        }
        JsonElement data = pid.get("Data");
        if (data == null || (data.isJsonObject() ? !data.getAsJsonObject().has("content") : data.getAsString().isEmpty())) return "Fingerprint data missing, capture again";
        return null;
    }

    /** Twofa: the agent's daily authentication, by their Aadhaar number and fingerprint, for AEPS ("AEPS") or Aadhaar Pay ("AP"). */
    private JsonObject twoFactor(JsonObject request) {
        BackendServer.User user = backend.authorized(request);
        if (user == null) return refused();
        String service = field(request, "serviceType");
        String problem = !service.equals("AEPS") && !service.equals("AP") ? "Select service"
                : !field(request, "aadharNumber").matches("\\d{12}") ? "Invalid Aadhaar number"
                : pidProblem(field(request, "deviceResponse"));
        if (problem != null) return wrap(answer("Fail", problem));
        twoFactorDays.put(user.userId + ":" + service, today());
        JsonObject app = answer("Success", "Authentication successful: " + (service.equals("AP") ? "Aadhaar Pay" : "AEPS") + " transactions are open for today");
        app.addProperty("responseCode", "00");
        return wrap(app);
    }

    private List<JsonObject> entries(String aadhaar, String iin) {
        return entries.computeIfAbsent(aadhaar + ":" + iin, key -> new ArrayList<>());
    }

    /** The customer's balance at the bank: an opening balance from the Aadhaar number and the bank (Rs 1000 to 25000), less what was drawn here. */
    private BigDecimal customerBalance(String aadhaar, String iin) {
        BigDecimal balance = BigDecimal.valueOf(100_000 + Math.floorMod((aadhaar + iin).hashCode(), 2_400_000), 2);
        for (JsonObject entry : entries(aadhaar, iin)) balance = balance.subtract(entry.get("amount").getAsBigDecimal());
        return balance;
    }

    /**
     * BalanceInquiry, CashWithdrawal, MiniStatement and AadhaarPay: a 12-digit Aadhaar number, the customer's mobile, a bank
     * (one taking Aadhaar Pay for it), an amount for withdrawals and payments, the fingerprint, and the agent's 2FA of the day
     * (else answered with responseCode FP069, as the app expects). A withdrawal or payment is debited from the customer's
     * account and credited to the agent's AEPS wallet; each transaction is recorded.
     */
    private JsonObject transact(JsonObject request, String operatorId) {
        BackendServer.User user = backend.authorized(request);
        if (user == null) return refused();
        String aadhaar = field(request, "aadharNumber"), iin = field(request, "bankId"), mobile = field(request, "mobileNumber");
        boolean moves = operatorId.equals(WITHDRAWAL) || operatorId.equals(AADHAAR_PAY);
        BigDecimal amount = moves ? amount(field(request, "amount")) : BigDecimal.ZERO.setScale(2);
        String[] bank = bank(iin);
        String problem = !aadhaar.matches("\\d{12}") ? "Invalid Aadhaar number"
                : !mobile.matches("\\d{10}") ? "Invalid mobile number"
                : bank == null || (operatorId.equals(AADHAAR_PAY) && bank[2].equals("No")) ? "Select bank"
                : moves && amount.signum() <= 0 ? "Enter valid amount"
                : pidProblem(field(request, "deviceResponse"));
        if (problem != null) return wrap(answer("Fail", problem));
        if (!today().equals(twoFactorDays.get(user.userId + ":" + (operatorId.equals(AADHAAR_PAY) ? "AP" : "AEPS")))) {
            JsonObject app = answer("Success", "Daily authentication is due: authenticate with your fingerprint first");
            app.addProperty("responseCode", "FP069");
            return wrap(app);
        }
        BigDecimal balance = customerBalance(aadhaar, iin);
        if (amount.compareTo(balance) > 0) return wrap(answer("Fail", "Insufficient funds in the customer's account"));
        JsonObject operator = backend.operator(operatorId);
        BackendServer.Transaction transaction = backend.transaction(operator, "XXXXXXXX" + aadhaar.substring(8), amount, amount(user.aepsBalance), true);
        transaction.details.addProperty("bankName", bank[0]);
        transaction.details.addProperty("mobileNumber", mobile);
        transaction.details.addProperty("aadharNumber", transaction.accountNumber);
        transaction.details.addProperty("bankRRN", transaction.liveId);
        user.aepsBalance = transaction.closingBalance.toPlainString();
        user.transactions.add(transaction);
        String date = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss").format(new Date(transaction.time * 1000));
        if (moves) {
            JsonObject entry = new JsonObject();
            entry.addProperty("txnType", "Dr");
            entry.addProperty("amount", amount.toPlainString());
            entry.addProperty("date", date.substring(0, 10));
            entry.addProperty("narration", (operatorId.equals(WITHDRAWAL) ? "AEPS CW/" : "AADHAAR PAY/") + transaction.liveId + "/" + user.outletName);
            entries(aadhaar, iin).add(entry);
            balance = balance.subtract(amount);
        }
        JsonObject app = answer("Success", operator.get("operatorName").getAsString() + (moves ? " of Rs " + amount.toPlainString() : "") + " successful");
        app.addProperty("responseCode", "00");
        app.addProperty("status", transaction.status);
        app.addProperty("transactionId", transaction.transactionNumber);
        JsonObject data = new JsonObject();
        data.addProperty("transactionNumber", transaction.transactionNumber);
        data.addProperty("dateTime", date);
        data.addProperty("bankRRN", transaction.liveId);
        data.addProperty("transactionType", operator.get("operatorName").getAsString());
        data.addProperty("balanceAmount", balance.toPlainString());
        if (moves) data.addProperty("transactionAmount", amount.toPlainString());
        app.add("data", data);
        if (operatorId.equals(STATEMENT)) {
            JsonArray statement = new JsonArray();
            List<JsonObject> drawn = entries(aadhaar, iin);
            for (int i = drawn.size() - 1; i >= Math.max(0, drawn.size() - 5); i--) statement.add(drawn.get(i).deepCopy());
            app.add("dataList", statement);
        }
        return wrap(app);
    }

    /** sendOtp: begins the agent's e-KYC with an OTP to their registered mobile; answers the ids the next steps carry. */
    private JsonObject sendOtp(JsonObject request) {
        BackendServer.User user = backend.authorized(request);
        if (user == null) return refused();
        JsonObject kyc = new JsonObject();
        kyc.addProperty("primaryKeyId", String.valueOf(nextKyc++));
        kyc.addProperty("encodeFPTxnId", "EKYC" + Long.toString(Math.abs(random.nextLong()), 36).toUpperCase());
        kyc.addProperty("otp", backend.issueOtp("ekyc:" + user.userId, user.mobileNumber, 6));
        kyc.addProperty("verified", false);
        ekyc.put(user.userId, kyc);
        JsonObject app = answer("Success", "OTP sent to your registered mobile number");
        app.addProperty("primaryKeyId", kyc.get("primaryKeyId").getAsString());
        app.addProperty("encodeFPTxnId", kyc.get("encodeFPTxnId").getAsString());
        return wrap(app);
    }

    /** The agent's e-KYC that the request carries the ids of, or null. */
    private JsonObject ekycOf(BackendServer.User user, JsonObject request) {
        JsonObject kyc = ekyc.get(user.userId);
        if (kyc == null || !kyc.get("primaryKeyId").getAsString().equals(field(request, "primaryKeyId"))
                || !kyc.get("encodeFPTxnId").getAsString().equals(field(request, "encodeFPTxnId"))) return null;
        return kyc;
    }

    /** verifyOtp: the OTP sent for this e-KYC. */
    private JsonObject verifyOtp(JsonObject request) {
        BackendServer.User user = backend.authorized(request);
        if (user == null) return refused();
        JsonObject kyc = ekycOf(user, request);
        if (kyc == null) return wrap(answer("Fail", "Send the OTP first"));
        if (!kyc.get("otp").getAsString().equals(field(request, "otp"))) return wrap(answer("Fail", "Invalid OTP"));
        kyc.addProperty("verified", true);
        return wrap(answer("Success", "OTP verified: capture your fingerprint"));
    }

    /** Ekyc: the agent's fingerprint after the OTP; completes the e-KYC (user.kyc "ekyc" Approved). */
    private JsonObject ekyc(JsonObject request) {
        BackendServer.User user = backend.authorized(request);
        if (user == null) return refused();
        JsonObject kyc = ekycOf(user, request);
        String problem = kyc == null || !kyc.get("verified").getAsBoolean() ? "Verify the OTP first" : pidProblem(field(request, "deviceResponse"));
        if (problem != null) return wrap(answer("Fail", problem));
        BackendServer.Kyc done = new BackendServer.Kyc();
        done.status = "Approved";
        done.message = "e-KYC completed with the " + field(request, "device") + " device";
        done.details.addProperty("primaryKeyId", kyc.get("primaryKeyId").getAsString());
        user.kyc.put("ekyc", done);
        ekyc.remove(user.userId);
        JsonObject app = answer("Success", "e-KYC completed");
        app.addProperty("aepsBalance", user.aepsBalance);
        app.addProperty("currentBalance", user.currentBalance);
        app.addProperty("dmtBalance", user.dmtBalance);
        return wrap(app);
    }
}
