/*
 * Holds one advance instalment entry with its number, amount and month, mapped from JSON by Gson.
 */
package com.selbetix.ubercms_bc_sdk.cmsdata;

import com.google.gson.annotations.SerializedName;

public class AdvanceEMI {
    @SerializedName("instalmentno")
    private String instalmentno;

    @SerializedName("emi")
    private String emi;

    @SerializedName("paymonth")
    private String paymonth;

    public String getEmi() {
        return emi;
    }

    public String getInstalmentno() {
        return instalmentno;
    }

    public String getPaymonth() {
        return paymonth;
    }

    public void setEmi(String emi) {
        this.emi = emi;
    }

    public void setInstalmentno(String instalmentno) {
        this.instalmentno = instalmentno;
    }

    public void setPaymonth(String paymonth) {
        this.paymonth = paymonth;
    }

    @Override
    public String toString() {
        return "AdvanceEMI{" +
                "instalmentno='" + instalmentno + '\'' +
                ", emi='" + emi + '\'' +
                ", paymonth='" + paymonth + '\'' +
                '}';
    }
}
