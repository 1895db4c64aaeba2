/*
 * Builds absolute endpoint URLs for the CMS services by joining one base address with relative
 * path constants. The base is fixed once at class load. It comes from the fullpay.cms system
 * property, or else from the Retrofit client's base URL plus "corporateservice/", and a few
 * aliases copy it. Each getter concatenates the base (or the Bajaj agent alias) with one path
 * constant at call time. The history and Samasta demand getters also append caller values as extra
 * path segments. Several differently named constants and getters carry identical paths, so each
 * one must be changed on its own.
 */
package com.selbetix.ubercms_bc_sdk.data;

import com.payment.fullpay.Network.RetrofitClientInstance;

public class FingPayUtils {

    /**
     * Read once during class initialisation and final, so setting the fullpay.cms property after
     * the class has loaded has no effect. Every path constant lacks a leading slash, so this value
     * must end with "/": a property value of "h/x" would give "h/xapi/uber/cms/..." instead of
     * "h/x/api/uber/cms/...".
     */
    public static final String baseUrl = System.getProperty("fullpay.cms", RetrofitClientInstance.BASE_URL + "corporateservice/");

    /**
     * These aliases copy baseUrl while static initialisers run in textual order. baseUrl comes
     * from a method call, so it is not a compile-time constant, and moving these declarations
     * above it would leave them null.
     */
    public static final String baseCmsUrl = baseUrl;
    public static final String baseCmsuatUrl = baseUrl;

    /**
     * Only the Bajaj agent post-payment, Bajaj corporate agent request and Samasta customer
     * getters read this alias. Changing its initialiser redirects just those three, while every
     * other getter stays on baseUrl.
     */
    public static final String bajajAgentBaseUrl = baseUrl;



    /**
     * Getters like this one can use path constants declared further down because those are static
     * final String literals, which the compiler inlines regardless of declaration order. The join
     * happens on every call, so the result always reflects the single fixed base.
     */
    public static String getdevUrl(){
        return baseUrl+deviceUrlRegTag;
    }
    public static String getDeviceRegUrl(){
        return baseUrl+devRegUrlTag;
    }
    public static String getLoginUrl(){

        return baseUrl+loginUrlTag;
    }
    public static String getPendingUrl(){
        return baseUrl+pendingreqUrlTag;
    }

    public static String getHistoryUrl(){
        return baseUrl+historyUrlTag;
    }
    public static String getDetailsUrl(){
        return baseUrl+detailsUrlTag;
    }
    public static String getIciciPostImagesUrl(){

        return baseUrl+iciciPostImagesUrlTag;
    }
    public static String getIciciQrTestUrl(){

        return baseUrl+icicQrUrlTag;
    }
    public static String getIciciQrPostUrl(){

        return baseUrl+iciciQrPostUrlTag;
    }

    public static String getIciciQrConfirmUrl(){

        return baseUrl+iciciQrConfirmUrlTag;
    }
    public static String getIciciOtpUrl(){

        return baseUrl+iciciOtpUrlTag;
    }
    public static String getAdaniOtpUrl(){
        return baseUrl+adaniotpUrlTag;
    }
    public static String getMidlandReqUrl(){
        return baseUrl+midlandReqUrlTag;
    }
    public static String getAmulReqUrl(){
        return baseUrl+amulReqUrlTag;
    }

    public static String getMuthootReqUrl(){
        return baseUrl+muthootReqUrlTag;
    }

    public static String getAmulPaymentUrl(){
        return baseUrl+amulPaymentUrlTag;
    }

    public static String getAmulPostPaymentUrl(){
        return baseUrl+amulPostPaymentUrlTag;
    }

    public static String getAdaniDetailsUrl(){
        return baseUrl+adaniDetailsUrlTag;
    }

    public static String getMuthootPaymentUrl(){
        return baseUrl+muthootPaymentUrlTag;
    }

    public static String getMuthootPostPaymentUrl(){
        return baseUrl+muthootPostPaymentUrlTag;
    }

    public static String getAdaniReqUrl(){
        return baseUrl+adaniReqUrlTag;
    }
    public static String getRefUrl(){
        return baseUrl+refUrlTag;
    }
    public static String getAmountUrl(){
        return baseUrl+amountUrlTag; }

    public static String getDenominationsUrl(){
        return baseUrl+denominationsUrlTag;
    }

