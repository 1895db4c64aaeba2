package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static standin.BackendServer.answer;
import static standin.BackendServer.field;
import static standin.BackendServer.refused;
import static standin.BackendServer.wrap;

/**
 * The backend stand-in's commissions. Its own margin table gives, per service and user type, what a user earns (a
 * commission) or pays (a surcharge) on a transaction: a percentage or rupees, for the operators of a type (or one
 * operator), within an amount range and for a transfer mode where the row names them. MarginRate lists the user's
 * rates for each operator of the catalogue; ProfitReport applies them to the user's successful transactions of a service
 * between two dates (their profit) and, to their members' transactions, the difference between their rate and the
 * member's (their downline's profit); mobile/TopPerformers ranks the users by what their recharges or their banking
 * came to on a day; invoice.pdf is an invoice the stand-in writes as a PDF when it is asked for.
 */
class Commissions {

    /** The user types the margin table has rates for, in the order of its rate columns. */
    static final List<String> USER_TYPES = Arrays.asList("Retailer", "Distributor", "Master Distributor");

    /**
     * The margin table: service (as MarginRate files it), the operators it applies to (an operator type, or one
     * operator's id), transfer mode, amount range (from, to; any amount when empty), commission type ("1" commission,
     * "2" surcharge), amount type ("1" percent, "2" rupees), then the rate of each of USER_TYPES. A transaction takes
     * the first row it matches (a denomination before its operator's rate).
     */
    static final String[][] MARGINS = {
            {"Denom", "2", "", "299", "299", "1", "1", "3.25", "3.75", "4.00"},
            {"Prepaid", "Prepaid", "", "", "", "1", "1", "2.00", "2.50", "2.75"},
            {"Postpaid", "Postpaid", "", "", "", "1", "1", "1.20", "1.40", "1.50"},
            {"DTH", "DTH", "", "", "", "1", "1", "3.00", "3.50", "3.75"},
            {"Electricity", "Electricity", "", "", "", "1", "2", "2.00", "2.50", "3.00"},
            {"GAS", "GAS", "", "", "", "1", "2", "1.50", "2.00", "2.25"},
            {"Insurance", "Insurance", "", "", "", "1", "1", "0.75", "0.90", "1.00"},
            {"FASTag", "FASTag", "", "", "", "1", "2", "1.00", "1.25", "1.50"},
            {"PANCoupon", PanCards.COUPON_OPERATOR, "", "", "", "1", "2", "5.00", "6.00", "7.00"},
            // What DmtTransfers charges: 1%, at least Rs 10.
            {"DMT", "DMT", "", "100", "1000", "2", "2", "10.00", "8.00", "7.00"},
            {"DMT", "DMT", "", "1001", "5000", "2", "1", "1.00", "0.80", "0.70"},
            {"AEPS", AepsBanking.WITHDRAWAL, "", "100", "3000", "1", "1", "0.40", "0.50", "0.55"},
            {"AEPS", AepsBanking.WITHDRAWAL, "", "3001", "10000", "1", "2", "12.00", "15.00", "16.00"},
            {"AEPS", AepsBanking.AADHAAR_PAY, "", "1", "10000", "2", "1", "0.50", "0.40", "0.35"},
            {"Payout", Payouts.BANK_OPERATOR, "IMPS", "100", "25000", "2", "2", "5.00", "4.00", "3.50"},
            {"Payout", Payouts.BANK_OPERATOR, "NEFT", "100", "25000", "2", "2", "3.00", "2.50", "2.00"},
            {"Payout", Payouts.UPI_OPERATOR, "UPI", "1", "25000", "2", "2", "2.00", "1.50", "1.25"},
    };

    /** The list MarginRate answers each service's rates in; the others go in "record". */
    private static final Map<String, String> LISTS = Map.of("Denom", "denomRecord", "DMT", "dmtRecord", "AEPS", "aepsRecord", "Payout", "payoutRecord");

    /** The profit report's services (its operatorType) and the margin table's services each takes in. */
    private static final String[][] PROFIT_SERVICES = {{"Prepaid", "Prepaid", "Postpaid", "DTH", "Denom"},
            {"BBPS", "Electricity", "GAS", "Insurance", "FASTag"}, {"DMT", "DMT"}, {"AePS", "AEPS"}, {"mATM"}, {"Payout", "Payout"}};

