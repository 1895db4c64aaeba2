package standin;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for FullPay's backend server, which can't be had here. It answers the app's endpoints at
 * the paths app/api/PaymentApi.java names, computing each answer from the request and its in-memory
 * state. It listens where the app's one server setting (system property fullpay.backend) points.
 */
public class BackendServer {

    public static final String URL = System.getProperty("fullpay.backend", "http://127.0.0.1:8181/");

    /** The company's settings that GeneralApi hands out; "appwithoutLogin" lets guests in. */
    public final JsonObject company = new JsonObject();

    /** Banners handed out at login, GetBalance and GetBannerAndNews, each {"imgUrl": ...}. */
    public final JsonArray banners = new JsonArray();

    /** Ads (AdList), each {recordId, title, description, imageUrl, webUrl, addDate, status}; only status "Active" ones are listed. */
    public final JsonArray ads = new JsonArray();

    /** The company's social pages that GetBalance hands out (facebookUrl, instagramUrl, twitterUrl, youtubeUrl). */
    public final JsonObject links = new JsonObject();

    /** The one-time account charge an unpaid account pays: activationAmount, transactionAmount (its tax) and rentalType. */
    public final JsonObject accountCharge = new JsonObject();

    /** The company's bank accounts (CompanyAccountDetails' accountDetais), its payment gateways (pgDetails) and their charges (chargeDetails). */
    public final JsonArray companyAccounts = new JsonArray(), paymentGateways = new JsonArray(), gatewayCharges = new JsonArray();

    /** The banks money transfer and bank KYC offer, each {bankId, bankName}. */
    public final JsonArray dmtBanks = new JsonArray();

    /** An account of the app's users; tests may read it and switch otpLogin, paid and transferPinOn. */
    public static class User {
        public String userId, password, name, outletName, mobileNumber, email, address, userType, parentId;
        public String lname = "", gstin = "", pincode = "", cityId = "", stateId = "", gender = "", latitude = "", longitude = "";
        public String currentBalance = "0.00", dmtBalance = "0.00", aepsBalance = "0.00";
        /** The transaction PIN (null until set) and whether payments ask for it (GetBalance's isTransferPin "on"/"off"). */
        public String transactionPin, bcId;
        public volatile boolean otpLogin, transferPinOn;
        /** Whether the account charge is paid (GetBalance's isPaid); an unpaid account pays it with PayAccountCharge. */
        public volatile boolean paid = true;
        /** The user's notifications, newest first, as NotificationList's records. */
        public final List<JsonObject> notifications = new ArrayList<>();
        /** KYC submissions by document: "pan", "aadhaar", "shop", "bank", "video". */
        public final Map<String, Kyc> kyc = new LinkedHashMap<>();
        /** The payments the user made from the wallet, oldest first. */
        public final List<Transaction> transactions = new ArrayList<>();
        /**
         * The member network (Members.java): whether the account may log in (UpdateUserStatus blocks it), when it was opened,
         * the slab of its parent's it is on, the auto-credit its parent set and the most one transfer from the parent may
         * credit it while that is "Active".
         */
        public volatile boolean active = true;
        public final long addDate = System.currentTimeMillis() / 1000;
        public volatile String slabId = "", autoCredit = "Deactive", autoCreditLimit = "0.00";
    }

    /** A movement of a balance (a recharge, a bill, a payout; a credit such as money added): what, to whom, the balance around it, its status. */
    public static class Transaction {
        public final String transactionId, transactionNumber, operatorType, operatorId, operatorName, operatorIcon, accountNumber;
        public final BigDecimal amount, openingBalance, closingBalance;
        public final boolean credit;
        public final long time = System.currentTimeMillis() / 1000;
        public volatile String status = "Success", liveId;
        /** What else the payment carried (customer name, bill number, …), by the request's keys. */
        public final JsonObject details = new JsonObject();

        Transaction(String transactionId, String transactionNumber, JsonObject operator, String accountNumber, BigDecimal amount, BigDecimal openingBalance, boolean credit) {
            this.transactionId = transactionId;
            this.transactionNumber = transactionNumber;
            this.operatorType = operator.get("operatorType").getAsString();
            this.operatorId = operator.get("operatorId").getAsString();
            this.operatorName = operator.get("operatorName").getAsString();
            this.operatorIcon = operator.get("operatorIcon").getAsString();
            this.accountNumber = accountNumber;
            this.amount = amount;
            this.openingBalance = openingBalance;
            this.credit = credit;
            this.closingBalance = credit ? openingBalance.add(amount) : openingBalance.subtract(amount);
        }
    }

    /** A KYC submission: what was sent, when, and its status ("Pending", "Approved" or "Rejected") with a message. */
    public static class Kyc {
        public volatile String status = "Pending", message;
        public final JsonObject details = new JsonObject();
        public final long submitted = System.currentTimeMillis() / 1000;
    }

    /** The session a login opened: the Authentication header's key and the tokenNumber. */
    private static class Session {
        final String authoKey, tokenNumber;

        Session(String authoKey, String tokenNumber) {
            this.authoKey = authoKey;
            this.tokenNumber = tokenNumber;
        }
    }

    private final Map<String, User> users = new LinkedHashMap<>();
    private final Map<String, Session> sessions = new HashMap<>();
    /** OTPs waiting to be checked, by what they were issued for ("login:FP1001", "mobile:98…", …). */
    private final Map<String, String> otps = new HashMap<>();
    /** Sign-up OTPs the user has verified, by "mobile:…"/"email:…". */
    private final Map<String, String> verified = new HashMap<>();
    /** The last OTP sent to each mobile number or e-mail address. */
    private final Map<String, String> sent = new HashMap<>();
    /** Which user each device asked a password reset for. */
    private final Map<String, String> resettingDevices = new HashMap<>();
    private final SecureRandom random = new SecureRandom();
    private int nextUserNumber = 1001, nextNotification = 1;

    /** The services' operators and billers, each {operatorId, operatorName, operatorType, operatorIcon, status, …}. */
    public final JsonArray operators = new JsonArray();
    private int nextTransaction = 1;

    /** The commission slabs, which the member network puts members on. */
    Slabs slabs;

    private final Map<String, Function<JsonObject, JsonObject>> routes = new HashMap<>();
    /** Web pages (payment gateways' pages), answered as HTML from the request's form fields (query and form body). */
    private final Map<String, Function<Map<String, String>, String>> pages = new HashMap<>();
    private final Gson gson = new Gson();
    private HttpServer server;

