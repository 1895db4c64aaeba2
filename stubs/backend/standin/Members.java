package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static standin.BackendServer.amount;
import static standin.BackendServer.answer;
import static standin.BackendServer.field;
import static standin.BackendServer.page;
import static standin.BackendServer.refused;
import static standin.BackendServer.select;
import static standin.BackendServer.wrap;

/**
 * The backend stand-in's member network: the members of the logged-in user (add, edit, status, fund transfer limit, password) and each member's recharge and ledger reports.
 * A user adds members of the types it may have (BackendServer.childTypes), each on one of the user's active slabs
 * (Slabs.java; slab type "Channel": the user picks the slab of each member); a member is given a user id and a password
 * (printed, as there is no SMS here). A blocked member (isActive "off") can't log in. The transfer limit is the most one
 * fund transfer (FundReports' FundTransfer) may credit the member while its auto-credit is "Active".
 */
class Members {

    static final String SLAB_TYPE = "Channel";

    private final BackendServer backend;

    Members(BackendServer backend) {
        this.backend = backend;
        backend.route("/ChildList", this::childList);
        backend.route("/AddUser", this::addUser);
        backend.route("/GenerateUserPassword", this::generatePassword);
        backend.route("/ChildRechargeReport", this::rechargeReport);
        backend.route("/ChildLadgerReport", this::ledgerReport);
        backend.route("/FundTransferHistory/updateLimit", this::updateLimit);
        backend.route("/UpdateUserStatus", this::updateStatus);
        backend.route("/UpdateChildProfile", this::updateProfile);
    }

    /** The user's active slab with this id, or null. */
    private JsonObject slab(BackendServer.User user, String slabId) {
        for (JsonObject slab : backend.slabs.active(user)) if (slab.get("slabId").getAsString().equals(slabId)) return slab;
        return null;
    }

    /** The member of the user the request names (childId), or null. */
    private BackendServer.User member(BackendServer.User user, JsonObject request) {
        BackendServer.User member = backend.user(field(request, "childId"));
        return member != null && user.userId.equals(member.parentId) ? member : null;
    }

    private static JsonObject withBalance(JsonObject app, BackendServer.User user) {
        app.addProperty("currentBalance", amount(user.currentBalance));
        return wrap(app);
    }

    /** ChildList: the user's members whose mobile number or name holds the search (if any), ten a page, and the slabs a member may be put on. */
    private JsonObject childList(JsonObject request) {
        BackendServer.User user = backend.authorized(request);
        if (user == null) return refused();
        String search = field(request, "mobileNumber").toLowerCase();
        List<BackendServer.User> found = new ArrayList<>();
        for (BackendServer.User member : backend.members(user)) {
            if (member.mobileNumber.contains(search) || member.name.toLowerCase().contains(search)) found.add(member);
        }
        List<BackendServer.User> selected = page(found, request);
        JsonArray userList = new JsonArray(), slabList = new JsonArray();
        if (selected != null) for (BackendServer.User member : selected) {
            JsonObject slab = slab(user, member.slabId), record = new JsonObject();
            record.addProperty("userId", member.userId);
            record.addProperty("name", member.name);
            record.addProperty("outletName", member.outletName);
            record.addProperty("mobileNumber", member.mobileNumber);
            record.addProperty("email", member.email);
            record.addProperty("address", member.address);
            record.addProperty("pincode", member.pincode);
            record.addProperty("userType", member.userType);
            record.addProperty("isActive", member.active ? "on" : "off");
            record.addProperty("currentBalance", member.currentBalance);
            record.addProperty("aepsBalance", member.aepsBalance);
            record.addProperty("autoCredit", member.autoCredit);
            record.addProperty("autoCreditLimit", member.autoCreditLimit);
            record.addProperty("slabId", member.slabId);
            record.addProperty("slabName", slab != null ? slab.get("slabName").getAsString() : "");
            record.addProperty("totalChild", String.valueOf(backend.members(member).size()));
            record.addProperty("addDate", String.valueOf(member.addDate));
            userList.add(record);
        }
        for (JsonObject slab : backend.slabs.active(user)) {
            slab.addProperty("slabType", SLAB_TYPE);
            slabList.add(slab);
        }
        JsonObject app = selected == null ? answer("Fail", "Invalid page")
                : userList.size() == 0 && field(request, "index").equals("0") ? answer("Fail", "No members found")
                : answer("Success", userList.size() + " members");
        app.add("userList", userList);
        app.add("slabList", slabList);
        app.addProperty("slabType", SLAB_TYPE);
        return withBalance(app, user);
    }

