/*
 * Declares a Retrofit service contract for the app's backend: Retrofit builds an implementation at
 * runtime, and each method describes one HTTP request whose body object is serialized by the
 * converter configured on the Retrofit instance and whose reply is parsed into the declared
 * response type. Calling a method sends nothing; it returns a Call that runs only when execute()
 * or enqueue() is invoked. Nearly every method follows one shape: a relative path, a map of
 * headers and a request body object. A few take no headers, a few take a full URL, and one uploads
 * multipart form data. The interface holds no state, so the base URL, the client and any default
 * headers all come from whoever builds the Retrofit instance.
 */
package app.api;

import com.payment.fullpay.Dto.Request.AepsBalReq;
import com.payment.fullpay.Dto.Request.AepsNR_BalReq;
import com.payment.fullpay.Dto.Request.BankListReq;
import com.payment.fullpay.Dto.Request.GetAddCartReq;
import com.payment.fullpay.Dto.Request.GetAddressReq;
import com.payment.fullpay.Dto.Request.GetCartReq;
import com.payment.fullpay.Dto.Request.GetCertificateReq;
import com.payment.fullpay.Dto.Request.GetProductDetail_Req;
import com.payment.fullpay.Dto.Request.GetProductReq;
import com.payment.fullpay.Dto.Request.GetQuantityReq;
import com.payment.fullpay.Dto.Request.OtpRequest;
import com.payment.fullpay.Dto.Request.PayementReq2;
import com.payment.fullpay.Dto.Request.RefundPayment_dto;
import com.payment.fullpay.Dto.Request.RefundPaymentotp_dto;
import com.payment.fullpay.Dto.Request.UserOnboardingReq;
import com.payment.fullpay.Dto.Request.VerifyOtpReq;
import com.payment.fullpay.Dto.Request.addbeneficiary_dto;
import com.payment.fullpay.Dto.Request.addexpressbeneficiary_dto;
import com.payment.fullpay.Dto.Request.aeps_ledger_req;
import com.payment.fullpay.Dto.Request.aeps_transaction_req;
import com.payment.fullpay.Dto.Request.aepsbc_req_dto;
import com.payment.fullpay.Dto.Request.affiliate_req;
import com.payment.fullpay.Dto.Request.bal_enquiry_req;
import com.payment.fullpay.Dto.Request.bank_req;
import com.payment.fullpay.Dto.Request.bc_otp_dto;
import com.payment.fullpay.Dto.Request.bc_register_instant;
import com.payment.fullpay.Dto.Request.bill_fetch_req;
import com.payment.fullpay.Dto.Request.bill_payment_req;
import com.payment.fullpay.Dto.Request.cash_withdraw_req;
import com.payment.fullpay.Dto.Request.ccavenue_request;
import com.payment.fullpay.Dto.Request.daybook_req;
import com.payment.fullpay.Dto.Request.delete_benef_dto;
import com.payment.fullpay.Dto.Request.downloadreceipt_dto;
import com.payment.fullpay.Dto.Request.electricity_billPay_req;
import com.payment.fullpay.Dto.Request.express_list_dto;
import com.payment.fullpay.Dto.Request.expresspaymenttransfer_dto;
import com.payment.fullpay.Dto.Request.fastag_billPay_req;
import com.payment.fullpay.Dto.Request.gas_billPay_req;
import com.payment.fullpay.Dto.Request.getBillPayment_req_dto;
import com.payment.fullpay.Dto.Request.getStates_req_dto;
import com.payment.fullpay.Dto.Request.get_Verif_otp_req;
import com.payment.fullpay.Dto.Request.get_dmtslabmarginlist_dto;
import com.payment.fullpay.Dto.Request.get_dthconn_dto;
import com.payment.fullpay.Dto.Request.get_dthplan_dto;
import com.payment.fullpay.Dto.Request.get_emailVerif_otp_req;
import com.payment.fullpay.Dto.Request.get_infodth_dto;
import com.payment.fullpay.Dto.Request.get_mail_otp_req;
import com.payment.fullpay.Dto.Request.get_mobileVerif_otp_req;
import com.payment.fullpay.Dto.Request.get_offer_dto;
import com.payment.fullpay.Dto.Request.get_opreq;
import com.payment.fullpay.Dto.Request.get_paniddetails_dto;
import com.payment.fullpay.Dto.Request.get_payoutSlabmarginlist_dto;
import com.payment.fullpay.Dto.Request.get_plan_dto;
import com.payment.fullpay.Dto.Request.get_profitreport_dto;
import com.payment.fullpay.Dto.Request.get_refreshdto;
import com.payment.fullpay.Dto.Request.get_utype_dto;
import com.payment.fullpay.Dto.Request.getadddispute_dto;
import com.payment.fullpay.Dto.Request.getaddreq_dto;
import com.payment.fullpay.Dto.Request.getaddslab_dto;
import com.payment.fullpay.Dto.Request.getadduser_dto;
import com.payment.fullpay.Dto.Request.getbal_dto;
import com.payment.fullpay.Dto.Request.getbanklist_dto;
import com.payment.fullpay.Dto.Request.getchildledgerrep_dto;
import com.payment.fullpay.Dto.Request.getchildlist_dto;
import com.payment.fullpay.Dto.Request.getchildrecrep_dto;
import com.payment.fullpay.Dto.Request.getdeletebank_dto;
import com.payment.fullpay.Dto.Request.getdenommarginlist_dto;
import com.payment.fullpay.Dto.Request.getdisputelist_dto;
import com.payment.fullpay.Dto.Request.getdistrict_req_dto;
import com.payment.fullpay.Dto.Request.getforgetpass_dto;
import com.payment.fullpay.Dto.Request.getforgetpassotp_dto;
import com.payment.fullpay.Dto.Request.getfundrcvhistory_dto;
import com.payment.fullpay.Dto.Request.getfundtransfer_dto;
import com.payment.fullpay.Dto.Request.getfundtransferhistory_dto;
import com.payment.fullpay.Dto.Request.getledgerrep_dto;
import com.payment.fullpay.Dto.Request.getmarginrate_dto;
import com.payment.fullpay.Dto.Request.getmobilerecharge_dto;
import com.payment.fullpay.Dto.Request.getmoboperator_dto;
import com.payment.fullpay.Dto.Request.getnotification_dto;
import com.payment.fullpay.Dto.Request.getpaymentreq_dto;
import com.payment.fullpay.Dto.Request.getprofiledet_dto;
import com.payment.fullpay.Dto.Request.getrcvpaymentreq_dto;
import com.payment.fullpay.Dto.Request.getrechargereport_dto;
import com.payment.fullpay.Dto.Request.getslablist_dto;
import com.payment.fullpay.Dto.Request.getslabmarginlist_dto;
import com.payment.fullpay.Dto.Request.getupdate_denom_slabmargin_dto;
import com.payment.fullpay.Dto.Request.getupdatebank_dto;
import com.payment.fullpay.Dto.Request.getupdatechildprofile_dto;
import com.payment.fullpay.Dto.Request.getupdatemob_dto;
import com.payment.fullpay.Dto.Request.getupdatemobotp_dto;
import com.payment.fullpay.Dto.Request.getupdatepass_dto;
import com.payment.fullpay.Dto.Request.getupdateprofile_dto;
import com.payment.fullpay.Dto.Request.getupdateslab_dto;
import com.payment.fullpay.Dto.Request.getupdateslabmarginPayout_dto;
import com.payment.fullpay.Dto.Request.getupdateslabmargin_dto;
import com.payment.fullpay.Dto.Request.getupdateslabmargindmt_dto;
import com.payment.fullpay.Dto.Request.getupdateslabstatus_dto;
import com.payment.fullpay.Dto.Request.getupdateuserstatus_dto;
import com.payment.fullpay.Dto.Request.getupitoken_dto;
import com.payment.fullpay.Dto.Request.getuserpassword_dto;
import com.payment.fullpay.Dto.Request.ifsc_req;
import com.payment.fullpay.Dto.Request.insurance_billPay_req;
import com.payment.fullpay.Dto.Request.kycBank_req;
import com.payment.fullpay.Dto.Request.kycShop_req;
import com.payment.fullpay.Dto.Request.kyc_status_req;
import com.payment.fullpay.Dto.Request.kycaadharCard_req;
import com.payment.fullpay.Dto.Request.kycpanCard_req;
import com.payment.fullpay.Dto.Request.loan_billPay_req;
import com.payment.fullpay.Dto.Request.login_dto;
import com.payment.fullpay.Dto.Request.loginotp_dto;
import com.payment.fullpay.Dto.Request.order_detailreq_dto;
import com.payment.fullpay.Dto.Request.panActivation_req;
import com.payment.fullpay.Dto.Request.panCard_req;
import com.payment.fullpay.Dto.Request.payForId_dto;
import com.payment.fullpay.Dto.Request.paymenttransfer_dto;
import com.payment.fullpay.Dto.Request.payout_AccountDetails_req_dto;
import com.payment.fullpay.Dto.Request.payout_dto;
import com.payment.fullpay.Dto.Request.performer_request;
import com.payment.fullpay.Dto.Request.pg_request;
import com.payment.fullpay.Dto.Request.pin_forgot_dto;
import com.payment.fullpay.Dto.Request.pin_otp_dto;
import com.payment.fullpay.Dto.Request.placeorder_req_dto;
import com.payment.fullpay.Dto.Request.postpaid_billPay_req;
import com.payment.fullpay.Dto.Request.postpaidbill_fetch_req;
import com.payment.fullpay.Dto.Request.product_req_dto;
import com.payment.fullpay.Dto.Request.remitterDetails_dto;
import com.payment.fullpay.Dto.Request.remitter_otp_dto;
import com.payment.fullpay.Dto.Request.remittter_reg_dto;
import com.payment.fullpay.Dto.Request.signup_dto;
import com.payment.fullpay.Dto.Request.status_req;
import com.payment.fullpay.Dto.Request.status_req_cw;
import com.payment.fullpay.Dto.Request.summary_pre_req;
import com.payment.fullpay.Dto.Request.summary_req;
import com.payment.fullpay.Dto.Request.transactionhistory_dto;
import com.payment.fullpay.Dto.Request.updateLimit_dto;
import com.payment.fullpay.Dto.Request.updateStatus_req_dto;
import com.payment.fullpay.Dto.Request.upi_payout_dto;
import com.payment.fullpay.Dto.Request.upi_verifypayout_dto;
import com.payment.fullpay.Dto.Request.validate_aadhar_req;
import com.payment.fullpay.Dto.Request.validate_aadharotp_req;
import com.payment.fullpay.Dto.Request.verifybeneficiary_dto;
import com.payment.fullpay.Dto.Request.wallet_transfer_Request;
import com.payment.fullpay.Dto.Response.AePSNR_Response;
import com.payment.fullpay.Dto.Response.AepsResponse;
import com.payment.fullpay.Dto.Response.AepsbcResDto;
import com.payment.fullpay.Dto.Response.BankListRes;
import com.payment.fullpay.Dto.Response.GetAddCartRes;
import com.payment.fullpay.Dto.Response.GetAddressRes;
import com.payment.fullpay.Dto.Response.GetCartRes;
import com.payment.fullpay.Dto.Response.GetCertificateRes;
import com.payment.fullpay.Dto.Response.GetOrderRes;
import com.payment.fullpay.Dto.Response.GetOrderdetailRes;
import com.payment.fullpay.Dto.Response.GetPinDetailRes;
import com.payment.fullpay.Dto.Response.GetProductDetailRes;
import com.payment.fullpay.Dto.Response.GetProductRes;
import com.payment.fullpay.Dto.Response.Getbanklistres;
import com.payment.fullpay.Dto.Response.OtpResponse;
import com.payment.fullpay.Dto.Response.SendFingerReq;
import com.payment.fullpay.Dto.Response.SummaryBankRes;
import com.payment.fullpay.Dto.Response.SummaryPreRes;
import com.payment.fullpay.Dto.Response.TokenResponse;
import com.payment.fullpay.Dto.Response.UserOnboardingRes;
import com.payment.fullpay.Dto.Response.account_payout_res;
import com.payment.fullpay.Dto.Response.add_benefres_dto;
import com.payment.fullpay.Dto.Response.adlist_res;
import com.payment.fullpay.Dto.Response.aeps_ledger_res;
import com.payment.fullpay.Dto.Response.aeps_transaction_res;
import com.payment.fullpay.Dto.Response.affiliate_res_dto;
import com.payment.fullpay.Dto.Response.balenquiryRes;
import com.payment.fullpay.Dto.Response.bank_res;
import com.payment.fullpay.Dto.Response.bc_otp_res;
import com.payment.fullpay.Dto.Response.bc_regInstant_res;
import com.payment.fullpay.Dto.Response.billPayment_res;
import com.payment.fullpay.Dto.Response.ccavenue_res;
import com.payment.fullpay.Dto.Response.daybook_res;
import com.payment.fullpay.Dto.Response.delete_benefres_dto;
import com.payment.fullpay.Dto.Response.dthinfo_res;
import com.payment.fullpay.Dto.Response.express_detailsres_dto;
import com.payment.fullpay.Dto.Response.getStates_res_dto;
import com.payment.fullpay.Dto.Response.get_billFetch_res;
import com.payment.fullpay.Dto.Response.get_denomupdateslabmarginres_dto;
import com.payment.fullpay.Dto.Response.get_dmtslabmarginlistres_dto;
import com.payment.fullpay.Dto.Response.get_dthconn_res_dto;
import com.payment.fullpay.Dto.Response.get_dthplan_res_dto;
import com.payment.fullpay.Dto.Response.get_mobile_verify_res;
import com.payment.fullpay.Dto.Response.get_otp_verify_res;
import com.payment.fullpay.Dto.Response.get_payout_marginlistres_dto;
import com.payment.fullpay.Dto.Response.get_plan_res_dto;
import com.payment.fullpay.Dto.Response.get_planid_res;
import com.payment.fullpay.Dto.Response.get_profitreportres_dto;
import com.payment.fullpay.Dto.Response.get_refresh_res;
import com.payment.fullpay.Dto.Response.get_utype_res_dto;
import com.payment.fullpay.Dto.Response.getadddisputeres_dto;
import com.payment.fullpay.Dto.Response.getaddreqres_dto;
import com.payment.fullpay.Dto.Response.getaddslabres_dto;
import com.payment.fullpay.Dto.Response.getadduserres_dto;
import com.payment.fullpay.Dto.Response.getbaldemo_dto;
import com.payment.fullpay.Dto.Response.getbalres_dto;
import com.payment.fullpay.Dto.Response.getchildledgerrepres_dto;
import com.payment.fullpay.Dto.Response.getchildlistres_dto;
import com.payment.fullpay.Dto.Response.getchildrecrepres_dto;
import com.payment.fullpay.Dto.Response.getdenommarginlistres_dto;
import com.payment.fullpay.Dto.Response.getdisputelistres_dto;
import com.payment.fullpay.Dto.Response.getdistrict_res_dto;
import com.payment.fullpay.Dto.Response.getforgetpassotpres_dto;
import com.payment.fullpay.Dto.Response.getforgetpassres_dto;
import com.payment.fullpay.Dto.Response.getforgetpin_res;
import com.payment.fullpay.Dto.Response.getforgetpin_res_dto;
import com.payment.fullpay.Dto.Response.getfundrcvhistoryres_dto;
import com.payment.fullpay.Dto.Response.getfundtransferhistoryres_dto;
import com.payment.fullpay.Dto.Response.getfundtransferres_dto;
import com.payment.fullpay.Dto.Response.getledgerrepres_dto;
import com.payment.fullpay.Dto.Response.getmarginrateres_dto;
import com.payment.fullpay.Dto.Response.getmobilerechargeres_dto;
import com.payment.fullpay.Dto.Response.getmoboperatorres_dto;
import com.payment.fullpay.Dto.Response.getnotificationres_dto;
import com.payment.fullpay.Dto.Response.getpaymentreqres_dto;
import com.payment.fullpay.Dto.Response.getpayoutres_dto;
import com.payment.fullpay.Dto.Response.getprofiledetres_dto;
import com.payment.fullpay.Dto.Response.getrcvpaymentreqres_dto;
import com.payment.fullpay.Dto.Response.getrechargereportres_dto;
import com.payment.fullpay.Dto.Response.getslablistres_dto;
import com.payment.fullpay.Dto.Response.getslabmarginlistres_dto;
import com.payment.fullpay.Dto.Response.getupdateLimitres_dto;
import com.payment.fullpay.Dto.Response.getupdatebankres_dto;
import com.payment.fullpay.Dto.Response.getupdatechildprofileres_dto;
import com.payment.fullpay.Dto.Response.getupdatemobotpres_dto;
import com.payment.fullpay.Dto.Response.getupdatemobres_dto;
import com.payment.fullpay.Dto.Response.getupdatepassres_dto;
import com.payment.fullpay.Dto.Response.getupdateprofileres_dto;
import com.payment.fullpay.Dto.Response.getupdateslabmarginres_dto;
import com.payment.fullpay.Dto.Response.getupdateslabmarginres_payout_dto;
import com.payment.fullpay.Dto.Response.getupdateslabmarginresdmt_dto;
import com.payment.fullpay.Dto.Response.getupdateslabres_dto;
import com.payment.fullpay.Dto.Response.getupdateslabstatusres_dto;
import com.payment.fullpay.Dto.Response.getupdateuserstatusres_dto;
import com.payment.fullpay.Dto.Response.getuserpasswordres_dto;
import com.payment.fullpay.Dto.Response.ifsc_res;
import com.payment.fullpay.Dto.Response.kyc_pan_res;
import com.payment.fullpay.Dto.Response.kyc_status_res;
import com.payment.fullpay.Dto.Response.loginres_dto;
import com.payment.fullpay.Dto.Response.offer_res;
import com.payment.fullpay.Dto.Response.panres_dto;
import com.payment.fullpay.Dto.Response.payForIdres_dto;
import com.payment.fullpay.Dto.Response.paymnet_transferres_dto;
import com.payment.fullpay.Dto.Response.performer_res;
import com.payment.fullpay.Dto.Response.pg_res;
import com.payment.fullpay.Dto.Response.productlist_res;
import com.payment.fullpay.Dto.Response.refundotp_res_dto;
import com.payment.fullpay.Dto.Response.remitterOtpres_dto;
import com.payment.fullpay.Dto.Response.remitter_detailsres_dto;
import com.payment.fullpay.Dto.Response.remitter_regres_dto;
import com.payment.fullpay.Dto.Response.signupres_dto;
import com.payment.fullpay.Dto.Response.statecity_dto;
import com.payment.fullpay.Dto.Response.statusRes;
import com.payment.fullpay.Dto.Response.transaction_historyres_dto;
import com.payment.fullpay.Dto.Response.updatestatus_res_dto;
import com.payment.fullpay.Dto.Response.upi_payout_res;
import com.payment.fullpay.Dto.Response.upi_verifypayout_res;
import com.payment.fullpay.Dto.Response.upires_dto;
import com.payment.fullpay.Dto.Response.upitokenres_dto;
import com.payment.fullpay.Dto.Response.validate_aadhar_res;
import com.payment.fullpay.Dto.Response.validate_aadharotp_res;
import com.payment.fullpay.Dto.Response.verify_benefres_dto;
import com.payment.fullpay.Dto.Response.wallet_transfer_Response;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.HeaderMap;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Url;

