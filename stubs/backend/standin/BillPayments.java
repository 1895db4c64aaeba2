package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.HashMap;
import java.util.Map;

import static standin.BackendServer.answer;
import static standin.BackendServer.field;
import static standin.BackendServer.refused;
import static standin.BackendServer.wrap;

/**
 * The backend stand-in's bill payments (BBPS): the billers of each service with the fields their bills are fetched by,
 * the bill of a consumer number (computed from the number; a paid bill is no longer due; a FASTag's bill is its tag
 * balance, which payments top up) and its payment from the wallet (BackendServer.pay).
 */
class BillPayments {

    private final BackendServer backend;
    /** What was paid on each bill ("operatorId:consumer number"). */
    private final Map<String, BigDecimal> paid = new HashMap<>();
    /** The bill each fetch's reference id stands for, until it is paid. */
    private final Map<String, String> references = new HashMap<>();
    private int nextReference = 1;
    private static final String[] NAMES = {"Ramesh Patil", "Sunita Rao", "Arjun Mehta", "Kavita Joshi", "Imran Shaikh"};
    private static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("dd-MM-yyyy");

    BillPayments(BackendServer backend) {
        this.backend = backend;
        backend.route("/billpayment/GetBillPaymentOperator", this::operators);
        // {service, biller id, name, option1's name, its max length, isManualAmount, option2's name}: option1 is the
        // consumer number (required), option2 (where named) is optional. Water has no bill fetch: its amount is entered.
        String[][] billers = {
                {"Electricity", "101", "MSEDCL Maharashtra", "Consumer Number", "12", "off", "Billing Unit"},
                {"Electricity", "102", "BESCOM Bengaluru", "Account ID", "10", "on", ""},
                {"GAS", "111", "Mahanagar Gas", "BP Number", "12", "off", ""},
                {"GAS", "112", "Indraprastha Gas", "Customer ID", "10", "on", ""},
                {"Insurance", "121", "LIC of India", "Policy Number", "9", "off", "Email"},
                {"Insurance", "122", "HDFC Life", "Policy Number", "8", "on", ""},
                {"FASTag", "131", "ICICI Bank FASTag", "Vehicle Number", "10", "off", ""},
                {"FASTag", "132", "Paytm FASTag", "Vehicle Number", "10", "on", ""},
                {"Landline", "141", "BSNL Landline", "Number with STD Code", "11", "off", "Account Number"},
                {"Landline", "142", "Airtel Landline", "Landline Number", "11", "on", ""},
                {"LoanRepayment", "151", "Bajaj Finance", "Loan Account Number", "16", "off", ""},
                {"LoanRepayment", "152", "Tata Capital", "Loan Number", "12", "off", ""},
                {"Water", "161", "Pune Municipal Water", "Consumer ID", "10", "on", ""},
                {"Water", "162", "Delhi Jal Board", "K Number", "10", "on", ""},
                {"Broadband", "171", "ACT Fibernet", "Account Number", "12", "off", ""},
                {"Broadband", "172", "Hathway Broadband", "Customer ID", "12", "off", ""}};
        for (String[] biller : billers) {
            JsonObject operator = backend.addOperator(biller[0], biller[1], biller[2]);
            operator.addProperty("isManualAmount", biller[5]);
            addParam(operator, "option1", biller[3], true, Integer.parseInt(biller[4]));
            if (!biller[6].isEmpty()) addParam(operator, "option2", biller[6], false, 40);
        }
        String[][] services = {{"Electricity", "BillFetch", "ElectricityBillPay"}, {"GAS", "GasBillFetch", "GasBillPay"},
                {"Insurance", "InsuranceBillFetch", "Insurance"}, {"FASTag", "FastagBillFetch", "FastagPay"},
                {"Landline", "LandlineBillFetch", "LandlineBillPay"}, {"LoanRepayment", "LoanRepaymentBillFetch", "LoanRepayment"},
                {"Water", "", "BillPayment"}};
        for (String[] service : services) {
            if (!service[1].isEmpty()) backend.route("/billpayment/" + service[1], request -> fetch(request, service[0]));
            backend.route("/billpayment/" + service[2], request -> pay(request, service[0]));
        }
    }

