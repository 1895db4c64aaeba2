package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;

import static standin.BackendServer.answer;
import static standin.BackendServer.field;
import static standin.BackendServer.refused;
import static standin.BackendServer.wrap;

/**
 * The backend stand-in's PAN card service and affiliate links: a user becomes a PAN agent by paying the activation
 * fee with their details (state and district from the AEPS lists), then buys PAN coupons for their agent id from the
 * wallet (through BackendServer.pay); and the per-user URL of the affiliate insurance portal.
 */
class PanCards {

    static final String COUPON_OPERATOR = "201", ACTIVATION_OPERATOR = "202";
    /** Price of one coupon and the activation fee, in whole rupees (the app multiplies the coupon price as an int). */
    static final String COUPON_AMOUNT = "107", ACTIVATION_AMOUNT = "199";

    private final BackendServer backend;
    /** The PAN agent id of each user who activated the service, by user id. */
    private final Map<String, String> agents = new HashMap<>();

    PanCards(BackendServer backend) {
        this.backend = backend;
        backend.addOperator("PAN", COUPON_OPERATOR, "PAN Card Coupon");
        backend.addOperator("PAN", ACTIVATION_OPERATOR, "PAN Agent Activation");
        backend.route("/billpayment/PanIdDetail", this::panIdDetail);
        backend.route("/aeps/GetStates", this::states);
        backend.route("/aeps/GetDistrictByState", this::districts);
        backend.route("/billpayment/PanActivation", this::activate);
        backend.route("/billpayment/PancardCoupon", this::coupon);
        backend.route("/affiliate/Affiliateurl", this::affiliateUrl);
    }

    /** billpayment/PanIdDetail: an agent gets the coupon form (registrationForm "No") and its price, others the activation form and its fee. */
    private JsonObject panIdDetail(JsonObject request) {
        BackendServer.User user = backend.authorized(request);
        if (user == null) return refused();
        String agentId = agents.get(user.userId);
        JsonObject app = answer("Success", agentId == null ? "Register as PAN agent" : "PAN agent id " + agentId);
        app.addProperty("currentBalance", user.currentBalance);
        app.addProperty("isTransferPin", user.transferPinOn ? "on" : "off");
        app.addProperty("registrationForm", agentId == null ? "Yes" : "No");
        app.addProperty("operatorId", ACTIVATION_OPERATOR);
        app.addProperty("serviceAmount", ACTIVATION_AMOUNT);
        app.addProperty("couponOperatorId", COUPON_OPERATOR);
        app.addProperty("couponAmount", COUPON_AMOUNT);
        return wrap(app);
    }

    private JsonObject state(String stateId) {
        for (JsonElement state : backend.company.getAsJsonArray("state")) {
            if (state.getAsJsonObject().get("stateId").getAsString().equals(stateId)) return state.getAsJsonObject();
        }
        return null;
    }

    /** aeps/GetStates: the company's states, as {stateid, statename}. */
    private JsonObject states(JsonObject request) {
        BackendServer.User user = backend.authorized(request);
        if (user == null) return refused();
        JsonArray states = new JsonArray();
        for (JsonElement element : backend.company.getAsJsonArray("state")) {
            JsonObject state = new JsonObject();
            state.addProperty("stateid", element.getAsJsonObject().get("stateId").getAsString());
            state.addProperty("statename", element.getAsJsonObject().get("stateName").getAsString());
            states.add(state);
        }
        JsonObject app = answer("Success", states.size() + " states");
        app.addProperty("currentBalance", user.currentBalance);
        app.add("states", states);
        return wrap(app);
    }

    private JsonArray districtList(String stateId) {
        JsonArray districts = new JsonArray();
        for (JsonElement element : backend.company.getAsJsonArray("city")) {
            if (!element.getAsJsonObject().get("stateId").getAsString().equals(stateId)) continue;
            JsonObject district = new JsonObject();
            district.addProperty("districtid", element.getAsJsonObject().get("cityId").getAsString());
            district.addProperty("districtname", element.getAsJsonObject().get("cityName").getAsString());
            districts.add(district);
        }
        return districts;
    }

    private boolean isDistrictOf(String districtId, String stateId) {
        for (JsonElement district : districtList(stateId)) {
            if (district.getAsJsonObject().get("districtid").getAsString().equals(districtId)) return true;
        }
        return false;
    }