public interface PaymentApi {
    // The full endpoint URL is passed in by the caller
    @POST
    Call<loginres_dto> login(@Url String url, @Body login_dto loginDto);

    /**
     * Like login, this has no fixed path; the String is resolved as described above. A null body
     * argument makes Retrofit throw when the request is built, so nothing is sent.
     */
    @POST
    Call<loginres_dto> loginWithOtp(@Url String url, @Body loginotp_dto otpDto);

    @GET
    Call<GetPinDetailRes> getPinDetail(@Url String url);

    /**
     * Has no header parameter, so the request carries only the headers the shared client adds,
     * plus the content type that comes from the serialized body.
     */
    @POST("SignupUser")
    Call<signupres_dto> registerUser(@Body signup_dto signupDto);

    /**
     * Every entry in the header map becomes one request header. Retrofit throws
     * IllegalArgumentException if the map itself, or any key or value in it, is null, so callers
     * must fill every entry before the call is built.
     */
    @POST("GetBalance")
    Call<getbalres_dto> getBalance(@HeaderMap Map<String,String> headers, @Body getbal_dto bal);

    /**
     * Parameter names such as bal mean nothing to Retrofit; only the annotations and the declared
     * types shape the request. That is why the same name can stand for unrelated body types across
     * these methods.
     */
    @POST("MarginRate")
    Call<getmarginrateres_dto> getMarginRate(@HeaderMap Map<String,String> headers, @Body getmarginrate_dto bal);

