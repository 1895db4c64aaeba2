/*
 * Holds the payload of a login reply: a merchant id and a service-enabled value kept as a string.
 * The class has only the implicit no-arg constructor, so both fields start null.
 */
package com.selbetix.ubercms_bc_sdk.data;

public class MerchantLoginData {
    private Integer merchantId;
    private String serviceEnabled;

    public Integer getMerchantId() {
        return merchantId;
    }

    public String getServiceEnabled() {
        return serviceEnabled;
    }

    public void setMerchantId(Integer merchantId) {
        this.merchantId = merchantId;
    }

    public void setServiceEnabled(String serviceEnabled) {
        this.serviceEnabled = serviceEnabled;
    }

    @Override
    public String toString() {
        // Prints serviceEnabled before merchantId, the reverse of the field order.
        return "MerchantLoginData{" +
                "serviceEnabled='" + serviceEnabled + '\'' +
                ", merchantId=" + merchantId +
                '}';
    }
}
