/*
 * Holds the agent payload as five strings: agency id and name, an error code and description, and
 * the agent id. It has no logic beyond accessors and a toString.
 */
package com.selbetix.ubercms_bc_sdk.cmsdata;

public class BajajAgentResponseDataModel {
    private String agencyId;
    private String agencyName;
    private String errorCode;
    private String errorDescription;
    private String agentId;

    public BajajAgentResponseDataModel() {
    }

    /**
     * The constructor takes agentId last, after the error fields, matching the declaration order
     * rather than the agent-first order of the request bean.
     */
    public BajajAgentResponseDataModel(String agencyId, String agencyName, String errorCode, String errorDescription, String agentId) {
        this.agencyId = agencyId;
        this.agencyName = agencyName;
        this.errorCode = errorCode;
        this.errorDescription = errorDescription;
        this.agentId = agentId;
    }

    public String getAgencyId() {
        return agencyId;
    }

    public String getAgencyName() {
        return agencyName;
    }

    public String getAgentId() {
        return agentId;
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

    public void setAgentId(String agentId) {
        this.agentId = agentId;
    }

    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

    public void setErrorDescription(String errorDescription) {
        this.errorDescription = errorDescription;
    }

    @Override
    public String toString() {
        // Fields print in declaration order, each in single quotes, e.g. agentId='A1' for an agent
        // id of A1; null ones appear as 'null'.
        return "BajajAgentResponseModel{" +
                "agencyId='" + agencyId + '\'' +
                ", agencyName='" + agencyName + '\'' +
                ", errorCode='" + errorCode + '\'' +
                ", errorDescription='" + errorDescription + '\'' +
                ", agentId='" + agentId + '\'' +
                '}';
    }
}
