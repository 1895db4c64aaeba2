/*
 * Holds one bill-details result as plain mutable state. Every field except fpPkId is a String, so
 * amounts and dates are kept exactly as given, and nothing here parses, checks or formats them. An
 * instance is either built empty and filled through setters, or built in one step with the
 * fifteen-argument constructor. Getters only return what was last stored. The response wrapper
 * with status and statusCode carries one of these as its data.
 */
package com.selbetix.ubercms_bc_sdk.data;

public class AdaniGasBillDetailsResponse {
    private String customerId;
    private String name;
    private String mobile_No;
    private String email_ID;
    private String bill_No;
    private String bill_Date;
    private String due_Date;
    /**
     * Amount is kept as text, so a value such as "1250.50" stays a string. A caller summing or
     * comparing amounts must parse it first, and an empty or non-numeric value only fails at that
     * point.
     */
    private String amount;
    private String current_Outstanding_Amount;
    private String partner_Type;
    private String execution_time;
    private String msg_Flag;
    private String message;
    private String time_diff;
    /**
     * This is the only non-String field. It is boxed, so it stays null when no value was supplied,
     * and toString prints it unquoted, giving fpPkId=null in that case.
     */
    private Integer fpPkId;

    /**
     * Leaves every field null; the setters fill them one at a time.
     */
    public AdaniGasBillDetailsResponse() {
    }

    /**
     * Parameters go straight into fields in declaration order with no checks. Swapping two
     * adjacent String arguments, such as bill_Date and due_Date, compiles and stores them
     * crosswise.
     */
    public AdaniGasBillDetailsResponse(String customerId, String name, String mobile_No, String email_ID, String bill_No, String bill_Date, String due_Date, String amount, String current_Outstanding_Amount, String partner_Type, String execution_time, String msg_Flag, String message, String time_diff, Integer fpPkId) {
        this.customerId = customerId;
        this.name = name;
        this.mobile_No = mobile_No;
        this.email_ID = email_ID;
        this.bill_No = bill_No;
        this.bill_Date = bill_Date;
        this.due_Date = due_Date;
        this.amount = amount;
        this.current_Outstanding_Amount = current_Outstanding_Amount;
        this.partner_Type = partner_Type;
        this.execution_time = execution_time;
        this.msg_Flag = msg_Flag;
        this.message = message;
        this.time_diff = time_diff;
        this.fpPkId = fpPkId;
    }

    public String getAmount() {
        return amount;
    }

    public String getBill_Date() {
        return bill_Date;
    }

    public String getBill_No() {
        return bill_No;
    }

    public String getCurrent_Outstanding_Amount() {
        return current_Outstanding_Amount;
    }

    public String getCustomerId() {
        return customerId;
    }

    public String getDue_Date() {
        return due_Date;
    }

    public String getEmail_ID() {
        return email_ID;
    }

    public String getExecution_time() {
        return execution_time;
    }

    public Integer getFpPkId() {
        return fpPkId;
    }

    public String getMessage() {
        return message;
    }

    public String getMobile_No() {
        return mobile_No;
    }

    public String getMsg_Flag() {
        return msg_Flag;
    }

    public String getName() {
        return name;
    }

    public String getPartner_Type() {
        return partner_Type;
    }

    public String getTime_diff() {
        return time_diff;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setBill_Date(String bill_Date) {
        this.bill_Date = bill_Date;
    }

    public void setBill_No(String bill_No) {
        this.bill_No = bill_No;
    }

    public void setCurrent_Outstanding_Amount(String current_Outstanding_Amount) {
        this.current_Outstanding_Amount = current_Outstanding_Amount;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public void setDue_Date(String due_Date) {
        this.due_Date = due_Date;
    }

    public void setEmail_ID(String email_ID) {
        this.email_ID = email_ID;
    }

    public void setExecution_time(String execution_time) {
        this.execution_time = execution_time;
    }

    public void setFpPkId(Integer fpPkId) {
        this.fpPkId = fpPkId;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setMobile_No(String mobile_No) {
        this.mobile_No = mobile_No;
    }

    public void setMsg_Flag(String msg_Flag) {
        this.msg_Flag = msg_Flag;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPartner_Type(String partner_Type) {
        this.partner_Type = partner_Type;
    }

    public void setTime_diff(String time_diff) {
        this.time_diff = time_diff;
    }

    @Override
    public String toString() {
        // Each String field is quoted but fpPkId is not. String concatenation turns a null field
        // into the text null, so a missing email gives email_ID='null'. The output includes the
        // name, mobile and email values, so anything that logs it records them.
        return "AdaniGasBillDetailsResponse{" +
                "customerId='" + customerId + '\'' +
                ", name='" + name + '\'' +
                ", mobile_No='" + mobile_No + '\'' +
                ", email_ID='" + email_ID + '\'' +
                ", bill_No='" + bill_No + '\'' +
                ", bill_Date='" + bill_Date + '\'' +
                ", due_Date='" + due_Date + '\'' +
                ", amount='" + amount + '\'' +
                ", current_Outstanding_Amount='" + current_Outstanding_Amount + '\'' +
                ", partner_Type='" + partner_Type + '\'' +
                ", execution_time='" + execution_time + '\'' +
                ", msg_Flag='" + msg_Flag + '\'' +
                ", message='" + message + '\'' +
                ", time_diff='" + time_diff + '\'' +
                ", fpPkId=" + fpPkId +
                '}';
    }
}
