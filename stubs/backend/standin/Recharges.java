package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import static standin.BackendServer.answer;
import static standin.BackendServer.field;
import static standin.BackendServer.refused;
import static standin.BackendServer.wrap;

/**
 * The backend stand-in's mobile recharges: the recharge operators, the operator and circle of a mobile number, the
 * circles, plans and offers, and the recharge itself (paid from the wallet through BackendServer.pay); postpaid bills
 * (fetch and pay), DTH customers, plans and recharges, Google Play recharges, and new DTH connections and DTH services.
 */
class Recharges {

    private final BackendServer backend;
    /** Telecom circles, each {stateId, stateCode, stateName, selectState}. */
    final JsonArray circles = new JsonArray();
    /** The operator code and circle code of each mobile number series (its first four digits). */
    private final Map<String, String[]> series = new HashMap<>();
    /** The operator id and circle id each mobile number was last recharged with (a ported number keeps its new operator). */
    private final Map<String, String[]> recharged = new HashMap<>();

    /** Plan templates: short description, amount, talktime, validity, benefits. */
    private static final String[][] PLANS = {
            {"Unlimited", "299", "0", "28 days", "Unlimited calls, 1.5 GB/day, 100 SMS/day"},
            {"Unlimited", "719", "0", "84 days", "Unlimited calls, 1.5 GB/day, 100 SMS/day"},
            {"Unlimited", "2999", "0", "365 days", "Unlimited calls, 2.5 GB/day, 100 SMS/day"},
            {"Data", "19", "0", "1 day", "1 GB data"},
            {"Data", "58", "0", "Existing plan", "3 GB data"},
            {"Talktime", "100", "81.75", "Unlimited", "Talktime of Rs 81.75"},
    };

    /** The subscriber ids of each DTH operator (a pattern, by operator id). */
    private final Map<String, String> subscriberIds = new HashMap<>();
    /** What was recharged here on each DTH subscriber ("operatorId:subscriberId"), on top of the balance it came with. */
    private final Map<String, BigDecimal> dthRecharged = new HashMap<>();
    /** The reference ids of the postpaid bills paid. */
    private final Set<String> paidBills = new HashSet<>();

    /** Customer names, picked by the digits of a number. */
    private static final String[] NAMES = {"Ramesh Kumar", "Sunita Sharma", "Anil Patil", "Priya Nair", "Mohammed Iqbal", "Kavita Joshi"};

    /** DTH plan templates: short description, amount, validity, description. */
    private static final String[][] DTH_PLANS = {
            {"Monthly", "299", "1 month", "Hindi Value Pack: 250 channels"},
            {"Monthly", "399", "1 month", "Family Sports Pack: 280 channels with sports"},
            {"Yearly", "3299", "12 months", "Hindi Value Pack for a year"},
            {"Top up", "50", "Existing plan", "Balance top-up"},
    };

    Recharges(BackendServer backend) {
        this.backend = backend;
        String[][] prepaid = {{"1", "Airtel", "AT"}, {"2", "Jio", "RJ"}, {"3", "Vi", "VI"}, {"4", "BSNL", "BS"}};
        for (String[] operator : prepaid) backend.addOperator("Prepaid", operator[0], operator[1]).addProperty("selectOperator", operator[2]);
        String[][] postpaid = {{"11", "Airtel Postpaid", "AT"}, {"12", "Jio Postpaid", "RJ"}, {"13", "Vi Postpaid", "VI"}, {"14", "BSNL Postpaid", "BS"}};
        for (String[] operator : postpaid) backend.addOperator("Postpaid", operator[0], operator[1]).addProperty("selectOperator", operator[2]);
        String[][] dth = {{"21", "Tata Play", "1\\d{9}"}, {"22", "Airtel Digital TV", "3\\d{9}"}, {"23", "Dish TV", "0\\d{10}"}, {"24", "Sun Direct", "[14]\\d{10}"}};
        for (String[] operator : dth) {
            backend.addOperator("DTH", operator[0], operator[1]);
            subscriberIds.put(operator[0], operator[2]);
        }
        backend.addOperator("GooglePlay", "31", "Google Play").addProperty("isSpecial", "on");
        backend.addOperator("DTHConnection", "41", "Tata Play New Connection").addProperty("serviceAmount", "1499");
        backend.addOperator("DTHConnection", "42", "Dish TV New Connection").addProperty("serviceAmount", "1299");
        backend.addOperator("DTHService", "51", "Tata Play Dish Repair").addProperty("serviceAmount", "250");
        backend.addOperator("DTHService", "52", "Dish TV Box Shifting").addProperty("serviceAmount", "350");
        String[][] states = {{"1", "MH", "Maharashtra"}, {"2", "KA", "Karnataka"}, {"3", "DL", "Delhi NCR"}, {"4", "MU", "Mumbai"}};
        for (String[] state : states) {
            JsonObject circle = new JsonObject();
            circle.addProperty("stateId", state[0]);
            circle.addProperty("stateCode", state[1]);
            circle.addProperty("stateName", state[2]);
            circle.addProperty("selectState", state[1]);
            circles.add(circle);
        }
        series.put("9876", new String[]{"AT", "MH"});
        series.put("9988", new String[]{"RJ", "KA"});
        series.put("9123", new String[]{"VI", "DL"});
        series.put("9436", new String[]{"BS", "MU"});

        backend.route("/GetMobileRechargeOperator", this::operators);
        backend.route("/other/OperatorCheck", this::operatorCheck);
        backend.route("/other/GetPlan", this::plans);
        backend.route("/other/GetRoffer", this::offers);
        backend.route("/MobileRecharge", this::recharge);
        backend.route("/billpayment/PostpaidBillFetch", this::postpaidBill);
        backend.route("/billpayment/PostpaidBillPay", this::payPostpaidBill);
        backend.route("/other/DthCustomerInfo", this::dthCustomer);
        backend.route("/other/DthPlan", this::dthPlans);
        backend.route("/connection/DTHConnection", this::dthConnection);
    }

