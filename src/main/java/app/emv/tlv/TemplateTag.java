package app.emv.tlv;

/**
 * Defines the top level tags in a Template Tag
 */
public enum TemplateTag {

    /**
     * Response data tag
     */
    RESPONSE_DATA("E1"),

    /**
     * Decision required tag
     */
    DECISION_REQUIRED("E2"),

    /**
     * Transaction approved tag
     */
    TRANSACTION_APPROVED("E3"),

    /**
     * Online authorization required tag
     */

    ONLINE_AUTHORISATION_REQUIRED("E4"),
    /**
     * Transaction declined tag
     */
    TRANSACTION_DECLINED("E5"),

    /**
     * Terminal status changed tag
     */
    TERMINAL_STATUS_CHANGED("E6"),

    /**
     * FCI tag
     */
    FILE_CONTROL("6F"),

    /**
     * P2PE tag
     */
    P2PE_DATA("EE"),

    /**
     * Unknown tag
     */
    UNKNOWN("");

    /**
     * Private Constructor
     * 
     * @param code
     */
    private TemplateTag(String code) {
        this.code = code;
    }

    /**
     * Returns the code of the Template tag.
     * 
     * @return the code.
     */
    public final String getCode() {
        return code;
    }

    /**
     * Returns the tag with the given code, or UNKNOWN if none matches.
     */
    public static TemplateTag fromCode(String code) {
        for (TemplateTag tag : TemplateTag.values()) {
            if (tag.getCode().equals(code)) {
                return tag;
            }
        }
        return TemplateTag.UNKNOWN;
    }

    private String code;
}
