package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.spec.PKCS8EncodedKeySpec;
import java.text.SimpleDateFormat;
import java.util.Base64;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * The backend stand-in's corporate service: the cash collection SDK's server (com.selbetix.ubercms_bc_sdk), which
 * can't be had, at "corporateservice/" where the app's fullpay.cms setting points by default. The SDK encrypts each
 * request body as EncrptionMethodV2 does (AES with a session key, the key RSA-encrypted with the certificate in the
 * app's raw fingpay_public_key.pem, sent as the "eskey" header): the stand-in holds that certificate's private key and
 * decrypts. Answers are plain JSON: {status, statusCode, message, data}.
 * The corporate master lists the corporates (billers) that CmsScreen routes by their super merchant id. A collection
 * is initiated for a corporate's agent (an employee found by code) and an amount, which sends an OTP to the agent's
 * mobile and gives a FingPay transaction id; the post payment with that id and the OTP completes it. Collections are
 * kept per device (the SDK's deviceMac header).
 */
class Cms {

    static final String PATH = "/corporateservice/";
    /** The private key (PKCS#8) of the certificate in src/main/res/raw/fingpay_public_key.pem, made for this stand-in. */
    private static final String PRIVATE_KEY = "MIIEvAIBADANBgkqhkiG9w0BAQEFAASCBKYwggSiAgEAAoIBAQCq5yXnvJEAzkUZmXnZDOYX+qc62zj1L1kWGh//pEJis6fJ6702kbxG3TmDbfaBo2V2nKzBallkSFG2sG8qK8clhmHQtp6ENJeJr+23HE/8B/nqioeKTDg8bqQSsX7KAPfSM16/M50Um+dL70sd+Ekyi+HBAqrUM2ShMyFIr8yBDdlp995godws/8elesC3hKGuV9cdmTEaNy25RG5ofFd4pM1CgxeOOagaOVNjK7vGL1rWln+/tq0tPSES1JKLLewbZV9O4Ps0TC5MkB/L6WCsGf2uHWnBbkOu/ZW34CpqjLakmAt9Eypv5ME11MoPsmfYhPxB28V9xrT6t65B8b6/AgMBAAECggEAS7LTxtfusFktIUAqSPoeJsvm67pzeaKtxozu1HiI0Rg7f0RUTInzx72wfmckE1rxE78lBAzbqIAh9ZYjvx2h+ZyS0fQ5tVxoLNwIop0/TmaoC3utupO1Kwtk0ETfYJFaM7h+RJmTf6/onOlSr+UsYt+zsJ7CVPion4A6w2ve3OAwLko2rCCjaJJNGrJWZWcTI+9b76rxo6Eq5O2jTuiZsnrhg1Ps/Apx9cxXzdoNV6UHP+erHzns9FcM7Ij7kKtbisB3QGJ3McKipMND78mEa+Em1jTwj6reQa+/SJVOfcI9hhwwsRx1x10aJSBSgyGl+kTMZUVFFLo1OiOHaftStQKBgQDh7eo5RSLXegUB3NwPXbqvu5d+nXGySwm4vJIzJ8pypIovzK7mSPLa8UI3Oip7j0kqcGgrhW4hoS05r7y4bZTk8jYKoqMgZcs+HCg2d3jg7JhlELlrMMB5PHBI1KYBcqdShladw3QKEJhG9MvZGzlnMtgNpbSpSiP8HykoMetiFQKBgQDBplGjn3EtPyZpVb/kCi5DrE9rqxTYVFlvzPxO7ENsOGRb48d/0Q16eeFupE2v5mERgu+PY+vmmIBMdJ8hAnMMJIGiHzQA1zWd38r/wqL8SQzD/w7FOT1qmTtQxhoW4VJuHIDNmOkvLkeiycbnaK2bPlnCZ49H0fInjdeXpb3WgwKBgCubCM7+6geetGK0pwCMPaD3WvkEGFKqKvkt5CXdczSHT2iEX+lwgPcDA523K0Xn1N5NDb4Apc311s3AfnM2Kzu5B/crhsKVAxI8ywIgMwNuhsdS4AaxRSThJmbYLCYxY9wIs6UFeVsL8ugXDVUc7QpfBNY1elYGSkW6Ge55HA41AoGANFv8Bvm9aDaC9EgzMj1udO3KK5p+cF+eLxSFw/Et6bz1pcLY1j54Hn2F7pyORNlNtaZpj6O8zQS+6+08eXhoEwhr5KH7NZ766EzyXmUKHJzDztrP65Omf4Qe/aASvcz+tLcQPIbzxcYFqIZWOYucJTWen2nQ2+JwTzGS8XXm9nECgYAsvQBVnnQaztNU2jhad5cANQnI6crD0YVD3elaBPPIcEmahCjrfJzufkE3nsNNFFOd2ruUzAIQtUlOf+BJFGqsoCcgLC7PVi3ILNZZvxIzFYQ1kJzaOGoWngX7o4rBWud1OTmpkh+mi7EvCPAbD7fJKnpfp2Rpb3NuniXf8ZQGsw==";
    /** Super merchant id, name and the flag its screens go by where it has one ("agentFlag", "customerFlag", "iciciClientFlag": CmsScreen routes by them; Bajaj shows its customer choice by customerFlag). */
    static final Object[][] CORPORATES = {{611, "Muthoot Finance"}, {771, "Midland Microfin"}, {665, "Hero FinCorp"},
            {612, "Amul"}, {522, "Mahindra Finance"}, {720, "Dvara KGFS"}, {442, "Bajaj Finance", "customerFlag"}, {1251, "Eureka Forbes", "iciciClientFlag"},
            {945, "Adani Gas"}, {948, "ICICI Bank Cash Deposit"}, {443, "ICICI Bank QR"}, {1066, "Confidence Petroleum"},
            {1108, "Tata Capital QR"}, {1099, "Tata Capital"}, {326, "Samasta Microfinance", "customerFlag"},
            {20, "Satya MicroCapital", "agentFlag"}, {410, "Svatantra Microfin"}, {1402, "Spandana Sphoorty"}};

    /** Each corporate's agents: super merchant id to code to {code, name, mobile, branch code, branch name}. */
    static final Map<Integer, Map<String, String[]>> AGENTS = new LinkedHashMap<>();

    static {
        agent(611, "MF1001", "Ravi Kumar", "9811100011", "PUN01", "Pune Camp");
        // Hero's agents are found by annexure number; an annexure also has the agency's e-mail, its date and its amount.
        agent(665, "AN2001", "Sunil Yadav", "9822200022", "NSK01", "Nashik Road", "sunil.yadav@herofincorp.in", "01-12-2026", "2400");
        agent(612, "AD3001", "Meena Patel", "9833300033", "AND01", "Anand");
        agent(522, "MM4001", "Arjun Nair", "9844400044", "KOC01", "Kochi");
        agent(771, "ML2001", "Suresh Pal", "9811100021", "MDU01", "Madurai East");
        agent(720, "DK3001", "Meena Iyer", "9811100031", "TNJ01", "Thanjavur");
    }

    private static void agent(int corporate, String... agent) {
        AGENTS.computeIfAbsent(corporate, id -> new LinkedHashMap<>()).put(agent[0], agent);
    }

    /** A collection: its corporate, agent, amount, OTP and how it stands ("Initiated", "Success"). */
    static class Collection {
        final String fingpayTransactionId, device, timestamp;
        final int corporate;
        final JsonObject request;
        final double amount;
        String status = "Initiated", otp;

        Collection(String fingpayTransactionId, String device, int corporate, JsonObject request, double amount) {
            this.fingpayTransactionId = fingpayTransactionId;
            this.device = device;
            this.corporate = corporate;
            this.request = request;
            this.amount = amount;
            this.timestamp = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss", Locale.ENGLISH).format(new Date());
        }
    }

    private final BackendServer backend;
    final Map<String, Collection> collections = new LinkedHashMap<>();
    /** The number of the next collection, whichever biller opens it. */
    int nextCollection = 1;
    private CmsSamasta samasta;

    Cms(BackendServer backend) {
        this.backend = backend;
        backend.route(PATH + "api/uber/cms/corporates", this::corporates);
        backend.route(PATH + "api/uber/cms/agent/request/v3", this::annexure);
        backend.route(PATH + "api/uber/cms/agent/request/v2", this::agentRequest);
        backend.route(PATH + "api/uber/cms/mahindra/request", this::agentRequest);
        backend.route(PATH + "api/uber/cms/postPayment/initiate/v2", this::initiate);
        backend.route(PATH + "api/uber/cms/postPayment/v3", this::postPayment);
        backend.route(PATH + "api/uber/cms/cmsResendOtp", this::resendOtp);
        backend.route(PATH + "api/uber/cms/customer/cashdrop/initiate/payment", this::memberInitiate);
        backend.route(PATH + "api/uber/cms/customer/cashdrop/postPayment", this::memberPostPayment);
        new CmsHistory(backend, this);
        CmsIcici icici = new CmsIcici(backend, this);
        CmsTata tata = new CmsTata(backend, this);
        CmsBajaj bajaj = new CmsBajaj(backend, this);
        samasta = new CmsSamasta(backend, this);
        new CmsSvatantra(backend, this);
        new CmsAdani(backend, this);
        CmsQr qr = new CmsQr(backend, this);
        // The addresses several corporates' screens post to: each request is answered by its corporate's file
        backend.route(PATH + "api/cms/genericapis/initiate/payment", request -> text(request, "corporateSuperMerchantId").equals("442") ? bajaj.initiate(request) : tata.agentInitiate(request));
        backend.route(PATH + "api/cms/genericapis/postpayment", request -> collections.containsKey(text(request, "fingpayTxnId"))
                && collections.get(text(request, "fingpayTxnId")).corporate == 442 ? bajaj.postPayment(request) : tata.agentPostPayment(request));
        backend.route(PATH + "api/uber/cms/dropCash/Icici", request -> qr.serves(request) ? qr.qrPost(request) : icici.qrPost(request));
        backend.route(PATH + "api/uber/cms/dropCash/Icici/ConfirmQR", request -> qr.serves(request) ? qr.qrConfirm(request) : icici.confirmQr(request));
        backend.route(PATH + "api/uber/cms/dropCash/Icici/images", request -> qr.serves(request) ? qr.qrImages(request) : tata.serves(request) ? tata.images(request) : icici.images(request));
    }

    static String text(JsonObject request, String key) {
        return request.has(key) && !request.get(key).isJsonNull() ? request.get(key).getAsString().trim() : "";
    }

    static String name(int corporate) {
        for (Object[] known : CORPORATES) if (known[0].equals(corporate)) return (String) known[1];
        return null;
    }

    /** The request body as the SDK wrote it: the session key is RSA-decrypted from eskey, the body AES-decrypted with it. */
    static String decrypt(String eskey, byte[] body) {
        try {
            Cipher rsa = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            PrivateKey key = KeyFactory.getInstance("RSA").generatePrivate(new PKCS8EncodedKeySpec(Base64.getDecoder().decode(PRIVATE_KEY)));
            rsa.init(Cipher.DECRYPT_MODE, key);
            Cipher aes = Cipher.getInstance("AES/ECB/PKCS5Padding");
            aes.init(Cipher.DECRYPT_MODE, new SecretKeySpec(rsa.doFinal(Base64.getDecoder().decode(eskey)), "AES"));
            return new String(aes.doFinal(Base64.getDecoder().decode(new String(body, StandardCharsets.UTF_8).trim())), StandardCharsets.UTF_8);
        } catch (Exception e) {
            throw new IllegalArgumentException("the request can't be decrypted: " + e);
        }
    }

    /** An answer of the corporate service. */
    static JsonObject status(boolean status, String message) {
        JsonObject answer = new JsonObject();
        answer.addProperty("status", status);
        answer.addProperty("statusCode", status ? 10000 : 10001);
        answer.addProperty("message", message);
        return answer;
    }

    /** api/uber/cms/agent/request/v3: a corporate's agent by code (sapCode), with the mobile the collection's OTP goes to; with customerFlag 1 a member's loan by its account number. */
    JsonObject agentRequest(JsonObject request) {
        int corporate = request.has("corporateSuperMerchantId") ? request.get("corporateSuperMerchantId").getAsInt() : 0;
        if (text(request, "customerFlag").equals("1")) return member(corporate, text(request, "sapCode"));
        String[] agent = AGENTS.getOrDefault(corporate, Map.of()).get(text(request, "sapCode"));
        if (agent == null) return status(false, "Employee " + text(request, "sapCode") + " not found");
        JsonObject data = new JsonObject();
        data.addProperty("sapCode", agent[0]);
        data.addProperty("employeeName", agent[1]);
        data.addProperty("mobileNumber", agent[2]);
        data.addProperty("branchCode", agent[3]);
        data.addProperty("branchName", agent[4]);
        JsonObject answer = status(true, agent[1]);
        answer.add("data", data);
        return answer;
    }

    /** postPayment/initiate/v2: a collection of an amount for a corporate's agent; sends the OTP, answers the FingPay transaction id as the message. */
    JsonObject initiate(JsonObject request) {
        int corporate = request.has("corporateSuperMerchantId") ? request.get("corporateSuperMerchantId").getAsInt() : 0;
        double amount = request.has("amount") ? request.get("amount").getAsDouble() : 0;
        String mobile = text(request, "mobileNumber");
        if (name(corporate) == null) return status(false, "Unknown corporate " + corporate);
        if (amount <= 0) return status(false, "Enter an amount");
        if (!mobile.matches("\\d{10}")) return status(false, "No mobile number for the OTP");
        String id = "CMS" + (100000 + nextCollection++);
        Collection collection = new Collection(id, text(request, "deviceMac"), corporate, request, amount);
        collections.put(id, collection);
        collection.otp = backend.issueOtp("cms:" + id, mobile, 6);
        return status(true, id);
    }

    /** postPayment/v3: completes an initiated collection (fingpayTransactionId) with the OTP sent for it. */
    JsonObject postPayment(JsonObject request) {
        Collection collection = collections.get(text(request, "fingpayTransactionId"));
        if (collection == null || !collection.status.equals("Initiated")) return status(false, "No collection to complete");
        if (!collection.otp.equals(text(request, "otp"))) return status(false, "Invalid OTP");
        collection.status = "Success";
        JsonObject answer = status(true, "Cash collected");
        answer.add("data", receipt(collection));
        return answer;
    }

    /** cmsResendOtp: a new OTP for an initiated collection (by its id, or the device's last one to the request's mobile). */
    private JsonObject resendOtp(JsonObject request) {
        Collection collection = collections.get(text(request, "fingpayTransactionId"));
        // The OTP screen's first resend posts the request before it carries the id: the device's last collection to that mobile
        if (collection == null) for (Collection made : collections.values()) {
            if (made.device.equals(text(request, "deviceMac")) && text(made.request, "mobileNumber").equals(text(request, "mobileNumber"))) collection = made;
        }
        if (collection == null || !collection.status.equals("Initiated")) return status(false, "No collection to complete");
        collection.otp = backend.issueOtp("cms:" + collection.fingpayTransactionId, text(collection.request, "mobileNumber"), 6);
        return status(true, "OTP sent");
    }

    /** What the success screen and the history show of a collection. */
    static JsonObject receipt(Collection collection) {
        JsonObject data = new JsonObject();
        data.addProperty("fingpayTransactionId", collection.fingpayTransactionId);
        data.addProperty("dropAmount", collection.amount);
        data.addProperty("superMerchantId", collection.corporate);
        data.addProperty("superMerchantName", name(collection.corporate));
        data.addProperty("agentLoginId", text(collection.request, "agencyCode"));
        data.addProperty("agentLoginName", text(collection.request, "agencyName"));
        data.addProperty("transactionTimestamp", collection.timestamp);
        data.addProperty("statusCode", collection.status);
        return data;
    }

    /** api/uber/cms/corporates: the corporate master. */
    private JsonObject corporates(JsonObject request) {
        JsonArray list = new JsonArray();
        for (Object[] corporate : CORPORATES) {
            JsonObject model = new JsonObject();
            model.addProperty("superMerchantId", (Integer) corporate[0]);
            model.addProperty("superMerchantName", (String) corporate[1]);
            if (corporate.length > 2) model.addProperty((String) corporate[2], true);
            list.add(model);
        }
        JsonObject answer = status(true, list.size() + " corporates");
        answer.add("data", list);
        return answer;
    }

    /** agent/request/v3 as Hero's look-up reads it too: an annexure's agency e-mail, date and the amount still due on it (less what was collected). */
    private JsonObject annexure(JsonObject request) {
        JsonObject answer = agentRequest(request);
        int corporate = request.has("corporateSuperMerchantId") ? request.get("corporateSuperMerchantId").getAsInt() : 0;
        String[] agent = AGENTS.getOrDefault(corporate, Map.of()).get(text(request, "sapCode"));
        if (agent == null || agent.length < 8) return answer;
        double due = Double.parseDouble(agent[7]);
        for (Collection collection : collections.values()) {
            if (collection.corporate == corporate && collection.status.equals("Success") && text(collection.request, "agencyCode").equals(agent[0])) due -= collection.amount;
        }
        JsonObject data = answer.getAsJsonObject("data");
        data.addProperty("emailId", agent[5]);
        data.addProperty("loanDate", agent[6]);
        data.addProperty("amount", String.valueOf(Math.max(due, 0)));
        return answer;
    }

    /** Each corporate's members (customers) with a loan due: super merchant id to loan account number to the demand (SamastaDemandData's keys). */
    static final Map<Integer, Map<String, JsonObject>> MEMBERS = new LinkedHashMap<>();

    static {
        member(771, "MLN4001", "Lakshmi Devi", "Annai Group", "MDU01", 1200);
    }

    private static void member(int corporate, String loanAccountNo, String customerName, String groupName, String branchCode, double demand) {
        JsonObject loan = new JsonObject();
        loan.addProperty("loanAccountNo", loanAccountNo);
        loan.addProperty("customerName", customerName);
        loan.addProperty("groupName", groupName);
        loan.addProperty("branchCode", branchCode);
        loan.addProperty("totalDemandAmount", demand);
        MEMBERS.computeIfAbsent(corporate, id -> new LinkedHashMap<>()).put(loanAccountNo, loan);
    }

    /** The agent look-up's customer form (MidlandResponse): a member's loan demand by account number. */
    private JsonObject member(int corporate, String loanAccountNo) {
        JsonObject loan = MEMBERS.getOrDefault(corporate, Map.of()).get(loanAccountNo);
        if (loan == null) return status(false, "Member " + loanAccountNo + " not found");
        JsonObject answer = status(true, loan.get("customerName").getAsString());
        answer.add("data", loan.deepCopy());
        return answer;
    }

    /** customer/cashdrop/initiate/payment: a collection from a member (customerLoanData) of the corporate, as initiate does for an agent. */
    private JsonObject memberInitiate(JsonObject request) {
        if (request.has("customerData")) return samasta.customers(request);
        int corporate = request.has("corporateSuperMerchantId") ? request.get("corporateSuperMerchantId").getAsInt() : 0;
        JsonObject loan = request.has("customerLoanData") ? request.getAsJsonObject("customerLoanData") : new JsonObject();
        if (!MEMBERS.getOrDefault(corporate, Map.of()).containsKey(text(loan, "loanAccountNo"))) return status(false, "Member " + text(loan, "loanAccountNo") + " not found");
        return initiate(request);
    }

    /** customer/cashdrop/postPayment: completes a member's collection as postPayment does; the receipt names the member. */
    private JsonObject memberPostPayment(JsonObject request) {
        Collection collection = collections.get(text(request, "fingpayTransactionId"));
        if (collection == null || !collection.request.has("customerLoanData")) return status(false, "No collection to complete");
        JsonObject answer = postPayment(request);
        if (answer.has("data")) answer.getAsJsonObject("data").addProperty("customerName", text(collection.request.getAsJsonObject("customerLoanData"), "customerName"));
        return answer;
    }
}