    /** The answer every operator list shares: the balance, whether payments ask for the PIN, all operators and the circles. */
    private JsonObject operatorList(BackendServer.User user, String message) {
        JsonObject app = answer("Success", message);
        app.addProperty("currentBalance", user.currentBalance);
        app.addProperty("isTransferPin", user.transferPinOn ? "on" : "off");
        app.add("record", backend.operators.deepCopy());
        app.add("stateList", circles.deepCopy());
        return app;
    }

    /** GetMobileRechargeOperator: the operators (the app keeps those of its service) and the circles. */
    private JsonObject operators(JsonObject request) {
        BackendServer.User user = backend.authorized(request);
        if (user == null) return refused();
        return wrap(operatorList(user, backend.operators.size() + " operators"));
    }

    private String code(String key, String id, JsonArray list, String codeKey) {
        for (JsonElement item : list) {
            if (item.getAsJsonObject().get(key).getAsString().equals(id)) return item.getAsJsonObject().get(codeKey).getAsString();
        }
        return "0";
    }

    /**
     * other/OperatorCheck: the operator and circle of a 10-digit mobile number, as codes (selectOperator, selectState);
     * a number recharged before keeps that operator and circle, else its series tells, else "0" (the user picks).
     */
    private JsonObject operatorCheck(JsonObject request) {
        BackendServer.User user = backend.authorized(request);
        if (user == null) return refused();
        String mobile = field(request, "mobileNumber");
        if (!mobile.matches("[6-9]\\d{9}")) return wrap(answer("Fail", "Enter valid mobile number"));
        String operatorCode = "0", stateCode = "0";
        String[] last = recharged.get(mobile), known = series.get(mobile.substring(0, 4));
        if (last != null) {
            operatorCode = code("operatorId", last[0], backend.operators, "selectOperator");
            stateCode = code("stateId", last[1], circles, "selectState");
        } else if (known != null) {
            operatorCode = known[0];
            stateCode = known[1];
        }
        JsonObject app = operatorList(user, operatorCode.equals("0") ? "Operator not found: select the operator" : "Operator found");
        app.addProperty("selectOperator", operatorCode);
        app.addProperty("selectState", stateCode);
        return wrap(app);
    }

    private static boolean isPrepaid(JsonObject operator) {
        return isType(operator, "Prepaid");
    }

    private static boolean isType(JsonObject operator, String type) {
        return operator != null && operator.get("operatorType").getAsString().equals(type);
    }

    private JsonObject circle(String stateId) {
        for (JsonElement circle : circles) {
            if (circle.getAsJsonObject().get("stateId").getAsString().equals(stateId)) return circle.getAsJsonObject();
        }
        return null;
    }