    public BackendServer() {
        company.addProperty("companyName", "FullPay");
        company.addProperty("phoneNumber", "1800000000");
        company.addProperty("custSupportMobile", "1800000001");
        company.addProperty("custSupportEmail", "support@fullpay.invalid");
        company.addProperty("salesPersonEmail", "sales@fullpay.invalid");
        company.addProperty("appwithoutLogin", "off");
        JsonArray states = new JsonArray(), cities = new JsonArray();
        addPlace(states, cities, "1", "Maharashtra", new String[]{"Mumbai", "Pune"});
        addPlace(states, cities, "2", "Karnataka", new String[]{"Bengaluru", "Mysuru"});
        company.add("state", states);
        company.add("city", cities);

        company.addProperty("news", "Welcome to FullPay: recharges, bill payments and money transfer in one place.");

        User demo = addUser("Retailer", "Demo User", "Demo Store", "9876543210", "demo@fullpay.invalid", "0");
        demo.password = "demo@123";
        demo.address = "12 Market Road, Pune";
        demo.currentBalance = "5000.00";
        demo.dmtBalance = "2500.00";
        demo.aepsBalance = "1200.00";
        demo.lname = "User";
        demo.pincode = "411001";
        demo.stateId = "1";
        demo.cityId = "102";
        demo.gender = "Male";
        demo.transactionPin = "1234";
        // The shop's location, as a saved profile keeps it (AEPS transactions are allowed near it).
        demo.latitude = "18.5204";
        demo.longitude = "73.8567";
        long now = System.currentTimeMillis() / 1000;
        addNotification(demo, "Welcome", "Welcome to FullPay, Demo User. Your account is ready.", now - 3 * 86400);
        addNotification(demo, "Wallet credited", "Rs 5000.00 was added to your wallet.", now - 2 * 86400);
        addNotification(demo, "New offer", "Zero charges on UPI wallet top-ups this week.", now - 3600);
        // The demo retailer's distributor, a user with members (the demo retailer is one).
        User distributor = addUser("Distributor", "Demo Distributor", "Demo Distribution", "9876500001", "distributor@fullpay.invalid", "0");
        distributor.password = "dist@123";
        distributor.address = "5 Station Road, Pune";
        distributor.currentBalance = "25000.00";
        distributor.pincode = "411001";
        distributor.stateId = "1";
        distributor.cityId = "102";
        distributor.transactionPin = "1234";
        distributor.latitude = "18.5196";
        distributor.longitude = "73.8553";
        demo.parentId = distributor.userId;

        for (int i = 1; i <= 2; i++) {
            JsonObject banner = new JsonObject();
            banner.addProperty("imgUrl", URL + "images/banner" + i + ".png");
            banners.add(banner);
        }
        addAd("1", "Recharge and win", "Cashback on every mobile recharge above Rs 199.", now - 86400);
        addAd("2", "Open a bank account", "Open a savings account at your FullPay outlet.", now - 7200);
        links.addProperty("facebookUrl", "https://www.facebook.com/fullpay");
        links.addProperty("instagramUrl", "https://www.instagram.com/fullpay");
        links.addProperty("twitterUrl", "https://twitter.com/fullpay");
        links.addProperty("youtubeUrl", "https://www.youtube.com/@fullpay");
        accountCharge.addProperty("activationAmount", "499.00");
        accountCharge.addProperty("transactionAmount", "89.82");
        accountCharge.addProperty("rentalType", "One Time");
        addCompanyAccount("FullPay Services Pvt Ltd", "50200012345678", "HDFC Bank", "Pune Camp", "HDFC0000123", URL + "images/qr-hdfc.png");
        addCompanyAccount("FullPay Services Pvt Ltd", "32145678901", "State Bank of India", "Mumbai Fort", "SBIN0001234", "");
        String[][] gateways = {{"UPI", "on"}, {"Razorpay", "on"}, {"CCAvenue", "off"}, {"UpiGateway", "off"}, {"Paytm", "off"}, {"Cashfree", "off"}};
        for (int i = 0; i < gateways.length; i++) {
            JsonObject gateway = new JsonObject();
            gateway.addProperty("recordId", String.valueOf(i + 1));
            gateway.addProperty("pgName", gateways[i][0]);
            gateway.addProperty("isActive", gateways[i][1]);
            paymentGateways.add(gateway);
        }
        String[][] charges = {{"UPI", "0", "on"}, {"Card", "1.5", "off"}};
        for (int i = 0; i < charges.length; i++) {
            JsonObject charge = new JsonObject();
            charge.addProperty("recordId", String.valueOf(i + 1));
            charge.addProperty("mode", charges[i][0]);
            charge.addProperty("charge", charges[i][1]);
            charge.addProperty("isFixed", charges[i][2]);
            gatewayCharges.add(charge);
        }
        String[] banks = {"State Bank of India", "HDFC Bank", "ICICI Bank", "Axis Bank", "Punjab National Bank"};
        for (int i = 0; i < banks.length; i++) {
            JsonObject bank = new JsonObject();
            bank.addProperty("bankId", String.valueOf(i + 1));
            bank.addProperty("bankName", banks[i]);
            dmtBanks.add(bank);
        }

        routes.put("/GeneralApi", request -> generalInfo());
        routes.put("/Login", this::login);
        routes.put("/LoginOtp", this::loginOtp);
        routes.put("/GetMobileOtp", request -> sendSignupOtp("mobile", field(request, "mobileNumber")));
        routes.put("/VerifyMobileOtp", request -> verifySignupOtp("mobile", field(request, "mobileNumber"), field(request, "otp")));
        routes.put("/GetEmailOtp", request -> sendSignupOtp("email", field(request, "email")));
        routes.put("/VerifyEmailOtp", request -> verifySignupOtp("email", field(request, "email"), field(request, "otp")));
        routes.put("/GetChildTypes", this::childTypes);
        routes.put("/SignupUser", this::signup);
        routes.put("/ForgotPassword", this::forgotPassword);
        routes.put("/ForgotPasswordOtp", this::resetPassword);
        routes.put("/GetBalance", this::balance);
        routes.put("/PayAccountCharge", this::payAccountCharge);
        routes.put("/GetBannerAndNews", request -> bannerAndNews());
        routes.put("/AdList", request -> adList());
        routes.put("/NotificationList", this::notificationList);
        routes.put("/CompanyAccountDetails", this::companyAccountDetails);
        routes.put("/UpdatePassword", this::updatePassword);
        routes.put("/UpdatePin", this::updatePin);
        routes.put("/UpdatePinOtp", this::sendPinOtp);
        routes.put("/UpdatePinByOtp", this::resetPin);
        routes.put("/ProfileDetails", this::profileDetails);
        routes.put("/UpdateProfile", this::updateProfile);
        routes.put("/v1/UserKycStatus", this::kycStatus);
        routes.put("/v1/UserPanKyc", this::panKyc);
        routes.put("/v1/UserAadhaarKyc", this::aadhaarKyc);
        routes.put("/v1/UserShopKyc", this::shopKyc);
        routes.put("/v1/UserBankKyc", this::bankKyc);
        routes.put("/v1/UserVideoKyc", this::videoKyc);
        routes.put("/dmt/GetDmtBank", this::dmtBankList);
        new Recharges(this);
        new BillPayments(this);
        new PanCards(this);
        new Wallet(this);
        new Payouts(this);
        new AepsBanking(this);
        new AepsAccount(this);
        new Matm(this);
        new DmtTransfers(this);
        new DmtExpress(this);
        new Histories(this);
        new FundReports(this);
        new Commissions(this);
        slabs = new Slabs(this);
        new Members(this);
        new Shop(this);
        new Cms(this);
    }

    /** Answers requests at the path (as PaymentApi names it, with a leading "/") with the handler. */
    void route(String path, Function<JsonObject, JsonObject> handler) {
        routes.put(path, handler);
    }

    /** Answers requests at the path with the HTML page the handler makes of the request's form fields. */
    void page(String path, Function<Map<String, String>, String> handler) {
        pages.put(path, handler);
    }

