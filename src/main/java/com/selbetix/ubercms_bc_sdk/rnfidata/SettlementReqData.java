/*
 * Holds a settlement request: session, client and IP address strings plus a numeric amount and an
 * integer type. Unlike the strings, amount and type are primitives. An instance made with the
 * empty constructor therefore has amount 0.0 and type 0 rather than null.
 */
package com.selbetix.ubercms_bc_sdk.rnfidata;

public class SettlementReqData {

    private String sessionid;
    private String client;
    private String ipaddress;
    /**
     * Stored as a double, so a decimal amount such as 0.1 is kept as the nearest binary value, not
     * exactly.
     */
    private double amount;
    /**
     * A plain int with no mapping or range check in this class; what each value means is decided
     * outside.
     */
    private int type;

    public SettlementReqData() {
    }

    public SettlementReqData(String sessionid, String client, String ipaddress, double amount, int type) {
        this.sessionid = sessionid;
        this.client = client;
        this.ipaddress = ipaddress;
        this.amount = amount;
        this.type = type;
    }

    public double getAmount() {
        return amount;
    }

    public String getClient() {
        return client;
    }

    public String getIpaddress() {
        return ipaddress;
    }

    public String getSessionid() {
        return sessionid;
    }

    public int getType() {
        return type;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public void setClient(String client) {
        this.client = client;
    }

    public void setIpaddress(String ipaddress) {
        this.ipaddress = ipaddress;
    }

    public void setSessionid(String sessionid) {
        this.sessionid = sessionid;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public String toString() {
        // The amount is printed by Java's double-to-text conversion, so an amount of 250 appears
        // as amount=250.0.
        return "SettlementReqData{" +
                "sessionid='" + sessionid + '\'' +
                ", client='" + client + '\'' +
                ", ipaddress='" + ipaddress + '\'' +
                ", amount=" + amount +
                ", type=" + type +
                '}';
    }
}
