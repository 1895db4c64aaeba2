/*
 * Carries a history query: a from date and a to date as plain strings, a BC login id and a
 * corporate id, set through the constructor or setters and printed by toString.
 */
package com.selbetix.ubercms_bc_sdk.data;

public class HistoryReqModel {
    /**
     * Dates are kept as strings with no parsing, so neither their format nor fromDate falling
     * before toDate is checked here.
     */
    private String fromDate;
    private String toDate;
    private String bcLoginId;
    /**
     * Boxed Integer, so it is null when not given.
     */
    private Integer bcCorporateId;

    public HistoryReqModel() {
    }

    public HistoryReqModel(String fromDate, String toDate, String bcLoginId, Integer bcCorporateId) {
        this.fromDate = fromDate;
        this.toDate = toDate;
        this.bcLoginId = bcLoginId;
        this.bcCorporateId = bcCorporateId;
    }

    public Integer getBcCorporateId() {
        return bcCorporateId;
    }

    public String getBcLoginId() {
        return bcLoginId;
    }

    public String getFromDate() {
        return fromDate;
    }

    public String getToDate() {
        return toDate;
    }

    public void setBcCorporateId(Integer bcCorporateId) {
        this.bcCorporateId = bcCorporateId;
    }

    public void setBcLoginId(String bcLoginId) {
        this.bcLoginId = bcLoginId;
    }

    public void setFromDate(String fromDate) {
        this.fromDate = fromDate;
    }

    public void setToDate(String toDate) {
        this.toDate = toDate;
    }

    @Override
    public String toString() {
        return "HistoryReqModel{" +
                "fromDate='" + fromDate + '\'' +
                ", toDate='" + toDate + '\'' +
                ", bcLoginId='" + bcLoginId + '\'' +
                ", bcCorporateId=" + bcCorporateId +
                '}';
    }
}