    /** The problem with a member's details (name, outlet name, e-mail no other user has, 6-digit pincode, an active slab of the user), or null. */
    private String problem(BackendServer.User user, BackendServer.User member, JsonObject request) {
        BackendServer.User other = backend.user(field(request, "email"));
        if (field(request, "name").isEmpty() || field(request, "outletName").isEmpty()) return "Please enter name and outlet name";
        if (!field(request, "email").matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) return "Please enter valid email";
        if (other != null && other != member) return "Email is already registered";
        if (!field(request, "pincode").matches("\\d{6}")) return "Please enter valid pincode";
        if (slab(user, field(request, "slabId")) == null) return "Select slab";
        return null;
    }

    /** AddUser: a member of a type the user may have, with a new mobile number, on one of the user's slabs; its user id and password are sent to its mobile. */
    private JsonObject addUser(JsonObject request) {
        BackendServer.User user = backend.authorized(request);
        if (user == null) return refused();
        String mobile = field(request, "mobileNumber"), userType = field(request, "userType");
        String problem = !Arrays.asList(BackendServer.childTypes(user)).contains(userType) ? "Select role"
                : !mobile.matches("\\d{10}") ? "Please enter valid mobile number"
                : backend.user(mobile) != null ? "Mobile number is already registered"
                : problem(user, null, request);
        if (problem != null) return withBalance(answer("Fail", problem), user);
        BackendServer.User member = backend.addUser(userType, field(request, "name"), field(request, "outletName"), mobile, field(request, "email"), user.userId);
        member.address = field(request, "address");
        member.pincode = field(request, "pincode");
        member.slabId = field(request, "slabId");
        member.password = backend.digits(8);
        System.out.println("SMS to " + mobile + ": Welcome to FullPay. User Id " + member.userId + ", password " + member.password);
        return withBalance(answer("Success", member.outletName + " added as " + userType + ": user id " + member.userId + " and password sent to " + mobile), user);
    }

    /** GenerateUserPassword: a new password for the member, sent to its mobile. */
    private JsonObject generatePassword(JsonObject request) {
        BackendServer.User user = backend.authorized(request);
        if (user == null) return refused();
        BackendServer.User member = member(user, request);
        if (member == null) return withBalance(answer("Fail", "Member not found"), user);
        member.password = backend.digits(8);
        System.out.println("SMS to " + member.mobileNumber + ": Your FullPay password is " + member.password);
        return withBalance(answer("Success", "New password of " + member.userId + " sent to " + member.mobileNumber), user);
    }

    /** A member's report: its records, or Fail when the member is not the user's, a date is not valid or the first page is empty. */
    private static JsonObject report(BackendServer.User user, BackendServer.User member, JsonObject request, List<BackendServer.Transaction> selected, JsonArray records) {
        JsonObject app = member == null ? answer("Fail", "Member not found")
                : selected == null ? answer("Fail", "Select valid date range.")
                : records.size() == 0 && field(request, "index").equals("0") ? answer("Fail", "No transactions found")
                : answer("Success", records.size() + " transactions");
        app.add("record", records);
        return withBalance(app, user);
    }

    /** ChildRechargeReport: the member's recharges (Histories.RECHARGES) of the dates, number and status asked. */
    private JsonObject rechargeReport(JsonObject request) {
        BackendServer.User user = backend.authorized(request);
        if (user == null) return refused();
        BackendServer.User member = member(user, request);
        String number = field(request, "mobileNumber"), status = field(request, "status");
        List<BackendServer.Transaction> selected = member == null ? null : select(member, request, transaction -> Histories.RECHARGES.contains(transaction.operatorType)
                && (number.isEmpty() || transaction.accountNumber.equals(number)) && (status.isEmpty() || transaction.status.equals(status)));
        JsonArray records = new JsonArray();
        if (selected != null) for (BackendServer.Transaction transaction : selected) {
            JsonObject record = new JsonObject();
            record.addProperty("transactionId", transaction.transactionId);
            record.addProperty("transactionNumber", transaction.transactionNumber);
            record.addProperty("operatorName", transaction.operatorName);
            record.addProperty("operatorIcon", transaction.operatorIcon);
            record.addProperty("accountNumber", transaction.accountNumber);
            record.addProperty("transactionAmount", transaction.amount.toPlainString());
            record.addProperty("status", transaction.status);
            record.addProperty("liveId", transaction.liveId);
            record.addProperty("transactionTime", String.valueOf(transaction.time));
            records.add(record);
        }
        return report(user, member, request, selected, records);
    }

