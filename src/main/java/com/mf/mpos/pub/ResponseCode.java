/*
 * Turns two-character status codes into result categories, each with an English description.
 */
package com.mf.mpos.pub;

public enum ResponseCode {

    SUCC,
    ERRPOR_PARAM,
    ERROR_CMD,
    ERROR_STATUS;

    /**
     * Matching is exact: "00", "01" and "02" give the first three constants, and any other string
     * becomes ERROR_STATUS. A null code throws NullPointerException from code.equals.
     */
    public static ResponseCode fromCode(String code) {
        if (code.equals("00")) {
            return ResponseCode.SUCC;
        } else if (code.equals("01")) {
            return ResponseCode.ERRPOR_PARAM;
        } else if (code.equals("02")) {
            return ResponseCode.ERROR_CMD;
        } else {
            return ResponseCode.ERROR_STATUS;
        }


    }

    public String getDescription() {
        switch (this) {
            case SUCC:
                return "Success";
            case ERRPOR_PARAM:
                return "Parameter error";
            case ERROR_CMD:
                return "Command failed";
            case ERROR_STATUS:
                return "Illegal command sequence";
            default:
                return "";

        }
    }

}
