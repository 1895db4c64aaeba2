/*
 * Holds six values tied to one transaction (transaction id, amount, mobile number, agent code,
 * date and login id) and can be passed between Android components as a Parcelable. writeToParcel
 * and the Parcel constructor must handle the same values in the same order, because a Parcel
 * carries no field names, only a sequence. CREATOR is the static hook Android looks up to rebuild
 * an instance from that sequence.
 */
package com.selbetix.ubercms_bc_sdk.data;

import android.os.Parcel;
import android.os.Parcelable;

public class ReSendOtpModel implements Parcelable {
    private String fingPayTransactionId;
    private Double dropAmount;
    private String mobileNumber;
    private String agentCode;
    private String date;
    private String bcLoginId;

    public ReSendOtpModel() {
    }

    public ReSendOtpModel(String fingPayTransactionId, Double dropAmount, String mobileNumber, String agentCode, String date, String bcLoginId) {
        this.fingPayTransactionId = fingPayTransactionId;
        this.dropAmount = dropAmount;
        this.mobileNumber = mobileNumber;
        this.agentCode = agentCode;
        this.date = date;
        this.bcLoginId = bcLoginId;
    }

    /**
     * Reads in exactly the order writeToParcel writes: transaction id, a presence byte plus an
     * optional double for dropAmount, then mobile number, agent code, date and login id.
     * Reordering either side shifts every later read onto the wrong value.
     */
    protected ReSendOtpModel(Parcel in) {
        fingPayTransactionId = in.readString();
        // A zero byte marks a null dropAmount and no double follows it, so readDouble must be
        // skipped here to stay aligned with the next string.
        if (in.readByte() == 0) {
            dropAmount = null;
        } else {
            dropAmount = in.readDouble();
        }
        mobileNumber = in.readString();
        agentCode = in.readString();
        date = in.readString();
        bcLoginId = in.readString();
    }

    /**
     * createFromParcel delegates to the Parcel constructor, and newArray returns an array of the
     * requested size whose slots are all null.
     */
    public static final Creator<ReSendOtpModel> CREATOR = new Creator<ReSendOtpModel>() {
        @Override
        public ReSendOtpModel createFromParcel(Parcel in) {
            return new ReSendOtpModel(in);
        }

        @Override
        public ReSendOtpModel[] newArray(int size) {
            return new ReSendOtpModel[size];
        }
    };

    @Override
    public int describeContents() {
        // Zero means no file descriptors are among the parceled contents.
        return 0;
    }


    public String getAgentCode() {
        return agentCode;
    }

    public String getBcLoginId() {
        return bcLoginId;
    }

    public String getDate() {
        return date;
    }

    public Double getDropAmount() {
        return dropAmount;
    }

    public String getFingPayTransactionId() {
        return fingPayTransactionId;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    public void setAgentCode(String agentCode) {
        this.agentCode = agentCode;
    }

    public void setBcLoginId(String bcLoginId) {
        this.bcLoginId = bcLoginId;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setDropAmount(Double dropAmount) {
        this.dropAmount = dropAmount;
    }

    public void setFingPayTransactionId(String fingPayTransactionId) {
        this.fingPayTransactionId = fingPayTransactionId;
    }

    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    @Override
    public String toString() {
        return "ReSendOtpModel{" +
                "fingPayTransactionId='" + fingPayTransactionId + '\'' +
                ", dropAmount=" + dropAmount +
                ", mobileNumber='" + mobileNumber + '\'' +
                ", agentCode='" + agentCode + '\'' +
                ", date='" + date + '\'' +
                ", bcLoginId='" + bcLoginId + '\'' +

                '}';
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(fingPayTransactionId);
        // Example: a dropAmount of 250.0 writes byte 1 and then the double 250.0. A null writes
        // only byte 0, which the reading constructor maps back to null rather than 0.0.
        if (dropAmount == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            dest.writeDouble(dropAmount);
        }
        dest.writeString(mobileNumber);
        dest.writeString(agentCode);
        dest.writeString(date);
        dest.writeString(bcLoginId);
    }
}
