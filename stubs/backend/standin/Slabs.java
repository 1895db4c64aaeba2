package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static standin.BackendServer.answer;
import static standin.BackendServer.field;
import static standin.BackendServer.refused;
import static standin.BackendServer.wrap;

/**
 * The backend stand-in's commission slabs: a user's slabs (list, add with a name, update, status active/inactive) and
 * their margins per service (prepaid denominations, DMT, AEPS, payout and the other services). A slab's margins are set
 * on the rows of the commissions' margin table (Commissions.MARGINS), one for each operator of the catalogue a row
 * applies to, in the lists MarginRate splits them into; each row also tells what the user receives on it (their own
 * rate) and the kind of margin (commission or surcharge, percent or rupees) the slab's amount is. Users with members
 * (not retailers) have slabs.
 */
class Slabs {

    static final int PAGE = 10;
    /** The highest margin a slab takes, as the app checks it. */
    private static final BigDecimal MAX_MARGIN = new BigDecimal(200);

    /** A slab: its name, details, status ("on"/"off") and its margins, by the row they are set on (Row.key). */
    private static class Slab {
        final String slabId;
        String slabName, slabDetails, isActive = "on";
        final Map<String, String> margins = new LinkedHashMap<>();

        Slab(String slabId, String slabName, String slabDetails) {
            this.slabId = slabId;
            this.slabName = slabName;
            this.slabDetails = slabDetails;
        }
    }

    /** A row of the margin table for one operator it applies to. */
    private static class Row {
        final int index;
        final String[] margin;
        final JsonObject operator;

        Row(int index, String[] margin, JsonObject operator) {
            this.index = index;
            this.margin = margin;
            this.operator = operator;
        }

        String operatorId() {
            return operator.get("operatorId").getAsString();
        }

        String key() {
            return operatorId() + "/" + index;
        }
    }

    private final BackendServer backend;
    /** Each user's slabs, by user id, oldest first. */
    private final Map<String, List<Slab>> slabs = new LinkedHashMap<>();
    private int nextSlab = 1;

    Slabs(BackendServer backend) {
        this.backend = backend;
        // The distributor's slab, which its member, the demo retailer, is on.
        slabs(backend.user("FP1002")).add(new Slab(String.valueOf(nextSlab++), "Retailer Standard", ""));
        backend.user("FP1001").slabId = "1";
        backend.route("/SlabList", this::slabList);
        backend.route("/AddSlab", this::addSlab);
        backend.route("/UpdateSlab", this::updateSlab);
        backend.route("/UpdateSlabStatus", this::updateSlabStatus);
        backend.route("/SlabMarginList", request -> marginList(request, "", "userList"));
        backend.route("/DenomMarginList", request -> marginList(request, "Denom", "dMarginList"));
        backend.route("/DmtSlabMarginList", request -> marginList(request, "DMT", "commissionList"));
        backend.route("/AepsSlabMarginList", request -> marginList(request, "AEPS", "commissionList"));
        backend.route("/PayoutMarginList", request -> marginList(request, "Payout", "slabList"));
        backend.route("/UpdateSlabMargin", request -> updateMargin(request, "", field(request, "operatorId"), null));
        backend.route("/UpdateDenominationMargin", request -> updateMargin(request, "Denom", field(request, "operatorId"), field(request, "denomId")));
        backend.route("/UpdateDmtSlabMargin", request -> updateMargin(request, "DMT", field(request, "operatorId"), null));
        backend.route("/UpdateAepsSlabMargin", request -> updateMargin(request, "AEPS", field(request, "operatorId"), null));
        backend.route("/UpdatePayoutMargin", request -> updateMargin(request, "Payout", field(request, "operatorId"), field(request, "settSwitchId")));
    }

    private static JsonObject reply(BackendServer.User user, String response, String message) {
        JsonObject app = answer(response, message);
        app.addProperty("currentBalance", user.currentBalance);
        return app;
    }

    private synchronized List<Slab> slabs(BackendServer.User user) {
        return slabs.computeIfAbsent(user.userId, id -> new ArrayList<>());
    }

    private synchronized Slab slab(BackendServer.User user, String slabId) {
        for (Slab slab : slabs(user)) if (slab.slabId.equals(slabId)) return slab;
        return null;
    }

