/*
 * Holds one row of loan demand data as plain state: branch, customer, loan identifiers, demand
 * amount, centre and group, collector and collection fields. It does no work beyond storing values
 * and printing them. Most fields are public and also have accessors, so code may read or write
 * them either way and both reach the same state. Instances are the element type of the lists
 * carried by SvatantraGroupNewResponse and by both customer lists in
 * SvatantraPaymentRequestFromDeviceDataModel. Nothing checks or normalises any value, so callers
 * own the meaning and format of every field, including the dates and the YN flag.
 */
package com.selbetix.ubercms_bc_sdk.cmsdata;

public class SvatantraDemandFetchResponseModel {

    /**
     * Primitive int, so an instance built with the no-arg constructor reports 0 here, and 0 cannot
     * be told apart from a code that was never set; the same holds for CenterId and GroupCode.
     */
    public int BranchCode;


    public String BranchName;

    public String CustName;

    public String RepayDate;


    public String LoanApplicationNo;


    public String LoanAccountNumber;


    /**
     * Boxed Double, so it starts as null and may stay null; a caller that unboxes
     * getDemandAmount() into a double gets a NullPointerException in that case.
     */
    public Double demandAmount ;


    /**
     * Kept as a free String; nothing here restricts it to particular letters, so any check on the
     * value belongs to the code that reads it.
     */
    public String MemberAttandedYN;


    public int CenterId;


    public String CenterName;


    public int GroupCode;

    public String GroupName;


    public String CollectedBy;

    public String SFOName;


    public String ModeOfCollection;


    public String ClosurCollection;


    public String BankAcctSrNo;

    public String Status;

    /**
     * Unlike the fields above, these two are private, so outside code reaches them only through
     * getCollectedAmount/setCollectedAmount and getPrimaryId/setPrimaryId; both are boxed and
     * default to null.
     */
    private Double CollectedAmount;
    private Integer primaryId;


    /**
     * Leaves the three int fields at 0 and every reference field, including the Double and Integer
     * ones, at null until setters or direct field writes fill them.
     */
    public SvatantraDemandFetchResponseModel() {
    }

    /**
     * Takes all twenty values by position, in the same order as the field declarations. Many
     * neighbouring parameters are Strings, so passing two of them in swapped order still compiles
     * and silently stores each value in the wrong field.
     */
    public SvatantraDemandFetchResponseModel(int branchCode, String branchName, String custName, String repayDate, String loanApplicationNo, String loanAccountNumber, Double demandAmount, String memberAttandedYN, int centerId, String centerName, int groupCode, String groupName, String collectedBy, String SFOName, String modeOfCollection, String closurCollection, String bankAcctSrNo, String status, Double collectedAmount, Integer primaryId) {
        BranchCode = branchCode;
        BranchName = branchName;
        CustName = custName;
        RepayDate = repayDate;
        LoanApplicationNo = loanApplicationNo;
        LoanAccountNumber = loanAccountNumber;
        // The parameter has the same name as the field here, so the this. prefix is what makes the
        // assignment reach the field; the same applies to SFOName and primaryId below, while the
        // other fields differ from their parameters by letter case.
        this.demandAmount = demandAmount;
        MemberAttandedYN = memberAttandedYN;
        CenterId = centerId;
        CenterName = centerName;
        GroupCode = groupCode;
        GroupName = groupName;
        CollectedBy = collectedBy;
        // Without this., the assignment would copy the SFOName parameter onto itself and leave the
        // field null.
        this.SFOName = SFOName;
        ModeOfCollection = modeOfCollection;
        ClosurCollection = closurCollection;
        BankAcctSrNo = bankAcctSrNo;
        Status = status;
        CollectedAmount = collectedAmount;
        this.primaryId = primaryId;
    }

    public String getBankAcctSrNo() {
        return BankAcctSrNo;
    }

    public int getBranchCode() {
        return BranchCode;
    }

    public String getBranchName() {
        return BranchName;
    }

    public int getCenterId() {
        return CenterId;
    }

    public String getCenterName() {
        return CenterName;
    }

    public String getClosurCollection() {
        return ClosurCollection;
    }

    public Double getCollectedAmount() {
        return CollectedAmount;
    }

    public String getCollectedBy() {
        return CollectedBy;
    }

    public String getCustName() {
        return CustName;
    }