    /**
     * The same request and response types are reused by getdmtfundrcvhistory, which only swaps in
     * the dmt/DmtFundReceiveHistory path. Which method is called therefore decides which history
     * comes back.
     */
    @POST("FundReceiveHistory")
    Call<getfundrcvhistoryres_dto> getFundReceiveHistory(@HeaderMap Map<String,String> headers, @Body getfundrcvhistory_dto bal);

    /**
     * Shares getfundtransferhistory_dto and its response type with dmtfundtransferhistory. The two
     * differ only in path.
     */
    @POST("FundTransferHistory")
    Call<getfundtransferhistoryres_dto> getFundTransferHistory(@HeaderMap Map<String,String> headers, @Body getfundtransferhistory_dto bal);

    /**
     * A POST with a header map and a body, like most methods here. The server's reply is parsed
     * into getnotificationres_dto.
     */
    @POST("NotificationList")
    Call<getnotificationres_dto> getNotificationList(@HeaderMap Map<String,String> headers, @Body getnotification_dto bal);

    /**
     * The own-account report and the child report below use distinct request and response types. A
     * body built for one will not compile against the other.
     */
    @POST("RechargeReport")
    Call<getrechargereportres_dto> getRechargeReport(@HeaderMap Map<String,String> headers, @Body getrechargereport_dto bal);

    @POST("ChildRechargeReport")
    Call<getchildrecrepres_dto> getChildRechargeReport(@HeaderMap Map<String,String> headers, @Body getchildrecrep_dto bal);

