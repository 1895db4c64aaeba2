package com.selbetix.ubercms_bc_sdk.cmsdata;

import i5.c_2;

public class AdvanceEMI {
    @c_2("instalmentno")
    private String instalmentno;

    @c_2("emi")
    private String emi;

    @c_2("paymonth")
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
