package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

import static standin.BackendServer.answer;
import static standin.BackendServer.field;
import static standin.BackendServer.refused;
import static standin.BackendServer.wrap;

/**
 * The backend stand-in's mobile recharges: the recharge operators, the operator and circle of a mobile number, the
 * circles, plans and offers, and the recharge itself (paid from the wallet through BackendServer.pay).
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

    Recharges(BackendServer backend) {
        this.backend = backend;
        String[][] prepaid = {{"1", "Airtel", "AT"}, {"2", "Jio", "RJ"}, {"3", "Vi", "VI"}, {"4", "BSNL", "BS"}};
        for (String[] operator : prepaid) backend.addOperator("Prepaid", operator[0], operator[1]).addProperty("selectOperator", operator[2]);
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
        return operator != null && operator.get("operatorType").getAsString().equals("Prepaid");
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

    /** MobileRecharge: recharges a prepaid number (10 digits, with its circle) from the wallet. */
    private JsonObject recharge(JsonObject request) {
        BackendServer.User user = backend.authorized(request);
        if (user == null) return refused();
        String mobile = field(request, "mobileNumber"), stateId = field(request, "stateId");
        JsonObject operator = backend.operator(field(request, "operatorId"));
        if (isPrepaid(operator) && !mobile.matches("[6-9]\\d{9}")) return wrap(answer("Fail", "Enter valid mobile number"));
        if (isPrepaid(operator) && circle(stateId) == null) return wrap(answer("Fail", "Select circle"));
        JsonObject app = backend.pay(user, field(request, "transferPin"), operator, mobile, field(request, "amount"));
        if (isPrepaid(operator) && app.get("response").getAsString().equals("Success")) recharged.put(mobile, new String[]{operator.get("operatorId").getAsString(), stateId});
        return wrap(app);
    }
}
