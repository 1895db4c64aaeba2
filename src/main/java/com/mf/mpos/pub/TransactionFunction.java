package com.mf.mpos.pub;

public enum TransactionFunction {
    /**
     * Balance query
     */
    FUNC_BALANCE,
    /**
     * Sale
     */
    FUNC_SALE,
    /**
     * Pre-authorization
     */
    FUNC_PREAUTH,
    /**
     * Auth-complete done, offline sale
     */
    FUNC_AUTHSALE,
    /**
     * Auth-complete in-progress
     */
    FUNC_AUTHSALEOFF,
    /**
     * Auth-complete
     */
    FUNC_AUTHSETTLE,
    /**
     * Pre-authorization supplementary
     */
    FUNC_ADDTO_PREAUTH,
    /**
     * Refund
     */
    FUNC_REFUND,
    /**
     * Sale void
     */
    FUNC_VOID_SALE,
    /**
     * Auth completed sale void
     */
    FUNC_VOID_AUTHSALE,
    /**
     * Auth completed void
     */
    FUNC_VOID_AUTHSETTLE,
    /**
     * Pre-authorization void
     */
    FUNC_VOID_PREAUTH,
    /**
     * Refund Void
     */
    FUNC_VOID_REFUND,
    /**
     * Offline Sale
     */
    FUNC_OFFLINE,
    /**
     * Adjust
     */
    FUNC_ADJUST,
    /**
     * EP load
     */
    FUNC_EP_LOAD,
    /**
     * EP purchase
     */
    FUNC_EP_PURCHASE,
    /**
     * Cash load
     */
    FUNC_CASH_EP_LOAD,
    /**
     * non-excess load
     */
    FUNC_NOT_BIND_EP_LOAD,
    /**
     * Installments
     */
    FUNC_INSTALMENT,
    /**
     * Installments void
     */
    FUNC_VOID_INSTALMENT,
    /**
     * Integral sale
     */
    FUNC_BONUS_IIS_SALE,
    /**
     * Integral sale void
     */
    FUNC_VOID_BONUS_IIS_SALE,
    /**
     * Alliance integral sale
     */
    FUNC_BONUS_ALLIANCE,
    /**
     * Alliance integral sale void
     */
    FUNC_VOID_BONUS_ALLIANCE,
    /**
     * Alliance integral query
     */
    FUNC_ALLIANCE_BALANCE,
    /**
     * Alliance refund
     */
    FUNC_ALLIANCE_REFUND,
    /**
     * Integral log in
     */
    FUNC_INTEGRALSIGNIN,
    /**
     * QPBOC
     */
    FUNC_QPBOC,
    /**
     * EC purchase
     */
    FUNC_EC_PURCHASE,
    /**
     * EC load
     */
    FUNC_EC_LOAD,
    /**
     * EC cash load
     */
    FUNC_EC_LOAD_CASH,
    /**
     * EC excess cash out
     */
    FUNC_EC_NOT_BIND_OUT,
    /**
     * EC excess cash in
     */
    FUNC_EC_NOT_BIND_IN,
    /**
     * EC cash load void
     */
    FUNC_EC_VOID_LOAD_CASH,
    /**
     * EC refund.
     */
    FUNC_EC_REFUND,
    /**
     * EC balance
     */
    FUNC_EC_BALANCE,
    /**
     * Preorder sale
     */
    FUNC_APPOINTMENT_SALE,
    /**
     * Preorder sale void
     */
    FUNC_VOID_APPOINTMENT_SALE,
    /**
     * Mag cash load
     */
    FUNC_MAG_LOAD_CASH,
    /**
     * Mag account load
     */
    FUNC_MAG_LOAD_ACCOUNT,
    /**
     * Phone sale
     */
    FUNC_PHONE_SALE,
    /**
     * Phone sale void
     */
    FUNC_VOID_PHONE_SALE,
    /**
     * Phone refund
     */
    FUNC_REFUND_PHONE_SALE,
    /**
     * Phone preauth
     */
    FUNC_PHONE_PREAUTH,
    /**
     * Phone preauth void
     */
    FUNC_VOID_PHONE_PREAUTH,
    /**
     * Phone preauth complete done
     */
    FUNC_PHONE_AUTHSALE,
    /**
     * Phone preauth complete in-progress
     */
    FUNC_PHONE_AUTHSALEOFF,
    /**
     * Phone preauth complete void
     */
    FUNC_VOID_PHONE_AUTHSALE,
    /**
     * Phone balance
     */
    FUNC_PHONE_BALANCE,

    /**
     * Order sale
     */
    FUNC_ORDER_SALE,
    /**
     * Order sale void
     */
    FUNC_VOID_ORDER_SALE,
    /**
     * Order preauth
     */
    FUNC_ORDER_PREAUTH,
    /**
     * Order preauth void
     */
    FUNC_VOID_ORDER_PREAUTH,
    /**
     * Order  preauth complete done
     */
    FUNC_ORDER_AUTHSALE,
    /**
     * Order preauth complete void
     */
    FUNC_VOID_ORDER_AUTHSALE,
    /**
     * Order preauth complete in-progress
     */
    FUNC_ORDER_AUTHSALEOFF,
    /**
     * Order refund
     */
    FUNC_ORDER_REFUND,
    /**
     * EMV script
     */
    FUNC_EMV_SCRIPE,
    /**
     * EMV refund
     */
    FUNC_EMV_REFUND,
    /**
     * PBOC log
     */
    FUNC_PBOC_LOG,
    /**
     * Load log
     */
    FUNC_LOAD_LOG,
    /**
     * Reversal
     */
    FUNC_REVERSAL,
    /**
     * TC upload
     */
    FUNC_TC,
    /**
     * Settle
     */
    FUNC_SETTLE,
    COUNTTRANSTYPECOUNT
}