    /**
     * getdmtledger reuses these exact request and response types under dmt/DmtLadgerReport. The
     * path is sent exactly as written in the annotation.
     */
    @POST("LadgerReport")
    Call<getledgerrepres_dto> getLedgerReport(@HeaderMap Map<String,String> headers, @Body getledgerrep_dto bal);

    /**
     * The child variant of the ledger report has its own request and response types.
     */
    @POST("ChildLadgerReport")
    Call<getchildledgerrepres_dto> getChildLedgerReport(@HeaderMap Map<String,String> headers, @Body getchildledgerrep_dto bal);

    /**
     * Uses the same transactionhistory_dto and transaction_historyres_dto as
     * getDmtTransactionHistory. Only the path separates the general history from the DMT one.
     */
    @POST("TransactionHistory")
    Call<transaction_historyres_dto> getTransactionHistory(@HeaderMap Map<String,String> headers, @Body transactionhistory_dto now);

    /**
     * The sub-path other/GetPlan has no leading slash. Any folders in the base URL's path are
     * kept, and this is appended after them.
     */
    @POST("other/GetPlan")
    Call<get_plan_res_dto> getPlan(@HeaderMap Map<String,String> headers, @Body get_plan_dto d);

    /**
     * Reads profile details with the usual header map and body.
     */
    @POST("ProfileDetails")
    Call<getprofiledetres_dto> getProfileDetails(@HeaderMap Map<String,String> headers, @Body getprofiledet_dto d);

    /**
     * updatePin further down posts this same getupdatepass_dto and parses the same response type.
     * Only the path chooses between changing the password and changing the PIN.
     */
    @POST("UpdatePassword")
    Call<getupdatepassres_dto> updatePassword(@HeaderMap Map<String,String> headers, @Body getupdatepass_dto d);

    /**
     * Profile changes post to their own path and response type.
     */
    @POST("UpdateProfile")
    Call<getupdateprofileres_dto> updateProfile(@HeaderMap Map<String,String> headers, @Body getupdateprofile_dto d);

    /**
     * Changing the mobile number is split over two endpoints with separate request and response
     * types. This one posts to UpdateMobileNumber, the next one to UpdateMobileOtp.
     */
    @POST("UpdateMobileNumber")
    Call<getupdatemobres_dto> getupdatemob(@HeaderMap Map<String,String> headers, @Body getupdatemob_dto d);

    @POST("UpdateMobileOtp")
    Call<getupdatemobotpres_dto> getupdatemobotp(@HeaderMap Map<String,String> headers, @Body getupdatemobotp_dto d);

    /**
     * Creates a fund request. The two methods after it read order history sent and received, each
     * with its own types.
     */
    @POST("AddFundRequest")
    Call<getaddreqres_dto> addFundRequest(@HeaderMap Map<String,String> headers, @Body getaddreq_dto d);

    @POST("FundOrderHistory")
    Call<getpaymentreqres_dto> getFundOrderHistory(@HeaderMap Map<String,String> headers, @Body getpaymentreq_dto d);

    @POST("FundOrderReceivedHistory")
    Call<getrcvpaymentreqres_dto> getFundOrderReceivedHistory(@HeaderMap Map<String,String> headers, @Body getrcvpaymentreq_dto d);

    /**
     * This getBankList and the next one are overloads, and Java picks between them by the declared
     * types of the arguments. getBankList(aHashMap, aBankListReq) posts to BankList.
     * getBankList(anyMap, aGetbanklistDto) posts to CompanyAccountDetails. Passing a HashMap with
     * a getbanklist_dto still selects the second overload, because BankListReq does not match.
     * This overload also declares HashMap, so a plain Map argument paired with BankListReq will
     * not compile.
     */
    @POST("BankList")
    Call<BankListRes> getBankList(@HeaderMap HashMap<String,String> headers, @Body BankListReq d);

    /**
     * Builds exactly the same request as getCompanyAccountDetails below: same path, header map,
     * body and response types.
     */
    @POST("CompanyAccountDetails")
    Call<Getbanklistres> getBankList(@HeaderMap Map<String,String> headers, @Body getbanklist_dto d);

    @POST("CompanyAccountDetails")
    Call<Getbanklistres> getCompanyAccountDetails(@HeaderMap Map<String,String> headers, @Body getbanklist_dto d);

    /**
     * Adding and deleting a bank account both parse getupdatebankres_dto. The delete path nests
     * under AddBankAccount as AddBankAccount/deleteAccount.
     */
    @POST("AddBankAccount")
    Call<getupdatebankres_dto> addBankAccount(@HeaderMap Map<String,String> headers, @Body getupdatebank_dto d);

    @POST("AddBankAccount/deleteAccount")
    Call<getupdatebankres_dto> deleteBankAccount(@HeaderMap Map<String,String> headers, @Body getdeletebank_dto d);

    /**
     * Posts a fund transfer and parses the server's verdict into getfundtransferres_dto.
     */
    @POST("FundTransfer")
    Call<getfundtransferres_dto> fundTransfer(@HeaderMap Map<String,String> headers, @Body getfundtransfer_dto d);

    /**
     * Posts to GenerateUserPassword with the usual header map and body.
     */
    @POST("GenerateUserPassword")
    Call<getuserpasswordres_dto> generateUserPassword(@HeaderMap Map<String,String> headers, @Body getuserpassword_dto d);

    /**
     * Payout margins are updated here, while the matching list comes from getPayoutMarginList
     * further down.
     */
    @POST("UpdatePayoutMargin")
    Call<getupdateslabmarginres_payout_dto> updatePayoutMargin(@HeaderMap Map<String,String> headers, @Body getupdateslabmarginPayout_dto d);

    /**
     * Lists child users. Later methods such as updateUserStatus and updateChildProfile work on
     * those children with their own request types.
     */
    @POST("ChildList")
    Call<getchildlistres_dto> getChildList(@HeaderMap Map<String,String> headers, @Body getchildlist_dto d);

    /**
     * Slab list and the margin lists below each have their own path. The DMT and AePS margin lists
     * share request and response types.
     */
    @POST("SlabList")
    Call<getslablistres_dto> getSlabList(@HeaderMap Map<String,String> headers, @Body getslablist_dto d);

    @POST("SlabMarginList")
    Call<getslabmarginlistres_dto> getSlabMarginList(@HeaderMap Map<String,String> headers, @Body getslabmarginlist_dto d);

    @POST("DenomMarginList")
    Call<getdenommarginlistres_dto> getDenomMarginList(@HeaderMap Map<String,String> headers, @Body getdenommarginlist_dto d);

    @POST("PayoutMarginList")
    Call<get_payout_marginlistres_dto> getPayoutMarginList(@HeaderMap Map<String,String> headers, @Body get_payoutSlabmarginlist_dto d);

    /**
     * getDmtSlabMarginList and getAepsSlabMarginList take the same get_dmtslabmarginlist_dto and
     * return the same type. Only the path picks which margins are returned.
     */
    @POST("DmtSlabMarginList")
    Call<get_dmtslabmarginlistres_dto> getDmtSlabMarginList(@HeaderMap Map<String,String> headers, @Body get_dmtslabmarginlist_dto d);

    @POST("AepsSlabMarginList")
    Call<get_dmtslabmarginlistres_dto> getAepsSlabMarginList(@HeaderMap Map<String,String> headers, @Body get_dmtslabmarginlist_dto d);

    /**
     * Margin updates come in four flavours. The DMT and AePS ones share getupdateslabmargindmt_dto
     * and its response type, so the method chosen alone decides which service's margins change.
     */
    @POST("UpdateSlabMargin")
    Call<getupdateslabmarginres_dto> updateSlabMargin(@HeaderMap Map<String,String> headers, @Body getupdateslabmargin_dto d);

