/*
 * Forms an availability-check request from an agreement number and a payment type, both plain
 * Strings stored without validation.
 */
package com.selbetix.ubercms_bc_sdk.cmsdata;

public class CheckAvailabilityReqModel {
    private String agreementNumber;
    private String paymentType;

    public CheckAvailabilityReqModel() {
    }

    public CheckAvailabilityReqModel(String agreementNumber, String paymentType) {
        this.agreementNumber = agreementNumber;
        this.paymentType = paymentType;
    }

    public String getAgreementNumber() {
        return agreementNumber;
    }

    public String getPaymentType() {
        return paymentType;
    }

    public void setAgreementNumber(String agreementNumber) {
        this.agreementNumber = agreementNumber;
    }

    public void setPaymentType(String paymentType) {
        this.paymentType = paymentType;
    }

    @Override
    public String toString() {
        // The printed label is BajajCustomerCheckAvailabilityReqModel rather than this class's
        // name, so searches in logged output must use that label.
        return "BajajCustomerCheckAvailabilityReqModel{" +
                "agreementNumber='" + agreementNumber + '\'' +
                ", paymentType='" + paymentType + '\'' +
                '}';
    }
}
