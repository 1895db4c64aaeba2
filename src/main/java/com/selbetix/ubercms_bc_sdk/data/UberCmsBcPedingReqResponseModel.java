/*
 * Represents one pending request entry: a name, appointment time, amount, message, mobile number,
 * request timestamp, an active flag and a reference id. Fields are set either all at once through
 * the eight-argument constructor or one by one through setters. The class keeps no rules between
 * them.
 */
package com.selbetix.ubercms_bc_sdk.data;

public class UberCmsBcPedingReqResponseModel {


    private String name;
    /**
     * Both time fields are plain Strings; no format is parsed or enforced here.
     */
    private String appointmentTime;
    /**
     * amount is a boxed Double and may stay null, while activeFlag is a primitive int that
     * defaults to 0 when the empty constructor is used.
     */
    private Double amount;
    private String message;
    private String mobileNumber;
    private String requestedTimestamp;
    private int activeFlag;
    private String referenceId;

    public UberCmsBcPedingReqResponseModel() {
    }

    /**
     * Parameter order matches field order. Swapping two String arguments, such as message and
     * mobileNumber, still compiles and stores them in the wrong fields.
     */
    public UberCmsBcPedingReqResponseModel(String name, String appointmentTime, Double amount, String message, String mobileNumber, String requestedTimestamp, int activeFlag, String referenceId) {
        this.name = name;
        this.appointmentTime = appointmentTime;
        this.amount = amount;
        this.message = message;
        this.mobileNumber = mobileNumber;
        this.requestedTimestamp = requestedTimestamp;
        this.activeFlag = activeFlag;
        this.referenceId = referenceId;
    }


    public int getActiveFlag() {
        return activeFlag;
    }

    public Double getAmount() {
        return amount;
    }

    public String getAppointmentTime() {
        return appointmentTime;
    }

    public String getMessage() {
        return message;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    public String getName() {
        return name;
    }

    public String getReferenceId() {
        return referenceId;
    }

    public String getRequestedTimestamp() {
        return requestedTimestamp;
    }

    public void setActiveFlag(int activeFlag) {
        this.activeFlag = activeFlag;
    }

    public void setAmount(Double amount) {
        this.amount = amount;
    }

    public void setAppointmentTime(String appointmentTime) {
        this.appointmentTime = appointmentTime;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setReferenceId(String referenceId) {
        this.referenceId = referenceId;
    }

    public void setRequestedTimestamp(String requestedTimestamp) {
        this.requestedTimestamp = requestedTimestamp;
    }

    @Override
    public String toString() {
        // A null amount prints as amount=null, and activeFlag prints its number, for example
        // activeFlag=0.
        return "UberCmsBcPedingReqResponseModel{" +
                "name='" + name + '\'' +
                ", appointmentTime='" + appointmentTime + '\'' +
                ", amount=" + amount +
                ", message='" + message + '\'' +
                ", mobileNumber='" + mobileNumber + '\'' +
                ", requestedTimestamp='" + requestedTimestamp + '\'' +
                ", activeFlag=" + activeFlag +
                ", referenceId='" + referenceId + '\'' +
                '}';
    }
}