    /** The fields of a query string or form body (application/x-www-form-urlencoded). */
    static Map<String, String> form(String encoded) {
        Map<String, String> fields = new HashMap<>();
        if (encoded == null) return fields;
        for (String pair : encoded.split("&")) {
            int equals = pair.indexOf('=');
            if (equals > 0) fields.put(URLDecoder.decode(pair.substring(0, equals), StandardCharsets.UTF_8), URLDecoder.decode(pair.substring(equals + 1), StandardCharsets.UTF_8));
        }
        return fields;
    }

    /** Adds an operator of the service type ("Prepaid", "DTH", "Electricity", …), up and not special. */
    JsonObject addOperator(String operatorType, String operatorId, String operatorName) {
        JsonObject operator = new JsonObject();
        operator.addProperty("operatorId", operatorId);
        operator.addProperty("operatorName", operatorName);
        operator.addProperty("operatorType", operatorType);
        operator.addProperty("operatorIcon", URL + "images/operator" + operatorId + ".png");
        operator.addProperty("status", "UP");
        operator.addProperty("isSpecial", "off");
        operators.add(operator);
        return operator;
    }

    /** The operator with this id, or null. */
    public JsonObject operator(String operatorId) {
        for (JsonElement operator : operators) {
            if (operator.getAsJsonObject().get("operatorId").getAsString().equals(operatorId)) return operator.getAsJsonObject();
        }
        return null;
    }

    /** A new transaction, numbered in the one series of all services, of the amount on a balance: a debit or a credit. */
    synchronized Transaction transaction(JsonObject operator, String accountNumber, BigDecimal amount, BigDecimal openingBalance, boolean credit) {
        int number = nextTransaction++;
        Transaction transaction = new Transaction(String.valueOf(number), "FP" + (100000 + number), operator, accountNumber, amount, openingBalance, credit);
        transaction.liveId = digits(12);
        return transaction;
    }

    /**
     * Pays the operator from the user's wallet: checks the transaction PIN (when the user's payments ask for it), the
     * amount and the balance, debits the wallet and records the transaction (the user's last one). Answers as the app's
     * payment screens read it (getmobilerechargeres_dto).
     */
    public synchronized JsonObject pay(User user, String transferPin, JsonObject operator, String accountNumber, String amountText) {
        BigDecimal balance = amount(user.currentBalance), amount;
        try {
            amount = new BigDecimal(amountText.trim()).setScale(2, RoundingMode.HALF_UP);
        } catch (RuntimeException e) {
            amount = BigDecimal.ZERO;
        }
        JsonObject app = null;
        if (user.transferPinOn && (user.transactionPin == null || !user.transactionPin.equals(transferPin))) app = answer("Fail", "Invalid transaction PIN");
        else if (operator == null) app = answer("Fail", "Select operator");
        else if (!operator.get("status").getAsString().equals("UP")) app = answer("Fail", "Currently this operator is down.");
        else if (accountNumber.isEmpty()) app = answer("Fail", "Enter the number");
        else if (amount.signum() <= 0) app = answer("Fail", "Enter valid amount");
        else if (balance.compareTo(amount) < 0) app = answer("Fail", "Insufficient balance: your wallet has Rs " + balance.toPlainString());
        if (app != null) {
            app.addProperty("currentBalance", balance.toPlainString());
            return app;
        }
        Transaction transaction = transaction(operator, accountNumber, amount, balance, false);
        user.currentBalance = transaction.closingBalance.toPlainString();
        user.transactions.add(transaction);
        app = answer("Success", operator.get("operatorName").getAsString() + " payment of Rs " + amount.toPlainString() + " for " + accountNumber + " is successful");
        app.addProperty("transactionAmount", amount.toPlainString());
        app.addProperty("crDrAmount", amount.toPlainString());
        app.addProperty("currentBalance", user.currentBalance);
        app.addProperty("transactionId", transaction.transactionId);
        app.addProperty("transactionNumber", transaction.transactionNumber);
        app.addProperty("rechargeStatus", transaction.status);
        app.addProperty("accountNumber", accountNumber);
        app.addProperty("liveId", transaction.liveId);
        return app;
    }

    private void addAd(String recordId, String title, String description, long addDate) {
        JsonObject ad = new JsonObject();
        ad.addProperty("recordId", recordId);
        ad.addProperty("title", title);
        ad.addProperty("description", description);
        ad.addProperty("imageUrl", URL + "images/ad" + recordId + ".png");
        ad.addProperty("webUrl", URL + "offers/" + recordId);
        ad.addProperty("addDate", String.valueOf(addDate));
        ad.addProperty("status", "Active");
        ads.add(ad);
    }

    private void addCompanyAccount(String holder, String number, String bank, String branch, String ifsc, String qrCode) {
        JsonObject account = new JsonObject();
        account.addProperty("accountHolderName", holder);
        account.addProperty("accountNumber", number);
        account.addProperty("bankName", bank);
        account.addProperty("branchName", branch);
        account.addProperty("ifscCode", ifsc);
        account.addProperty("qrCode", qrCode);
        account.addProperty("qrStatus", qrCode.isEmpty() ? "off" : "on");
        companyAccounts.add(account);
    }

    /** Adds a notification to the user's list (newest first); endpoints that move the user's money call it. */
    public synchronized void addNotification(User user, String title, String text, long addDate) {
        JsonObject record = new JsonObject();
        record.addProperty("recordId", String.valueOf(nextNotification++));
        record.addProperty("addDate", String.valueOf(addDate));
        record.addProperty("title", title);
        record.addProperty("notificationText", text);
        record.addProperty("redirectUrl", "");
        user.notifications.add(0, record);
    }

    /** Opens an account with the next user id ("FP1001", "FP1002", …). */
    User addUser(String userType, String name, String outletName, String mobileNumber, String email, String parentId) {
        User user = new User();
        user.userId = "FP" + nextUserNumber++;
        user.userType = userType;
        user.name = name;
        user.outletName = outletName;
        user.mobileNumber = mobileNumber;
        user.email = email;
        user.address = "";
        user.parentId = parentId;
        users.put(user.userId, user);
        return user;
    }

    /** The account with this user id, mobile number or e-mail, or null. */
    public synchronized User user(String idMobileOrEmail) {
        if (idMobileOrEmail == null || idMobileOrEmail.isEmpty()) return null;
        for (User user : users.values()) {
            if (user.userId.equalsIgnoreCase(idMobileOrEmail) || idMobileOrEmail.equals(user.mobileNumber)
                    || idMobileOrEmail.equalsIgnoreCase(user.email)) return user;
        }
        return null;
    }

    /** Every account, in the order they were opened (the areas that look across users: members, rankings). */
    synchronized List<User> users() {
        return new ArrayList<>(users.values());
    }

    /** The user's members: the users whose parent it is. */
    synchronized List<User> members(User user) {
        List<User> members = new ArrayList<>();
        for (User other : users.values()) if (user.userId.equals(other.parentId)) members.add(other);
        return members;
    }

    /** The last OTP sent to this mobile number or e-mail (or to the mobile of this user id), or null. */
    public synchronized String lastOtp(String to) {
        User user = users.get(to);
        return sent.get(user != null ? user.mobileNumber : to);
    }

    /** The user whose session the request carries (header Authentication, userId, tokenNumber), or null. */
    synchronized User authorized(JsonObject request) {
        String userId = field(request, "userId");
        Session session = sessions.get(userId);
        if (session == null || !session.authoKey.equals(request.has("Authentication") ? request.get("Authentication").getAsString() : null)
                || !session.tokenNumber.equals(field(request, "tokenNumber"))) return null;
        return users.get(userId);
    }

