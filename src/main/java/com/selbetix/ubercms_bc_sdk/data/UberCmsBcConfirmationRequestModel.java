/*
 * Holds one confirmation tied to a reference id: the BC login id, a numeric confirmation flag and
 * free-text remarks. It is built either empty and then filled through setters, or in one step with
 * the four-argument constructor. No field is checked.
 */
package com.selbetix.ubercms_bc_sdk.data;

public class UberCmsBcConfirmationRequestModel {


    private String referenceId;
    private String bcLoginId;
    /**
     * Boxed Integer, so an unset flag is null, not 0; the class puts no limit on which values it
     * may hold.
     */
    private Integer confirmationFlag;
    private String confirmationRemarks;
    public UberCmsBcConfirmationRequestModel() {
    }

    public UberCmsBcConfirmationRequestModel(String referenceId, String bcLoginId, Integer confirmationFlag, String confirmationRemarks) {
        this.referenceId = referenceId;
        this.bcLoginId = bcLoginId;
        this.confirmationFlag = confirmationFlag;
        this.confirmationRemarks = confirmationRemarks;
    }

    public String getBcLoginId() {
        return bcLoginId;
    }

    public Integer getConfirmationFlag() {
        return confirmationFlag;
    }

    public String getConfirmationRemarks() {
        return confirmationRemarks;
    }

    public String getReferenceId() {
        return referenceId;
    }

    public void setBcLoginId(String bcLoginId) {
        this.bcLoginId = bcLoginId;
    }

    public void setConfirmationFlag(Integer confirmationFlag) {
        this.confirmationFlag = confirmationFlag;
    }

    public void setConfirmationRemarks(String confirmationRemarks) {
        this.confirmationRemarks = confirmationRemarks;
    }

    public void setReferenceId(String referenceId) {
        this.referenceId = referenceId;
    }

    @Override
    public String toString() {
        // Quotes the three strings but not the flag, for example confirmationFlag=1.
        return "UberCmsBcConfirmationRequestModel{" +
                "referenceId='" + referenceId + '\'' +
                ", bcLoginId='" + bcLoginId + '\'' +
                ", confirmationFlag=" + confirmationFlag +
                ", confirmationRemarks='" + confirmationRemarks + '\'' +
                '}';
    }
}