    @POST("UpdateDmtSlabMargin")
    Call<getupdateslabmarginresdmt_dto> updateDmtSlabMargin(@HeaderMap Map<String,String> headers, @Body getupdateslabmargindmt_dto d);

    @POST("UpdateAepsSlabMargin")
    Call<getupdateslabmarginresdmt_dto> updateAepsSlabMargin(@HeaderMap Map<String,String> headers, @Body getupdateslabmargindmt_dto d);

    /**
     * Denomination margins have their own update types, paired with getDenomMarginList above.
     */
    @POST("UpdateDenominationMargin")
    Call<get_denomupdateslabmarginres_dto> updateDenominationMargin(@HeaderMap Map<String,String> headers, @Body getupdate_denom_slabmargin_dto d);

    /**
     * Slab creation, slab update and slab status change each post to a separate path with separate
     * types.
     */
    @POST("UpdateSlab")
    Call<getupdateslabres_dto> updateSlab(@HeaderMap Map<String,String> headers, @Body getupdateslab_dto d);

    @POST("AddSlab")
    Call<getaddslabres_dto> addSlab(@HeaderMap Map<String,String> headers, @Body getaddslab_dto d);

    /**
     * Creating a user and changing a user's status are independent requests; neither reads
     * anything returned by the other here.
     */
    @POST("AddUser")
    Call<getadduserres_dto> addUser(@HeaderMap Map<String,String> headers, @Body getadduser_dto d);

    @POST("UpdateUserStatus")
    Call<getupdateuserstatusres_dto> updateUserStatus(@HeaderMap Map<String,String> headers, @Body getupdateuserstatus_dto d);

    @POST("UpdateSlabStatus")
    Call<getupdateslabstatusres_dto> updateSlabStatus(@HeaderMap Map<String,String> headers, @Body getupdateslabstatus_dto d);

    /**
     * Disputes are raised and listed through two separate endpoints.
     */
    @POST("AddDispute")
    Call<getadddisputeres_dto> addDispute(@HeaderMap Map<String,String> headers, @Body getadddispute_dto d);

    @POST("DisputeList")
    Call<getdisputelistres_dto> getDisputeList(@HeaderMap Map<String,String> headers, @Body getdisputelist_dto d);

    /**
     * Posts to the Twofa path, although the method is named for a balance inquiry. The header
     * parameter is declared HashMap, so callers holding only a Map must copy it into a HashMap.
     */
    @POST("Twofa")
    Call<AePSNR_Response> nrBalanceInquiry(@HeaderMap HashMap<String,String> headers, @Body AepsNR_BalReq d);

    /**
     * Posts to DayBook with its own request and response types.
     */
    @POST("DayBook")
    Call<daybook_res> getDayBook(@HeaderMap Map<String,String> headers, @Body daybook_req req);

    /**
     * The AePS history and ledger live under the aeps/ sub-path, which is appended to the base
     * URL's path.
     */
    @POST("aeps/AepsHistory")
    Call<aeps_transaction_res> getAepsHistory(@HeaderMap Map<String,String> headers, @Body aeps_transaction_req req);

    @POST("aeps/AepsLedgerReport")
    Call<aeps_ledger_res> getAepsLedgerReport(@HeaderMap Map<String,String> headers, @Body aeps_ledger_req req);

    /**
     * States and districts are fetched by separate calls, each returning its own list type.
     */
    @POST("aeps/GetStates")
    Call<getStates_res_dto> getAepsStates(@HeaderMap Map<String,String> headers, @Body getStates_req_dto d);

    @POST("aeps/GetDistrictByState")
    Call<getdistrict_res_dto> getDistrictByState(@HeaderMap Map<String,String> headers, @Body getdistrict_req_dto d);

    /**
     * The four endpoints from here down take the same AepsBalReq and parse the same AepsResponse;
     * only the path decides the operation. Mixing up cashWithdrawal and aepsBalanceInquiry
     * compiles cleanly and sends the same body to a different operation. All four declare HashMap
     * headers.
     */
    @POST("MiniStatement")
    Call<AepsResponse> getMiniStatement(@HeaderMap HashMap<String,String> headers, @Body AepsBalReq req);

    @POST("CashWithdrawal")
    Call<AepsResponse> cashWithdrawal(@HeaderMap HashMap<String,String> headers, @Body AepsBalReq req);

    @POST("BalanceInquiry")
    Call<AepsResponse> aepsBalanceInquiry(@HeaderMap HashMap<String,String> headers, @Body AepsBalReq req);

    @POST("AadhaarPay")
    Call<AepsResponse> aadhaarPay(@HeaderMap HashMap<String,String> headers, @Body AepsBalReq req);

    /**
     * The UPI payout returns its own upi_payout_res, unlike the account payout below.
     */
    @POST("aeps/UpiPayout")
    Call<upi_payout_res> aepsUpiPayout(@HeaderMap Map<String,String> headers, @Body upi_payout_dto req);

    /**
     * aepsWalletTransfer is overloaded. A payout_dto body goes to aeps/Payout and returns
     * getpayoutres_dto, while a wallet_transfer_Request body goes to aeps/WalletTransfer. The
     * argument type alone decides the path.
     */
    @POST("aeps/Payout")
    Call<getpayoutres_dto> aepsWalletTransfer(@HeaderMap Map<String,String> headers, @Body payout_dto req);

    /**
     * The four mobile and email OTP methods take no header map. Both verify calls parse
     * get_otp_verify_res, and both request calls parse get_mobile_verify_res.
     */
    @POST("VerifyMobileOtp")
    Call<get_otp_verify_res> mobileverifyotp(@Body get_Verif_otp_req req);

    @POST("GetMobileOtp")
    Call<get_mobile_verify_res> mobileverif(@Body get_mobileVerif_otp_req req);

    @POST("VerifyEmailOtp")
    Call<get_otp_verify_res> emailverifotp(@Body get_mail_otp_req req);

    @POST("GetEmailOtp")
    Call<get_mobile_verify_res> emailverif(@Body get_emailVerif_otp_req req);

    /**
     * This GET has no parameters at all, so every call sends the same request to GetBannerAndNews;
     * only the response varies.
     */
    @GET("GetBannerAndNews")
    Call<getbaldemo_dto> getDemoBalance();

    /**
     * Fixed GETs with no headers or body, like the one above.
     */
    @GET("AdList")
    Call<adlist_res> getAdList();

    @GET("GeneralApi")
    Call<statecity_dto> getGeneralInfo();

    /**
     * Both summary calls declare HashMap headers rather than Map.
     */
    @POST("TodaySummary")
    Call<SummaryBankRes> getTodaySummary(@HeaderMap HashMap<String, String> headers, @Body summary_req req);

    @POST("TodayPrepaidSummary")
    Call<SummaryPreRes> getTodayPrepaidSummary(@HeaderMap HashMap<String, String> headers, @Body summary_pre_req req);

    /**
     * The standard and express DMT bank lists share bank_req and bank_res. The path picks which
     * list comes back.
     */
    @POST("dmt/GetDmtBank")
    Call<bank_res> getDmtBanks(@HeaderMap Map<String,String> headers, @Body bank_req req);

    @POST("dmt/GetExpressDmtBank")
    Call<bank_res> getExpressDmtBanks(@HeaderMap Map<String,String> headers, @Body bank_req req);