    /** The value of a key of the request's MOBILE_APPLICATION, or "". */
    static String field(JsonObject request, String key) {
        JsonElement app = request.get("MOBILE_APPLICATION");
        if (app == null || !app.isJsonObject()) return "";
        JsonElement value = app.getAsJsonObject().get(key);
        return value == null || value.isJsonNull() ? "" : value.getAsString().trim();
    }

    static JsonObject answer(String response, String message) {
        JsonObject app = new JsonObject();
        app.addProperty("response", response);
        app.addProperty("Message", message);
        return app;
    }

    static final int PAGE = 10;

    /** Page "index" (from 0) of ten of the items; null when the index is not a number. */
    static <T> List<T> page(List<T> items, JsonObject request) {
        int index;
        try {
            index = Math.max(0, Integer.parseInt(field(request, "index")));
        } catch (NumberFormatException e) {
            return null;
        }
        return items.subList(Math.min(items.size(), index * PAGE), Math.min(items.size(), (index + 1) * PAGE));
    }

    /** The seconds from and until which the dates (dd-MM-yyyy, from and to, either may be empty) reach; null if one is not valid. */
    static long[] range(String fromDate, String toDate) {
        SimpleDateFormat format = new SimpleDateFormat("dd-MM-yyyy");
        format.setLenient(false);
        try {
            return new long[]{fromDate.isEmpty() ? Long.MIN_VALUE : format.parse(fromDate).getTime() / 1000,
                    toDate.isEmpty() ? Long.MAX_VALUE : format.parse(toDate).getTime() / 1000 + 86400};
        } catch (ParseException e) {
            return null;
        }
    }

    /** The user's transactions that pass the test, within the request's dates (fromDate, toDate), newest first, the page asked; null when a date or the page is not valid. */
    static List<Transaction> select(User user, JsonObject request, Predicate<Transaction> test) {
        long[] range = range(field(request, "fromDate"), field(request, "toDate"));
        if (range == null) return null;
        List<Transaction> selected = new ArrayList<>();
        for (int i = user.transactions.size() - 1; i >= 0; i--) {
            Transaction transaction = user.transactions.get(i);
            if (transaction.time >= range[0] && transaction.time < range[1] && test.test(transaction)) selected.add(transaction);
        }
        return page(selected, request);
    }

    String digits(int count) {
        StringBuilder otp = new StringBuilder();
        for (int i = 0; i < count; i++) otp.append(random.nextInt(10));
        return otp.toString();
    }

    private String token(int length) {
        String chars = "ABCDEFGHJKLMNPQRSTUVWXYZabcdefghijkmnpqrstuvwxyz23456789";
        StringBuilder token = new StringBuilder();
        for (int i = 0; i < length; i++) token.append(chars.charAt(random.nextInt(chars.length())));
        return token.toString();
    }

    /** Issues an OTP for the purpose, "sends" it to the address (printed, as there is no SMS or mail here). */
    String issueOtp(String purpose, String to, int length) {
        String otp = digits(length);
        otps.put(purpose, otp);
        sent.put(to, otp);
        System.out.println("OTP " + otp + " sent to " + to + " (" + purpose + ")");
        return otp;
    }

    /** Login: user id (or mobile) and password; with OTP login on, a 4-digit OTP (the app's Pinview) first. */
    private JsonObject login(JsonObject request) {
        User user = user(field(request, "userId"));
        if (user == null || !user.password.equals(field(request, "password"))) {
            JsonObject app = answer("Fail", "Invalid user id or password");
            app.addProperty("isOtp", "No");
            return wrap(app);
        }
        if (!user.active) {
            JsonObject app = answer("Fail", "Your account is blocked");
            app.addProperty("isOtp", "No");
            return wrap(app);
        }
        if (user.otpLogin) {
            issueOtp("login:" + user.userId, user.mobileNumber, 4);
            JsonObject app = answer("Fail", "OTP sent to your registered mobile number");
            app.addProperty("isOtp", "Yes");
            app.addProperty("userId", user.userId);
            return wrap(app);
        }
        return wrap(loggedIn(user));
    }

    /** LoginOtp: the user id Login answered, the typed login id and password, and the OTP issued for it. */
    private JsonObject loginOtp(JsonObject request) {
        User user = users.get(field(request, "userId"));
        String otp = user == null ? null : otps.get("login:" + user.userId);
        if (user == null || user != user(field(request, "loginId")) || !user.password.equals(field(request, "password"))) {
            JsonObject app = answer("Fail", "Invalid user id or password");
            app.addProperty("isOtp", "No");
            return wrap(app);
        }
        if (otp == null || !otp.equals(field(request, "otp"))) {
            JsonObject app = answer("Fail", "Invalid OTP");
            app.addProperty("isOtp", "Yes");
            app.addProperty("userId", user.userId);
            return wrap(app);
        }
        otps.remove("login:" + user.userId);
        return wrap(loggedIn(user));
    }

    /** Opens a new session for the user and answers with the account, as loginres_dto reads it. */
    private JsonObject loggedIn(User user) {
        Session session = new Session(token(32), digits(10));
        sessions.put(user.userId, session);
        JsonObject app = answer("Success", "Login successful");
        app.addProperty("isOtp", "No");
        app.addProperty("authoKey", session.authoKey);
        app.addProperty("tokenNumber", session.tokenNumber);
        app.addProperty("userId", user.userId);
        app.addProperty("userType", user.userType);
        app.addProperty("parentId", user.parentId);
        app.addProperty("name", user.name);
        app.addProperty("outletName", user.outletName);
        app.addProperty("mobileNumber", user.mobileNumber);
        app.addProperty("email", user.email);
        app.addProperty("address", user.address);
        app.addProperty("currentBalance", user.currentBalance);
        app.addProperty("dmtBalance", user.dmtBalance);
        app.addProperty("aepsBalance", user.aepsBalance);
        app.addProperty("news", company.get("news").getAsString());
        app.add("banner", banners.deepCopy());
        return app;
    }

    /** GetMobileOtp / GetEmailOtp: a 6-digit OTP to a mobile number or e-mail not yet registered. */
    private JsonObject sendSignupOtp(String kind, String to) {
        boolean mobile = kind.equals("mobile");
        if (mobile ? !to.matches("\\d{10}") : !to.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
            return wrap(answer("Fail", mobile ? "Please enter valid mobile number" : "Please enter valid email"));
        }
        if (user(to) != null) {
            return wrap(answer("Fail", (mobile ? "Mobile number" : "Email") + " is already registered"));
        }
        verified.remove(kind + ":" + to.toLowerCase());
        issueOtp(kind + ":" + to.toLowerCase(), to, 6);
        return wrap(answer("Success", "OTP sent to " + to));
    }

    /** VerifyMobileOtp / VerifyEmailOtp: the OTP issued for that mobile or e-mail. */
    private JsonObject verifySignupOtp(String kind, String to, String otp) {
        String key = kind + ":" + to.toLowerCase();
        if (!otp.equals(otps.get(key))) return wrap(answer("Fail", "Invalid OTP"));
        otps.remove(key);
        verified.put(key, otp);
        return wrap(answer("Success", (kind.equals("mobile") ? "Mobile number" : "Email") + " verified"));
    }