    public static String getConfirmUrl(){
        return baseUrl+confirmUrlTag;
    }
    public static String getBcReqUrl(){
        return baseUrl+bcReqUrlTag;
    }
    public static String getLocatorUrl(){
        return baseUrl+locatorUrlTag;
    }
    public static String getCorpMasterUrl(){
        return baseUrl+corpMasterUrlTag;
    }
    /**
     * The three values are appended as raw path segments with "/" between them and no encoding.
     * For example, ("s", "e", "10") gives baseUrl + "api/uber/cms/collectCashV2/date/s/e/10". A
     * null argument becomes the text "null" in the path.
     */
    public static String getCmsHistoryUrl(String startTime,String endTime,String count){
        return baseUrl+cmsHistoryUrlTag+startTime+"/"+endTime+"/"+count;
    }
    public static String getSessionCheckUrl(){
        return baseUrl+ appSessionCheckerTag;
    }
    public static String getMahindraPaymentUrl(){
        return baseUrl+mahindraPaymentUrlTag;
    }
    public static String getMahindraReqUrl(){
        return baseUrl+mahindraReqUrlTag;
    }
    /**
     * Returns a full URL, not a path tag, and the path it uses sits under bajaj/sendOtp.
     */
    public static String getSendMahindraUrlTag(){
        return baseUrl+sendMahindraUrlTag;
    }
    public static String getTatacapitalDemandFetchURL(){
        return baseUrl+tatacapitalDemandFetchURL;
    }
    public static String getTatacapitalInitiatePayment(){
        return baseUrl+tatacapitalInitiatePayment;
    }

    public static String getTataCapitalScanUrl(){
        return baseUrl+tataCapitalScanUrlTag;
    }
    public static String getTataCapitalInitPaymentUrl(){
        return baseUrl+tataCapitalInitPaymentTag;
    }
    public static String getTataCapitalPostPaymentUrl(){
        return baseUrl+tataCapitalPostPaymentUrlTag;
    }
    public static String getSendOtpUrl(){
        return baseUrl+sendOtpUrlTag;
    }

    /**
     * The agent and customer resend getters both read resendOtpUrlCmsTag, so they always return
     * the same URL.
     */
    public static String getReSendOtpCmsAgentUrl(){
        return baseUrl+resendOtpUrlCmsTag;
    }
    public static String getReSendOtpCmsCustUrl(){
        return baseUrl+resendOtpUrlCmsTag;
    }
    public static String getBajajCustPostPaymentUrl(){
        return baseUrl+bajajPostPaymentUrlTag;
    }
    /**
     * Same path as the customer variant above, but built on bajajAgentBaseUrl. The two match only
     * while that alias equals baseUrl.
     */
    public static String getBajajAgentPostPaymentUrl(){
        return bajajAgentBaseUrl+bajajPostPaymentUrlTag;
    }
    public static String getBajaCustReqUrl(){
        return baseUrl+bajajCustReqUrlTag;
    }
    public static String getBajajCorpAgentReqUrl(){
        return bajajAgentBaseUrl+bajajCorpAgentRequestUrlTag;
    }
    public static String getCheckAvailabilityUrl(){
        return baseUrl+checkAvailabilityUrl;
    }
    /**
     * The svatantra tags without final are mutable public fields that their getters read on each
     * call. Reassigning one anywhere changes the URL that every later call returns.
     */
    public static String svatantraPaymentUrlTag = "api/uber/cms/svatantra/initiate/payment";
    public static String svatantraPaymentNewUrlTag = "api/uber/cms/svatantra/initiate/payment/v2";
    /**
     * These two post-payment paths are final, unlike their neighbours, so they cannot be
     * reassigned at run time.
     */
    public static final String svatantraPostPaymentUrlTag = "api/uber/cms/svatantra/postPayment/v2";
    public static final String svatPostpayamnetNewUrlTag = "api/uber/cms/svatantra/postPayment/v3";
    public static String svatantraGrpUrlTag = "api/uber/cms/svatantra/customerRequest";
    public static String svatantraGrpNewUrlTag = "api/uber/cms/svatantra/demand/fetch";
    public static String svatantraAgentUrlTag = "api/services/svatantra/demand/fetch/v1";
    public static String svatantraAgentPaymentInitUrlTag = "api/cms/agent/payment/initiate";
    public static String getSvatantraAgentUrl(){
        return baseUrl+svatantraAgentUrlTag;
    }
    public static String getSvatantraAgentPaymentInitUrl(){
        return baseUrl+svatantraAgentPaymentInitUrlTag;
    }
    public static String getSvatantraGrpUrl(){
        return baseUrl+svatantraGrpUrlTag;
    }

