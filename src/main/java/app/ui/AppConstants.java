/*
 * Holds app-wide values as public static fields that are not final: key strings,
 * regular-expression patterns for checking form input, and Android package-name strings. Any class
 * can reassign these fields at run time, and every later reader then sees the new value.
 * extraString starts as null until something assigns it.
 */
package app.ui;

public class AppConstants {


    public static String imageType = "image";
    public static String companyNameKey = "Company Name";
    public static String restoreIdKey = "Restore Id";
    public static String extraString;

    public static String evolutePackage = "com.evolute.rdservice";
    public static String mantraMis100Package = "com.mantra.mis100v2.rdservice";
    public static Integer defaultCode = 0;
    /**
     * Takes the value of defaultCode once, during class initialization, so it starts at 0.
     * Reassigning defaultCode later does not change it.
     */
    public static Integer notificationKey = defaultCode;
    public static String instaUrlKey = "instaurl";
    public static String fbUrlKey = "fburl";

    public static String youtubeUrlKey = "youtubeurl";
    public static String twitterUrlKey = "twitterurl";
    public static String aepsBalanceKey = "aepsBalance";
    public static String bcardKey = "bcard";
    public static String stateCityKey = "obj_statecity";
    public static String primaryKeyIdKey = "primaryKeyId";
    public static String bcIdKey = "bcId";
    public static String encodeFpTxnIdKey = "encodeFPTxnId";


    /**
     * The aadhaar and mobile patterns are anchored and accept only digits, exactly 12 and 10 of
     * them. So "98765 43210" fails because of the space.
     */
    public static String aadhaarPattern = "^[0-9]{12}$";
    /**
     * Needs a first digit from 1 to 9, then two digits, at most one whitespace character, then
     * three digits. "560001" and "560 001" match, but "060001" does not.
     */
    public static String pinCodePattern = "^[1-9]{1}[0-9]{2}\\s{0,1}[0-9]{3}$";
    /**
     * Has no anchors. It allows only lowercase letters after the @, and one or more dots before
     * the last letter group.
     */
    public static String emailPattern = "[a-zA-Z0-9._-]+@[a-z]+\\.+[a-z]+";
    /**
     * Eleven characters: four uppercase letters, a literal zero, then six uppercase letters or
     * digits, as in "ABCD0X1234Y".
     */
    public static String panPattern = "^[A-Z]{4}0[A-Z0-9]{6}$";
    public static String mobilePattern = "^[0-9]{10}$";

    public static String sclPackage = "com.scl.rdservice";
    public static String mantraPackage = "com.mantra.rdservice";
    public static String mantraMfs110Package = "com.mantra.mfs110.rdservice";
    public static String evoluteA600Package = "com.evolute.A600.rdservice";
    public static String acplL1Package = "com.acpl.registersdk_l1";
    public static String idemiaL1Package = "com.idemia.l1rdservice";
    public static String secugenPackage = "com.secugen.rdservice";
    public static String precisionPb510Package = "com.precision.pb510.rdservice";

    public static String acplPackage = "com.acpl.registersdk";
    public static String aratekPackage = "co.aratek.asix_gms.rdservice";
    public static String tatvikPackage = "com.tatvik.bio.tmf20";
    public static String nextBiometricsPackage = "com.nextbiometrics.onetouchrdservice";

}