    /** The plans of a prepaid operator in a circle, from the plan templates. */
    private JsonArray planList(JsonObject operator, JsonObject circle) {
        JsonArray result = new JsonArray();
        for (int i = 0; i < PLANS.length; i++) {
            JsonObject plan = new JsonObject();
            plan.addProperty("id", operator.get("operatorId").getAsString() + circle.get("stateId").getAsString() + i);
            plan.addProperty("recharge_amount", PLANS[i][1]);
            plan.addProperty("recharge_talktime", PLANS[i][2]);
            plan.addProperty("recharge_validity", PLANS[i][3]);
            plan.addProperty("recharge_short_description", PLANS[i][0]);
            plan.addProperty("recharge_description", operator.get("operatorName").getAsString() + " " + circle.get("stateName").getAsString() + ": " + PLANS[i][4]);
            result.add(plan);
        }
        return result;
    }

    /** other/GetPlan: the plans of a prepaid operator and circle. */
    private JsonObject plans(JsonObject request) {
        BackendServer.User user = backend.authorized(request);
        if (user == null) return refused();
        JsonObject operator = backend.operator(field(request, "operatorId")), circle = circle(field(request, "stateId"));
        if (!isPrepaid(operator)) return wrap(answer("Fail", "Select operator"));
        if (circle == null) return wrap(answer("Fail", "Select circle"));
        JsonObject app = answer("Success", "Plans of " + operator.get("operatorName").getAsString());
        app.addProperty("currentBalance", user.currentBalance);
        app.add("result", planList(operator, circle));
        return wrap(app);
    }

    /**
     * other/GetRoffer: the offers for a mobile number: its operator's unlimited plans with 2 GB extra, from the amount
     * the number was last recharged with (all of them for a number never recharged here).
     */
    private JsonObject offers(JsonObject request) {
        BackendServer.User user = backend.authorized(request);
        if (user == null) return refused();
        String mobile = field(request, "mobileNumber");
        JsonObject operator = backend.operator(field(request, "operatorId")), circle = circle(field(request, "stateId"));
        if (!mobile.matches("[6-9]\\d{9}")) return wrap(answer("Fail", "Enter valid mobile number"));
        if (!isPrepaid(operator) || circle == null) return wrap(answer("Fail", "Select operator and circle"));
        BigDecimal from = BigDecimal.ZERO;
        for (BackendServer.Transaction transaction : user.transactions) {
            if (transaction.accountNumber.equals(mobile) && isPrepaid(backend.operator(transaction.operatorId))) from = transaction.amount;
        }
        JsonArray records = new JsonArray();
        for (JsonElement element : planList(operator, circle)) {
            JsonObject plan = element.getAsJsonObject();
            if (!plan.get("recharge_short_description").getAsString().equals("Unlimited") || new BigDecimal(plan.get("recharge_amount").getAsString()).compareTo(from) < 0) continue;
            JsonObject offer = new JsonObject();
            offer.addProperty("rs", plan.get("recharge_amount").getAsString());
            offer.addProperty("desc", plan.get("recharge_description").getAsString() + " + 2 GB extra for " + mobile);
            records.add(offer);
        }
        JsonObject app = records.size() == 0 ? answer("Fail", "No offers for " + mobile) : answer("Success", records.size() + " offers");
        app.addProperty("tel", mobile);
        app.addProperty("operator", operator.get("operatorName").getAsString());
        app.add("records", records);
        return wrap(app);
    }

    /**
     * MobileRecharge: recharges a prepaid number (10 digits, with its circle), a Google Play account (its 10-digit mobile
     * number) or a DTH subscriber (an id of its operator's form) from the wallet.
     */
    private JsonObject recharge(JsonObject request) {
        BackendServer.User user = backend.authorized(request);
        if (user == null) return refused();
        String mobile = field(request, "mobileNumber"), stateId = field(request, "stateId");
        JsonObject operator = backend.operator(field(request, "operatorId"));
        if ((isPrepaid(operator) || isType(operator, "GooglePlay")) && !mobile.matches("[6-9]\\d{9}")) return wrap(answer("Fail", "Enter valid mobile number"));
        if (isPrepaid(operator) && circle(stateId) == null) return wrap(answer("Fail", "Select circle"));
        if (isType(operator, "DTH") && !isSubscriber(operator, mobile)) return wrap(notSubscriber(operator, mobile));
        JsonObject app = backend.pay(user, field(request, "transferPin"), operator, mobile, field(request, "amount"));
        if (!app.get("response").getAsString().equals("Success")) return wrap(app);
        if (isPrepaid(operator)) recharged.put(mobile, new String[]{operator.get("operatorId").getAsString(), stateId});
        if (isType(operator, "DTH")) dthRecharged.merge(operator.get("operatorId").getAsString() + ":" + mobile, user.transactions.get(user.transactions.size() - 1).amount, BigDecimal::add);
        return wrap(app);
    }

