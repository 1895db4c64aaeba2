// Stand-in for the micro-ATM card reader (a device): the extra keys the mATM screen and the reader exchange.
package matm;

public class CardReaderKeys {
    public static final String MERCHANT_USERID = "MERCHANT_USERID";
    public static final String MERCHANT_PASSWORD = "MERCHANT_PASSWORD";
    public static final String SUPER_MERCHANTID = "SUPER_MERCHANTID";
    public static final String TXN_ID = "TXN_ID";
    public static final String AMOUNT = "AMOUNT";
    public static final String MOBILE_NUMBER = "MOBILE_NUMBER";
    public static final String IMEI = "IMEI";
    public static final String LATITUDE = "LATITUDE";
    public static final String LONGITUDE = "LONGITUDE";
    public static final String TYPE = "TYPE";
    public static final int CASH_WITHDRAWAL = 2;
    public static final int BALANCE_ENQUIRY = 4;

    public static final String TRANS_STATUS = "TRANS_STATUS";
    public static final String MESSAGE = "MESSAGE";
    public static final String BALANCE_AMOUNT = "BALANCE_AMOUNT";
    public static final String RRN = "RRN";
    public static final String CARD_NUM = "CARD_NUM";
    public static final String BANK_NAME = "BANK_NAME";
}
