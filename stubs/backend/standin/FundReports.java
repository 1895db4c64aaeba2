package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BiFunction;
import java.util.function.Predicate;

import static standin.BackendServer.amount;
import static standin.BackendServer.answer;
import static standin.BackendServer.field;
import static standin.BackendServer.page;
import static standin.BackendServer.range;
import static standin.BackendServer.refused;
import static standin.BackendServer.wrap;

/**
 * The backend stand-in's wallet reports and fund movements: ledger, today's summaries, day book, fund transfers between a
 * user and its members (with auto-credit), funds received, and fund requests (add, list, received).
 * The reports are computed from the user's transactions of the main wallet (AEPS transactions and payouts move the AEPS
 * wallet and are left out). A fund transfer moves money between a parent and its member at once, recorded for both as
 * transactions of type "Fund": 601 Fund Transfer ("Credit": the parent sends to the member) and 602 Fund Reversal
 * ("Debit": the parent takes funds back from the member). A credit is given on credit: its auto-credit status stays
 * "Pending Credit" until the parent marks the credit received (FundTransferHistory/updateStatus).
 * A fund request goes to the user's parent (the company for users without one) with the slip photo it carries; it stays
 * "Pending": the app's received-request dialogs make no call that would approve or reject it.
 */
class FundReports {

    static final String TRANSFER = "601", REVERSAL = "602";
    private static final String[][] PAYMENT_MODES = {{"1", "IMPS"}, {"2", "NEFT"}, {"3", "RTGS"}, {"4", "Cash Deposit"}, {"5", "UPI"}};

    /** A fund transfer between a parent and its member: the parent's and the member's transactions, and its auto-credit status. */
    private static class Transfer {
        final BackendServer.User parent, member;
        final BackendServer.Transaction parentSide, memberSide;
        final String type, remark;
        volatile String autoCredit;

        Transfer(BackendServer.User parent, BackendServer.User member, BackendServer.Transaction parentSide, BackendServer.Transaction memberSide, String type, String remark) {
            this.parent = parent;
            this.member = member;
            this.parentSide = parentSide;
            this.memberSide = memberSide;
            this.type = type;
            this.remark = remark;
            autoCredit = type.equals("Credit") ? "Pending Credit" : null;
        }
    }

    /** A fund request: who asks whom (null: the company), the amount, its reference, the slip photo (base64 JPEG), its status (never approved: "0"). */
    private static class FundRequest {
        final String requestId, referenceId, image, status = "Pending", approveDate = "0";
        final BackendServer.User from, to;
        final BigDecimal amount;
        final long addDate = System.currentTimeMillis() / 1000;

        FundRequest(String requestId, BackendServer.User from, BackendServer.User to, JsonObject request, BigDecimal amount) {
            this.requestId = requestId;
            this.from = from;
            this.to = to;
            this.amount = amount;
            referenceId = field(request, "referenceId");
            image = field(request, "image");
        }
    }

    private final BackendServer backend;
    private final List<Transfer> transfers = new ArrayList<>();
    private final List<FundRequest> requests = new ArrayList<>();
    private int nextRequest = 1;

    FundReports(BackendServer backend) {
        this.backend = backend;
        backend.addOperator("Fund", TRANSFER, "Fund Transfer");
        backend.addOperator("Fund", REVERSAL, "Fund Reversal");
        backend.route("/LadgerReport", this::ledger);
        backend.route("/TodaySummary", this::bankSummary);
        backend.route("/TodayPrepaidSummary", this::prepaidSummary);
        backend.route("/DayBook", this::dayBook);
        backend.route("/FundTransfer", this::fundTransfer);
        backend.route("/FundTransferHistory", this::transferHistory);
        backend.route("/FundTransferHistory/updateStatus", this::updateAutoCredit);
        backend.route("/FundReceiveHistory", this::receiveHistory);
        backend.route("/AddFundRequest", this::addRequest);
        backend.route("/FundOrderHistory", this::requestHistory);
        backend.route("/FundOrderReceivedHistory", this::receivedRequests);
    }