    private static String date(Calendar calendar) {
        return new SimpleDateFormat("dd-MM-yyyy").format(calendar.getTime());
    }

    private static int digitSum(String number) {
        int sum = 0;
        for (char c : number.toCharArray()) sum += c - '0';
        return sum;
    }

    /** The reference of this month's bill of a postpaid number. */
    private static String billReference(JsonObject operator, String mobile) {
        return "PB" + operator.get("operatorId").getAsString() + mobile + new SimpleDateFormat("yyyyMM").format(Calendar.getInstance().getTime());
    }

    /**
     * billpayment/PostpaidBillFetch: this month's bill of a postpaid number ("option1"): Rs 199 plus the number's last
     * three digits modulo 800, billed on the 1st and due on the 20th; none once it is paid.
     */
    private JsonObject postpaidBill(JsonObject request) {
        BackendServer.User user = backend.authorized(request);
        if (user == null) return refused();
        String mobile = field(request, "option1");
        JsonObject operator = backend.operator(field(request, "operatorId"));
        if (!isType(operator, "Postpaid")) return wrap(answer("Fail", "Select operator"));
        if (!mobile.matches("[6-9]\\d{9}")) return wrap(answer("Fail", "Enter valid mobile number"));
        String reference = billReference(operator, mobile);
        if (paidBills.contains(reference)) return wrap(answer("Fail", "No bill due for " + mobile));
        Calendar month = Calendar.getInstance();
        month.set(Calendar.DAY_OF_MONTH, 1);
        JsonObject app = answer("Success", operator.get("operatorName").getAsString() + " bill of " + mobile);
        app.addProperty("currentBalance", user.currentBalance);
        app.addProperty("isTransferPin", user.transferPinOn ? "on" : "off");
        app.addProperty("Reference_id", reference);
        app.addProperty("BillDate", date(month));
        month.set(Calendar.DAY_OF_MONTH, 20);
        app.addProperty("Duedate", date(month));
        app.addProperty("BillNumber", operator.get("selectOperator").getAsString() + mobile.substring(4) + reference.substring(reference.length() - 6));
        app.addProperty("Customername", NAMES[digitSum(mobile) % NAMES.length]);
        app.addProperty("Dueamount", new BigDecimal(199 + Integer.parseInt(mobile.substring(7)) % 800).setScale(2).toPlainString());
        return wrap(app);
    }

    /** billpayment/PostpaidBillPay: pays a postpaid number ("option1") from the wallet; paying a fetched bill ("referenceId") clears it. */
    private JsonObject payPostpaidBill(JsonObject request) {
        BackendServer.User user = backend.authorized(request);
        if (user == null) return refused();
        String mobile = field(request, "option1"), reference = field(request, "referenceId");
        JsonObject operator = backend.operator(field(request, "operatorId"));
        if (!isType(operator, "Postpaid")) return wrap(answer("Fail", "Select operator"));
        if (!mobile.matches("[6-9]\\d{9}")) return wrap(answer("Fail", "Enter valid mobile number"));
        if (paidBills.contains(reference)) return wrap(answer("Fail", "This bill is already paid"));
        JsonObject app = backend.pay(user, field(request, "transferPin"), operator, mobile, field(request, "amount"));
        if (app.get("response").getAsString().equals("Success") && reference.equals(billReference(operator, mobile))) {
            paidBills.add(reference);
            user.transactions.get(user.transactions.size() - 1).details.addProperty("referenceId", reference);
        }
        return wrap(app);
    }

    private boolean isSubscriber(JsonObject operator, String subscriberId) {
        return subscriberId.matches(subscriberIds.get(operator.get("operatorId").getAsString()));
    }

    private static JsonObject notSubscriber(JsonObject operator, String subscriberId) {
        return answer("Fail", subscriberId + " is not a " + operator.get("operatorName").getAsString() + " customer Id");
    }

