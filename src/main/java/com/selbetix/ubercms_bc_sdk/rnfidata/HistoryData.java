/*
 * Describes one transaction history entry as eight strings: txnid, opening, amount, commission,
 * closing, type, narration and dateadded. Numeric-looking values and the date are kept as raw
 * text. Nothing here parses or checks them, and nothing links opening, amount, commission and
 * closing to each other. Entries of this type make up the data list of TransactionHistoryResponse.
 */
package com.selbetix.ubercms_bc_sdk.rnfidata;

public class HistoryData {
    /**
     * All eight fields share one declaration and one type. The only thing that keeps them apart is
     * the constructor's argument order, which repeats the order used here.
     */
    private String txnid, opening, amount, commission, closing, type, narration, dateadded;

    public HistoryData() {
    }

    /**
     * The arguments are positional strings in the same order as the field declaration. Passing
     * closing where opening is expected, for instance, compiles silently and swaps the two.
     */
    public HistoryData(String txnid, String opening, String amount, String commission, String closing, String type, String narration, String dateadded) {
        this.txnid = txnid;
        this.opening = opening;
        this.amount = amount;
        this.commission = commission;
        this.closing = closing;
        this.type = type;
        this.narration = narration;
        this.dateadded = dateadded;
    }

    public String getAmount() {
        return amount;
    }

    public String getClosing() {
        return closing;
    }

    public String getCommission() {
        return commission;
    }

    public String getDateadded() {
        return dateadded;
    }

    public String getNarration() {
        return narration;
    }

    public String getOpening() {
        return opening;
    }

    public String getTxnid() {
        return txnid;
    }

    public String getType() {
        return type;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setClosing(String closing) {
        this.closing = closing;
    }

    public void setCommission(String commission) {
        this.commission = commission;
    }

    public void setDateadded(String dateadded) {
        this.dateadded = dateadded;
    }

    public void setNarration(String narration) {
        this.narration = narration;
    }

    public void setOpening(String opening) {
        this.opening = opening;
    }

    public void setTxnid(String txnid) {
        this.txnid = txnid;
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    public String toString() {
        // Each value is wrapped in quotes, so an amount of "100.50" prints as amount='100.50' and
        // an unset one prints as amount='null'.
        return "HistoryData{" +
                "txnid='" + txnid + '\'' +
                ", opening='" + opening + '\'' +
                ", amount='" + amount + '\'' +
                ", commission='" + commission + '\'' +
                ", closing='" + closing + '\'' +
                ", type='" + type + '\'' +
                ", narration='" + narration + '\'' +
                ", dateadded='" + dateadded + '\'' +
                '}';
    }
}