    /** The operator types of banking; every other payment (not a credit, nor a move between wallets) is a recharge. */
    private static final List<String> BANKING = Arrays.asList("DMT", "AEPS", "Payout");

    private static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("dd-MM-yyyy");
    private static final BigDecimal HUNDRED = new BigDecimal(100);

    private final BackendServer backend;

    Commissions(BackendServer backend) {
        this.backend = backend;
        backend.route("/MarginRate", this::marginRate);
        backend.route("/ProfitReport", this::profitReport);
        backend.route("/mobile/TopPerformers", this::topPerformers);
        backend.page("/invoice.pdf", fields -> invoice());
    }

    private static boolean appliesTo(String[] row, String operatorType, String operatorId) {
        return row[1].equals(operatorType) || row[1].equals(operatorId);
    }

    /** What the transaction moved: a transfer's amount without its charge. */
    private static BigDecimal paid(BackendServer.Transaction transaction) {
        JsonElement transferred = transaction.details.get("transferAmount");
        return transferred != null ? new BigDecimal(transferred.getAsString()) : transaction.amount;
    }

    /** The margin table's row the transaction takes, or null. */
    private static String[] row(BackendServer.Transaction transaction) {
        BigDecimal amount = paid(transaction);
        JsonElement mode = transaction.details.has("transactionMode") ? transaction.details.get("transactionMode") : transaction.details.get("mode");
        for (String[] row : MARGINS) {
            if (!appliesTo(row, transaction.operatorType, transaction.operatorId)) continue;
            if (mode != null && !row[2].isEmpty() && !row[2].equals(mode.getAsString())) continue;
            if (!row[3].isEmpty() && (amount.compareTo(new BigDecimal(row[3])) < 0 || amount.compareTo(new BigDecimal(row[4])) > 0)) continue;
            return row;
        }
        return null;
    }

    /** What the row gives a user of the type on the amount: a commission (positive) or a surcharge (negative); nothing without a rate. */
    private static BigDecimal margin(String[] row, String userType, BigDecimal amount) {
        int column = USER_TYPES.indexOf(userType);
        if (column < 0) return BigDecimal.ZERO.setScale(2);
        BigDecimal rate = new BigDecimal(row[7 + column]);
        BigDecimal value = row[6].equals("1") ? amount.multiply(rate).divide(HUNDRED, 2, RoundingMode.HALF_UP) : rate.setScale(2, RoundingMode.HALF_UP);
        return row[5].equals("1") ? value : value.negate();
    }

    /** What a successful transaction gives a user of the type by the margin table, as the profit report counts it (a surcharge negative). */
    static BigDecimal earned(BackendServer.Transaction transaction, String userType) {
        String[] row = transaction.status.equals("Success") ? row(transaction) : null;
        return row == null ? BigDecimal.ZERO.setScale(2) : margin(row, userType, paid(transaction));
    }

    private static LocalDate date(String text) {
        try {
            return LocalDate.parse(text, DATE);
        } catch (RuntimeException e) {
            return null;
        }
    }

    private static LocalDate day(BackendServer.Transaction transaction) {
        return Instant.ofEpochSecond(transaction.time).atZone(ZoneId.systemDefault()).toLocalDate();
    }

    /** MarginRate: the user's rate of each row of the margin table for each operator it applies to, in the lists the app reads. */
    private JsonObject marginRate(JsonObject request) {
        BackendServer.User user = backend.authorized(request);
        if (user == null) return refused();
        int column = USER_TYPES.indexOf(user.userType);
        if (column < 0) return wrap(answer("Fail", "No margins for " + user.userType));
        Map<String, JsonArray> lists = new LinkedHashMap<>();
        for (String list : new String[]{"record", "dmtRecord", "aepsRecord", "denomRecord", "payoutRecord"}) lists.put(list, new JsonArray());
        for (String[] row : MARGINS) {
            for (JsonElement element : backend.operators) {
                JsonObject operator = element.getAsJsonObject();
                if (!appliesTo(row, operator.get("operatorType").getAsString(), operator.get("operatorId").getAsString())) continue;
                JsonObject record = new JsonObject();
                record.addProperty("operatorName", operator.get("operatorName").getAsString());
                record.addProperty("operatorType", row[0]);
                record.addProperty("commissionType", row[5]);
                record.addProperty("amountType", row[6]);
                record.addProperty("commissionAmount", row[7 + column]);
                if (row[0].equals("Denom")) {
                    record.addProperty("denFromAmount", row[3]);
                    record.addProperty("denToAmount", row[4]);
                } else if (row[0].equals("Payout")) {
                    record.addProperty("operatorId", operator.get("operatorId").getAsString());
                    record.addProperty("transactionMode", row[2]);
                    record.addProperty("fromAmount", row[3]);
                    record.addProperty("toAmount", row[4]);
                } else if (!row[3].isEmpty()) {
                    record.addProperty("amountRange", row[3] + "-" + row[4]);
                }
                lists.get(LISTS.getOrDefault(row[0], "record")).add(record);
            }
        }
        JsonObject app = answer("Success", "Margin rates of a " + user.userType);
        app.addProperty("currentBalance", user.currentBalance);
        for (Map.Entry<String, JsonArray> list : lists.entrySet()) app.add(list.getKey(), list.getValue());
        return wrap(app);
    }