    public static String getSvatantraGrpNewUrl(){
        return baseUrl+svatantraGrpNewUrlTag;
    }

    public static String getSvatantraPaymentUrl(){
        return baseUrl+svatantraPaymentUrlTag;
    }

    public static String getSvatantraPaymentNewUrl(){
        return baseUrl+svatantraPaymentNewUrlTag;
    }

    public static String getSvatantraPostPaymentUrl(){
        return baseUrl+svatantraPostPaymentUrlTag;
    }

    public static String getSvatantraPostPaymentNewUrl(){
        return baseUrl+svatPostpayamnetNewUrlTag;
    }
    public static final String tataAgentPostPaymentUrlTag="api/cms/genericapis/postpayment";
    public static final String tataAgentInitPaymentUrlTag="api/cms/genericapis/initiate/payment";
    public static String getTataAgentPostPaymentUrl(){
        return baseUrl+tataAgentPostPaymentUrlTag;
    }
    public static String getTataAgentInitPaymentUrl(){
        return baseUrl+tataAgentInitPaymentUrlTag;
    }
    public static final String samastaPaymentUrlTag="api/uber/cms/customer/cashdrop/initiate/payment";
    public static final String samastaPostPaymentUrlTag="api/uber/cms/customer/cashdrop/postPayment";
    public static String getSamastaPaymentUrl(){
        return baseUrl+samastaPaymentUrlTag;
    }
    public static String getSamastaPostPaymentUrl(){
        return baseUrl+samastaPostPaymentUrlTag;
    }
    public static final String samastaDemandDataUrlTag="api/uber/cms/samasta/demand/data/";
    /**
     * The tag ends with "/", so the IMEI becomes the last path segment with no encoding. For
     * example, "123" gives baseUrl + "api/uber/cms/samasta/demand/data/123".
     */
    public static String getSamastaDemandDataUrl(String imeiNumber){
        return baseUrl+samastaDemandDataUrlTag+imeiNumber;
    }

    /**
     * Uses the Bajaj agent alias rather than baseUrl. The path constant is declared just below,
     * which compiles because it is an inlined constant.
     */
    public static String getSamastaCustUrl(){
        return bajajAgentBaseUrl+samastaCustUrltag;
    }
    public static final String samastaCustUrltag="api/services/agent/request/v3";
    public static String getSamastaPostPaymentNewUrl(){
        return baseUrl+ samastaPostPaymentNewUrlTag;
    }
    public static String getSamastaPaymentNewUrl(){
        return baseUrl+ samastaPaymentNewUrlTag;
    }
    public static final String samastaPaymentNewUrlTag="api/cms/customer/initiate/payment";
    public static final String samastaPostPaymentNewUrlTag="api/cms/customer/postPayment";
    public static final String iciciPostImagesUrlTag = "api/uber/cms/dropCash/Icici/images";

    public static final String appSessionCheckerTag = "auth/authenticate/sessionCheck";
    public static final String loginUrlTag = "auth/authenticate/login/cms/uber";
    public static final String updatesUrlTag ="api/apk/version/data/";
    public static final String pendingreqUrlTag ="api/uber/cms//bc/pending/requests";
    public static final String devRegUrlTag ="api/posdevice/saveDeviceInfo";
    public static final String deviceUrlRegTag ="api/uber/cms/device/registration";
    public static final String denominationsUrlTag ="api/uber/cms/add/denominations";
    public static final String historyUrlTag ="api/uber/cms/bc/history";
    public static final String confirmUrlTag ="api/uber/cms/bc/confirmation";
    public static final String detailsUrlTag ="api/uber/cms/postPayment";
    public static final String refUrlTag ="api/uber/cms/validate/request";
    public static final String amountUrlTag ="api/uber/cms/collectCash/amountDropped";
    public static final String bcReqUrlTag ="api/uber/cms/collectCash/bcRequest/v2";
    public static final String adaniReqUrlTag ="api/uber/cms/adaniGasPayment/getBillDetails";
    public static final String adaniotpUrlTag ="api/uber/cms/adaniGasPayment/billPaymentOtp";
    public static final String adaniDetailsUrlTag ="api/uber/cms/adaniGasPayment/billPayment";
    public static final String amulReqUrlTag ="api/uber/cms/agent/request/v2";
    /**
     * The Muthoot and Midland request paths have identical text, while the Amul one ends in v2.
     * Editing one of the two v3 constants does not move the other.
     */
    public static final String muthootReqUrlTag ="api/uber/cms/agent/request/v3";
    public static final String midlandReqUrlTag ="api/uber/cms/agent/request/v3";

