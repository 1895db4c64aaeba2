package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import static standin.BackendServer.answer;
import static standin.BackendServer.field;
import static standin.BackendServer.refused;
import static standin.BackendServer.wrap;

/**
 * The backend stand-in's bill payments (BBPS): the billers of each service with the fields their bills are fetched by.
 */
class BillPayments {

    private final BackendServer backend;

    BillPayments(BackendServer backend) {
        this.backend = backend;
        backend.route("/billpayment/GetBillPaymentOperator", this::operators);
    }

    /** Adds a biller field (operator_params): what the app asks for, whether it must be given, and its longest length. */
    static void addParam(JsonObject operator, String fieldId, String fieldName, boolean required, int maxLength) {
        if (!operator.has("operator_params")) operator.add("operator_params", new JsonArray());
        JsonObject param = new JsonObject();
        param.addProperty("fieldId", fieldId);
        param.addProperty("fieldName", fieldName);
        param.addProperty("isRequired", required ? "Yes" : "No");
        param.addProperty("maxLength", String.valueOf(maxLength));
        param.addProperty("operatorId", operator.get("operatorId").getAsString());
        operator.getAsJsonArray("operator_params").add(param);
    }

    /** billpayment/GetBillPaymentOperator: the billers of one service ("operatorType": Electricity, GAS, DTHService, …). */
    private JsonObject operators(JsonObject request) {
        BackendServer.User user = backend.authorized(request);
        if (user == null) return refused();
        String type = field(request, "operatorType");
        JsonArray records = new JsonArray();
        for (JsonElement operator : backend.operators) {
            if (!operator.getAsJsonObject().get("operatorType").getAsString().equals(type)) continue;
            JsonObject record = operator.getAsJsonObject().deepCopy();
            if (!record.has("operator_params")) record.add("operator_params", new JsonArray());
            if (!record.has("isManualAmount")) record.addProperty("isManualAmount", "No");
            if (!record.has("serviceAmount")) record.addProperty("serviceAmount", "0");
            records.add(record);
        }
        JsonObject app = records.size() == 0 ? answer("Fail", "No operator found") : answer("Success", records.size() + " operators");
        app.addProperty("currentBalance", user.currentBalance);
        app.addProperty("isTransferPin", user.transferPinOn ? "on" : "off");
        app.add("record", records);
        return wrap(app);
    }
}
