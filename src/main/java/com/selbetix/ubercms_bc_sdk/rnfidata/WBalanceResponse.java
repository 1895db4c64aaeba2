/*
 * A reply that holds two balances as doubles, walletbalance and cmsTradeBalance, together with a
 * status flag, a session flag and a message. The balances are primitives, so an unset balance
 * reads 0.0. That cannot be told apart from a real zero balance.
 */
package com.selbetix.ubercms_bc_sdk.rnfidata;

public class WBalanceResponse {
    private boolean status;
    private boolean session;
    private double walletbalance;
    private double cmsTradeBalance;
    private String message;

    public WBalanceResponse() {
    }

    /**
     * The two balances sit between session and message. Since both are doubles, swapping them
     * compiles without any warning.
     */
    public WBalanceResponse(boolean status, boolean session, double walletbalance, double cmsTradeBalance, String message) {
        this.status = status;
        this.session = session;
        this.walletbalance = walletbalance;
        this.cmsTradeBalance = cmsTradeBalance;
        this.message = message;
    }

    public double getCmsTradeBalance() {
        return cmsTradeBalance;
    }

    public String getMessage() {
        return message;
    }

    public double getWalletbalance() {
        return walletbalance;
    }

    public boolean isSession() {
        return session;
    }

    public boolean isStatus() {
        return status;
    }

    public void setCmsTradeBalance(double cmsTradeBalance) {
        this.cmsTradeBalance = cmsTradeBalance;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setSession(boolean session) {
        this.session = session;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public void setWalletbalance(double walletbalance) {
        this.walletbalance = walletbalance;
    }

    @Override
    public String toString() {
        // The balances are printed by Java's default double conversion. So 1500 appears as 1500.0,
        // and a value of 10 million or more, such as 12345678, switches to 1.2345678E7.
        return "WBalanceResponse{" +
                "status=" + status +
                ", session=" + session +
                ", walletbalance=" + walletbalance +
                ", cmsTradeBalance=" + cmsTradeBalance +
                ", message='" + message + '\'' +
                '}';
    }
}