    /** The user types a referrer may sign up under it: the company ("0" or none) takes all three. */
    static String[] childTypes(User referrer) {
        if (referrer == null) return new String[]{"Master Distributor", "Distributor", "Retailer"};
        switch (referrer.userType) {
            case "Master Distributor": return new String[]{"Distributor", "Retailer"};
            case "Distributor": return new String[]{"Retailer"};
            default: return new String[0];
        }
    }

    private User referrer(String referalId) {
        return referalId.isEmpty() || referalId.equals("0") ? null : user(referalId);
    }

    /** GetChildTypes: which of MasterDistributor/Distributor/Retailer the referral id allows ("TRUE"/"FALSE"). */
    private JsonObject childTypes(JsonObject request) {
        String referalId = field(request, "referalId");
        User referrer = referrer(referalId);
        if (referrer == null && !referalId.isEmpty() && !referalId.equals("0")) return wrap(answer("Fail", "Invalid referral id"));
        List<String> types = Arrays.asList(childTypes(referrer));
        JsonObject app = answer("Success", "User types");
        app.addProperty("MasterDistributor", types.contains("Master Distributor") ? "TRUE" : "FALSE");
        app.addProperty("Distributor", types.contains("Distributor") ? "TRUE" : "FALSE");
        app.addProperty("Retailer", types.contains("Retailer") ? "TRUE" : "FALSE");
        return wrap(app);
    }

    /**
     * SignupUser: needs the OTPs verified for its mobile and e-mail; opens the account and sends the user
     * id and a password to the mobile (printed; user(mobile).password tells it to tests).
     */
    private JsonObject signup(JsonObject request) {
        String mobile = field(request, "mobileNumber"), email = field(request, "email");
        String mobileOtp = verified.get("mobile:" + mobile.toLowerCase()), emailOtp = verified.get("email:" + email.toLowerCase());
        if (mobileOtp == null || !mobileOtp.equals(field(request, "mobileOtp"))) return wrap(answer("Fail", "Mobile number is not verified"));
        if (emailOtp == null || !emailOtp.equals(field(request, "emailOtp"))) return wrap(answer("Fail", "Email is not verified"));
        if (user(mobile) != null || user(email) != null) return wrap(answer("Fail", "User is already registered"));
        String referalId = field(request, "referalId"), userType = field(request, "userType");
        User referrer = referrer(referalId);
        if (referrer == null && !referalId.isEmpty() && !referalId.equals("0")) return wrap(answer("Fail", "Invalid referral id"));
        if (!Arrays.asList(childTypes(referrer)).contains(userType)) return wrap(answer("Fail", "Please select any category"));
        if (field(request, "name").isEmpty() || field(request, "outletName").isEmpty()) return wrap(answer("Fail", "Please enter name and outlet name"));
        User user = addUser(userType, field(request, "name"), field(request, "outletName"), mobile, email, referrer == null ? "0" : referrer.userId);
        user.address = field(request, "address");
        user.pincode = field(request, "pincode");
        user.password = token(8);
        verified.remove("mobile:" + mobile.toLowerCase());
        verified.remove("email:" + email.toLowerCase());
        System.out.println("SMS to " + mobile + ": Welcome to FullPay. User Id " + user.userId + ", password " + user.password);
        return wrap(answer("Success", "Registration successful. Your user id and password are sent to " + mobile));
    }

    /** ForgotPassword: a 6-digit OTP to the registered mobile of the user (by e-mail, user id or mobile). */
    private JsonObject forgotPassword(JsonObject request) {
        User user = user(field(request, "emailId"));
        if (user == null) return wrap(answer("Fail", "User not found"));
        issueOtp("password:" + user.userId, user.mobileNumber, 6);
        resettingDevices.put(field(request, "deviceId"), user.userId);
        JsonObject app = answer("Success", "OTP sent to your registered mobile number");
        app.addProperty("userId", user.userId);
        return wrap(app);
    }

    /** ForgotPasswordOtp: the OTP ForgotPassword issued for the user (by the device that asked, else by user id) and the new password. */
    private JsonObject resetPassword(JsonObject request) {
        User user = users.get(resettingDevices.get(field(request, "deviceId")));
        if (user == null) user = users.get(field(request, "userId"));
        String otp = user == null ? null : otps.get("password:" + user.userId);
        if (otp == null || !otp.equals(field(request, "otp"))) return wrap(answer("Fail", "Invalid OTP"));
        if (field(request, "password").isEmpty()) return wrap(answer("Fail", "Enter Password"));
        otps.remove("password:" + user.userId);
        user.password = field(request, "password");
        sessions.remove(user.userId);
        return wrap(answer("Success", "Password changed successfully"));
    }

    static final String INVALID_ACCESS = "Invalid access details please login again.";

    /** The answer to a request without a valid session: the app goes back to Login on this message. */
    static JsonObject refused() {
        return wrap(answer("Fail", INVALID_ACCESS));
    }

    static BigDecimal amount(String value) {
        try {
            return new BigDecimal(value.trim()).setScale(2, RoundingMode.HALF_UP);
        } catch (RuntimeException e) {
            return BigDecimal.ZERO.setScale(2);
        }
    }

    /** GetBalance: the user's balances, name, news, banners and links; with checkPaid "Yes" an unpaid account gets isPaid "No" and the charge. */
    private JsonObject balance(JsonObject request) {
        User user = authorized(request);
        if (user == null) return refused();
        JsonObject app = answer("Success", "Balance of " + user.userId);
        app.addProperty("currentBalance", user.currentBalance);
        app.addProperty("dmtBalance", user.dmtBalance);
        app.addProperty("aepsBalance", user.aepsBalance);
        app.addProperty("isTransferPin", user.transferPinOn ? "on" : "off");
        app.addProperty("name", user.name);
        app.addProperty("outletName", user.outletName);
        app.addProperty("news", company.get("news").getAsString());
        app.add("banner", banners.deepCopy());
        for (Map.Entry<String, JsonElement> link : links.entrySet()) app.add(link.getKey(), link.getValue().deepCopy());
        if (user.bcId != null) app.addProperty("bcId", user.bcId);
        boolean unpaid = !user.paid && field(request, "checkPaid").equalsIgnoreCase("Yes");
        app.addProperty("isPaid", unpaid ? "No" : "Yes");
        app.addProperty("activationAmount", accountCharge.get("activationAmount").getAsString());
        app.addProperty("transactionAmount", accountCharge.get("transactionAmount").getAsString());
        app.addProperty("totalAmount", accountChargeTotal().toPlainString());
        app.addProperty("rentalType", accountCharge.get("rentalType").getAsString());
        return wrap(app);
    }

    private BigDecimal accountChargeTotal() {
        return amount(accountCharge.get("activationAmount").getAsString()).add(amount(accountCharge.get("transactionAmount").getAsString()));
    }

    /** PayAccountCharge: an unpaid account pays the account charge from its wallet and becomes paid; refused when the balance is short. */
    private JsonObject payAccountCharge(JsonObject request) {
        User user = authorized(request);
        if (user == null) return refused();
        JsonObject app;
        BigDecimal balance = amount(user.currentBalance), total = accountChargeTotal();
        if (user.paid) {
            app = answer("Fail", "Your account is already active");
        } else if (balance.compareTo(total) < 0) {
            app = answer("Fail", "Insufficient balance: add Rs " + total.subtract(balance).toPlainString() + " to your wallet to pay Rs " + total.toPlainString());
        } else {
            user.currentBalance = balance.subtract(total).toPlainString();
            user.paid = true;
            addNotification(user, "Account activated", "Rs " + total.toPlainString() + " account charge paid from your wallet. Your account is now active.", System.currentTimeMillis() / 1000);
            app = answer("Success", "Congratulations! Your account is activated");
        }
        app.addProperty("currentBalance", amount(user.currentBalance));
        return wrap(app);
    }