    /** Adds a biller field (operator_params): what the app asks for, whether it must be given, and its longest length. */
    static void addParam(JsonObject operator, String fieldId, String fieldName, boolean required, int maxLength) {
        if (!operator.has("operator_params")) operator.add("operator_params", new JsonArray());
        JsonObject param = new JsonObject();
        param.addProperty("fieldId", fieldId);
        param.addProperty("fieldName", fieldName);
        param.addProperty("isRequired", required ? "on" : "off");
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
            if (!record.has("isManualAmount")) record.addProperty("isManualAmount", "off");
            if (!record.has("serviceAmount")) record.addProperty("serviceAmount", "0");
            records.add(record);
        }
        JsonObject app = records.size() == 0 ? answer("Fail", "No operator found") : answer("Success", records.size() + " operators");
        app.addProperty("currentBalance", user.currentBalance);
        app.addProperty("isTransferPin", user.transferPinOn ? "on" : "off");
        app.add("record", records);
        return wrap(app);
    }

    /** Why the request can't be served for the service (not its biller, a required field empty or one too long), or null. */
    private String refusal(JsonObject request, String service) {
        JsonObject operator = backend.operator(field(request, "operatorId"));
        if (operator == null || !operator.get("operatorType").getAsString().equals(service)) return "Select the biller";
        for (JsonElement element : operator.getAsJsonArray("operator_params")) {
            JsonObject param = element.getAsJsonObject();
            String value = field(request, param.get("fieldId").getAsString()), name = param.get("fieldName").getAsString();
            if (value.isEmpty() && param.get("isRequired").getAsString().equals("on")) return "Enter the " + name;
            if (value.length() > Integer.parseInt(param.get("maxLength").getAsString())) return "Enter valid " + name;
        }
        return null;
    }

    /** The bill's amount, computed from the consumer number: Rs 150 to 1999. */
    private static BigDecimal billAmount(String number) {
        return BigDecimal.valueOf(150 + Math.floorMod(number.hashCode(), 1850)).setScale(2, RoundingMode.HALF_UP);
    }

    /** billpayment/*BillFetch: the bill of the consumer number (option1) at the biller; a FASTag's is its tag balance. */
    private JsonObject fetch(JsonObject request, String service) {
        BackendServer.User user = backend.authorized(request);
        if (user == null) return refused();
        String refusal = refusal(request, service);
        if (refusal != null) return wrap(answer("Fail", refusal));
        JsonObject operator = backend.operator(field(request, "operatorId"));
        String number = field(request, "option1").toUpperCase(), bill = operator.get("operatorId").getAsString() + ":" + number;
        BigDecimal paidAmount = paid.getOrDefault(bill, BigDecimal.ZERO), due = billAmount(number).subtract(paidAmount);
        if (service.equals("FASTag")) due = billAmount(number).add(paidAmount);
        else if (due.signum() <= 0) return wrap(answer("Fail", "No bill due for " + number + ": the bill is paid"));
        String reference = "REF" + (100000 + nextReference++);
        references.put(reference, bill);
        LocalDate billDate = LocalDate.now().withDayOfMonth(1);
        JsonObject app = answer("Success", "Bill fetched for " + number);
        app.addProperty("currentBalance", user.currentBalance);
        app.addProperty("isTransferPin", user.transferPinOn ? "on" : "off");
        app.addProperty("Reference_id", reference);
        app.addProperty("Customername", NAMES[Math.floorMod(number.hashCode(), NAMES.length)]);
        app.addProperty("BillNumber", operator.get("operatorId").getAsString() + Math.floorMod(number.hashCode(), 1000000));
        app.addProperty("BillDate", billDate.format(DATE));
        app.addProperty("Duedate", billDate.plusDays(20).format(DATE));
        app.addProperty("Dueamount", due.toPlainString());
        return wrap(app);
    }

    /**
     * The bill payments (ElectricityBillPay, GasBillPay, Insurance, FastagPay, LandlineBillPay, LoanRepayment, BillPayment):
     * a biller with a bill fetch (isManualAmount "off") is paid on a fetched bill's referenceId; pays from the wallet and
     * records what was paid on the bill.
     */
    private JsonObject pay(JsonObject request, String service) {
        BackendServer.User user = backend.authorized(request);
        if (user == null) return refused();
        String refusal = refusal(request, service);
        if (refusal != null) return wrap(answer("Fail", refusal));
        JsonObject operator = backend.operator(field(request, "operatorId"));
        String number = field(request, "option1").toUpperCase(), bill = operator.get("operatorId").getAsString() + ":" + number;
        String reference = field(request, "referenceId");
        if (operator.get("isManualAmount").getAsString().equals("off") && !bill.equals(references.get(reference))) return wrap(answer("Fail", "Fetch the bill first"));
        JsonObject app = backend.pay(user, field(request, "transferPin"), operator, number, field(request, "amount"));
        if (!app.get("response").getAsString().equals("Success")) return wrap(app);
        references.remove(reference);
        paid.merge(bill, new BigDecimal(app.get("transactionAmount").getAsString()), BigDecimal::add);
        BackendServer.Transaction transaction = user.transactions.get(user.transactions.size() - 1);
        for (String key : new String[]{"referenceId", "option2", "option3", "option4", "option5"}) {
            if (!field(request, key).isEmpty()) transaction.details.addProperty(key, field(request, key));
        }
        return wrap(app);
    }
}
