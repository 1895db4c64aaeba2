/*
 * Holds a request payload of identity, coordinates, device, contact, OTP and transaction strings
 * plus one nested QR info object, and lets Android pass it between components as a Parcelable.
 * writeToParcel flattens the fields in a fixed order, the protected Parcel constructor reads them
 * back in that same order, and CREATOR is the hook Android calls to run that constructor. Getters
 * and setters read and replace fields directly with no checks.
 */
package com.selbetix.ubercms_bc_sdk.cmsdata;

import android.os.Parcel;
import android.os.Parcelable;

public class IciciQrPostModel implements Parcelable {

    private int bcId;
    private String bcLoginId;
    private double bcLatitude;
    private double bcLongitude;
    private String imei;
    /**
     * The only field that is an object rather than a primitive or String; it goes through
     * writeValue/readValue instead of a typed Parcel call.
     */
    private IciciQrInfoPostModel qrInfo;
    private int corporateId;
    private int statusId;
    private String mobileNumber;
    private String clientName;
    private String otp;
    private String fingPayTransactionId;


    /**
     * Leaves ints at 0, doubles at 0.0 and every reference at null, so callers fill fields through
     * the setters.
     */
    public IciciQrPostModel() {
    }

    public IciciQrPostModel(int bcId, String bcLoginId, double bcLatitude, double bcLongitude, String imei,
                            IciciQrInfoPostModel qrInfo, int corporateId, int statusId, String mobileNumber,
                            String clientName, String otp, String fingPayTransactionId) {
        this.bcId = bcId;
        this.bcLoginId = bcLoginId;
        this.bcLatitude = bcLatitude;
        this.bcLongitude = bcLongitude;
        this.imei = imei;
        this.qrInfo = qrInfo;
        this.corporateId = corporateId;
        this.statusId = statusId;
        this.mobileNumber = mobileNumber;
        this.clientName = clientName;
        this.otp = otp;
        this.fingPayTransactionId = fingPayTransactionId;
    }

    /**
     * Reads must mirror writeToParcel exactly, because a Parcel stores values by position, not by
     * name. For example, swapping the writes of corporateId and statusId would still read back
     * without error, since both are ints, but the two values would come back exchanged.
     */
    protected IciciQrPostModel(Parcel in) {
        bcId = in.readInt();
        bcLoginId = in.readString();
        bcLatitude = in.readDouble();
        bcLongitude = in.readDouble();
        imei = in.readString();
        // readValue uses the class loader of IciciQrInfoPostModel to resolve the type that
        // writeValue recorded; a null written on the other side comes back as null.
        qrInfo = (IciciQrInfoPostModel) in.readValue(IciciQrInfoPostModel.class.getClassLoader());
        corporateId = in.readInt();
        statusId = in.readInt();
        mobileNumber = in.readString();
        clientName = in.readString();
        otp = in.readString();
        fingPayTransactionId = in.readString();
    }

    /**
     * Android looks up this public static field by the name CREATOR to rebuild instances from a
     * Parcel.
     */
    public static final Creator<IciciQrPostModel> CREATOR = new Creator<IciciQrPostModel>() {
        @Override
        public IciciQrPostModel createFromParcel(Parcel in) {
            return new IciciQrPostModel(in);
        }

        @Override
        public IciciQrPostModel[] newArray(int size) {
            // Returns an array of the requested size with every slot null, for Android to fill.
            return new IciciQrPostModel[size];
        }
    };

    public int getBcId() {
        return bcId;
    }

    public double getBcLatitude() {
        return bcLatitude;
    }

    public String getBcLoginId() {
        return bcLoginId;
    }

    public double getBcLongitude() {
        return bcLongitude;
    }

    public String getClientName() {
        return clientName;
    }

    public int getCorporateId() {
        return corporateId;
    }

    public String getFingPayTransactionId() {
        return fingPayTransactionId;
    }

    public String getImei() {
        return imei;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    public String getOtp() {
        return otp;
    }

    public IciciQrInfoPostModel getQrInfo() {
        return qrInfo;
    }

    public int getStatusId() {
        return statusId;
    }

    public void setBcId(int bcId) {
        this.bcId = bcId;
    }

    public void setBcLatitude(double bcLatitude) {
        this.bcLatitude = bcLatitude;
    }

    public void setBcLoginId(String bcLoginId) {
        this.bcLoginId = bcLoginId;
    }

    public void setBcLongitude(double bcLongitude) {
        this.bcLongitude = bcLongitude;
    }

    public void setClientName(String clientName) {
        this.clientName = clientName;
    }

    public void setCorporateId(int corporateId) {
        this.corporateId = corporateId;
    }

    public void setFingPayTransactionId(String fingPayTransactionId) {
        this.fingPayTransactionId = fingPayTransactionId;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    public void setOtp(String otp) {
        this.otp = otp;
    }

    public void setQrInfo(IciciQrInfoPostModel qrInfo) {
        this.qrInfo = qrInfo;
    }

    public void setStatusId(int statusId) {
        this.statusId = statusId;
    }

    @Override
    public String toString() {
        // Prints every field, with quotes around strings, so a null string appears as 'null'.
        return "IciciQrPostModel{" +
                "bcId=" + bcId +
                ", bcLoginId='" + bcLoginId + '\'' +
                ", bcLatitude=" + bcLatitude +
                ", bcLongitude=" + bcLongitude +
                ", imei='" + imei + '\'' +
                ", qrInfo=" + qrInfo +
                ", corporateId=" + corporateId +
                ", statusId=" + statusId +
                ", mobileNumber='" + mobileNumber + '\'' +
                ", clientName='" + clientName + '\'' +
                ", otp='" + otp + '\'' +
                ", fingPayTransactionId='" + fingPayTransactionId + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(bcId);
        parcel.writeString(bcLoginId);
        parcel.writeDouble(bcLatitude);
        parcel.writeDouble(bcLongitude);
        parcel.writeString(imei);
        // writeValue records a type tag before the value, so the matching read must also be
        // readValue rather than a typed read.
        parcel.writeValue(qrInfo);
        parcel.writeInt(corporateId);
        parcel.writeInt(statusId);
        parcel.writeString(mobileNumber);
        parcel.writeString(clientName);
        parcel.writeString(otp);
        parcel.writeString(fingPayTransactionId);
    }
}