    /** The margin table's row of the transaction when it is a successful one of these services between the dates, or null. */
    private static String[] counted(BackendServer.Transaction transaction, List<String> services, LocalDate from, LocalDate to) {
        String[] row = transaction.status.equals("Success") && !day(transaction).isBefore(from) && !day(transaction).isAfter(to) ? row(transaction) : null;
        return row != null && services.contains(row[0]) ? row : null;
    }

    /** The user and everyone under them (their members, their members' members, …). */
    private List<BackendServer.User> network(BackendServer.User top) {
        List<BackendServer.User> network = new ArrayList<>();
        network.add(top);
        for (int i = 0; i < network.size(); i++) {
            network.addAll(backend.members(network.get(i)));
        }
        return network;
    }

    /**
     * ProfitReport: for a service ("Prepaid", "BBPS", "DMT", "AePS", "mATM", "Payout") and dates (dd-MM-yyyy), the
     * margins of the user's successful transactions, by operator, and of their members' (the user's rate less the member's).
     */
    private JsonObject profitReport(JsonObject request) {
        BackendServer.User user = backend.authorized(request);
        if (user == null) return refused();
        List<String> services = null;
        for (String[] tab : PROFIT_SERVICES) if (tab[0].equals(field(request, "operatorType"))) services = Arrays.asList(tab).subList(1, tab.length);
        LocalDate from = date(field(request, "fromDate")), to = date(field(request, "toDate"));
        String problem = services == null ? "Select service" : from == null || to == null || from.isAfter(to) ? "Select valid date range." : null;
        if (problem != null) {
            JsonObject app = answer("Fail", problem);
            app.addProperty("currentBalance", user.currentBalance);
            return wrap(app);
        }
        BigDecimal profit = BigDecimal.ZERO.setScale(2), downline = BigDecimal.ZERO.setScale(2);
        Map<String, JsonObject> operators = new LinkedHashMap<>();
        for (BackendServer.Transaction transaction : user.transactions) {
            String[] row = counted(transaction, services, from, to);
            if (row == null) continue;
            BigDecimal margin = margin(row, user.userType, paid(transaction));
            profit = profit.add(margin);
            JsonObject record = operators.computeIfAbsent(transaction.operatorId, id -> new JsonObject());
            record.addProperty("operatorName", transaction.operatorName);
            record.addProperty("operatorType", transaction.operatorType);
            BigDecimal earned = record.has("operatorCommission") ? new BigDecimal(record.get("operatorCommission").getAsString()) : BigDecimal.ZERO;
            record.addProperty("operatorCommission", earned.add(margin).setScale(2).toPlainString());
        }
        for (BackendServer.User member : backend.members(user)) {
            for (BackendServer.User each : network(member)) {
                for (BackendServer.Transaction transaction : each.transactions) {
                    String[] row = counted(transaction, services, from, to);
                    if (row != null) downline = downline.add(margin(row, user.userType, paid(transaction)).subtract(margin(row, member.userType, paid(transaction))));
                }
            }
        }
        JsonObject app = answer("Success", operators.isEmpty() ? "No transactions from " + from.format(DATE) + " to " + to.format(DATE) : "Profit of " + operators.size() + " operators");
        app.addProperty("currentBalance", user.currentBalance);
        app.addProperty("profit", profit.toPlainString());
        app.addProperty("downlineProfit", downline.toPlainString());
        JsonArray records = new JsonArray();
        operators.values().forEach(records::add);
        app.add("record", records);
        return wrap(app);
    }

