/*
 * Holds one row of bank master data: a numeric id, an active flag, and a name, details, an IIN
 * number, remarks and a timestamp kept as text. With no declared constructor, the implicit one
 * leaves both ints at 0 and every String null, so a fresh object cannot be told apart from a row
 * whose id really is 0.
 */
package com.selbetix.ubercms_bc_sdk.cmsdata;

public class BankDetailsMasterDataModel {
    private int id;
    /**
     * An int rather than a boolean, and the class does not limit it to 0 or 1.
     */
    private int activeFlag;
    private String bankName;
    private String details;
    /**
     * Kept as a String, so leading zeros survive and no numeric limit applies.
     */
    private String iinno;
    private String remarks;
    /**
     * Free text that is never parsed, so ordering or comparing rows by time needs the caller to
     * parse it.
     */
    private String timestamp;

    public int getActiveFlag() {
        return activeFlag;
    }

    public String getBankName() {
        return bankName;
    }

    public String getDetails() {
        return details;
    }

    public int getId() {
        return id;
    }

    public String getIinno() {
        return iinno;
    }

    public String getRemarks() {
        return remarks;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setActiveFlag(int activeFlag) {
        this.activeFlag = activeFlag;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public void setDetails(String details) {
        this.details = details;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIinno(String iinno) {
        this.iinno = iinno;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    @Override
    public String toString() {
        // Prints every field, with ints unquoted and Strings in single quotes.
        return "BankDetailsMasterDataModel{" +
                "id=" + id +
                ", activeFlag=" + activeFlag +
                ", bankName='" + bankName + '\'' +
                ", details='" + details + '\'' +
                ", iinno='" + iinno + '\'' +
                ", remarks='" + remarks + '\'' +
                ", timestamp='" + timestamp + '\'' +
                '}';
    }
}