    /** aeps/GetDistrictByState: the districts of a state, as {districtid, districtname}. */
    private JsonObject districts(JsonObject request) {
        BackendServer.User user = backend.authorized(request);
        if (user == null) return refused();
        if (state(field(request, "stateId")) == null) return wrap(answer("Fail", "Select state"));
        JsonArray districts = districtList(field(request, "stateId"));
        JsonObject app = answer("Success", districts.size() + " districts");
        app.addProperty("currentBalance", user.currentBalance);
        app.add("district", districts);
        return wrap(app);
    }

    /**
     * billpayment/PanActivation: name, PAN (ABCDE1234F), 12-digit Aadhaar, address, a state and one of its districts
     * ("cityId") and a 6-digit pincode; pays the activation fee (the form asks no PIN) and makes the user a PAN agent.
     */
    private JsonObject activate(JsonObject request) {
        BackendServer.User user = backend.authorized(request);
        if (user == null) return refused();
        String stateId = field(request, "stateId"), districtId = field(request, "cityId");
        String problem = agents.containsKey(user.userId) ? "You are already a PAN agent"
                : !ACTIVATION_OPERATOR.equals(field(request, "operatorId")) ? "Select operator"
                : field(request, "name").isEmpty() || field(request, "address").isEmpty() ? "Enter name and address"
                : !field(request, "panNumber").toUpperCase().matches("[A-Z]{5}[0-9]{4}[A-Z]") ? "Please enter valid PAN number"
                : !field(request, "aadharNumber").matches("\\d{12}") ? "Please enter valid Aadhaar number"
                : state(stateId) == null ? "Select state"
                : !isDistrictOf(districtId, stateId) ? "Select district"
                : !field(request, "pincode").matches("\\d{6}") ? "Please enter valid pincode" : null;
        if (problem != null) {
            JsonObject app = answer("Fail", problem);
            app.addProperty("currentBalance", user.currentBalance);
            return wrap(app);
        }
        String pan = field(request, "panNumber").toUpperCase();
        JsonObject app = backend.pay(user, user.transactionPin, backend.operator(ACTIVATION_OPERATOR), pan, ACTIVATION_AMOUNT);
        if (!app.get("response").getAsString().equals("Success")) return wrap(app);
        String agentId = "PSA" + user.userId;
        BackendServer.Transaction transaction = user.transactions.get(user.transactions.size() - 1);
        for (String key : new String[]{"name", "aadharNumber", "address", "stateId", "cityId", "pincode"}) transaction.details.addProperty(key, field(request, key));
        transaction.details.addProperty("agentId", agentId);
        agents.put(user.userId, agentId);
        JsonObject activated = answer("Success", "PAN agent activated, agent id " + agentId);
        activated.addProperty("currentBalance", user.currentBalance);
        return wrap(activated);
    }

    /** billpayment/PancardCoupon: an agent buys 1 to 100 coupons for their agent id, paid from the wallet. */
    private JsonObject coupon(JsonObject request) {
        BackendServer.User user = backend.authorized(request);
        if (user == null) return refused();
        String agentId = agents.get(user.userId), quantity = field(request, "quantity");
        String problem = agentId == null ? "Activate PAN agent first"
                : !COUPON_OPERATOR.equals(field(request, "operatorId")) ? "Select operator"
                : !quantity.matches("[1-9]\\d?|100") ? "Select coupon" : null;
        if (problem != null) {
            JsonObject app = answer("Fail", problem);
            app.addProperty("currentBalance", user.currentBalance);
            return wrap(app);
        }
        String amount = String.valueOf(Integer.parseInt(quantity) * Integer.parseInt(COUPON_AMOUNT));
        JsonObject app = backend.pay(user, field(request, "transferPin"), backend.operator(COUPON_OPERATOR), agentId, amount);
        if (app.get("response").getAsString().equals("Success")) {
            user.transactions.get(user.transactions.size() - 1).details.addProperty("quantity", quantity);
        }
        return wrap(app);
    }

    /** affiliate/Affiliateurl: the user's own link to the affiliate insurance portal. */
    private JsonObject affiliateUrl(JsonObject request) {
        BackendServer.User user = backend.authorized(request);
        if (user == null) return refused();
        JsonObject app = answer("Success", "Insurance portal of " + user.userId);
        app.addProperty("url", BackendServer.URL + "affiliate/insurance?agentId=" + user.userId);
        return wrap(app);
    }
}