    /** Whether the transaction is of this kind: "Banking" (money transfer, AEPS, payouts) or "Recharge" (any other payment). */
    private static boolean ofKind(BackendServer.Transaction transaction, String kind) {
        if (BANKING.contains(transaction.operatorType)) return kind.equals("Banking");
        return kind.equals("Recharge") && !transaction.credit && !transaction.operatorType.equals("Wallet Transfer");
    }

    /** mobile/TopPerformers: the users whose successful transactions of the kind ("walletType") came to most on the day (dd-MM-yyyy), top 10. */
    private JsonObject topPerformers(JsonObject request) {
        BackendServer.User user = backend.authorized(request);
        if (user == null) return refused();
        String kind = field(request, "walletType");
        LocalDate day = date(field(request, "date"));
        if (!kind.equals("Recharge") && !kind.equals("Banking")) return wrap(answer("Fail", "Select Any Type"));
        if (day == null) return wrap(answer("Fail", "Select date"));
        Map<BackendServer.User, BigDecimal> totals = new LinkedHashMap<>();
        for (BackendServer.User each : backend.users()) {
            for (BackendServer.Transaction transaction : each.transactions) {
                if (transaction.status.equals("Success") && ofKind(transaction, kind) && day(transaction).equals(day)) totals.merge(each, transaction.amount, BigDecimal::add);
            }
        }
        if (totals.isEmpty()) return wrap(answer("Fail", "No " + kind.toLowerCase() + " transactions on " + day.format(DATE)));
        List<Map.Entry<BackendServer.User, BigDecimal>> ranked = new ArrayList<>(totals.entrySet());
        ranked.sort(Map.Entry.<BackendServer.User, BigDecimal>comparingByValue().reversed());
        JsonArray records = new JsonArray();
        for (Map.Entry<BackendServer.User, BigDecimal> performer : ranked.subList(0, Math.min(10, ranked.size()))) {
            JsonObject record = new JsonObject();
            record.addProperty("outletName", performer.getKey().outletName);
            record.addProperty("mobileNumber", performer.getKey().mobileNumber);
            record.addProperty("userType", performer.getKey().userType);
            record.addProperty("transactionAmount", performer.getValue().toPlainString());
            records.add(record);
        }
        JsonObject app = answer("Success", "Top " + records.size() + " in " + kind.toLowerCase() + " on " + day.format(DATE));
        app.add("record", records);
        return wrap(app);
    }

    /** invoice.pdf: a one-page PDF invoice of the company, made when asked for. */
    private String invoice() {
        return pdf(backend.company.get("companyName").getAsString() + " - Invoice",
                "Issued on " + new SimpleDateFormat("dd-MM-yyyy HH:mm").format(new Date()),
                "Support: " + backend.company.get("custSupportMobile").getAsString() + ", " + backend.company.get("custSupportEmail").getAsString());
    }

    /** A one-page PDF of these lines (PDF text of ASCII, so its offsets are its characters). */
    static String pdf(String... lines) {
        StringBuilder text = new StringBuilder("BT /F1 14 Tf 18 TL 72 720 Td");
        for (String line : lines) text.append(" (").append(line.replace("\\", "\\\\").replace("(", "\\(").replace(")", "\\)")).append(") '");
        text.append(" ET");
        String[] objects = {"<< /Type /Catalog /Pages 2 0 R >>", "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 612 792] /Resources << /Font << /F1 4 0 R >> >> /Contents 5 0 R >>",
                "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>",
                "<< /Length " + text.length() + " >>\nstream\n" + text + "\nendstream"};
        StringBuilder pdf = new StringBuilder("%PDF-1.4\n"), xref = new StringBuilder("xref\n0 " + (objects.length + 1) + "\n0000000000 65535 f \n");
        for (int i = 0; i < objects.length; i++) {
            xref.append(String.format("%010d 00000 n \n", pdf.length()));
            pdf.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
        }
        int start = pdf.length();
        return pdf.append(xref).append("trailer\n<< /Size ").append(objects.length + 1).append(" /Root 1 0 R >>\nstartxref\n").append(start).append("\n%%EOF\n").toString();
    }
}
