/*
 * Records one denomination string with a count and a total, as a simple mutable value.
 */
package com.selbetix.ubercms_bc_sdk.cmsdata;

public class DenominationData {

    private String denomination;

    private int count;

    /**
     * The total is kept separate from count, and nothing here multiplies count by the
     * denomination, so callers must keep the two consistent themselves. As a double it can carry
     * binary rounding; for example, 0.1 + 0.2 gives 0.30000000000000004.
     */
    private double total;

    public DenominationData()
    {

    }

    public DenominationData(String denomination, int count, double total) {
        this.denomination = denomination;
        this.count = count;
        this.total = total;
    }

    public int getCount() {
        return count;
    }

    public String getDenomination() {
        return denomination;
    }

    public double getTotal() {
        return total;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setDenomination(String denomination) {
        this.denomination = denomination;
    }

    public void setTotal(double total) {
        this.total = total;
    }

    @Override
    public String toString() {
        return "DenominationData{" +
                "denomination=" + denomination +
                ", count=" + count +
                ", total=" + total +
                '}';
    }
}