    private static String detail(BackendServer.Transaction transaction, String key) {
        JsonElement value = transaction.details.get(key);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    /** Whether the transaction moved the main wallet (AEPS transactions and payouts move the AEPS wallet). */
    private static boolean mainWallet(BackendServer.Transaction transaction) {
        return !transaction.operatorType.equals("AEPS") && !detail(transaction, "wallet").equals("AEPS");
    }

    /** One day's range; null if the date is empty or not valid. */
    private static long[] day(String date) {
        return date.isEmpty() ? null : range(date, date);
    }

    /** What a list answers: its records, or Fail when the dates are not valid or the first page is empty. */
    private static JsonObject listed(BackendServer.User user, JsonObject request, List<?> selected, JsonArray records, String none) {
        JsonObject app = selected == null ? answer("Fail", "Select valid date range.")
                : records.size() == 0 && field(request, "index").equals("0") ? answer("Fail", none)
                : answer("Success", records.size() + " records");
        app.addProperty("currentBalance", amount(user.currentBalance));
        app.add("record", records);
        return app;
    }

    /** LadgerReport: the main wallet's movements within the dates, newest first: each one's amount, balance before and after. */
    private JsonObject ledger(JsonObject request) {
        BackendServer.User user = backend.authorized(request);
        if (user == null) return refused();
        long[] range = range(field(request, "fromDate"), field(request, "toDate"));
        List<BackendServer.Transaction> selected = null;
        if (range != null) {
            List<BackendServer.Transaction> all = new ArrayList<>();
            for (int i = user.transactions.size() - 1; i >= 0; i--) {
                BackendServer.Transaction transaction = user.transactions.get(i);
                if (mainWallet(transaction) && transaction.time >= range[0] && transaction.time < range[1]) all.add(transaction);
            }
            selected = page(all, request);
        }
        JsonArray records = new JsonArray();
        if (selected != null) for (BackendServer.Transaction transaction : selected) {
            boolean fund = transaction.operatorType.equals("Fund");
            JsonObject record = new JsonObject();
            record.addProperty("transactionId", transaction.transactionId);
            record.addProperty("transactionNumber", transaction.transactionNumber);
            record.addProperty("transactionTime", String.valueOf(transaction.time));
            record.addProperty("outletName", fund ? detail(transaction, "outletName") + ":" + detail(transaction, "mobileNumber")
                    : transaction.operatorName + ":" + transaction.accountNumber);
            record.addProperty("status", transaction.status);
            record.addProperty("liveId", transaction.liveId);
            record.addProperty("crDrAmount", transaction.amount.toPlainString());
            record.addProperty("transactionType", transaction.credit ? "Credit" : "Debit");
            record.addProperty("userBalance", transaction.closingBalance.toPlainString());
            record.addProperty("description", transaction.operatorName + ", opening balance Rs " + transaction.openingBalance.toPlainString());
            records.add(record);
        }
        return wrap(listed(user, request, selected, records, "No transactions found"));
    }

    /** What the users' successful transactions of the day that pass the test come to, each counted as the function gives. */
    private static String total(List<BackendServer.User> users, long[] day, Predicate<BackendServer.Transaction> test,
                                BiFunction<BackendServer.User, BackendServer.Transaction, BigDecimal> counted) {
        BigDecimal total = BigDecimal.ZERO.setScale(2);
        for (BackendServer.User user : users) for (BackendServer.Transaction transaction : user.transactions) {
            if (transaction.time >= day[0] && transaction.time < day[1] && transaction.status.equals("Success") && test.test(transaction)) total = total.add(counted.apply(user, transaction));
        }
        return total.toPlainString();
    }

    /**
     * Puts the user's total (transactionAmount) and its members' (c_transactionAmount) in the object, and what they earned
     * on them by the margin table, as the profit report counts it (a surcharge as what they paid; none is credited here).
     */
    private void summary(JsonObject into, BackendServer.User user, long[] day, String commissionKey, Predicate<BackendServer.Transaction> test) {
        boolean surcharge = commissionKey.equals("surchargeAmount");
        BiFunction<BackendServer.User, BackendServer.Transaction, BigDecimal> amount = (each, transaction) -> transaction.amount, earned = (each, transaction) -> {
            BigDecimal margin = Commissions.earned(transaction, each.userType);
            return surcharge ? margin.negate() : margin;
        };
        into.addProperty("transactionAmount", total(List.of(user), day, test, amount));
        into.addProperty(commissionKey, total(List.of(user), day, test, earned));
        into.addProperty("c_transactionAmount", total(backend.members(user), day, test, amount));
        into.addProperty("c_commissionAmount", total(backend.members(user), day, test, earned));
    }

    /** TodaySummary: the day's AEPS, micro-ATM and payout totals of the user and of its members. */
    private JsonObject bankSummary(JsonObject request) {
        BackendServer.User user = backend.authorized(request);
        if (user == null) return refused();
        long[] day = day(field(request, "date"));
        if (day == null) return wrap(answer("Fail", "Select valid date."));
        JsonObject app = answer("Success", "Summary of " + field(request, "date"));
        app.addProperty("currentBalance", amount(user.currentBalance));
        JsonObject aeps = new JsonObject(), matm = new JsonObject(), payout = new JsonObject();
        summary(aeps, user, day, "commissionAmount", transaction -> transaction.operatorType.equals("AEPS"));
        summary(matm, user, day, "commissionAmount", transaction -> transaction.operatorType.equals("MATM"));
        summary(payout, user, day, "surchargeAmount", transaction -> transaction.operatorType.equals("Payout"));
        app.add("aeps", aeps);
        app.add("matm", matm);
        app.add("payout", payout);
        return wrap(app);
    }

    /** TodayPrepaidSummary: the day's prepaid recharge totals of the user and of its members. */
    private JsonObject prepaidSummary(JsonObject request) {
        BackendServer.User user = backend.authorized(request);
        if (user == null) return refused();
        long[] day = day(field(request, "date"));
        if (day == null) return wrap(answer("Fail", "Select valid date."));
        JsonObject app = answer("Success", "Prepaid summary of " + field(request, "date"));
        app.addProperty("currentBalance", user.currentBalance);
        summary(app, user, day, "commissionAmount", transaction -> transaction.operatorType.equals("Prepaid"));
        return wrap(app);
    }

    /**
     * DayBook: the main wallet's day: the balance it opened and closed with, what came in (purchase: funds received and money
     * added; revert: funds taken back from members), what went out (debit: payments; transfer: funds sent to members;
     * revertd: funds the parent took back), and what its payments earned (commission) or cost (surcharge) by the margin table.
     */
    private JsonObject dayBook(JsonObject request) {
        BackendServer.User user = backend.authorized(request);
        if (user == null) return refused();
        long[] day = day(field(request, "date"));
        List<BackendServer.Transaction> selected = new ArrayList<>();
        if (day != null) for (BackendServer.Transaction transaction : user.transactions) {
            if (mainWallet(transaction) && transaction.time >= day[0] && transaction.time < day[1]) selected.add(transaction);
        }
        JsonObject app;
        if (day == null) app = answer("Fail", "Select valid date.");
        else if (selected.isEmpty()) app = answer("Fail", "No transactions on " + field(request, "date"));
        else {
            BigDecimal purchase = BigDecimal.ZERO, debit = BigDecimal.ZERO, transfer = BigDecimal.ZERO.setScale(2), revert = BigDecimal.ZERO.setScale(2), revertd = BigDecimal.ZERO.setScale(2);
            BigDecimal commission = BigDecimal.ZERO.setScale(2), surcharge = BigDecimal.ZERO.setScale(2);
            for (BackendServer.Transaction transaction : selected) {
                BigDecimal margin = Commissions.earned(transaction, user.userType);
                if (margin.signum() > 0) commission = commission.add(margin);
                else surcharge = surcharge.subtract(margin);
                boolean reversal = transaction.operatorId.equals(REVERSAL), fund = transaction.operatorType.equals("Fund");
                if (transaction.credit && reversal) revert = revert.add(transaction.amount);
                else if (transaction.credit) purchase = purchase.add(transaction.amount);
                else if (reversal) revertd = revertd.add(transaction.amount);
                else if (fund) transfer = transfer.add(transaction.amount);
                else debit = debit.add(transaction.amount);
            }
            JsonObject record = new JsonObject();
            record.addProperty("opening", selected.get(0).openingBalance);
            record.addProperty("purchase", purchase.intValue());
            record.addProperty("revertd", revertd.toPlainString());
            record.addProperty("debit", debit.intValue());
            record.addProperty("commission", commission.doubleValue());
            record.addProperty("surcharge", surcharge.toPlainString());
            record.addProperty("transfer", transfer.toPlainString());
            record.addProperty("revert", revert.toPlainString());
            record.addProperty("closing", selected.get(selected.size() - 1).closingBalance);
            JsonArray records = new JsonArray();
            records.add(record);
            app = answer("Success", "Day book of " + field(request, "date"));
            app.add("record", records);
        }
        app.addProperty("currentBalance", amount(user.currentBalance));
        return wrap(app);
    }

    /** One side of a transfer: the movement of the user's wallet, with whom it was made. */
    private BackendServer.Transaction move(BackendServer.User user, BackendServer.User other, String operatorId, BigDecimal amount, boolean credit, String remark) {
        BackendServer.Transaction transaction = backend.transaction(backend.operator(operatorId), other.userId, amount, amount(user.currentBalance), credit);
        transaction.details.addProperty("outletName", other.outletName);
        transaction.details.addProperty("mobileNumber", other.mobileNumber);
        transaction.details.addProperty("remark", remark);
        user.currentBalance = transaction.closingBalance.toPlainString();
        user.transactions.add(transaction);
        backend.addNotification(user, credit ? "Wallet credited" : "Wallet debited", "Rs " + amount.toPlainString() + (credit ? " from " : " to ") + other.outletName + " (" + transaction.operatorName + ")", transaction.time);
        return transaction;
    }

    /**
     * FundTransfer: the user sends the amount to one of its members ("Credit") or takes it back from one ("Debit"); the
     * wallet that pays must hold the amount, and a credit stay within the member's transfer limit while that is "Active".
     */
    private JsonObject fundTransfer(JsonObject request) {
        BackendServer.User user = backend.authorized(request);
        if (user == null) return refused();
        BackendServer.User member = backend.user(field(request, "childId"));
        String type = field(request, "transactionType");
        BigDecimal amount;
        try {
            amount = new BigDecimal(field(request, "amount")).setScale(2, RoundingMode.HALF_UP);
        } catch (RuntimeException e) {
            amount = BigDecimal.ZERO;
        }
        BackendServer.User payer = type.equals("Debit") ? member : user;
        JsonObject app = null;
        if (member == null || !user.userId.equals(member.parentId)) app = answer("Fail", "Member not found");
        else if (!type.equals("Credit") && !type.equals("Debit")) app = answer("Fail", "Select transaction type");
        else if (amount.signum() <= 0) app = answer("Fail", "Enter valid amount");
        else if (type.equals("Credit") && member.autoCredit.equals("Active") && amount.compareTo(amount(member.autoCreditLimit)) > 0) app = answer("Fail", "Over the transfer limit: " + member.outletName + " takes at most Rs " + amount(member.autoCreditLimit).toPlainString());
        else if (amount(payer.currentBalance).compareTo(amount) < 0) app = answer("Fail", "Insufficient balance: " + (payer == user ? "your" : "the member's") + " wallet has Rs " + amount(payer.currentBalance).toPlainString());
        if (app == null) {
            String remark = field(request, "remark");
            Transfer transfer = type.equals("Credit")
                    ? new Transfer(user, member, move(user, member, TRANSFER, amount, false, remark), move(member, user, TRANSFER, amount, true, remark), type, remark)
                    : new Transfer(user, member, move(user, member, REVERSAL, amount, true, remark), move(member, user, REVERSAL, amount, false, remark), type, remark);
            transfers.add(transfer);
            app = answer("Success", "Rs " + amount.toPlainString() + (type.equals("Credit") ? " transferred to " : " taken back from ") + member.outletName);
        }
        app.addProperty("currentBalance", amount(user.currentBalance));
        return wrap(app);
    }

    /** A transfer as the fund reports list it, from the side of one of its users. */
    private static JsonObject transferRecord(Transfer transfer, BackendServer.Transaction side, BackendServer.User other) {
        JsonObject record = new JsonObject();
        record.addProperty("transactionId", transfer.parentSide.transactionId);
        record.addProperty("transactionNumber", side.transactionNumber);
        record.addProperty("transactionTime", String.valueOf(side.time));
        record.addProperty("outletName", other.outletName);
        record.addProperty("mobileNumber", other.mobileNumber);
        record.addProperty("crDrAmount", side.amount.toPlainString());
        record.addProperty("userBalance", side.closingBalance.toPlainString());
        record.addProperty("remark", transfer.type + (transfer.remark.isEmpty() ? "" : ": " + transfer.remark));
        if (transfer.autoCredit != null) record.addProperty("autoCredit", transfer.autoCredit);
        return record;
    }

    /** FundTransferHistory: the transfers the user made to its members, newest first. */
    private JsonObject transferHistory(JsonObject request) {
        BackendServer.User user = backend.authorized(request);
        if (user == null) return refused();
        List<Transfer> made = new ArrayList<>();
        for (int i = transfers.size() - 1; i >= 0; i--) if (transfers.get(i).parent == user) made.add(transfers.get(i));
        List<Transfer> selected = page(made, request);
        JsonArray records = new JsonArray();
        if (selected != null) for (Transfer transfer : selected) records.add(transferRecord(transfer, transfer.parentSide, transfer.member));
        return wrap(listed(user, request, selected, records, "No fund transfers found"));
    }

    /** FundReceiveHistory: the transfers the user's parent made to or from the user, newest first. */
    private JsonObject receiveHistory(JsonObject request) {
        BackendServer.User user = backend.authorized(request);
        if (user == null) return refused();
        List<Transfer> received = new ArrayList<>();
        for (int i = transfers.size() - 1; i >= 0; i--) if (transfers.get(i).member == user) received.add(transfers.get(i));
        List<Transfer> selected = page(received, request);
        JsonArray records = new JsonArray();
        if (selected != null) for (Transfer transfer : selected) records.add(transferRecord(transfer, transfer.memberSide, transfer.parent));
        return wrap(listed(user, request, selected, records, "No funds received"));
    }

    /** FundTransferHistory/updateStatus: the parent marks the credit of one of its transfers received (autoCredit "1"). */
    private JsonObject updateAutoCredit(JsonObject request) {
        BackendServer.User user = backend.authorized(request);
        if (user == null) return refused();
        Transfer found = null;
        for (Transfer transfer : transfers) if (transfer.parent == user && transfer.parentSide.transactionId.equals(field(request, "transactionId"))) found = transfer;
        JsonObject app;
        if (found == null) app = answer("Fail", "Transfer not found");
        else if (!"Pending Credit".equals(found.autoCredit)) app = answer("Fail", "No credit is pending on this transfer");
        else if (!field(request, "autoCredit").equals("1")) app = answer("Fail", "Select status");
        else {
            found.autoCredit = "Credit Received";
            app = answer("Success", "Credit of Rs " + found.parentSide.amount.toPlainString() + " from " + found.member.outletName + " received");
            app.addProperty("autoCredit", found.autoCredit);
        }
        return wrap(app);
    }

    /** The bank accounts fund requests are paid into (the company's), by record id ("1", "2", …). */
    private Map<String, JsonObject> accounts() {
        Map<String, JsonObject> accounts = new LinkedHashMap<>();
        for (JsonElement account : backend.companyAccounts) accounts.put(String.valueOf(accounts.size() + 1), account.getAsJsonObject());
        return accounts;
    }

    /** The id of a bank the accounts are held in: the place of its first account. */
    private String bankId(String bankName) {
        for (Map.Entry<String, JsonObject> account : accounts().entrySet()) {
            if (account.getValue().get("bankName").getAsString().equals(bankName)) return account.getKey();
        }
        return "";
    }

    /** Puts the payment modes, banks and accounts a new fund request picks from in the answer. */
    private void choices(JsonObject app) {
        JsonArray modes = new JsonArray(), banks = new JsonArray(), numbers = new JsonArray();
        for (String[] mode : PAYMENT_MODES) {
            JsonObject each = new JsonObject();
            each.addProperty("modeId", mode[0]);
            each.addProperty("paymentMode", mode[1]);
            modes.add(each);
        }
        for (Map.Entry<String, JsonObject> account : accounts().entrySet()) {
            String bankName = account.getValue().get("bankName").getAsString(), bankId = bankId(bankName);
            if (bankId.equals(account.getKey())) {
                JsonObject bank = new JsonObject();
                bank.addProperty("bankId", bankId);
                bank.addProperty("bankName", bankName);
                banks.add(bank);
            }
            JsonObject number = new JsonObject();
            number.addProperty("bankId", bankId);
            number.addProperty("recordId", account.getKey());
            number.addProperty("accountNumber", account.getValue().get("accountNumber").getAsString());
            numbers.add(number);
        }
        app.add("paymentMode", modes);
        app.add("banks", banks);
        app.add("accountNumbers", numbers);
    }

    /** AddFundRequest: asks the user's parent for funds paid into an account (mode, bank, account, amount, reference, slip). */
    private JsonObject addRequest(JsonObject request) {
        BackendServer.User user = backend.authorized(request);
        if (user == null) return refused();
        BigDecimal amount;
        try {
            amount = new BigDecimal(field(request, "amount")).setScale(2, RoundingMode.HALF_UP);
        } catch (RuntimeException e) {
            amount = BigDecimal.ZERO;
        }
        boolean mode = false;
        for (String[] each : PAYMENT_MODES) mode |= each[0].equals(field(request, "modeId"));
        JsonObject account = accounts().get(field(request, "accountId"));
        JsonObject app;
        if (amount.signum() <= 0) app = answer("Fail", "Enter valid amount");
        else if (!mode) app = answer("Fail", "Select payment mode");
        else if (account == null || !bankId(account.get("bankName").getAsString()).equals(field(request, "bankId"))) app = answer("Fail", "Select bank account");
        else if (field(request, "referenceId").isEmpty()) app = answer("Fail", "Enter reference number");
        else {
            FundRequest added = new FundRequest(String.valueOf(nextRequest++), user, backend.user(user.parentId), request, amount);
            requests.add(added);
            app = answer("Success", "Fund request of Rs " + amount.toPlainString() + " sent to " + requestTo(added));
        }
        app.addProperty("currentBalance", amount(user.currentBalance));
        return wrap(app);
    }

    private String requestTo(FundRequest request) {
        return request.to != null ? request.to.outletName : backend.company.get("companyName").getAsString();
    }

    /** The requests that pass the test, within the request's dates and with its status (if any), newest first; null if a date is not valid. */
    private List<FundRequest> requests(JsonObject request, Predicate<FundRequest> test) {
        long[] range = range(field(request, "fromDate"), field(request, "toDate"));
        if (range == null) return null;
        String status = field(request, "status");
        List<FundRequest> selected = new ArrayList<>();
        for (int i = requests.size() - 1; i >= 0; i--) {
            FundRequest each = requests.get(i);
            if (each.addDate >= range[0] && each.addDate < range[1] && (status.isEmpty() || each.status.equals(status)) && test.test(each)) selected.add(each);
        }
        return page(selected, request);
    }

    /** FundOrderHistory: the user's fund requests, and what a new one picks from. */
    private JsonObject requestHistory(JsonObject request) {
        BackendServer.User user = backend.authorized(request);
        if (user == null) return refused();
        List<FundRequest> selected = requests(request, each -> each.from == user);
        JsonArray records = new JsonArray();
        if (selected != null) for (FundRequest each : selected) {
            JsonObject record = new JsonObject();
            record.addProperty("requestId", each.requestId);
            record.addProperty("requestTo", requestTo(each));
            record.addProperty("amount", each.amount.toPlainString());
            record.addProperty("referenceId", each.referenceId);
            record.addProperty("addDate", String.valueOf(each.addDate));
            record.addProperty("approveDate", each.approveDate);
            record.addProperty("status", each.status);
            records.add(record);
        }
        JsonObject app = listed(user, request, selected, records, "No fund requests found");
        choices(app);
        return wrap(app);
    }

    /** FundOrderReceivedHistory: the fund requests the user's members sent it, from the member of the mobile number asked (if any), with their slips. */
    private JsonObject receivedRequests(JsonObject request) {
        BackendServer.User user = backend.authorized(request);
        if (user == null) return refused();
        String mobile = field(request, "mobileNumber");
        List<FundRequest> selected = requests(request, each -> each.to == user && (mobile.isEmpty() || each.from.mobileNumber.equals(mobile)));
        JsonArray records = new JsonArray();
        if (selected != null) for (FundRequest each : selected) {
            JsonObject record = new JsonObject();
            record.addProperty("requestId", each.requestId);
            record.addProperty("mobileNumber", each.from.mobileNumber);
            record.addProperty("outletName", each.from.outletName);
            record.addProperty("amount", each.amount.toPlainString());
            record.addProperty("referenceId", each.referenceId);
            record.addProperty("addDate", String.valueOf(each.addDate));
            record.addProperty("approveDate", each.approveDate);
            record.addProperty("status", each.status);
            record.addProperty("imgUrl", each.image.isEmpty() ? "" : "data:image/jpeg;base64," + each.image);
            records.add(record);
        }
        return wrap(listed(user, request, selected, records, "No fund requests found"));
    }
}
