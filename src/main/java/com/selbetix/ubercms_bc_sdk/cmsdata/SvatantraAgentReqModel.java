/*
 * Request bean carrying one token number, set by constructor or setter.
 */
package com.selbetix.ubercms_bc_sdk.cmsdata;

public class SvatantraAgentReqModel {

    private String tokenNumber;

    public SvatantraAgentReqModel() {
    }

    public SvatantraAgentReqModel(String tokenNumber) {
        this.tokenNumber = tokenNumber;
    }

    public String getTokenNumber() {
        return tokenNumber;
    }

    public void setTokenNumber(String tokenNumber) {
        this.tokenNumber = tokenNumber;
    }

    @Override
    public String toString() {
        // Quotes the token, so an empty token shows as '' and a null one as 'null'.
        return "SvatantraAgentReqModel{" +
                "tokenNumber='" + tokenNumber + '\'' +
                '}';
    }
}