    /**
     * other/DthCustomerInfo: the customer of a DTH subscriber id, from its digits (name, monthly plan, the balance it
     * came with: its last two digits in rupees) and what was recharged here; active while the balance lasts.
     */
    private JsonObject dthCustomer(JsonObject request) {
        BackendServer.User user = backend.authorized(request);
        if (user == null) return refused();
        String subscriber = field(request, "mobileNumber");
        JsonObject operator = backend.operator(field(request, "operatorId"));
        if (!isType(operator, "DTH")) return wrap(answer("Fail", "Select operator"));
        if (!isSubscriber(operator, subscriber)) return wrap(notSubscriber(operator, subscriber));
        String[] plan = DTH_PLANS[digitSum(subscriber) % 2];
        BigDecimal balance = new BigDecimal(subscriber.substring(subscriber.length() - 2))
                .add(dthRecharged.getOrDefault(operator.get("operatorId").getAsString() + ":" + subscriber, BigDecimal.ZERO)).setScale(2);
        Calendar next = Calendar.getInstance();
        next.add(Calendar.DAY_OF_MONTH, balance.multiply(new BigDecimal(30)).divide(new BigDecimal(plan[1]), 0, RoundingMode.DOWN).intValue());
        JsonObject record = new JsonObject();
        record.addProperty("customerName", NAMES[digitSum(subscriber) % NAMES.length]);
        record.addProperty("Balance", balance.toPlainString());
        record.addProperty("MonthlyRecharge", plan[1]);
        record.addProperty("NextRechargeDate", date(next));
        record.addProperty("planname", plan[3]);
        record.addProperty("status", balance.signum() > 0 ? "Active" : "Deactive");
        JsonArray records = new JsonArray();
        records.add(record);
        JsonObject app = answer("Success", "Customer of " + operator.get("operatorName").getAsString());
        app.addProperty("tel", subscriber);
        app.addProperty("operator", operator.get("operatorName").getAsString());
        app.add("records", records);
        return wrap(app);
    }

    /** other/DthPlan: the plans of a DTH operator, from the DTH plan templates. */
    private JsonObject dthPlans(JsonObject request) {
        BackendServer.User user = backend.authorized(request);
        if (user == null) return refused();
        JsonObject operator = backend.operator(field(request, "operatorId"));
        if (!isType(operator, "DTH")) return wrap(answer("Fail", "Select operator"));
        JsonArray records = new JsonArray();
        for (int i = 0; i < DTH_PLANS.length; i++) {
            JsonObject plan = new JsonObject();
            plan.addProperty("id", operator.get("operatorId").getAsString() + i);
            plan.addProperty("recharge_talktime", "0");
            plan.addProperty("recharge_value", DTH_PLANS[i][1]);
            plan.addProperty("recharge_validity", DTH_PLANS[i][2]);
            plan.addProperty("recharge_short_description", DTH_PLANS[i][0]);
            plan.addProperty("recharge_description", operator.get("operatorName").getAsString() + ": " + DTH_PLANS[i][3]);
            records.add(plan);
        }
        JsonObject app = answer("Success", "Plans of " + operator.get("operatorName").getAsString());
        app.addProperty("currentBalance", user.currentBalance);
        app.add("records", records);
        return wrap(app);
    }

    /**
     * connection/DTHConnection: books a new DTH connection or a DTH service for a customer (name, 10-digit mobile number
     * "accountNumber", address) and pays the operator's service amount from the wallet.
     */
    private JsonObject dthConnection(JsonObject request) {
        BackendServer.User user = backend.authorized(request);
        if (user == null) return refused();
        String name = field(request, "name"), mobile = field(request, "accountNumber"), address = field(request, "address");
        JsonObject operator = backend.operator(field(request, "operatorId"));
        if (!isType(operator, "DTHConnection") && !isType(operator, "DTHService")) return wrap(answer("Fail", "Select operator"));
        if (name.isEmpty()) return wrap(answer("Fail", "Enter the name"));
        if (!mobile.matches("[6-9]\\d{9}")) return wrap(answer("Fail", "Enter valid mobile number"));
        if (address.isEmpty()) return wrap(answer("Fail", "Enter address"));
        BigDecimal price = BackendServer.amount(operator.get("serviceAmount").getAsString());
        if (BackendServer.amount(field(request, "amount")).compareTo(price) != 0) return wrap(answer("Fail", "The amount of " + operator.get("operatorName").getAsString() + " is Rs " + price.toPlainString()));
        JsonObject app = backend.pay(user, field(request, "transferPin"), operator, mobile, price.toPlainString());
        if (app.get("response").getAsString().equals("Success")) {
            BackendServer.Transaction booking = user.transactions.get(user.transactions.size() - 1);
            booking.details.addProperty("name", name);
            booking.details.addProperty("address", address);
            app.addProperty("Message", operator.get("operatorName").getAsString() + " booked for " + name + ", " + mobile);
        }
        return wrap(app);
    }
}