    /** The user's active slabs, each {slabId, slabName}, for the members it puts on them. */
    synchronized List<JsonObject> active(BackendServer.User user) {
        List<JsonObject> active = new ArrayList<>();
        for (Slab slab : slabs(user)) {
            if (!slab.isActive.equals("on")) continue;
            JsonObject each = new JsonObject();
            each.addProperty("slabId", slab.slabId);
            each.addProperty("slabName", slab.slabName);
            active.add(each);
        }
        return active;
    }

    /** The rows of the service's list ("Denom", "DMT", "AEPS", "Payout"; "" for all the other services), per operator. */
    private List<Row> rows(String list) {
        List<Row> rows = new ArrayList<>();
        for (int i = 0; i < Commissions.MARGINS.length; i++) {
            String[] margin = Commissions.MARGINS[i];
            boolean other = !margin[0].equals("Denom") && !margin[0].equals("DMT") && !margin[0].equals("AEPS") && !margin[0].equals("Payout");
            if (list.isEmpty() ? !other : !margin[0].equals(list)) continue;
            for (JsonElement element : backend.operators) {
                JsonObject operator = element.getAsJsonObject();
                if (margin[1].equals(operator.get("operatorType").getAsString()) || margin[1].equals(operator.get("operatorId").getAsString())) {
                    rows.add(new Row(i, margin, operator));
                }
            }
        }
        return rows;
    }

    /** SlabList: the user's slabs, ten a page ("index" from 0); "setting" "off" tells a user without members they have none. */
    private JsonObject slabList(JsonObject request) {
        BackendServer.User user = backend.authorized(request);
        if (user == null) return refused();
        if (user.userType.equals("Retailer")) {
            JsonObject app = reply(user, "Fail", "Slabs are for users with members");
            app.addProperty("setting", "off");
            return wrap(app);
        }
        int index;
        try {
            index = Integer.parseInt(field(request, "index"));
        } catch (NumberFormatException e) {
            index = 0;
        }
        List<Slab> all = slabs(user);
        JsonArray list = new JsonArray();
        for (int i = index * PAGE; i >= 0 && i < all.size() && i < (index + 1) * PAGE; i++) {
            Slab slab = all.get(i);
            JsonObject record = new JsonObject();
            record.addProperty("slabId", slab.slabId);
            record.addProperty("slabName", slab.slabName);
            record.addProperty("slabDetails", slab.slabDetails);
            record.addProperty("isActive", slab.isActive);
            list.add(record);
        }
        JsonObject app = reply(user, "Success", all.isEmpty() ? "No slabs yet" : all.size() + " slabs");
        app.addProperty("setting", "on");
        app.add("userList", list);
        return wrap(app);
    }

    /** AddSlab: a new active slab of the user, with a name and its details. */
    private JsonObject addSlab(JsonObject request) {
        BackendServer.User user = backend.authorized(request);
        if (user == null) return refused();
        if (user.userType.equals("Retailer")) return wrap(reply(user, "Fail", "Slabs are for users with members"));
        String name = field(request, "slabName");
        if (name.isEmpty()) return wrap(reply(user, "Fail", "Enter slab name"));
        synchronized (this) {
            slabs(user).add(new Slab(String.valueOf(nextSlab++), name, field(request, "slabDetails")));
        }
        return wrap(reply(user, "Success", "Slab " + name + " added"));
    }

    /** UpdateSlab: a new name and details for one of the user's slabs. */
    private JsonObject updateSlab(JsonObject request) {
        BackendServer.User user = backend.authorized(request);
        if (user == null) return refused();
        Slab slab = slab(user, field(request, "slabId"));
        String name = field(request, "slabName");
        if (slab == null) return wrap(reply(user, "Fail", "Slab not found"));
        if (name.isEmpty()) return wrap(reply(user, "Fail", "Enter slab name"));
        slab.slabName = name;
        slab.slabDetails = field(request, "slabDetails");
        return wrap(reply(user, "Success", "Slab " + name + " updated"));
    }