    /**
     * verifyExpressBankAccount parses the same add_benefres_dto that registerBeneficiary returns
     * further down.
     */
    @POST("dmt/ExpressBankAccountList")
    Call<express_detailsres_dto> getExpressBankAccountList(@HeaderMap Map<String,String> headers, @Body express_list_dto req);

    @POST("dmt/VerifyExpressBankAccount")
    Call<add_benefres_dto> verifyExpressBankAccount(@HeaderMap Map<String,String> headers, @Body addexpressbeneficiary_dto req);

    /**
     * Looks up IFSC data with its own request and response types.
     */
    @POST("dmt/GetIfscCode")
    Call<ifsc_res> getIfscCode(@HeaderMap Map<String,String> headers, @Body ifsc_req req);

    /**
     * Sender registration, its OTP and sender info are three distinct requests with distinct
     * types. Nothing here enforces an order among them.
     */
    @POST("dmt/SenderRegister")
    Call<remitter_regres_dto> registerSender(@HeaderMap Map<String,String> headers, @Body remittter_reg_dto req);

    @POST("dmt/GetSenderRegisterOtp")
    Call<remitterOtpres_dto> getSenderRegisterOtp(@HeaderMap Map<String,String> headers, @Body remitter_otp_dto req);

    @POST("dmt/GetSenderInfo")
    Call<remitter_detailsres_dto> getSenderInfo(@HeaderMap Map<String,String> headers, @Body remitterDetails_dto req);

    /**
     * Adding and verifying a beneficiary use different request and response types.
     */
    @POST("dmt/BeneficiaryRegistration")
    Call<add_benefres_dto> registerBeneficiary(@HeaderMap Map<String,String> headers, @Body addbeneficiary_dto addDto);

    @POST("dmt/VerifyBeneficiary")
    Call<verify_benefres_dto> verifyBeneficiary(@HeaderMap Map<String,String> headers, @Body verifybeneficiary_dto vDto);

    /**
     * The regular and express transfers take different bodies but both parse
     * paymnet_transferres_dto, so one response handler can serve both.
     */
    @POST("dmt/PaymentTransfer")
    Call<paymnet_transferres_dto> dmtPaymentTransfer(@HeaderMap Map<String,String> headers, @Body paymenttransfer_dto d);

    @POST("dmt/expressPaymentTransfer")
    Call<paymnet_transferres_dto> expressTransfer(@HeaderMap Map<String,String> headers, @Body expresspaymenttransfer_dto d);

    /**
     * removeBeneficiary and deleteBeneficiary share path, body and response types, so they produce
     * identical requests.
     */
    @POST("dmt/DeleteBeneficiary")
    Call<delete_benefres_dto> removeBeneficiary(@HeaderMap Map<String,String> headers, @Body delete_benef_dto dto);

    @POST("dmt/DeleteBeneficiary")
    Call<delete_benefres_dto> deleteBeneficiary(@HeaderMap Map<String,String> headers, @Body delete_benef_dto dto);

    /**
     * Returns the same types as getTransactionHistory, under the dmt/ path.
     */
    @POST("dmt/DmtTransactionHistory")
    Call<transaction_historyres_dto> getDmtTransactionHistory(@HeaderMap Map<String,String> headers, @Body transactionhistory_dto dto);

    @POST("dmt/DmtFundTransferHistory")
    Call<getfundtransferhistoryres_dto> dmtfundtransferhistory(@HeaderMap Map<String,String> headers, @Body getfundtransferhistory_dto d);

    /**
     * The refund starts here, and its OTP is checked at the nested verifyOtp path below. Both
     * parse refundotp_res_dto.
     */
    @POST("dmt/RefundPayment")
    Call<refundotp_res_dto> refundPayment(@HeaderMap Map<String,String> headers, @Body RefundPayment_dto d);

    @POST("dmt/RefundPayment/verifyOtp")
    Call<refundotp_res_dto> verifyRefundPaymentOtp(@HeaderMap Map<String,String> headers, @Body RefundPaymentotp_dto d);

    /**
     * This receive history and this ledger reuse the general report types under dmt/ paths.
     */
    @POST("dmt/DmtFundReceiveHistory")
    Call<getfundrcvhistoryres_dto> getdmtfundrcvhistory(@HeaderMap Map<String,String> headers, @Body getfundrcvhistory_dto bal);

    @POST("dmt/DmtLadgerReport")
    Call<getledgerrepres_dto> getdmtledger(@HeaderMap Map<String,String> headers, @Body getledgerrep_dto bal);

    /**
     * The receipt download parses the same GetCertificateRes that downloadCertificate returns
     * further down.
     */
    @POST("dmt/DmtTransactionHistory/downloadreceipt")
    Call<GetCertificateRes> downloadTransactionReceipt(@HeaderMap Map<String,String> headers, @Body downloadreceipt_dto dto);

    /**
     * The forgot-password calls carry no header map, so only the shared client's headers go with
     * them.
     */
    @POST("ForgotPassword")
    Call<getforgetpassres_dto> forgotPassword(@Body getforgetpass_dto d);

    @POST("ForgotPasswordOtp")
    Call<getforgetpassotpres_dto> requestForgotPasswordOtp(@Body getforgetpassotp_dto dt);

    /**
     * PIN recovery by OTP, PIN OTP submission and a plain PIN update post to three paths with
     * different response types.
     */
    @POST("UpdatePinByOtp")
    Call<getforgetpin_res> updatePinByOtp(@HeaderMap Map<String, String> headers, @Body pin_forgot_dto dt);

    @POST("UpdatePinOtp")
    Call<getforgetpin_res_dto> submitPinOtp(@HeaderMap Map<String, String> headers, @Body pin_otp_dto dt);

    @POST("UpdatePin")
    Call<getupdatepassres_dto> updatePin(@HeaderMap Map<String, String> headers, @Body getupdatepass_dto dt);

    /**
     * Posts with no header map, like the OTP and forgot-password calls.
     */
    @POST("GetChildTypes")
    Call<get_utype_res_dto> getUserType(@Body get_utype_dto d);

    /**
     * Onboarding declares HashMap headers. The onboarding check below accepts any Map.
     */
    @POST("UserOnboarding")
    Call<UserOnboardingRes> userOnboarding(@HeaderMap HashMap<String,String> headers, @Body UserOnboardingReq d);

    @POST("IsUserOnboard")
    Call<AepsbcResDto> isUserOnboard(@HeaderMap Map<String, String> headers, @Body aepsbc_req_dto d);

    /**
     * The shop, bank, Aadhaar and PAN KYC steps each post their own request type but all parse
     * kyc_pan_res.
     */
    @POST("v1/UserShopKyc")
    Call<kyc_pan_res> shopKyc(@HeaderMap Map<String, String> headers, @Body kycShop_req dt);

    @POST("v1/UserBankKyc")
    Call<kyc_pan_res> bankKyc(@HeaderMap Map<String, String> headers, @Body kycBank_req dt);

    @POST("v1/UserAadhaarKyc")
    Call<kyc_pan_res> aadharKyc(@HeaderMap Map<String, String> headers, @Body kycaadharCard_req dt);

    @POST("v1/UserPanKyc")
    Call<kyc_pan_res> panKyc(@HeaderMap Map<String, String> headers, @Body kycpanCard_req dt);

    @Multipart
    @POST("v1/UserVideoKyc")
    Call<kyc_pan_res> videoKyc(@Header("Authentication") String token, @Part("userId") RequestBody userId, @Part MultipartBody.Part video,
            @Part("latitude") RequestBody latitude, @Part("longitude") RequestBody longitude, @Part("tokenNumber") RequestBody tokenNumber);

