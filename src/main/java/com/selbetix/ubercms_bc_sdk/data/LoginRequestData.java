/*
 * Holds a merchant login request: merchant and super merchant ids, a login type, a super merchant
 * key, the caller's latitude and longitude, and an optional map of extra string parameters. The
 * six-argument constructor sets everything except the map, which is filled only through
 * setAdditionalParams.
 */
package com.selbetix.ubercms_bc_sdk.data;

import java.util.Map;

public class LoginRequestData {
    private String merchantId;
    private String superMerchantId;
    /**
     * Boxed Integer, so it can be null when unset.
     */
    private Integer loginType;
    private String superMerchantSkey;
    /**
     * Primitive doubles, so an unset position reads as 0.0 rather than null.
     */
    private double latitude;
    private double longitude;
    /**
     * The map is stored and returned by reference without copying, and it stays null unless
     * setAdditionalParams is called.
     */
    private Map<String, String> additionalParams;

    public LoginRequestData() {
    }

    /**
     * additionalParams is not a parameter here, so an object built this way keeps a null map until
     * the setter runs.
     */
    public LoginRequestData(String merchantId, String superMerchantId, Integer loginType, String superMerchantSkey, double latitude, double longitude) {
        this.merchantId = merchantId;
        this.superMerchantId = superMerchantId;
        this.loginType = loginType;
        this.superMerchantSkey = superMerchantSkey;
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public Map<String, String> getAdditionalParams() {
        return additionalParams;
    }

    public double getLatitude() {
        return latitude;
    }

    public Integer getLoginType() {
        return loginType;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getMerchantId() {
        return merchantId;
    }

    public String getSuperMerchantId() {
        return superMerchantId;
    }

    public String getSuperMerchantSkey() {
        return superMerchantSkey;
    }

    public void setAdditionalParams(Map<String, String> additionalParams) {
        this.additionalParams = additionalParams;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setLoginType(Integer loginType) {
        this.loginType = loginType;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public void setMerchantId(String merchantId) {
        this.merchantId = merchantId;
    }

    public void setSuperMerchantId(String superMerchantId) {
        this.superMerchantId = superMerchantId;
    }

    public void setSuperMerchantSkey(String superMerchantSkey) {
        this.superMerchantSkey = superMerchantSkey;
    }

    @Override
    public String toString() {
        // additionalParams is left out of this output, while superMerchantSkey is printed in full.
        return "LoginRequestData{" +
                "merchantId='" + merchantId + '\'' +
                ", superMerchantId='" + superMerchantId + '\'' +
                ", loginType=" + loginType +
                ", superMerchantSkey='" + superMerchantSkey + '\'' +
                ", latitude=" + latitude +
                ", longitude=" + longitude +
                '}';
    }
}