    public Double getDemandAmount() {
        return demandAmount;
    }

    public int getGroupCode() {
        return GroupCode;
    }

    public String getGroupName() {
        return GroupName;
    }

    public String getLoanAccountNumber() {
        return LoanAccountNumber;
    }

    public String getLoanApplicationNo() {
        return LoanApplicationNo;
    }

    public String getMemberAttandedYN() {
        return MemberAttandedYN;
    }

    public String getModeOfCollection() {
        return ModeOfCollection;
    }

    public Integer getPrimaryId() {
        return primaryId;
    }

    public String getRepayDate() {
        return RepayDate;
    }

    public String getSFOName() {
        return SFOName;
    }

    public String getStatus() {
        return Status;
    }

    public void setBankAcctSrNo(String bankAcctSrNo) {
        BankAcctSrNo = bankAcctSrNo;
    }

    public void setBranchCode(int branchCode) {
        BranchCode = branchCode;
    }

    public void setBranchName(String branchName) {
        BranchName = branchName;
    }

    public void setCenterId(int centerId) {
        CenterId = centerId;
    }

    public void setCenterName(String centerName) {
        CenterName = centerName;
    }

    public void setClosurCollection(String closurCollection) {
        ClosurCollection = closurCollection;
    }

    public void setCollectedAmount(Double collectedAmount) {
        CollectedAmount = collectedAmount;
    }

    public void setCollectedBy(String collectedBy) {
        CollectedBy = collectedBy;
    }

    public void setCustName(String custName) {
        CustName = custName;
    }

    public void setDemandAmount(Double demandAmount) {
        this.demandAmount = demandAmount;
    }

    public void setGroupCode(int groupCode) {
        GroupCode = groupCode;
    }

    public void setGroupName(String groupName) {
        GroupName = groupName;
    }

    public void setLoanAccountNumber(String loanAccountNumber) {
        LoanAccountNumber = loanAccountNumber;
    }

    public void setLoanApplicationNo(String loanApplicationNo) {
        LoanApplicationNo = loanApplicationNo;
    }

    public void setMemberAttandedYN(String memberAttandedYN) {
        MemberAttandedYN = memberAttandedYN;
    }

    public void setModeOfCollection(String modeOfCollection) {
        ModeOfCollection = modeOfCollection;
    }

    public void setPrimaryId(Integer primaryId) {
        this.primaryId = primaryId;
    }

    public void setRepayDate(String repayDate) {
        RepayDate = repayDate;
    }

    /**
     * The parameter shadows the field of the same name, so this. is required for the setter to
     * take effect.
     */
    public void setSFOName(String SFOName) {
        this.SFOName = SFOName;
    }

    public void setStatus(String status) {
        Status = status;
    }

    @Override
    public String toString() {
        // Prints all twenty fields, the private ones included, in declaration order: String values
        // appear in single quotes and numbers bare. Nulls print as null, so with BranchCode 12 and
        // demandAmount 1500.0 the text contains BranchCode=12 and demandAmount=1500.0, and an
        // unset name shows as BranchName='null'.
        return "SvatantraDemandFetchResponseModel{" +
                "BranchCode=" + BranchCode +
                ", BranchName='" + BranchName + '\'' +
                ", CustName='" + CustName + '\'' +
                ", RepayDate='" + RepayDate + '\'' +
                ", LoanApplicationNo='" + LoanApplicationNo + '\'' +
                ", LoanAccountNumber='" + LoanAccountNumber + '\'' +
                ", demandAmount=" + demandAmount +
                ", MemberAttandedYN='" + MemberAttandedYN + '\'' +
                ", CenterId=" + CenterId +
                ", CenterName='" + CenterName + '\'' +
                ", GroupCode=" + GroupCode +
                ", GroupName='" + GroupName + '\'' +
                ", CollectedBy='" + CollectedBy + '\'' +
                ", SFOName='" + SFOName + '\'' +
                ", ModeOfCollection='" + ModeOfCollection + '\'' +
                ", ClosurCollection='" + ClosurCollection + '\'' +
                ", BankAcctSrNo='" + BankAcctSrNo + '\'' +
                ", Status='" + Status + '\'' +
                ", CollectedAmount=" + CollectedAmount +
                ", primaryId=" + primaryId +
                '}';
    }
}
