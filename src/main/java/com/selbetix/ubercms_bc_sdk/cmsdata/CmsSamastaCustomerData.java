/*
 * Holds one customer's name and code together with a list of demand records, through plain getters
 * and setters. The no-argument constructor leaves all three fields null until they are set, while
 * the three-argument constructor fills them in one call.
 */
package com.selbetix.ubercms_bc_sdk.cmsdata;

import java.util.List;

public class CmsSamastaCustomerData {

    private String customerName;
    private String customerCode;

    /**
     * The list is stored by reference and never copied. The constructor, setter and getter all
     * share the caller's list, so a change made through any holder shows up everywhere.
     */
    private List<SamastaDemandData> loanList;

    public CmsSamastaCustomerData() {
    }

    public CmsSamastaCustomerData(String customerName, String customerCode,List<SamastaDemandData> loanList) {
        this.customerName = customerName;
        this.customerCode = customerCode;
        this.loanList = loanList;
    }

    public String getCustomerCode() {
        return customerCode;
    }

    public String getCustomerName() {
        return customerName;
    }

    public List<SamastaDemandData> getLoanList() {
        return loanList;
    }

    public void setCustomerCode(String customerCode) {
        this.customerCode = customerCode;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public void setLoanList(List<SamastaDemandData> loanList) {
        this.loanList = loanList;
    }

    @Override
    public String toString() {
        return "CmsSamastaCustomerData{" +
                "customerName='" + customerName + '\'' +
                ", customerCode='" + customerCode +
                '\'' + ", loanList=" +  loanList +
                '}';
    }
}
