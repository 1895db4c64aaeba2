package standin;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

/**
 * Stand-in for FullPay's backend server, which can't be had here. It answers the app's endpoints at
 * the paths app/api/PaymentApi.java names, computing each answer from the request and its in-memory
 * state. It listens where the app's one server setting (system property fullpay.backend) points.
 */
public class BackendServer {

    public static final String URL = System.getProperty("fullpay.backend", "http://127.0.0.1:8181/");

    /** The company's settings that GeneralApi hands out; "appwithoutLogin" lets guests in. */
    public final JsonObject company = new JsonObject();

    /** Banners handed out at login, each {"imgUrl": ...}. */
    public final JsonArray banners = new JsonArray();

    /** An account of the app's users; tests may read it and switch otpLogin. */
    public static class User {
        public String userId, password, name, outletName, mobileNumber, email, address, userType, parentId;
        public String currentBalance = "0.00", dmtBalance = "0.00", aepsBalance = "0.00";
        public volatile boolean otpLogin;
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
    private int nextUserNumber = 1001;

    private final Map<String, Function<JsonObject, JsonObject>> routes = new HashMap<>();
    private final Gson gson = new Gson();
    private HttpServer server;

    public BackendServer() {
        company.addProperty("companyName", "FullPay");
        company.addProperty("phoneNumber", "1800000000");
        company.addProperty("custSupportMobile", "1800000001");
        company.addProperty("custSupportEmail", "support@fullpay.invalid");
        company.addProperty("salesPersonEmail", "sales@fullpay.invalid");
        company.addProperty("popup", "");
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
    }

    /** Opens an account with the next user id ("FP1001", "FP1002", …). */
    private User addUser(String userType, String name, String outletName, String mobileNumber, String email, String parentId) {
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

    private String digits(int count) {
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
    private String issueOtp(String purpose, String to, int length) {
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
    private static String[] childTypes(User referrer) {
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

    /** ForgotPasswordOtp: the OTP ForgotPassword issued for the user (by user id, else by the device that asked) and the new password. */
    private JsonObject resetPassword(JsonObject request) {
        User user = users.get(field(request, "userId"));
        if (user == null) user = users.get(resettingDevices.get(field(request, "deviceId")));
        String otp = user == null ? null : otps.get("password:" + user.userId);
        if (otp == null || !otp.equals(field(request, "otp"))) return wrap(answer("Fail", "Invalid OTP"));
        if (field(request, "password").isEmpty()) return wrap(answer("Fail", "Enter Password"));
        otps.remove("password:" + user.userId);
        user.password = field(request, "password");
        sessions.remove(user.userId);
        return wrap(answer("Success", "Password changed successfully"));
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
        int status = 200;
        String body;
        if (route == null) {
            status = 404;
            body = "{\"error\":\"no endpoint " + exchange.getRequestURI().getPath() + "\"}";
        } else {
            JsonElement parsed = JsonParser.parseReader(new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8));
            JsonObject request = parsed.isJsonObject() ? parsed.getAsJsonObject() : new JsonObject();
            String authentication = exchange.getRequestHeaders().getFirst("Authentication");
            if (authentication != null) request.addProperty("Authentication", authentication);
            synchronized (this) {
                body = gson.toJson(route.apply(request));
            }
        }
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().add("Content-Type", "application/json; charset=utf-8");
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
