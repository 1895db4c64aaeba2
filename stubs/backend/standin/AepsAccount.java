package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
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
 * The backend stand-in's AEPS account of an agent: onboarding and its status, Aadhaar validation by OTP, the transfer
 * from the AEPS wallet to the main wallet, and the AEPS history and ledger (from the user's "AEPS" transactions).
 * Onboarding happens on a web page served here (the agent's URL from UserOnboarding): its form takes the agent's Aadhaar
 * and PAN, gives the agent a BC id and sends the browser to the address the app watches for, the setting
 * fullpay.onboardingReturn (by default this server's aeps/Onboarded). IsUserOnboard then names the agent's next step:
 * Aadhaar validation, a bank account (Payouts), a complete profile (address, pincode, state, city), then transactions.
 * e-KYC counts as done once the user's KYC "ekyc" is Approved.
 */
class AepsAccount {

    static final String RETURN_URL = System.getProperty("fullpay.onboardingReturn", BackendServer.URL + "aeps/Onboarded");

    /** An agent's AEPS account: its onboarding link, what the onboarding form gave, and the Aadhaar OTP waiting. */
    private static class Agent {
        final String token;
        String aadhaarNumber, panNumber, alternateMobile, requestId, otp;
        boolean aadhaarValidated;

        Agent(String token) {
            this.token = token;
        }
    }

    private final BackendServer backend;
    private final Map<String, Agent> agents = new HashMap<>();

    AepsAccount(BackendServer backend) {
        this.backend = backend;
        backend.route("/UserOnboarding", this::onboarding);
        backend.route("/IsUserOnboard", this::status);
        backend.route("/mobile/other/ValidateAadhaar", this::validateAadhaar);
        backend.route("/mobile/other/ValidateAadhaarOtp", this::validateAadhaarOtp);
        backend.route("/aeps/WalletTransfer", this::walletTransfer);
        backend.route("/aeps/AepsHistory", this::history);
        backend.route("/aeps/AepsLedgerReport", this::ledger);
        backend.page("/aeps/Onboarding", this::onboardingPage);
        backend.page("/aeps/Onboarded", fields -> "<html><body><p>AEPS onboarding complete</p></body></html>");
    }

    private Agent agent(BackendServer.User user) {
        return agents.computeIfAbsent(user.userId, id -> new Agent(backend.digits(16)));
    }

    /** UserOnboarding: the agent's onboarding page; refused once onboarded. */
    private JsonObject onboarding(JsonObject request) {
        BackendServer.User user = backend.authorized(request);
        if (user == null) return refused();
        JsonObject app = user.bcId != null ? answer("Fail", "AEPS onboarding is already complete, BC Id " + user.bcId)
                : answer("Success", "Complete your AEPS onboarding");
        if (user.bcId == null) app.addProperty("OnboardUrl", BackendServer.URL + "aeps/Onboarding?token=" + agent(user).token);
        app.addProperty("currentBalance", user.currentBalance);
        app.addProperty("aepsBalance", user.aepsBalance);
        return wrap(app);
    }

    /**
     * aeps/Onboarding?token=…: the onboarding form (Aadhaar, PAN, alternate mobile); its post, once valid, onboards the
     * agent (a BC id) and sends the browser to the return address.
     */
    private String onboardingPage(Map<String, String> fields) {
        Agent agent = null;
        BackendServer.User user = null;
        for (Map.Entry<String, Agent> entry : agents.entrySet()) {
            if (entry.getValue().token.equals(fields.get("token"))) {
                agent = entry.getValue();
                user = backend.user(entry.getKey());
            }
        }
        if (agent == null) return "<html><body><p>Invalid onboarding link</p></body></html>";
        String problem = null;
        if (user.bcId == null && fields.containsKey("aadhaarNumber")) {
            String aadhaar = fields.get("aadhaarNumber").trim(), pan = fields.getOrDefault("panNumber", "").trim().toUpperCase();
            String mobile = fields.getOrDefault("alternateMobile", "").trim();
            problem = !aadhaar.matches("\\d{12}") ? "Please enter valid Aadhaar number"
                    : !pan.matches("[A-Z]{5}[0-9]{4}[A-Z]") ? "Please enter valid PAN number"
                    : !mobile.isEmpty() && !mobile.matches("\\d{10}") ? "Please enter valid mobile number" : null;
            if (problem == null) {
                agent.aadhaarNumber = aadhaar;
                agent.panNumber = pan;
                agent.alternateMobile = mobile;
                user.bcId = "BC" + user.userId;
            }
        }
        if (user.bcId != null) {
            return "<html><head><meta http-equiv=\"refresh\" content=\"0; url=" + RETURN_URL + "\"></head><body><p>Onboarding of "
                    + user.name + " complete, BC Id " + user.bcId + "</p><a href=\"" + RETURN_URL + "\">Continue</a></body></html>";
        }
        return "<html><body><h3>AEPS onboarding: " + user.name + " (" + user.userId + ")</h3>" + (problem == null ? "" : "<p>" + problem + "</p>")
                + "<form method=\"post\" action=\"" + BackendServer.URL + "aeps/Onboarding?token=" + agent.token + "\">"
                + "<input name=\"aadhaarNumber\" placeholder=\"Aadhaar number\"><input name=\"panNumber\" placeholder=\"PAN number\">"
                + "<input name=\"alternateMobile\" placeholder=\"Alternate mobile\"><button type=\"submit\">Submit</button></form></body></html>";
    }

    private String placeName(String places, String idKey, String id, String nameKey) {
        for (JsonElement place : backend.company.getAsJsonArray(places)) {
            if (place.getAsJsonObject().get(idKey).getAsString().equals(id)) return place.getAsJsonObject().get(nameKey).getAsString();
        }
        return "";
    }

    /**
     * IsUserOnboard: refused until onboarded; then the agent's details, first bank account, e-KYC status and the next
     * step (openPage): AadhaarValidate, AddAccount, EditProfile, then TransactionStart.
     */
    private JsonObject status(JsonObject request) {
        BackendServer.User user = backend.authorized(request);
        if (user == null) return refused();
        if (user.bcId == null) {
            JsonObject app = answer("Fail", "Complete your AEPS onboarding first (KYC on the Home screen)");
            app.addProperty("currentBalance", user.currentBalance);
            return wrap(app);
        }
        Agent agent = agent(user);
        List<JsonObject> accounts = Payouts.bankAccounts(backend, user);
        boolean profileComplete = !user.address.isEmpty() && !user.pincode.isEmpty() && !user.stateId.isEmpty() && !user.cityId.isEmpty();
        String openPage = !agent.aadhaarValidated ? "AadhaarValidate" : accounts.isEmpty() ? "AddAccount" : !profileComplete ? "EditProfile" : "TransactionStart";
        JsonObject app = answer("Success", openPage);
        app.addProperty("currentBalance", user.currentBalance);
        app.addProperty("latitude", user.latitude);
        app.addProperty("longitude", user.longitude);
        BackendServer.Kyc ekyc = user.kyc.get("ekyc");
        app.addProperty("eKyc", ekyc != null && ekyc.status.equals("Approved") ? "Yes" : "No");
        app.addProperty("openPage", openPage);
        JsonObject detail = new JsonObject();
        detail.addProperty("name", user.name + (user.lname.isEmpty() ? "" : " " + user.lname));
        detail.addProperty("mobileNumber", user.mobileNumber);
        detail.addProperty("alternateMobile", agent.alternateMobile);
        detail.addProperty("aadharNumber", agent.aadhaarNumber);
        detail.addProperty("panNumber", agent.panNumber);
        detail.addProperty("address", user.address);
        detail.addProperty("cityName", placeName("city", "cityId", user.cityId, "cityName"));
        detail.addProperty("stateName", placeName("state", "stateId", user.stateId, "stateName"));
        detail.addProperty("pincode", user.pincode);
        detail.addProperty("bcId", user.bcId);
        app.add("userDetail", detail);
        JsonObject account = new JsonObject();
        for (String key : new String[]{"accountName", "bankName", "bankBranchName", "ifscCode", "accountNumber"}) {
            account.addProperty(key, accounts.isEmpty() || !accounts.get(0).has(key) ? "" : accounts.get(0).get(key).getAsString());
        }
        app.add("accountDetail", account);
        return wrap(app);
    }

    /** mobile/other/ValidateAadhaar: an OTP to the mobile linked with the onboarded agent's Aadhaar (printed: no SMS here). */
    private JsonObject validateAadhaar(JsonObject request) {
        BackendServer.User user = backend.authorized(request);
        if (user == null) return refused();
        Agent agent = agent(user);
        if (user.bcId == null) return wrap(answer("Fail", "Complete your AEPS onboarding first"));
        if (agent.aadhaarValidated) return wrap(answer("Fail", "Aadhaar is already validated"));
        agent.otp = backend.issueOtp("aadhaar:" + user.userId, user.mobileNumber, 6);
        agent.requestId = backend.digits(12);
        JsonObject app = answer("Success", "OTP sent to the mobile linked with Aadhaar XXXXXXXX" + agent.aadhaarNumber.substring(8));
        app.addProperty("requestId", agent.requestId);
        return wrap(app);
    }

    /** mobile/other/ValidateAadhaarOtp: the OTP of the request ValidateAadhaar issued validates the agent's Aadhaar. */
    private JsonObject validateAadhaarOtp(JsonObject request) {
        BackendServer.User user = backend.authorized(request);
        if (user == null) return refused();
        Agent agent = agent(user);
        if (agent.otp == null || !agent.requestId.equals(field(request, "requestId")) || !agent.otp.equals(field(request, "otp"))) {
            return wrap(answer("Fail", "Invalid OTP"));
        }
        agent.otp = null;
        agent.aadhaarValidated = true;
        return wrap(answer("Success", "Aadhaar validated"));
    }

    /** aeps/WalletTransfer: moves the amount from the AEPS wallet to the main ("Recharge") wallet, recorded as a debit of the AEPS wallet. */
    private JsonObject walletTransfer(JsonObject request) {
        BackendServer.User user = backend.authorized(request);
        if (user == null) return refused();
        BigDecimal balance = amount(user.aepsBalance), amount;
        try {
            amount = new BigDecimal(field(request, "amount")).setScale(2, RoundingMode.HALF_UP);
        } catch (RuntimeException e) {
            amount = BigDecimal.ZERO;
        }
        JsonObject app = null;
        if (!field(request, "wallet").equals("Recharge")) app = answer("Fail", "Select wallet");
        else if (amount.signum() <= 0) app = answer("Fail", "Enter valid amount");
        else if (balance.compareTo(amount) < 0) app = answer("Fail", "Insufficient balance: your AEPS wallet has Rs " + balance.toPlainString());
        if (app == null) {
            JsonObject operator = new JsonObject();
            operator.addProperty("operatorType", "Wallet Transfer");
            operator.addProperty("operatorId", "AEPS");
            operator.addProperty("operatorName", "AEPS to Main Wallet");
            operator.addProperty("operatorIcon", "");
            BackendServer.Transaction transaction = backend.transaction(operator, user.userId, amount, balance, false);
            transaction.details.addProperty("wallet", "AEPS");
            user.aepsBalance = transaction.closingBalance.toPlainString();
            user.currentBalance = amount(user.currentBalance).add(amount).toPlainString();
            user.transactions.add(transaction);
            backend.addNotification(user, "Wallet credited", "Rs " + amount.toPlainString() + " was moved from your AEPS wallet to your wallet.", transaction.time);
            app = answer("Success", "Rs " + amount.toPlainString() + " moved to your wallet");
        }
        app.addProperty("currentBalance", user.currentBalance);
        app.addProperty("aepsBalance", user.aepsBalance);
        return wrap(app);
    }

    private static String detail(BackendServer.Transaction transaction, String key) {
        JsonElement value = transaction.details.get(key);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    /** What a list answers: its records, or Fail when the dates are not valid or the first page is empty. */
    private static JsonObject listed(BackendServer.User user, JsonObject request, List<?> selected, String key, JsonArray records) {
        JsonObject app = selected == null ? answer("Fail", "Select valid date range.")
                : records.size() == 0 && field(request, "index").equals("0") ? answer("Fail", "No transactions found")
                : answer("Success", records.size() + " transactions");
        app.addProperty("currentBalance", user.currentBalance);
        app.add(key, records);
        return wrap(app);
    }

    /**
     * aeps/AepsHistory: the user's AEPS ("AePS") and payout ("Payout") transactions of the type asked ("All" for
     * both), with the status and the mobile or account number asked, if any.
     */
    private JsonObject history(JsonObject request) {
        BackendServer.User user = backend.authorized(request);
        if (user == null) return refused();
        String type = field(request, "operatorType"), status = field(request, "status"), number = field(request, "mobileNumber");
        List<BackendServer.Transaction> selected = select(user, request, transaction -> {
            String shown = transaction.operatorType.equals("AEPS") ? "AePS" : transaction.operatorType;
            return (type.equals("All") ? shown.equals("AePS") || shown.equals("Payout") || shown.equals("mATM") : shown.equals(type))
                    && (status.isEmpty() || transaction.status.equals(status))
                    && (number.isEmpty() || transaction.accountNumber.equals(number) || detail(transaction, "mobileNumber").equals(number));
        });
        JsonArray records = new JsonArray();
        if (selected != null) for (BackendServer.Transaction transaction : selected) {
            JsonObject record = new JsonObject();
            record.addProperty("transactionId", transaction.transactionId);
            record.addProperty("transactionNumber", transaction.transactionNumber);
            record.addProperty("transactionAmount", transaction.amount.toPlainString());
            record.addProperty("transactionStatus", transaction.status);
            record.addProperty("rrn", transaction.liveId);
            record.addProperty("accountBalance", transaction.closingBalance.toPlainString());
            record.addProperty("operatorName", transaction.operatorName);
            record.addProperty("operatorType", transaction.operatorType.equals("AEPS") ? "AePS" : transaction.operatorType);
            record.addProperty("bankName", detail(transaction, "bankName"));
            record.addProperty("endCustMobile", detail(transaction, "mobileNumber"));
            record.addProperty("aadhaarNumber", detail(transaction, "aadharNumber"));
            record.addProperty("accountNumber", transaction.accountNumber);
            record.addProperty("addDate", String.valueOf(transaction.time));
            records.add(record);
        }
        return listed(user, request, selected, "records", records);
    }

    /** aeps/AepsLedgerReport: the movements of the AEPS wallet: AEPS transactions of an amount, payouts and transfers from it. */
    private JsonObject ledger(JsonObject request) {
        BackendServer.User user = backend.authorized(request);
        if (user == null) return refused();
        List<BackendServer.Transaction> selected = select(user, request, transaction ->
                transaction.operatorType.equals("AEPS") && transaction.amount.signum() != 0 || detail(transaction, "wallet").equals("AEPS"));
        JsonArray records = new JsonArray();
        if (selected != null) for (BackendServer.Transaction transaction : selected) {
            JsonObject record = new JsonObject();
            record.addProperty("transactionId", transaction.transactionId);
            record.addProperty("transactionNumber", transaction.transactionNumber);
            record.addProperty("addDate", String.valueOf(transaction.time));
            record.addProperty("commissionAmount", "0.00");
            record.addProperty("crDrAmount", transaction.amount.toPlainString());
            record.addProperty("requestTimeStatus", transaction.status);
            record.addProperty("responseMessage", transaction.operatorName + " " + transaction.accountNumber);
            record.addProperty("surchargeAmount", "0.00");
            record.addProperty("transactionAmount", transaction.amount.toPlainString());
            record.addProperty("transactionStatus", transaction.status);
            record.addProperty("transactionType", transaction.credit ? "Credit" : "Debit");
            record.addProperty("userBalance", transaction.closingBalance.toPlainString());
            records.add(record);
        }
        return listed(user, request, selected, "record", records);
    }
}
