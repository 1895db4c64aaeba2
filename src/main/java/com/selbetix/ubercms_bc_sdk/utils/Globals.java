/*
 * Acts as one process-wide holder of shared state: every member is a public static field, so one
 * step can store a response, request model or selection and a later step can read it back without
 * passing it along. There are no methods, so nothing here checks what is stored or in what order;
 * a reader sees whatever the most recent writer assigned. Fields start as null, 0 or 0.0 until
 * code assigns them, except one string that begins with a file name. Nothing here is volatile or
 * synchronized, so callers that touch the same field from several threads have to order those
 * accesses themselves.
 */
package com.selbetix.ubercms_bc_sdk.utils;

import com.selbetix.ubercms_bc_sdk.cmsdata.AdaniPaymentOtpResponse;
import com.selbetix.ubercms_bc_sdk.cmsdata.AddResponse;
import com.selbetix.ubercms_bc_sdk.cmsdata.AdvanceEMI;
import com.selbetix.ubercms_bc_sdk.cmsdata.AmulPaymentReqModel;
import com.selbetix.ubercms_bc_sdk.cmsdata.BajajAgentResponseDataModel;
import com.selbetix.ubercms_bc_sdk.cmsdata.BajajCustPaymentReqModel;
import com.selbetix.ubercms_bc_sdk.cmsdata.BajajPaymentReqModel;
import com.selbetix.ubercms_bc_sdk.cmsdata.BcCashDepositionBankResponse;
import com.selbetix.ubercms_bc_sdk.cmsdata.BcCashDepositionBankResponseData;
import com.selbetix.ubercms_bc_sdk.cmsdata.CheckAvailabilityDecryptedResponse;
import com.selbetix.ubercms_bc_sdk.cmsdata.CheckAvailabilityGeneralResponse;
import com.selbetix.ubercms_bc_sdk.cmsdata.CorporateMasterModel;
import com.selbetix.ubercms_bc_sdk.cmsdata.EurekaForbesDemandReqModel;
import com.selbetix.ubercms_bc_sdk.cmsdata.IciciQrInfoPostModel;
import com.selbetix.ubercms_bc_sdk.cmsdata.IciciQrPostModel;
import com.selbetix.ubercms_bc_sdk.cmsdata.IciciQrResponse;
import com.selbetix.ubercms_bc_sdk.cmsdata.InitialPaymentGeneralResponse;
import com.selbetix.ubercms_bc_sdk.cmsdata.MahindraPaymentReqModel;
import com.selbetix.ubercms_bc_sdk.cmsdata.MuthootEmpDetailModel;
import com.selbetix.ubercms_bc_sdk.cmsdata.MuthootPaymentReqModel;
import com.selbetix.ubercms_bc_sdk.cmsdata.PaymentReqModel;
import com.selbetix.ubercms_bc_sdk.cmsdata.PaymentResponse;
import com.selbetix.ubercms_bc_sdk.cmsdata.SamastaCenterResponse;
import com.selbetix.ubercms_bc_sdk.cmsdata.SamastaDemandData;
import com.selbetix.ubercms_bc_sdk.cmsdata.SamastaPaymentReqModel;
import com.selbetix.ubercms_bc_sdk.cmsdata.SamastaTokenResponse;
import com.selbetix.ubercms_bc_sdk.cmsdata.SendOtpModel;
import com.selbetix.ubercms_bc_sdk.cmsdata.SvatantraCustNewResponseModel;
import com.selbetix.ubercms_bc_sdk.cmsdata.SvatantraCustResponseModel;
import com.selbetix.ubercms_bc_sdk.cmsdata.SvatantraCustomerModel;
import com.selbetix.ubercms_bc_sdk.cmsdata.SvatantraDemandFetchResponseModel;
import com.selbetix.ubercms_bc_sdk.cmsdata.SvatantraGroupResponse;
import com.selbetix.ubercms_bc_sdk.cmsdata.SvatantraInitiateResnewModel;
import com.selbetix.ubercms_bc_sdk.cmsdata.SvatantraInitiateResponseModel;
import com.selbetix.ubercms_bc_sdk.cmsdata.SvatantraPaymentReqModel;
import com.selbetix.ubercms_bc_sdk.cmsdata.SvatantraPaymentRequestFromDeviceDataModel;
import com.selbetix.ubercms_bc_sdk.cmsdata.TataCapitalPostPaymentResponse;
import com.selbetix.ubercms_bc_sdk.data.AdaniGasBillDetailsResponse;
import com.selbetix.ubercms_bc_sdk.data.AdaniResponse;
import com.selbetix.ubercms_bc_sdk.data.CashDepositResponse;
import com.selbetix.ubercms_bc_sdk.data.CmsResponse;
import com.selbetix.ubercms_bc_sdk.data.CmsResponseModel;
import com.selbetix.ubercms_bc_sdk.data.CustDropWithDenominationsReq;
import com.selbetix.ubercms_bc_sdk.data.GeneralResponse;
import com.selbetix.ubercms_bc_sdk.data.HeroPaymentReqModel;
import com.selbetix.ubercms_bc_sdk.data.HistoryResponse;
import com.selbetix.ubercms_bc_sdk.data.MerchantLoginData;
import com.selbetix.ubercms_bc_sdk.data.ReSendOtpModel;
import com.selbetix.ubercms_bc_sdk.data.ScanQrInitiatePaymentModel;
import com.selbetix.ubercms_bc_sdk.data.TataAgentPostResponse;
import com.selbetix.ubercms_bc_sdk.data.TataCapDemandResponse;
import com.selbetix.ubercms_bc_sdk.data.TataInitiatePaymentRequestModel;
import com.selbetix.ubercms_bc_sdk.data.UberCmsBcHistoryResponseModel;
import com.selbetix.ubercms_bc_sdk.data.UberCmsBcPedingReqResponseModel;
import com.selbetix.ubercms_bc_sdk.data.UberCmsValidateResponseModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Creating an instance gives no separate copy of anything, because all fields belong to the class
 * and every reference to them shares one value.
 */