    public static final String amulPaymentUrlTag ="api/uber/cms/postPayment/initiate/v2";
    /**
     * The Amul and Muthoot payment-initiate paths match each other, as do their two post-payment
     * paths. Each pair must be kept in step by hand.
     */
    public static final String muthootPaymentUrlTag ="api/uber/cms/postPayment/initiate/v2";
    public static final String amulPostPaymentUrlTag ="api/uber/cms/postPayment/v3";
    public static final String muthootPostPaymentUrlTag ="api/uber/cms/postPayment/v3";
    public static final String iciciQrPostUrlTag ="api/uber/cms/dropCash/Icici";
    /**
     * The ICICI QR confirm and ICICI OTP getters resolve to this same ConfirmQR path.
     */
    public static final String iciciQrConfirmUrlTag ="api/uber/cms/dropCash/Icici/ConfirmQR";
    public static final String iciciOtpUrlTag ="api/uber/cms/dropCash/Icici/ConfirmQR";
    public static final String locatorUrlTag ="api/locator/getBc";
    public static final String corpMasterUrlTag ="api/uber/cms/corporates";
    /**
     * The trailing "/" is required because getCmsHistoryUrl appends the start time directly after
     * it.
     */
    public static final String cmsHistoryUrlTag ="api/uber/cms/collectCashV2/date/";
    public static final String icicQrUrlTag ="api/uber/cms/bcCashDeposition/cashDeposit";
    public static final String mahindraPaymentUrlTag ="api/uber/cms/mahindra/postPayment";
    public static final String mahindraReqUrlTag ="api/uber/cms/mahindra/request";
    public static final String sendMahindraUrlTag ="api/uber/cms/bajaj/sendOtp";
    public static final String tataCapitalScanUrlTag ="api/cms/collectCash/qrscan";
    public static final String tataCapitalInitPaymentTag ="api/cms/collectCash/qrscan/initiate";
    public static final String tataCapitalPostPaymentUrlTag ="api/cms/collectCash/qrscan/postpayment";
    public static final String sendOtpUrlTag ="api/uber/cms/bajaj/postPayment/initiate";
    public static final String resendOtpUrlCmsTag ="api/uber/cms/cmsResendOtp";
    /**
     * Same text as tataAgentPostPaymentUrlTag, so the Bajaj and Tata agent post-payment getters
     * currently hit one endpoint.
     */
    public static final String bajajPostPaymentUrlTag ="api/cms/genericapis/postpayment";
    public static final String bajajCustReqUrlTag ="api/uber/cms/bajaj/customerRequest";
    public static final String bajajCorpAgentRequestUrlTag ="api/uber/cms/bajaj/agentRequest";
    public static final String tatacapitalDemandFetchURL ="api/cms/tatacapitals/demand/fetch";
    public static final String tatacapitalInitiatePayment ="api/cms/withdenomination/customer/initiate";
    public static final String bajajCorpPostPaymentUrlTag ="api/uber/cms/bajaj/postPayment/v2";
    public static final String checkAvailabilityUrl ="api/cms/checkPaymentAvailability";
    /**
     * Same text as tataAgentInitPaymentUrlTag.
     */
    public static final String paymentCInitiateUrlTag ="api/cms/genericapis/initiate/payment";

    /**
     * This getter and getPaymentCustInitiateUrlTag both return baseUrl plus
     * paymentCInitiateUrlTag, so they are interchangeable. Despite the names, both return a full
     * URL rather than a tag.
     */
    public static String getPaymentInitiateUrlTag(){
        return baseUrl+paymentCInitiateUrlTag;
    }
    public static String getPaymentCustInitiateUrlTag(){
        return baseUrl+paymentCInitiateUrlTag;
    }
}
