package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import static standin.Cms.status;
import static standin.Cms.text;

/**
 * The backend stand-in's corporate service, continued: the collections' history, the BC's pending requests and their
 * confirmation (the push's accept or reject). A BC logs in on its device with its BC id (a user's bcId); the device's
 * session gives its pending requests (the device's collections not completed, flagged 1 pending, 2 accepted,
 * 3 rejected) and its history (the device's collections between two dates). A confirmation accepts or rejects a
 * pending request of the device by its reference (the FingPay transaction id); a rejected collection can't be completed.
 */
class CmsHistory {

    private final BackendServer backend;
    private final Cms cms;
    /** The BC logged in on each device (deviceMac). */
    private final Map<String, BackendServer.User> sessions = new HashMap<>();
    /** Each confirmed collection's flag (2 accepted, 3 rejected) and remarks, by FingPay transaction id. */
    private final Map<String, String[]> confirmations = new HashMap<>();

    CmsHistory(BackendServer backend, Cms cms) {
        this.backend = backend;
        this.cms = cms;
        backend.route(Cms.PATH + "auth/authenticate/login/cms/uber", this::login);
        backend.route(Cms.PATH + "api/uber/cms//bc/pending/requests", this::pending);
        backend.route(Cms.PATH + "api/uber/cms/bc/history", this::history);
        backend.route(Cms.PATH + "api/uber/cms/bc/confirmation", this::confirmation);
    }

    /** auth/authenticate/login/cms/uber: the BC (merchantId, a user's BC id) logs in on the device. */
    private JsonObject login(JsonObject request) {
        for (BackendServer.User user : backend.users()) {
            if (text(request, "merchantId").equals(user.bcId)) {
                sessions.put(text(request, "deviceMac"), user);
                JsonObject data = new JsonObject();
                data.addProperty("serviceEnabled", "CMS");
                JsonObject answer = status(true, "Welcome " + user.name);
                answer.add("data", data);
                return answer;
            }
        }
        return status(false, "Invalid BC " + text(request, "merchantId"));
    }

    /** The BC logged in on the request's device, if it is the BC the request names (bcLoginId). */
    private BackendServer.User session(JsonObject request) {
        BackendServer.User user = sessions.get(text(request, "deviceMac"));
        return user != null && user.bcId.equals(text(request, "bcLoginId")) ? user : null;
    }

    /** api/uber/cms//bc/pending/requests: the device's collections not completed, with the BC's answer to each. */
    private JsonObject pending(JsonObject request) {
        if (session(request) == null) return status(false, "Session expired, please log in again");
        JsonArray list = new JsonArray();
        for (Cms.Collection collection : cms.collections.values()) {
            if (!collection.device.equals(text(request, "deviceMac")) || collection.status.equals("Success")) continue;
            String[] confirmation = confirmations.getOrDefault(collection.fingpayTransactionId, new String[]{"1", ""});
            JsonObject model = new JsonObject();
            model.addProperty("name", text(collection.request, "agencyName"));
            model.addProperty("appointmentTime", collection.timestamp);
            model.addProperty("amount", collection.amount);
            model.addProperty("message", Cms.name(collection.corporate) + " cash collection " + collection.status);
            model.addProperty("mobileNumber", text(collection.request, "mobileNumber"));
            model.addProperty("requestedTimestamp", collection.timestamp);
            model.addProperty("activeFlag", Integer.parseInt(confirmation[0]));
            model.addProperty("referenceId", collection.fingpayTransactionId);
            list.add(model);
        }
        JsonObject answer = status(true, list.size() + " requests");
        answer.add("data", list);
        return answer;
    }

    /** api/uber/cms/bc/history: the device's collections from fromDate to toDate (d-M-yyyy). */
    private JsonObject history(JsonObject request) {
        BackendServer.User user = session(request);
        if (user == null) return status(false, "Session expired, please log in again");
        SimpleDateFormat day = new SimpleDateFormat("d-M-yyyy", Locale.ENGLISH);
        Date from, to;
        try {
            from = day.parse(text(request, "fromDate"));
            to = day.parse(text(request, "toDate"));
        } catch (ParseException e) {
            return status(false, "Select the dates");
        }
        JsonArray list = new JsonArray();
        for (Cms.Collection collection : cms.collections.values()) {
            Date date;
            try {
                date = day.parse(collection.timestamp);
            } catch (ParseException e) {
                continue;
            }
            if (!collection.device.equals(text(request, "deviceMac")) || date.before(from) || date.after(to)) continue;
            JsonObject model = new JsonObject();
            model.addProperty("transcationTimestamp", collection.timestamp);
            model.addProperty("agentLoginId", text(collection.request, "agencyCode"));
            model.addProperty("bcLoginId", user.bcId);
            model.addProperty("txnAmount", collection.amount);
            model.addProperty("fpTxnId", collection.fingpayTransactionId);
            model.addProperty("txnStatus", collection.status);
            model.addProperty("remarks", confirmations.getOrDefault(collection.fingpayTransactionId, new String[]{"1", ""})[1]);
            model.addProperty("type", 0);
            model.addProperty("status", collection.status.equals("Success"));
            model.addProperty("referenceId", text(collection.request, "receiptNumber"));
            model.addProperty("bcMobileNumber", user.mobileNumber);
            list.add(model);
        }
        JsonObject answer = status(true, list.size() + " collections");
        answer.add("data", list);
        return answer;
    }

    /** api/uber/cms/bc/confirmation: the BC accepts (confirmationFlag 0) or rejects (1) a pending request of its device. */
    private JsonObject confirmation(JsonObject request) {
        Cms.Collection collection = cms.collections.get(text(request, "referenceId"));
        if (collection == null || !collection.device.equals(text(request, "deviceMac"))) return status(false, "No request " + text(request, "referenceId"));
        if (!collection.status.equals("Initiated") || confirmations.containsKey(collection.fingpayTransactionId)) return status(false, "The request is already answered");
        boolean accept = text(request, "confirmationFlag").equals("0");
        confirmations.put(collection.fingpayTransactionId, new String[]{accept ? "2" : "3", text(request, "confirmationRemarks")});
        if (!accept) collection.status = "Rejected";
        return status(true, accept ? "Request accepted" : "Request rejected");
    }
}