    /**
     * Reads KYC status with the usual header map and body.
     */
    @POST("v1/UserKycStatus")
    Call<kyc_status_res> getKycStatus(@HeaderMap Map<String, String> headers, @Body kyc_status_req dt);

    /**
     * A path with a leading slash resolves from the host root and drops the base URL's path. With
     * a base path of /x/y/, this goes to /mobile/other/ValidateAadhaar on the same host, whereas
     * other/GetPlan resolves to /x/y/other/GetPlan.
     */
    @POST("/mobile/other/ValidateAadhaar")
    Call<validate_aadhar_res> validateAadhaar(@HeaderMap Map<String, String> headers, @Body validate_aadhar_req dt);

    @POST("/mobile/other/ValidateAadhaarOtp")
    Call<validate_aadharotp_res> validateAadhaarOtp(@HeaderMap Map<String, String> headers, @Body validate_aadharotp_req dt);

    /**
     * Verifies a UPI target before a payout, under aeps/.
     */
    @POST("aeps/VerifyUpi")
    Call<upi_verifypayout_res> verifyUpi(@HeaderMap Map<String, String> headers, @Body upi_verifypayout_dto dt);

    /**
     * The instant registration OTP and the registration itself post to separate aeps/ paths with
     * separate types.
     */
    @POST("aeps/InstantRegisterOtp")
    Call<bc_otp_res> InstantRegisterOtp(@HeaderMap Map<String, String> headers, @Body bc_otp_dto dt);

    @POST("aeps/InstantBcRegistration")
    Call<bc_regInstant_res> InstantBcRegistration(@HeaderMap Map<String, String> headers, @Body bc_register_instant dt);

    /**
     * getmobilerechargeres_dto is also the reply type of most bill payment calls below, as well as
     * requestPancardCoupon.
     */
    @POST("MobileRecharge")
    Call<getmobilerechargeres_dto> mobileRecharge(@HeaderMap Map<String, String> headers, @Body getmobilerecharge_dto dt);

    /**
     * The DTH customer info, plan and connection requests each have their own request and response
     * types.
     */
    @POST("other/DthCustomerInfo")
    Call<dthinfo_res> getDthCustomerInfo(@HeaderMap Map<String, String> headers, @Body get_infodth_dto dd);

    @POST("other/DthPlan")
    Call<get_dthplan_res_dto> getDthPlan(@HeaderMap Map<String, String> headers, @Body get_dthplan_dto dt);

    @POST("connection/DTHConnection")
    Call<get_dthconn_res_dto> createDthConnection(@HeaderMap Map<String, String> headers, @Body get_dthconn_dto dt);

    /**
     * checkOperator and getMobileOperator are identical in path, headers, body and response, so
     * either yields the same request.
     */
    @POST("other/OperatorCheck")
    Call<getmoboperatorres_dto> checkOperator(@HeaderMap Map<String, String> headers, @Body get_opreq req);

    @POST("other/OperatorCheck")
    Call<getmoboperatorres_dto> getMobileOperator(@HeaderMap Map<String, String> headers, @Body get_opreq req);

    /**
     * Returns the same type as the operator check but posts a different body to a different path.
     */
    @POST("GetMobileRechargeOperator")
    Call<getmoboperatorres_dto> getMobileRechargeOperator(@HeaderMap Map<String, String> headers, @Body getmoboperator_dto d);


    /**
     * Posts to other/DthRefresh and parses get_refresh_res.
     */
    @POST("other/DthRefresh")
    Call<get_refresh_res> refreshDth(@HeaderMap Map<String, String> headers, @Body get_refreshdto d);

    /**
     * Bill payment operators come from here, separate from the mobile operator lists above.
     */
    @POST("billpayment/GetBillPaymentOperator")
    Call<billPayment_res> getBillPaymentOperator(@HeaderMap Map<String, String> headers, @Body getBillPayment_req_dto req);

    /**
     * The fetch calls below all parse get_billFetch_res. Every one except the postpaid fetch takes
     * bill_fetch_req, so a single request object works with several of them.
     */
    @POST("billpayment/Insurance")
    Call<getmobilerechargeres_dto> payInsuranceBill(@HeaderMap Map<String, String> headers, @Body insurance_billPay_req dt);

    @POST("billpayment/PostpaidBillFetch")
    Call<get_billFetch_res> fetchPostpaidBill(@HeaderMap Map<String, String> headers, @Body postpaidbill_fetch_req dt);

    @POST("billpayment/PostpaidBillPay")
    Call<getmobilerechargeres_dto> payPostpaidBill(@HeaderMap Map<String, String> headers, @Body postpaid_billPay_req d);

    /**
     * The landline payment takes electricity_billPay_req, the same body type as
     * payElectricityBill; only the path tells them apart.
     */
    @POST("billpayment/LandlineBillPay")
    Call<getmobilerechargeres_dto> payLandlineBill(@HeaderMap Map<String, String> headers, @Body electricity_billPay_req d);

    @POST("billpayment/LandlineBillFetch")
    Call<get_billFetch_res> fetchLandlineBill(@HeaderMap Map<String, String> headers, @Body bill_fetch_req dt);

    @POST("billpayment/FastagBillFetch")
    Call<get_billFetch_res> fetchFastagBill(@HeaderMap Map<String, String> headers, @Body bill_fetch_req dt);

    @POST("billpayment/InsuranceBillFetch")
    Call<get_billFetch_res> fetchInsuranceBill(@HeaderMap Map<String, String> headers, @Body bill_fetch_req dt);

    @POST("billpayment/GasBillFetch")
    Call<get_billFetch_res> fetchGasBill(@HeaderMap Map<String, String> headers, @Body bill_fetch_req dt);

    /**
     * Loan repayment and its bill fetch sit under billpayment/ like the other bills.
     */
    @POST("billpayment/LoanRepayment")
    Call<getmobilerechargeres_dto> payLoanRepayment(@HeaderMap Map<String, String> headers, @Body loan_billPay_req dt);

    @POST("billpayment/LoanRepaymentBillFetch")
    Call<get_billFetch_res> fetchLoanRepaymentBill(@HeaderMap Map<String, String> headers, @Body bill_fetch_req dt);

    @POST("billpayment/GasBillPay")
    Call<getmobilerechargeres_dto> payGasBill(@HeaderMap Map<String, String> headers, @Body gas_billPay_req d);

    @POST("billpayment/ElectricityBillPay")
    Call<getmobilerechargeres_dto> payElectricityBill(@HeaderMap Map<String, String> headers, @Body electricity_billPay_req d);

    @POST("billpayment/FastagPay")
    Call<getmobilerechargeres_dto> payFastagBill(@HeaderMap Map<String, String> headers, @Body fastag_billPay_req d);

    /**
     * The generic fetch and pay pair uses bill_fetch_req and bill_payment_req.
     */
    @POST("billpayment/BillFetch")
    Call<get_billFetch_res> fetchBill(@HeaderMap Map<String, String> headers, @Body bill_fetch_req dt);

    @POST("billpayment/BillPayment")
    Call<getmobilerechargeres_dto> payBill(@HeaderMap Map<String, String> headers, @Body bill_payment_req d);

    /**
     * PAN activation, coupon and ID detail are three calls with three different response types.
     */
    @POST("billpayment/PanActivation")
    Call<panres_dto> activatePan(@HeaderMap Map<String, String> headers, @Body panActivation_req d);

    @POST("billpayment/PancardCoupon")
    Call<getmobilerechargeres_dto> requestPancardCoupon(@HeaderMap Map<String, String> headers, @Body panCard_req d);

