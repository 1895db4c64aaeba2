package standin;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.LinkedHashMap;
import java.util.Map;

import static standin.Cms.status;
import static standin.Cms.text;

/**
 * The backend stand-in's corporate service, continued: the QR collections. Confidence Petroleum's cash goes to ICICI
 * as an ICICI QR drop (the screens post ICICI's model, corporate 443, to ICICI's URLs): its deposit slip's QR names
 * the client by customer code; the post records the drop (a collection of the slip's total, once a slip) and the
 * confirmation with the depositor's mobile completes it, the notes' photos kept with it. The generic Scan QR
 * (Spandana Sphoorty) scans a QR naming one of the corporate's cash drops waiting to be collected: the amount
 * dropped is the drop's, the BC's request collects it (once).
 */
class CmsQr {

    /** Confidence Petroleum's customer codes (its deposit slips' CustCode) and their names. */
    static final Map<String, String> CLIENTS = Map.of("CPIL01", "Confidence Petroleum India Ltd");
    /** The cash drops waiting for a BC, by drop id: {super merchant id, agent code, amount}. */
    private final Map<String, Object[]> drops = new LinkedHashMap<>();

    private final BackendServer backend;
    private final Cms cms;
    private int nextDrop = 1;

    CmsQr(BackendServer backend, Cms cms) {
        this.backend = backend;
        this.cms = cms;
        Cms.AGENTS.computeIfAbsent(1402, id -> new LinkedHashMap<>()).put("SS5001", new String[]{"SS5001", "Kavita Rao", "9855500055", "VJA01", "Vijayawada"});
        drops.put("SSF7001", new Object[]{1402, "SS5001", 1800.0});
        backend.route(Cms.PATH + "api/uber/cms/collectCash/amountDropped", this::amountDropped);
        backend.route(Cms.PATH + "api/uber/cms/collectCash/bcRequest/v2", this::bcRequest);
    }

    /** Whether an ICICI QR request is Confidence Petroleum's: its slip's customer code, or the drop it confirms (by FingPay id) or sends photos of (by status id). */
    boolean serves(JsonObject request) {
        JsonObject qrInfo = request.has("qrInfo") ? request.getAsJsonObject("qrInfo") : new JsonObject();
        Cms.Collection collection = cms.collections.get(text(request, "fingPayTransactionId"));
        if (collection == null) collection = cms.collections.get("CPQ" + text(request, "statusId"));
        return CLIENTS.containsKey(text(qrInfo, "custCode")) || collection != null && collection.corporate == 1066;
    }

    /** dropCash/Icici for Confidence Petroleum: a deposit slip's drop, once a slip; answers its FingPay id, status id and client. */
    JsonObject qrPost(JsonObject request) {
        JsonObject qrInfo = request.has("qrInfo") ? request.getAsJsonObject("qrInfo") : new JsonObject();
        String client = CLIENTS.get(text(qrInfo, "custCode"));
        double total = qrInfo.has("totalAmount") ? qrInfo.get("totalAmount").getAsDouble() : 0;
        if (client == null) return status(false, "Unknown customer code " + text(qrInfo, "custCode"));
        if (total <= 0) return status(false, "No amount on the deposit slip");
        for (Cms.Collection made : cms.collections.values()) {
            if (made.corporate == 1066 && text(made.request, "depositSlipNumber").equals(text(qrInfo, "depositSlipNumber"))) return status(false, "Deposit slip " + text(qrInfo, "depositSlipNumber") + " already deposited");
        }
        String id = "CPQ" + (300000 + nextDrop++);
        JsonObject made = qrInfo.deepCopy();
        made.addProperty("agencyCode", text(qrInfo, "custCode"));
        made.addProperty("agencyName", client);
        cms.collections.put(id, new Cms.Collection(id, text(request, "deviceMac"), 1066, made, total));
        JsonObject data = new JsonObject();
        data.addProperty("fingPayTransactionId", id);
        data.addProperty("statusId", Integer.parseInt(id.substring(3)));
        data.addProperty("clientName", client);
        data.addProperty("bcLatitude", request.has("bcLatitude") ? request.get("bcLatitude").getAsDouble() : 0);
        data.addProperty("bcLongitude", request.has("bcLongitude") ? request.get("bcLongitude").getAsDouble() : 0);
        JsonObject answer = status(true, client);
        answer.add("data", data);
        return answer;
    }

    /** dropCash/Icici/ConfirmQR for Confidence Petroleum: completes the slip's drop with the depositor's mobile; the receipt. */
    JsonObject qrConfirm(JsonObject request) {
        Cms.Collection collection = cms.collections.get(text(request, "fingPayTransactionId"));
        if (collection == null || !collection.status.equals("Initiated")) return status(false, "No deposit to confirm");
        if (!text(request, "mobileNumber").matches("\\d{10}")) return status(false, "Enter the depositor's mobile number");
        collection.status = "Success";
        collection.request.addProperty("mobileNumber", text(request, "mobileNumber"));
        JsonObject data = Cms.receipt(collection);
        data.addProperty("bcLoginId", text(request, "bcLoginId"));
        JsonObject answer = status(true, "Cash deposited");
        answer.add("data", data);
        return answer;
    }

    /** dropCash/Icici/images for Confidence Petroleum: the notes' photos of a confirmed drop (by its status id). */
    JsonObject qrImages(JsonObject request) {
        Cms.Collection collection = cms.collections.get("CPQ" + text(request, "statusId"));
        int images = request.has("images") ? request.getAsJsonArray("images").size() : 0;
        if (collection == null) return status(false, "No deposit for the photos");
        if (images == 0) return status(false, "No photos");
        collection.request.addProperty("images", images);
        return status(true, images + " photos kept");
    }

    /** The drop a scanned QR names (the screen sends its quotes escaped): {"superMerchantId":…, "dropId":…}; null if none waits. */
    private Object[] drop(JsonObject request) {
        try {
            JsonObject qr = JsonParser.parseString(text(request, "scannedQr").replace("\\\"", "\"")).getAsJsonObject();
            Object[] drop = drops.get(text(qr, "dropId"));
            return drop != null && drop[0].equals(qr.get("superMerchantId").getAsInt()) ? drop : null;
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** collectCash/amountDropped: the amount of the cash drop the QR names. */
    private JsonObject amountDropped(JsonObject request) {
        Object[] drop = drop(request);
        if (drop == null) return status(false, "No cash drop for this QR");
        JsonObject data = new JsonObject();
        data.addProperty("amount", (Double) drop[2]);
        JsonObject answer = status(true, "Amount dropped");
        answer.add("data", data);
        return answer;
    }

    /** collectCash/bcRequest/v2: the BC collects the drop the QR names (it then waits no more); the receipt. */
    private JsonObject bcRequest(JsonObject request) {
        Object[] drop = drop(request);
        if (drop == null) return status(false, "No cash drop for this QR");
        drops.values().remove(drop);
        String[] agent = Cms.AGENTS.get(drop[0]).get(drop[1]);
        JsonObject made = request.deepCopy();
        made.addProperty("agencyCode", agent[0]);
        made.addProperty("agencyName", agent[1]);
        String id = "SQR" + (400000 + nextDrop++);
        Cms.Collection collection = new Cms.Collection(id, text(request, "deviceMac"), (Integer) drop[0], made, (Double) drop[2]);
        collection.status = "Success";
        cms.collections.put(id, collection);
        JsonObject data = Cms.receipt(collection);
        data.addProperty("bcLoginId", text(request, "bcLoginId"));
        JsonObject answer = status(true, "Cash collected");
        answer.add("data", data);
        return answer;
    }
}
