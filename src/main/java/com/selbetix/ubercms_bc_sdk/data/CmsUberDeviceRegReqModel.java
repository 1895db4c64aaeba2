/*
 * Carries six values, four Strings and two boxed Integers, with no checks or logic of its own. A
 * caller can build it empty and fill it through the setters, or set every field at once through
 * the six-argument constructor. Until a field is set, it reads as null.
 */
package com.selbetix.ubercms_bc_sdk.data;

public class CmsUberDeviceRegReqModel {
    private String fcmToken;
    private String merchantLoginId;
    private Integer superMerchantId;
    private String macAddress;
    private String appVersion;
    /**
     * superMerchantId and sdkType are boxed Integer, so they can be null; unboxing a null one into
     * an int throws NullPointerException.
     */
    private Integer sdkType;

    public CmsUberDeviceRegReqModel() {
    }

    /**
     * Four of the six parameters are Strings, so passing two of them in the wrong order still
     * compiles and stores the values under the wrong fields.
     */
    public CmsUberDeviceRegReqModel(String fcmToken, String merchantLoginId, Integer superMerchantId, String macAddress, String appVersion, Integer sdkType) {
        this.fcmToken = fcmToken;
        this.merchantLoginId = merchantLoginId;
        this.superMerchantId = superMerchantId;
        this.macAddress = macAddress;
        this.appVersion = appVersion;
        this.sdkType = sdkType;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public String getFcmToken() {
        return fcmToken;
    }

    public String getMacAddress() {
        return macAddress;
    }

    public String getMerchantLoginId() {
        return merchantLoginId;
    }

    public Integer getSdkType() {
        return sdkType;
    }

    public Integer getSuperMerchantId() {
        return superMerchantId;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public void setFcmToken(String fcmToken) {
        this.fcmToken = fcmToken;
    }

    public void setMacAddress(String macAddress) {
        this.macAddress = macAddress;
    }

    public void setMerchantLoginId(String merchantLoginId) {
        this.merchantLoginId = merchantLoginId;
    }

    public void setSdkType(Integer sdkType) {
        this.sdkType = sdkType;
    }

    public void setSuperMerchantId(Integer superMerchantId) {
        this.superMerchantId = superMerchantId;
    }

    @Override
    public String toString() {
        // String concatenation prints unset fields as the text null, and quotes only the String
        // fields.
        return "CmsUberDeviceRegReqModel{" +
                "fcmToken='" + fcmToken + '\'' +
                ", merchantLoginId='" + merchantLoginId + '\'' +
                ", superMerchantId=" + superMerchantId +
                ", macAddress='" + macAddress + '\'' +
                ", appVersion='" + appVersion + '\'' +
                ", sdkType=" + sdkType +
                '}';
    }
}
