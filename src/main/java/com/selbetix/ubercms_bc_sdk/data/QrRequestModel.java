/*
 * Bundles a scanned QR string with the login id, latitude, longitude and imei captured with it. It
 * is filled either all at once by the five-argument constructor, or field by field through setters
 * after the empty one.
 */
package com.selbetix.ubercms_bc_sdk.data;

public class QrRequestModel {

    private String bcLoginId;
    /**
     * Boxed Double, so a missing location can stay null, and unboxing a null into a primitive
     * double throws.
     */
    private Double  bcLatitude;
    private Double bcLongitude;
    private String scannedQr;
    private String imei;

    public QrRequestModel() {
    }

    /**
     * Latitude comes before longitude, and both share the Double type, so swapping the two
     * arguments compiles silently.
     */
    public QrRequestModel(String bcLoginId, Double bcLatitude, Double bcLongitude, String scannedQr, String imei) {
        this.bcLoginId = bcLoginId;
        this.bcLatitude = bcLatitude;
        this.bcLongitude = bcLongitude;
        this.scannedQr = scannedQr;
        this.imei = imei;
    }

    public Double getBcLatitude() {
        return bcLatitude;
    }

    public String getBcLoginId() {
        return bcLoginId;
    }

    public Double getBcLongitude() {
        return bcLongitude;
    }

    public String getImei() {
        return imei;
    }

    public String getScannedQr() {
        return scannedQr;
    }

    public void setBcLatitude(Double bcLatitude) {
        this.bcLatitude = bcLatitude;
    }

    public void setBcLoginId(String bcLoginId) {
        this.bcLoginId = bcLoginId;
    }

    public void setBcLongitude(Double bcLongitude) {
        this.bcLongitude = bcLongitude;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public void setScannedQr(String scannedQr) {
        this.scannedQr = scannedQr;
    }

    @Override
    public String toString() {
        // String fields are quoted and the two coordinates are not, so a null coordinate prints as
        // bare null.
        return "QrRequestModel{" +
                "bcLoginId='" + bcLoginId + '\'' +
                ", bcLatitude=" + bcLatitude +
                ", bcLongitude=" + bcLongitude +
                ", scannedQr='" + scannedQr + '\'' +
                ", imei='" + imei + '\'' +
                '}';
    }
}
