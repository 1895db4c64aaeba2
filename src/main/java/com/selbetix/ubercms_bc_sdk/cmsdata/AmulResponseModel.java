/*
 * Describes an agency result as four strings: the agency's id and name plus an error code and
 * error description. Identity and error fields sit side by side in the same object.
 */
package com.selbetix.ubercms_bc_sdk.cmsdata;

public class AmulResponseModel {
    /**
     * agencyId is a String here, whereas the payment request bean in this package types it as
     * Integer, so moving the value across requires parsing.
     */
    private String agencyId;
    private String agencyName;
    private String errorCode;
    private String errorDescription;

    public AmulResponseModel() {
    }

    public AmulResponseModel(String agencyId, String agencyName, String errorCode, String errorDescription) {
        this.agencyId = agencyId;
        this.agencyName = agencyName;
        this.errorCode = errorCode;
        this.errorDescription = errorDescription;
    }

    public String getAgencyId() {
        return agencyId;
    }

    public String getAgencyName() {
        return agencyName;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public String getErrorDescription() {
        return errorDescription;
    }

    public void setAgencyId(String agencyId) {
        this.agencyId = agencyId;
    }

    public void setAgencyName(String agencyName) {
        this.agencyName = agencyName;
    }

    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

    public void setErrorDescription(String errorDescription) {
        this.errorDescription = errorDescription;
    }

    @Override
    public String toString() {
        // Every field is quoted, so unset values print as agencyId='null' rather than being
        // omitted.
        return "AmulResponseModel{" +
                "agencyId='" + agencyId + '\'' +
                ", agencyName='" + agencyName + '\'' +
                ", errorCode='" + errorCode + '\'' +
                ", errorDescription='" + errorDescription + '\'' +
                '}';
    }
}
