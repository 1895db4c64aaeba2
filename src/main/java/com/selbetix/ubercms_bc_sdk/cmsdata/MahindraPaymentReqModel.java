/*
 * Request body for an employee payment: who is paid (sapCode, name, mobile), how much, and the
 * bcLoginId and latitude/longitude of the submitter. Every field is a boxed or reference type, so
 * any of them can be null when built through the no-arg constructor and left unset. Nothing here
 * checks the amount or the coordinates; any check of sign, range or presence is left to callers.
 */
package com.selbetix.ubercms_bc_sdk.cmsdata;

public class MahindraPaymentReqModel {
    private String sapCode;      // Request
    private String employeeName;      // Request
    /**
     * This is a Double rather than a double, so a null amount is possible, and unboxing it into a
     * primitive throws NullPointerException.
     */
    private Double amount;      // Request
    private String employeeMobileNumber;   // Request
    private String bcLoginId;   // Request
    /**
     * Latitude and longitude are stored as given, with no range check against -90..90 or
     * -180..180.
     */
    private Double bcLatitude;   // Request
    private Double bcLongitude;   // Request

    public MahindraPaymentReqModel() {
    }

    /**
     * The seven arguments follow declaration order. The three Strings for name, mobile and login
     * id, and the three Doubles for amount and coordinates, can each be swapped among themselves
     * without a compile error.
     */
    public MahindraPaymentReqModel(String sapCode, String employeeName, Double amount, String employeeMobileNumber, String bcLoginId, Double bcLatitude, Double bcLongitude) {
        this.sapCode = sapCode;
        this.employeeName = employeeName;
        this.amount = amount;
        this.employeeMobileNumber = employeeMobileNumber;
        this.bcLoginId = bcLoginId;
        this.bcLatitude = bcLatitude;
        this.bcLongitude = bcLongitude;
    }

    public Double getAmount() {
        return amount;
    }

    public Double getBcLatitude() {
        return bcLatitude;
    }

    public String getBcLoginId() {
        return bcLoginId;
    }

    public Double getBcLongitude() {
        return bcLongitude;
    }

    public String getEmployeeMobileNumber() {
        return employeeMobileNumber;
    }

    public String getEmployeeName() {
        return employeeName;
    }

    public String getSapCode() {
        return sapCode;
    }

    public void setAmount(Double amount) {
        this.amount = amount;
    }

    public void setBcLatitude(Double bcLatitude) {
        this.bcLatitude = bcLatitude;
    }

    public void setBcLoginId(String bcLoginId) {
        this.bcLoginId = bcLoginId;
    }

    public void setBcLongitude(Double bcLongitude) {
        this.bcLongitude = bcLongitude;
    }

    public void setEmployeeMobileNumber(String employeeMobileNumber) {
        this.employeeMobileNumber = employeeMobileNumber;
    }

    public void setEmployeeName(String employeeName) {
        this.employeeName = employeeName;
    }

    public void setSapCode(String sapCode) {
        this.sapCode = sapCode;
    }

    @Override
    public String toString() {
        return "MahindraPaymentReqModel{" +
                "sapCode='" + sapCode + '\'' +
                ", employeeName='" + employeeName + '\'' +
                ", amount=" + amount +
                ", employeeMobileNumber='" + employeeMobileNumber + '\'' +
                ", bcLoginId='" + bcLoginId + '\'' +
                ", bcLatitude=" + bcLatitude +
                ", bcLongitude=" + bcLongitude +
                '}';
    }
}