    @POST("billpayment/PanIdDetail")
    Call<get_planid_res> getPanIdDetail(@HeaderMap Map<String, String> headers, @Body get_paniddetails_dto d);

    /**
     * Posts to other/GetRoffer and parses offer_res.
     */
    @POST("other/GetRoffer")
    Call<offer_res> getOffers(@HeaderMap Map<String, String> headers, @Body get_offer_dto d);

    /**
     * Account details and the account charge payment use separate request and response types.
     */
    @POST("AccountDetails")
    Call<account_payout_res> getAccountDetails(@HeaderMap Map<String, String> headers, @Body payout_AccountDetails_req_dto dd);

    @POST("PayAccountCharge")
    Call<payForIdres_dto> payAccountCharge(@HeaderMap Map<String, String> headers, @Body payForId_dto dt);

    /**
     * The micro-ATM calls declare HashMap headers. Both the inquiry and the withdrawal parse
     * balenquiryRes.
     */
    @POST("matm/BalanceInquiry")
    Call<balenquiryRes> apiBalanceInq(@HeaderMap HashMap<String, String> headers, @Body bal_enquiry_req bnReq);

    /**
     * The two status updates both parse statusRes, but they take different bodies and differ in
     * path layout: one nests under BalanceInquiry/updateStatus, the other is a single flat
     * segment.
     */
    @POST("matm/BalanceInquiry/updateStatus")
    Call<statusRes> updateBalanceInquiryStatus(@HeaderMap HashMap<String, String> headers, @Body status_req req);

    @POST("matm/CashWithdrawalStatusUpdate")
    Call<statusRes> apiStatusCW(@HeaderMap HashMap<String, String> headers, @Body status_req_cw req);

    @POST("matm/CashWithdrawal")
    Call<balenquiryRes> apicwInq(@HeaderMap HashMap<String, String> headers, @Body cash_withdraw_req cwReq);

    /**
     * The second aepsWalletTransfer overload, selected whenever the body is a
     * wallet_transfer_Request.
     */
    @POST("aeps/WalletTransfer")
    Call<wallet_transfer_Response> aepsWalletTransfer(@HeaderMap Map<String, String> headers, @Body wallet_transfer_Request dt);


    /**
     * Declares HashMap headers and posts PayementReq2 to pg/UpiGatewayTokenRequest.
     */
    @POST("pg/UpiGatewayTokenRequest")
    Call<TokenResponse> requestUpiGatewayToken(@HeaderMap HashMap<String,String> headers, @Body PayementReq2 payementReq);


    /**
     * Both gateway token paths start with a slash, so they resolve from the host root, as
     * explained above ValidateAadhaar.
     */
    @POST("/mobile/pg/RazorpayPgTokenRequest")
    Call<pg_res> requestRazorpayPgToken(@HeaderMap Map<String, String> headers, @Body pg_request dt);

    @POST("/mobile/pg/CcavenueToken")
    Call<ccavenue_res> requestCcavenueToken(@HeaderMap Map<String, String> headers, @Body ccavenue_request d);

    /**
     * Posts to the UpiTokenRequest path under the base URL.
     */
    @POST("UpiTokenRequest")
    Call<upitokenres_dto> requestUpiToken(@HeaderMap Map<String, String> headers, @Body getupitoken_dto d);

    // The full endpoint URL is passed in by the caller
    @POST
    Call<upires_dto> postToUrl(@HeaderMap Map<String, String> headers, @Url String url);

    /**
     * Ekyc, sendOtp and verifyOtp each post their own request type but all parse OtpResponse.
     */
    @POST("Ekyc")
    Call<OtpResponse> get_kycdata(@HeaderMap Map<String, String> headers, @Body SendFingerReq dt);

    @POST("sendOtp")
    Call<OtpResponse> send_otp(@HeaderMap Map<String, String> headers, @Body OtpRequest dt);

    @POST("verifyOtp")
    Call<OtpResponse> verify_otp(@HeaderMap Map<String, String> headers, @Body VerifyOtpReq dt);

    /**
     * Status and limit updates nest under FundTransferHistory as sub-paths.
     */
    @POST("FundTransferHistory/updateStatus")
    Call<updatestatus_res_dto> updateFundTransferStatus(@HeaderMap Map<String, String> headers, @Body updateStatus_req_dto d);

    @POST("FundTransferHistory/updateLimit")
    Call<getupdateLimitres_dto> updateFundTransferLimit(@HeaderMap Map<String, String> headers, @Body updateLimit_dto d);

    /**
     * Child profile changes post to UpdateChildProfile, separate from the user's own
     * UpdateProfile.
     */
    @POST("UpdateChildProfile")
    Call<getupdatechildprofileres_dto> updateChildProfile(@HeaderMap Map<String, String> headers, @Body getupdatechildprofile_dto d);

    /**
     * Posts to ProfitReport and parses get_profitreportres_dto.
     */
    @POST("ProfitReport")
    Call<get_profitreportres_dto> getProfitReport(@HeaderMap Map<String, String> headers, @Body get_profitreport_dto d);

    @POST("DownloadCertificate")
    Call<GetCertificateRes> downloadCertificate(@HeaderMap Map<String, String> headers, @Body GetCertificateReq d);

    /**
     * Posts an affiliate_req and parses affiliate_res_dto.
     */
    @POST("affiliate/Affiliateurl")
    Call<affiliate_res_dto> getAffiliateUrl(@HeaderMap Map<String, String> headers, @Body affiliate_req d);

    /**
     * The shopping calls sit under the shopping/ sub-path. Category and product lists have
     * separate types.
     */
    @POST("shopping/CategoryList")
    Call<productlist_res> getCategoryList(@HeaderMap Map<String, String> headers, @Body product_req_dto d);

    @POST("shopping/ProductList")
    Call<GetProductRes> getProductList(@HeaderMap Map<String, String> headers, @Body GetProductReq d);

    @POST("shopping/ProductDetails")
    Call<GetProductDetailRes> getProductDetails(@HeaderMap Map<String, String> headers, @Body GetProductDetail_Req d);

    /**
     * Adding an item returns GetAddCartRes. Listing items and changing a quantity both return
     * GetCartRes, so a quantity change is answered in the same shape as the cart listing.
     */
    @POST("shopping/AddToCart")
    Call<GetAddCartRes> addToCart(@HeaderMap Map<String, String> headers, @Body GetAddCartReq d);

    @POST("shopping/CartItems")
    Call<GetCartRes> getCartItems(@HeaderMap Map<String, String> headers, @Body GetCartReq d);

    @POST("shopping/ChangeQuantity")
    Call<GetCartRes> changeCartQuantity(@HeaderMap Map<String, String> headers, @Body GetQuantityReq d);

    /**
     * The shipping address update, order placement and order detail calls each carry their own
     * request and response types.
     */
    @POST("shopping/UpdateShippingAddress")
    Call<GetAddressRes> updateShippingAddress(@HeaderMap Map<String, String> headers, @Body GetAddressReq d);

    @POST("shopping/PlaceOrder")
    Call<GetOrderRes> placeOrder(@HeaderMap Map<String, String> headers, @Body placeorder_req_dto d);

    @POST("shopping/MyOrderDetail")
    Call<GetOrderdetailRes> getMyOrderDetail(@HeaderMap Map<String, String> headers, @Body order_detailreq_dto d);


    /**
     * The leading slash makes this resolve from the host root instead of the base URL's path.
     */
    @POST("/mobile/TopPerformers")
    Call<performer_res> getTopPerformers(@HeaderMap Map<String, String> headers, @Body performer_request req);

}