    /** ChildLadgerReport: the movements of the member's main wallet (AEPS transactions and payouts move the AEPS wallet) within the dates: amount, credit or debit, balance after. */
    private JsonObject ledgerReport(JsonObject request) {
        BackendServer.User user = backend.authorized(request);
        if (user == null) return refused();
        BackendServer.User member = member(user, request);
        List<BackendServer.Transaction> selected = member == null ? null : select(member, request, transaction -> !transaction.operatorType.equals("AEPS")
                && !(transaction.details.has("wallet") && transaction.details.get("wallet").getAsString().equals("AEPS")));
        JsonArray records = new JsonArray();
        if (selected != null) for (BackendServer.Transaction transaction : selected) {
            JsonElement outlet = transaction.details.get("outletName"), mobile = transaction.details.get("mobileNumber");
            JsonObject record = new JsonObject();
            record.addProperty("transactionId", transaction.transactionId);
            record.addProperty("transactionTime", String.valueOf(transaction.time));
            record.addProperty("outletName", outlet != null && mobile != null ? outlet.getAsString() + ":" + mobile.getAsString() : transaction.operatorName + ":" + transaction.accountNumber);
            record.addProperty("transactionAmount", transaction.amount.toPlainString());
            record.addProperty("transactionType", transaction.credit ? "Credit" : "Debit");
            record.addProperty("userBalance", transaction.closingBalance.toPlainString());
            record.addProperty("status", transaction.status);
            record.addProperty("liveId", transaction.liveId);
            records.add(record);
        }
        return report(user, member, request, selected, records);
    }

    /** FundTransferHistory/updateLimit: the member's auto-credit ("Active" or "Deactive") and the most one transfer may credit it. */
    private JsonObject updateLimit(JsonObject request) {
        BackendServer.User user = backend.authorized(request);
        if (user == null) return refused();
        BackendServer.User member = member(user, request);
        String autoCredit = field(request, "autoCredit");
        BigDecimal limit;
        try {
            limit = new BigDecimal(field(request, "autoCreditLimit"));
        } catch (RuntimeException e) {
            limit = BigDecimal.ONE.negate();
        }
        JsonObject app;
        if (member == null) app = answer("Fail", "Member not found");
        else if (!autoCredit.equals("Active") && !autoCredit.equals("Deactive")) app = answer("Fail", "Select auto credit status");
        else if (limit.signum() < 0) app = answer("Fail", "Enter valid amount");
        else {
            member.autoCredit = autoCredit;
            member.autoCreditLimit = amount(limit.toPlainString()).toPlainString();
            app = answer("Success", "Transfer limit of " + member.outletName + " set to Rs " + member.autoCreditLimit + " (" + autoCredit + ")");
        }
        return wrap(app);
    }

    /** UpdateUserStatus: blocks an active member (it can't log in any more) or makes a blocked one active again. */
    private JsonObject updateStatus(JsonObject request) {
        BackendServer.User user = backend.authorized(request);
        if (user == null) return refused();
        BackendServer.User member = member(user, request);
        if (member == null) return withBalance(answer("Fail", "Member not found"), user);
        member.active = !member.active;
        JsonObject app = answer("Success", member.outletName + (member.active ? " is active" : " is blocked"));
        app.addProperty("isActive", member.active ? "on" : "off");
        return withBalance(app, user);
    }

    /** UpdateChildProfile: the member's name, outlet name, e-mail, address, pincode and slab. */
    private JsonObject updateProfile(JsonObject request) {
        BackendServer.User user = backend.authorized(request);
        if (user == null) return refused();
        BackendServer.User member = member(user, request);
        String problem = member == null ? "Member not found" : problem(user, member, request);
        if (problem != null) return withBalance(answer("Fail", problem), user);
        member.name = field(request, "name");
        member.outletName = field(request, "outletName");
        member.email = field(request, "email");
        member.address = field(request, "address");
        member.pincode = field(request, "pincode");
        member.slabId = field(request, "slabId");
        return withBalance(answer("Success", "Profile of " + member.userId + " updated"), user);
    }
}
