/*
 * Holds a record of nine values: an int id, seven Strings and a long timestamp. It can be built
 * empty and filled by setters, or filled at once through the nine-argument constructor. Accessors
 * only read and write the private fields.
 */
package com.selbetix.ubercms_bc_sdk.data;

public class DevRegReqModel {
    /**
     * id is a primitive int, so the no-argument constructor leaves it at 0, and 0 cannot be told
     * apart from an id that was set to 0.
     */
    private int id;
    private String entityId;
    private String imei;
    private String macAddr;
    private String make;
    private String model;
    private String fcmToken;
    private String appVersion;
    /**
     * registeredTimestamp defaults to 0 when not set, and this class fixes no unit or epoch for
     * it.
     */
    private long registeredTimestamp;

    public DevRegReqModel() {
    }

    /**
     * After id, seven String parameters run in a row, from entityId through appVersion. Swapping
     * any two of them still compiles and stores the values under the wrong fields.
     */
    public DevRegReqModel(int id, String entityId, String imei, String macAddr, String make, String model, String fcmToken, String appVersion, long registeredTimestamp) {
        this.id = id;
        this.entityId = entityId;
        this.imei = imei;
        this.macAddr = macAddr;
        this.make = make;
        this.model = model;
        this.fcmToken = fcmToken;
        this.appVersion = appVersion;
        this.registeredTimestamp = registeredTimestamp;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public String getEntityId() {
        return entityId;
    }

    public String getFcmToken() {
        return fcmToken;
    }

    public int getId() {
        return id;
    }

    public String getImei() {
        return imei;
    }

    public String getMacAddr() {
        return macAddr;
    }

    public String getMake() {
        return make;
    }

    public String getModel() {
        return model;
    }

    public long getRegisteredTimestamp() {
        return registeredTimestamp;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public void setEntityId(String entityId) {
        this.entityId = entityId;
    }

    public void setFcmToken(String fcmToken) {
        this.fcmToken = fcmToken;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public void setMacAddr(String macAddr) {
        this.macAddr = macAddr;
    }

    public void setMake(String make) {
        this.make = make;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public void setRegisteredTimestamp(long registeredTimestamp) {
        this.registeredTimestamp = registeredTimestamp;
    }

    @Override
    public String toString() {
        // The String fields appear quoted, while id and registeredTimestamp appear as bare
        // numbers. Unset Strings print as null.
        return "DevRegReqModel{" +
                "id=" + id +
                ", entityId='" + entityId + '\'' +
                ", imei='" + imei + '\'' +
                ", macAddr='" + macAddr + '\'' +
                ", make='" + make + '\'' +
                ", model='" + model + '\'' +
                ", fcmToken='" + fcmToken + '\'' +
                ", appVersion='" + appVersion + '\'' +
                ", registeredTimestamp=" + registeredTimestamp +
                '}';
    }
}
