/*
 * Carries an SFO code and a group ID as a mutable request object, with public fields plus getters
 * and setters that read and write those same fields.
 */
package com.selbetix.ubercms_bc_sdk.cmsdata;

public class SvatantraCustomerRequest {
    public String SFOCode;
    public String GroupID;

    public SvatantraCustomerRequest() {
    }

    public SvatantraCustomerRequest(String SFOCode, String groupID) {
        this.SFOCode = SFOCode;
        // The parameter name differs from the field only by its first letter's case, so no this
        // qualifier is needed.
        GroupID = groupID;
    }

    public String getGroupID() {
        return GroupID;
    }

    public String getSFOCode() {
        return SFOCode;
    }

    public void setGroupID(String groupID) {
        GroupID = groupID;
    }

    public void setSFOCode(String SFOCode) {
        this.SFOCode = SFOCode;
    }

    @Override
    public String toString() {
        // For codes A1 and G2 this yields SvatantraCustomerRequest{SFOCode='A1', GroupID='G2'}; a
        // null field prints as 'null'.
        return "SvatantraCustomerRequest{" +
                "SFOCode='" + SFOCode + '\'' +
                ", GroupID='" + GroupID + '\'' +
                '}';
    }
}