public class Globals {

    /**
     * Each assignment replaces the previous object outright, so paired fields like these only
     * match if the writing code sets both together.
     */
    public static AdaniGasBillDetailsResponse adaniGasBillDetailsResponse;
    public static AdaniResponse adaniResponse;

    /**
     * Kept as plain strings, so any comparison of these bounds against another version value is
     * left to the code that reads them.
     */
    public static String minVersion;
    public static String maxVersion;
    /**
     * Primitive doubles cannot be null; before any assignment they read 0.0, which is itself a
     * valid coordinate pair, so the value alone does not show whether a location was ever stored.
     */
    public static double latitude;
    public static double longitude;
    /**
     * Only the last message survives: each write overwrites the one before, and nothing in this
     * class clears it.
     */
    public static String lastErrMsg;
    public static String appUrl;
    /**
     * The only field given an initial value; since it is not final, any code can replace this
     * default file name at run time.
     */
    public static String APKNAME = "FingPay.apk";

    /**
     * Lists are stored by reference, so changing the stored list's contents changes what every
     * later reader sees, while assigning a new list leaves earlier readers holding the old one.
     */
    public static ArrayList<SvatantraCustomerModel> customersList;
    public static AddResponse addresponse;
    public static String fingpayTransactionId;
    public static String refid;