    /** UpdateSlabStatus: turns one of the user's slabs from active ("on") to inactive ("off") or back; answers its new status. */
    private JsonObject updateSlabStatus(JsonObject request) {
        BackendServer.User user = backend.authorized(request);
        if (user == null) return refused();
        Slab slab = slab(user, field(request, "slabId"));
        if (slab == null) return wrap(reply(user, "Fail", "Slab not found"));
        slab.isActive = slab.isActive.equals("on") ? "off" : "on";
        JsonObject app = reply(user, "Success", "Slab " + slab.slabName + (slab.isActive.equals("on") ? " activated" : " deactivated"));
        app.addProperty("isActive", slab.isActive);
        return wrap(app);
    }

    /** The margin lists: each row of the service's list with the slab's amount on it and what the user receives on it. */
    private JsonObject marginList(JsonObject request, String list, String key) {
        BackendServer.User user = backend.authorized(request);
        if (user == null) return refused();
        Slab slab = slab(user, field(request, "slabId"));
        if (slab == null) return wrap(reply(user, "Fail", "Slab not found"));
        int column = Commissions.USER_TYPES.indexOf(user.userType);
        JsonArray records = new JsonArray();
        for (Row row : rows(list)) {
            JsonObject record = new JsonObject();
            // A DMT or AEPS margin is updated by its operatorId alone: it names the operator and the row.
            record.addProperty("operatorId", list.equals("DMT") || list.equals("AEPS") ? row.key() : row.operatorId());
            record.addProperty("operatorName", row.operator.get("operatorName").getAsString());
            record.addProperty("commissionType", row.margin[5]);
            record.addProperty("amountType", row.margin[6]);
            record.addProperty("commissionAmount", slab.margins.get(row.key()));
            if (column >= 0) {
                record.addProperty("receivedCommissionType", row.margin[5]);
                record.addProperty("receivedAmountType", row.margin[6]);
                record.addProperty("receivedCommissionAmount", row.margin[7 + column]);
            }
            if (list.equals("Denom")) {
                record.addProperty("denomId", String.valueOf(row.index));
                record.addProperty("denFromAmount", row.margin[3]);
                record.addProperty("denToAmount", row.margin[4]);
            } else if (list.equals("Payout")) {
                record.addProperty("settSwitchId", String.valueOf(row.index));
                record.addProperty("operatorType", row.margin[0]);
                record.addProperty("fromAmount", row.margin[3]);
                record.addProperty("toAmount", row.margin[4]);
            } else if (!row.margin[3].isEmpty()) {
                record.addProperty("amountRange", row.margin[3] + "-" + row.margin[4]);
            }
            records.add(record);
        }
        JsonObject app = reply(user, "Success", records.size() + " margins of " + slab.slabName);
        app.add(key, records);
        return wrap(app);
    }

    /**
     * The margin updates: the slab's amount on the row of the service's list the operator (and, for denominations and
     * payouts, the row's id; for DMT and AEPS, operatorId "operator/row") names, from 0 to 200.
     */
    private JsonObject updateMargin(JsonObject request, String list, String operatorId, String rowId) {
        BackendServer.User user = backend.authorized(request);
        if (user == null) return refused();
        Slab slab = slab(user, field(request, "slabId"));
        if (slab == null) return wrap(reply(user, "Fail", "Slab not found"));
        Row found = null;
        for (Row row : rows(list)) {
            boolean named = list.equals("DMT") || list.equals("AEPS") ? row.key().equals(operatorId)
                    : row.operatorId().equals(operatorId) && (rowId == null || rowId.equals(String.valueOf(row.index)));
            if (named) found = row;
        }
        if (found == null) return wrap(reply(user, "Fail", "Unknown operator or range"));
        BigDecimal amount;
        try {
            amount = new BigDecimal(field(request, "amount"));
        } catch (NumberFormatException e) {
            return wrap(reply(user, "Fail", "Enter some amount"));
        }
        if (amount.signum() < 0 || amount.compareTo(MAX_MARGIN) > 0) return wrap(reply(user, "Fail", "Amount should be from 0 to 200."));
        slab.margins.put(found.key(), amount.toPlainString());
        return wrap(reply(user, "Success", "Margin of " + found.operator.get("operatorName").getAsString() + " saved in " + slab.slabName));
    }
}
