/*
 * Pairs a group name with the list of SvatantraCustomerModel entries that belong to it, as a plain
 * bean with no logic.
 */
package com.selbetix.ubercms_bc_sdk.cmsdata;

import java.util.List;

public class SvatantraCustResponseModel {

    private String groupName;
    /**
     * The list is kept by reference in the constructor and the setter and is returned as-is by the
     * getter, so every holder shares one list. It may be null or empty.
     */
    private List<SvatantraCustomerModel> customerDetails;

    public SvatantraCustResponseModel() {
    }

    public SvatantraCustResponseModel(String groupName, List<SvatantraCustomerModel> customerDetails) {
        this.groupName = groupName;
        this.customerDetails = customerDetails;
    }

    public List<SvatantraCustomerModel> getCustomerDetails() {
        return customerDetails;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setCustomerDetails(List<SvatantraCustomerModel> customerDetails) {
        this.customerDetails = customerDetails;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    @Override
    public String toString() {
        return "SvatantraCustResponseModel{" +
                "groupName='" + groupName + '\'' +
                ", customerDetails=" + customerDetails +
                '}';
    }
}