    public static PaymentResponse paymentResponse;
    public static HistoryResponse pendingResponse;
    public static ArrayList<UberCmsBcPedingReqResponseModel> historyResponse;
    public static ArrayList<UberCmsBcHistoryResponseModel> microAtmHistory;
    public static CashDepositResponse cashDepositResponse;
    public static BajajCustPaymentReqModel bajajCustPaymentReqModel;
    public static BajajPaymentReqModel bajajPaymentReqModel;
    public static ArrayList<CorporateMasterModel> corporatesList;
    /**
     * An int, so it reads 0 until assigned; it and the model field below are set independently,
     * and nothing here keeps the two consistent.
     */
    public static int selectedCorporate;
    public static CorporateMasterModel selectedCorporateModel;
    /**
     * Plain string slots with no format imposed by this class; their content is whatever the
     * writing code last put there.
     */
    public static String strData;
    public static String csvResponse;
    public static GeneralResponse confirmresponse;
    public static ArrayList<SvatantraDemandFetchResponseModel> fetchList;
    public static AmulPaymentReqModel amulPaymentReqModel;
    public static SamastaPaymentReqModel samastaPaymentReqModel;
    public static PaymentReqModel paymentReqModel;
    public static TataAgentPostResponse tataAgentPostResponse;
    public static MahindraPaymentReqModel mahindraPaymentReqModel;
    public static HeroPaymentReqModel heroPaymentReqModel;
    public static MuthootPaymentReqModel muthootPaymentReqModel;
    public static CustDropWithDenominationsReq custDropWithDenominationsReq;
    public static InitialPaymentGeneralResponse initiatePaymentResponseModel;
    public static CmsResponse cmsResponse;
    public static CmsResponseModel cmsResponseModel;
    public static ScanQrInitiatePaymentModel scanQrInitiatePaymentModel;
    public static SendOtpModel otpModel;
    public static ReSendOtpModel reSendOtpModel;
    public static AdaniPaymentOtpResponse adaniPaymentOtpResponse;
    public static IciciQrInfoPostModel qrInfo;

    public static CheckAvailabilityGeneralResponse checkAvailabilityGeneralResponse;
    public static CheckAvailabilityDecryptedResponse checkAvailabilityDecryptedResponse;

    public static SvatantraCustResponseModel svatantraCustResponseModel;
    public static SvatantraCustNewResponseModel svatantraCustNewResponseModel;
    public static SvatantraPaymentReqModel svatantraPaymentReqModel;
    public static SvatantraGroupResponse svatantraGroupResponse;
    public static SvatantraInitiateResponseModel svatantraInitiateResponseModel;
    public static SvatantraInitiateResnewModel svatantraInitiateResnewModel;
    public static SvatantraPaymentRequestFromDeviceDataModel svatantraPaymentRequestFromDeviceDataModel;

    public static String employeId;
    public static MuthootEmpDetailModel muthootEmpDetailModel;

    /**
     * Declared through the List interface rather than ArrayList, so any List implementation,
     * including an unmodifiable one, can be assigned here.
     */
    public static List<SamastaDemandData> grpList;

    public static SamastaDemandData selectedBranchGrp;
    public static IciciQrResponse qrResponse;
    public static IciciQrPostModel qrPostModel;

    public static UberCmsValidateResponseModel uberCmsValidateResponseModel;
    public static List<AdvanceEMI> advanceEMI;


    public static BcCashDepositionBankResponse bcCashDepositionBankResponse;

    public static BcCashDepositionBankResponseData bcCashDepositionBankResponseData;
    public static BajajAgentResponseDataModel bajajAgentResponseDataModel;

    public static TataCapDemandResponse tataAgentResponse;
    public static TataCapitalPostPaymentResponse tataCapitalPostPaymentResponse;
    public static List<EurekaForbesDemandReqModel> eurekaForbesDemandReqModelList;
    public static TataInitiatePaymentRequestModel requestModel;
    public static SamastaTokenResponse samastaTokenResponse;
    public static SamastaCenterResponse samastaCenterResponse;

    /**
     * Like the other int field, it reads 0 until some code assigns it.
     */
    public static int corporateSuperMerchantId;

    /**
     * Reference fields such as this read null until assigned, so a reader that runs before the
     * matching writer gets null rather than an empty object.
     */
    public static MerchantLoginData merchantLoginData;
}