    /** GetBannerAndNews: the news and banners for guests; no session needed. */
    private JsonObject bannerAndNews() {
        JsonObject app = answer("Success", "Banners and news");
        app.addProperty("news", company.get("news").getAsString());
        app.add("banner", banners.deepCopy());
        return wrap(app);
    }

    /** AdList: the active ads; no session needed. */
    private JsonObject adList() {
        JsonArray records = new JsonArray();
        for (JsonElement ad : ads) {
            if (ad.getAsJsonObject().get("status").getAsString().equals("Active")) records.add(ad.deepCopy());
        }
        JsonObject app = records.size() == 0 ? answer("Fail", "No ads found") : answer("Success", records.size() + " ads");
        app.add("records", records);
        return wrap(app);
    }

    static final int NOTIFICATION_PAGE = 10;

    /** NotificationList: page "index" (from 0) of the user's notifications, newest first, 10 a page. */
    private JsonObject notificationList(JsonObject request) {
        User user = authorized(request);
        if (user == null) return refused();
        int index;
        try {
            index = Math.max(0, Integer.parseInt(field(request, "index")));
        } catch (NumberFormatException e) {
            index = 0;
        }
        JsonArray records = new JsonArray();
        for (int i = index * NOTIFICATION_PAGE; i < Math.min(user.notifications.size(), (index + 1) * NOTIFICATION_PAGE); i++) {
            records.add(user.notifications.get(i).deepCopy());
        }
        JsonObject app = records.size() == 0 && index == 0 ? answer("Fail", "No notification found") : answer("Success", records.size() + " notifications");
        app.addProperty("currentBalance", amount(user.currentBalance));
        app.add("record", records);
        return wrap(app);
    }

    /** CompanyAccountDetails: the company's bank accounts, payment gateways and charges, and who the user's parent is (the company for top users). */
    private JsonObject companyAccountDetails(JsonObject request) {
        User user = authorized(request);
        if (user == null) return refused();
        User parent = users.get(user.parentId);
        JsonObject app = answer("Success", "Company account details");
        app.addProperty("currentBalance", amount(user.currentBalance));
        app.addProperty("parentName", parent != null ? parent.name : company.get("companyName").getAsString());
        app.addProperty("parentMobile", parent != null ? parent.mobileNumber : company.get("custSupportMobile").getAsString());
        app.add("accountDetais", companyAccounts.deepCopy());
        app.add("pgDetails", paymentGateways.deepCopy());
        app.add("chargeDetails", gatewayCharges.deepCopy());
        return wrap(app);
    }

    /** UpdatePassword: the old password ("password") must match; the new one ("newPassword") is used from then on. */
    private JsonObject updatePassword(JsonObject request) {
        User user = authorized(request);
        if (user == null) return refused();
        String newPassword = field(request, "newPassword");
        JsonObject app;
        if (!user.password.equals(field(request, "password"))) app = answer("Fail", "Old password is incorrect");
        else if (newPassword.isEmpty()) app = answer("Fail", "Enter new password");
        else if (newPassword.equals(user.password)) app = answer("Fail", "New password must differ from the old password");
        else {
            user.password = newPassword;
            app = answer("Success", "Password changed successfully");
        }
        app.addProperty("currentBalance", user.currentBalance);
        return wrap(app);
    }

    private static boolean validPin(String pin) {
        return pin.matches("\\d{4,6}");
    }

    /** UpdatePin: the old PIN ("password") must match; the new PIN ("newPassword") is 4 to 6 digits. */
    private JsonObject updatePin(JsonObject request) {
        User user = authorized(request);
        if (user == null) return refused();
        String newPin = field(request, "newPassword");
        JsonObject app;
        if (user.transactionPin == null) app = answer("Fail", "No PIN is set yet: use Forgot PIN to set one");
        else if (!user.transactionPin.equals(field(request, "password"))) app = answer("Fail", "Old PIN is incorrect");
        else if (!validPin(newPin)) app = answer("Fail", "PIN must be 4 to 6 digits");
        else {
            user.transactionPin = newPin;
            app = answer("Success", "PIN changed successfully");
        }
        app.addProperty("currentBalance", user.currentBalance);
        return wrap(app);
    }

    /** UpdatePinOtp: a 6-digit OTP to the user's registered mobile for setting a new PIN. */
    private JsonObject sendPinOtp(JsonObject request) {
        User user = authorized(request);
        if (user == null) return refused();
        issueOtp("pin:" + user.userId, user.mobileNumber, 6);
        return wrap(answer("Success", "OTP sent to your registered mobile number"));
    }

    /** UpdatePinByOtp: the OTP UpdatePinOtp issued and the new PIN ("transferPin"). */
    private JsonObject resetPin(JsonObject request) {
        User user = authorized(request);
        if (user == null) return refused();
        String otp = otps.get("pin:" + user.userId), pin = field(request, "transferPin");
        if (otp == null || !otp.equals(field(request, "otp"))) return wrap(answer("Fail", "Invalid OTP"));
        if (!validPin(pin)) return wrap(answer("Fail", "PIN must be 4 to 6 digits"));
        otps.remove("pin:" + user.userId);
        user.transactionPin = pin;
        return wrap(answer("Success", "PIN set successfully"));
    }

    static final String[][] KYC_DOCS = {{"pan", "PAN Card", "No"}, {"aadhaar", "Aadhaar Card", "No"}, {"shop", "Shop Photo", "No"}, {"bank", "Bank Account", "No"}, {"video", "Video KYC", "Yes"}};

    /** ProfileDetails: the user's profile, and the shop, documents and bank account their KYC submitted. */
    private JsonObject profileDetails(JsonObject request) {
        User user = authorized(request);
        if (user == null) return refused();
        JsonObject app = answer("Success", "Profile of " + user.userId);
        app.addProperty("currentBalance", user.currentBalance);
        JsonObject profile = new JsonObject();
        profile.addProperty("userId", user.userId);
        profile.addProperty("name", user.name);
        profile.addProperty("lname", user.lname);
        profile.addProperty("mobileNumber", user.mobileNumber);
        profile.addProperty("email", user.email);
        profile.addProperty("address", user.address);
        profile.addProperty("cityId", user.cityId);
        profile.addProperty("stateId", user.stateId);
        profile.addProperty("pincode", user.pincode);
        profile.addProperty("gstin", user.gstin);
        profile.addProperty("outletName", user.outletName);
        profile.addProperty("gender", user.gender);
        app.add("profile", profile);
        Kyc shopKyc = user.kyc.get("shop");
        if (shopKyc != null) {
            JsonObject shop = new JsonObject();
            shop.addProperty("userId", user.userId);
            shop.addProperty("shopAddress", shopKyc.details.get("shopAddress").getAsString());
            shop.addProperty("shopPincode", shopKyc.details.get("shopPincode").getAsString());
            shop.addProperty("shopCity", placeName(company.getAsJsonArray("city"), "cityId", user.cityId, "cityName"));
            shop.addProperty("shopDistrict", placeName(company.getAsJsonArray("city"), "cityId", user.cityId, "cityName"));
            shop.addProperty("shopState", placeName(company.getAsJsonArray("state"), "stateId", user.stateId, "stateName"));
            app.add("shop", shop);
        }
        JsonArray documents = new JsonArray(), bankAccounts = new JsonArray();
        for (int i = 0; i < KYC_DOCS.length; i++) {
            Kyc kyc = user.kyc.get(KYC_DOCS[i][0]);
            if (kyc == null) continue;
            JsonObject document = new JsonObject();
            document.addProperty("recordId", String.valueOf(i + 1));
            document.addProperty("docName", KYC_DOCS[i][1]);
            document.addProperty("isOptional", KYC_DOCS[i][2]);
            document.addProperty("docUrl", "");
            document.addProperty("message", kyc.message);
            document.addProperty("verifyStatus", kyc.status);
            documents.add(document);
        }
        Kyc bankKyc = user.kyc.get("bank");
        if (bankKyc != null) {
            JsonObject account = new JsonObject();
            account.addProperty("isActive", bankKyc.status.equals("Approved") ? "Yes" : "No");
            account.addProperty("accountNumber", bankKyc.details.get("bankAccount").getAsString());
            account.addProperty("bankBranchName", "");
            account.addProperty("bankName", bankKyc.details.get("bankName").getAsString());
            account.addProperty("accountName", user.name + (user.lname.isEmpty() ? "" : " " + user.lname));
            account.addProperty("ifscCode", bankKyc.details.get("ifscCode").getAsString());
            bankAccounts.add(account);
        }
        app.add("kyc", documents);
        app.add("bankAccount", bankAccounts);
        return wrap(app);
    }

    private static String placeName(JsonArray places, String idKey, String id, String nameKey) {
        for (JsonElement place : places) {
            if (place.getAsJsonObject().get(idKey).getAsString().equals(id)) return place.getAsJsonObject().get(nameKey).getAsString();
        }
        return "";
    }

    /** UpdateProfile: name, outlet name and a valid e-mail no other user has are needed; state and city, if given, must be known. */
    private JsonObject updateProfile(JsonObject request) {
        User user = authorized(request);
        if (user == null) return refused();
        String email = field(request, "email"), pincode = field(request, "pincode");
        String stateId = field(request, "stateId"), cityId = field(request, "cityId");
        User other = user(email);
        JsonObject app = null;
        if (field(request, "name").isEmpty() || field(request, "outletName").isEmpty()) app = answer("Fail", "Please enter name and outlet name");
        else if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) app = answer("Fail", "Please enter valid email");
        else if (other != null && other != user) app = answer("Fail", "Email is already registered");
        else if (!pincode.isEmpty() && !pincode.matches("\\d{6}")) app = answer("Fail", "Please enter valid pincode");
        else if (!stateId.isEmpty() && placeName(company.getAsJsonArray("state"), "stateId", stateId, "stateName").isEmpty()) app = answer("Fail", "Please select state");
        else if (!cityId.isEmpty() && placeName(company.getAsJsonArray("city"), "cityId", cityId, "cityName").isEmpty()) app = answer("Fail", "Please select city");
        if (app != null) {
            app.addProperty("currentBalance", user.currentBalance);
            return wrap(app);
        }
        user.name = field(request, "name");
        user.lname = field(request, "lname");
        user.outletName = field(request, "outletName");
        user.email = email;
        user.gstin = field(request, "gstNumber");
        user.address = field(request, "address");
        user.pincode = pincode;
        user.stateId = stateId;
        user.cityId = cityId;
        user.gender = field(request, "gender");
        user.latitude = field(request, "latitude");
        user.longitude = field(request, "longitude");
        app = answer("Success", "Profile updated successfully");
        app.addProperty("currentBalance", user.currentBalance);
        JsonObject record = new JsonObject();
        record.addProperty("name", user.name);
        record.addProperty("outletName", user.outletName);
        record.addProperty("email", user.email);
        record.addProperty("address", user.address);
        app.add("record", record);
        return wrap(app);
    }

    /** v1/UserKycStatus: each document's status and message ("pan", "aadhaar", "shop", "bank", "video"); no status for one not submitted. */
    private JsonObject kycStatus(JsonObject request) {
        User user = authorized(request);
        if (user == null) return refused();
        JsonObject details = new JsonObject();
        for (String[] doc : KYC_DOCS) {
            Kyc kyc = user.kyc.get(doc[0]);
            if (kyc != null) details.addProperty(doc[0] + "_status", kyc.status);
            details.addProperty(doc[0] + "_message", kyc != null ? kyc.message : doc[1] + " not submitted");
        }
        JsonObject app = answer("Success", "KYC status of " + user.userId);
        app.add("kyc_details", details);
        return wrap(app);
    }

    /**
     * Records a KYC submission of the document as "Pending" once its checks pass; a document already pending or
     * approved is not taken again.
     */
    private JsonObject submitKyc(User user, String doc, String name, String problem, String[] keys, JsonObject request) {
        Kyc previous = user.kyc.get(doc);
        if (previous != null && !previous.status.equals("Rejected")) return wrap(answer("Fail", name + " verification is already " + previous.status));
        if (problem != null) return wrap(answer("Fail", problem));
        Kyc kyc = new Kyc();
        for (String key : keys) {
            JsonElement value = request.getAsJsonObject("MOBILE_APPLICATION").get(key);
            if (value != null && value.isJsonObject()) kyc.details.add(key, value.deepCopy());
            else if (key.endsWith("Image")) kyc.details.addProperty(key, field(request, key).length() + " characters of base64");
            else kyc.details.addProperty(key, field(request, key));
        }
        kyc.details.addProperty("latitude", field(request, "latitude"));
        kyc.details.addProperty("longitude", field(request, "longitude"));
        kyc.message = name + " submitted on " + new SimpleDateFormat("dd-MM-yyyy").format(new Date(kyc.submitted * 1000)) + ", under review";
        user.kyc.put(doc, kyc);
        return wrap(answer("Success", name + " submitted for verification"));
    }

    /** v1/UserPanKyc: a PAN number (ABCDE1234F) and its image. */
    private JsonObject panKyc(JsonObject request) {
        User user = authorized(request);
        if (user == null) return refused();
        String problem = !field(request, "panNumber").toUpperCase().matches("[A-Z]{5}[0-9]{4}[A-Z]") ? "Please enter valid PAN number"
                : field(request, "panImage").isEmpty() ? "Upload PAN card image" : null;
        return submitKyc(user, "pan", "PAN card", problem, new String[]{"panNumber", "panImage"}, request);
    }

    /** v1/UserAadhaarKyc: a 12-digit Aadhaar number and the card's front and back images. */
    private JsonObject aadhaarKyc(JsonObject request) {
        User user = authorized(request);
        if (user == null) return refused();
        String problem = !field(request, "aadhaarNumber").matches("\\d{12}") ? "Please enter valid Aadhaar number"
                : field(request, "aadhaarFrontImage").isEmpty() || field(request, "aadhaarBackImage").isEmpty() ? "Upload both sides of the Aadhaar card" : null;
        return submitKyc(user, "aadhaar", "Aadhaar card", problem, new String[]{"aadhaarNumber", "aadhaarFrontImage", "aadhaarBackImage"}, request);
    }

    /** v1/UserShopKyc: shop name, address, 6-digit pincode, the user's photo and the shop's photo. */
    private JsonObject shopKyc(JsonObject request) {
        User user = authorized(request);
        if (user == null) return refused();
        String problem = field(request, "shopName").isEmpty() || field(request, "shopAddress").isEmpty() ? "Please enter shop name and address"
                : !field(request, "shopPincode").matches("\\d{6}") ? "Please enter valid pincode"
                : field(request, "userImage").isEmpty() || field(request, "shopImage").isEmpty() ? "Upload your photo and the shop photo" : null;
        return submitKyc(user, "shop", "Shop details", problem, new String[]{"shopName", "shopAddress", "shopPincode", "userImage", "shopImage"}, request);
    }

    /** v1/UserBankKyc: a bank of the bank list, an account number (9 to 18 digits), an IFSC code and a cheque image. */
    private JsonObject bankKyc(JsonObject request) {
        User user = authorized(request);
        if (user == null) return refused();
        boolean knownBank = false;
        for (JsonElement bank : dmtBanks) knownBank |= bank.getAsJsonObject().get("bankName").getAsString().equalsIgnoreCase(field(request, "bankName"));
        String problem = !knownBank ? "Select bank"
                : !field(request, "bankAccount").matches("\\d{9,18}") ? "Please enter valid account number"
                : !field(request, "ifscCode").toUpperCase().matches("[A-Z]{4}0[A-Z0-9]{6}") ? "Please enter valid IFSC code"
                : field(request, "chequeImage").isEmpty() ? "Upload cheque image" : null;
        return submitKyc(user, "bank", "Bank account", problem, new String[]{"bankName", "bankAccount", "ifscCode", "chequeImage"}, request);
    }

    /** v1/UserVideoKyc (multipart): userId, tokenNumber, latitude, longitude and a non-empty "video" file. */
    private JsonObject videoKyc(JsonObject request) {
        User user = authorized(request);
        if (user == null) return refused();
        JsonElement video = request.getAsJsonObject("MOBILE_APPLICATION").get("video");
        String problem = video == null || !video.isJsonObject() || video.getAsJsonObject().get("size").getAsLong() == 0 ? "Record or select a video" : null;
        return submitKyc(user, "video", "Video KYC", problem, new String[]{"video"}, request);
    }

    /** dmt/GetDmtBank: the banks money transfer and bank KYC offer, and the user's DMT balance (whole rupees). */
    private JsonObject dmtBankList(JsonObject request) {
        User user = authorized(request);
        if (user == null) return refused();
        JsonObject app = answer("Success", dmtBanks.size() + " banks");
        app.add("bankList", dmtBanks.deepCopy());
        app.addProperty("dmtBalance", amount(user.dmtBalance).intValue());
        return wrap(app);
    }

    private static void addPlace(JsonArray states, JsonArray cities, String id, String name, String[] cityNames) {
        JsonObject state = new JsonObject();
        state.addProperty("stateId", id);
        state.addProperty("stateName", name);
        states.add(state);
        for (int i = 0; i < cityNames.length; i++) {
            JsonObject city = new JsonObject();
            city.addProperty("stateId", id);
            city.addProperty("cityId", id + "0" + (i + 1));
            city.addProperty("cityName", cityNames[i]);
            cities.add(city);
        }
    }

    /** GeneralApi: the company's contacts, states and cities, and the guest flag. */
    private JsonObject generalInfo() {
        JsonObject app = company.deepCopy();
        app.addProperty("response", "Success");
        app.addProperty("Message", "General info of " + company.get("companyName").getAsString());
        return wrap(app);
    }

    static JsonObject wrap(JsonObject app) {
        JsonObject answer = new JsonObject();
        answer.add("MOBILE_APPLICATION", app);
        return answer;
    }

    private static final Pattern PART_NAME = Pattern.compile(";\\s*name=\"([^\"]*)\""), PART_FILE = Pattern.compile(";\\s*filename=\"([^\"]*)\"");

    /** A multipart/form-data body (the video KYC) as MOBILE_APPLICATION keys: text parts as strings, file parts as {"fileName", "size"}. */
    static JsonObject multipart(byte[] body, String contentType) {
        String boundary = "--" + contentType.replaceFirst(".*boundary=\"?([^\";]+)\"?.*", "$1");
        JsonObject app = new JsonObject();
        for (String part : new String(body, StandardCharsets.ISO_8859_1).split(Pattern.quote(boundary))) {
            int headersEnd = part.indexOf("\r\n\r\n");
            if (headersEnd < 0) continue;
            String headers = part.substring(0, headersEnd), value = part.substring(headersEnd + 4);
            if (value.endsWith("\r\n")) value = value.substring(0, value.length() - 2);
            Matcher name = PART_NAME.matcher(headers), file = PART_FILE.matcher(headers);
            if (!name.find()) continue;
            if (file.find()) {
                JsonObject upload = new JsonObject();
                upload.addProperty("fileName", file.group(1));
                upload.addProperty("size", value.length());
                app.add(name.group(1), upload);
            } else {
                app.addProperty(name.group(1), new String(value.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            }
        }
        return app;
    }

    public BackendServer start() throws IOException {
        URI uri = URI.create(URL);
        server = HttpServer.create(new InetSocketAddress(uri.getHost(), uri.getPort()), 0);
        server.createContext("/", this::handle);
        server.start();
        return this;
    }

    public void stop() {
        if (server != null) server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        Function<JsonObject, JsonObject> route = routes.get(exchange.getRequestURI().getPath());
        Function<Map<String, String>, String> page = pages.get(exchange.getRequestURI().getPath());
        int status = 200;
        String body;
        if (page != null) {
            Map<String, String> fields = form(exchange.getRequestURI().getRawQuery());
            fields.putAll(form(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)));
            synchronized (this) {
                body = page.apply(fields);
            }
        } else if (route == null) {
            status = 404;
            body = "{\"error\":\"no endpoint " + exchange.getRequestURI().getPath() + "\"}";
        } else {
            byte[] raw = exchange.getRequestBody().readAllBytes();
            String contentType = exchange.getRequestHeaders().getFirst("Content-Type");
            JsonObject request;
            if (contentType != null && contentType.startsWith("multipart/form-data")) {
                request = wrap(multipart(raw, contentType));
            } else {
                String eskey = exchange.getRequestHeaders().getFirst("eskey");
                JsonElement parsed = JsonParser.parseString(eskey == null ? new String(raw, StandardCharsets.UTF_8) : Cms.decrypt(eskey, raw));
                request = parsed.isJsonObject() ? parsed.getAsJsonObject() : new JsonObject();
            }
            for (String header : new String[]{"Authentication", "deviceMac", "superMerchantId"}) {
                String value = exchange.getRequestHeaders().getFirst(header);
                if (value != null) request.addProperty(header, value);
            }
            if (exchange.getRequestURI().getRawQuery() != null) request.addProperty("query", exchange.getRequestURI().getRawQuery());
            synchronized (this) {
                body = gson.toJson(route.apply(request));
            }
        }
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().add("Content-Type", page != null ? "text/html; charset=utf-8" : "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    public static void main(String[] args) throws IOException {
        new BackendServer().start();
        System.out.println("Backend stand-in listening at " + URL);
    }
}
