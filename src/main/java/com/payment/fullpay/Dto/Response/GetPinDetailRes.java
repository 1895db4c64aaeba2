/*
 * Maps a Gson-parsed reply whose top level has the capitalized keys "Status" and "PostOffice",
 * with no MOBILE_APPLICATION wrapper. Each PostOffice gives a District and a State.
 */
package com.payment.fullpay.Dto.Response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetPinDetailRes {

    @SerializedName("Status")
    @Expose
    private String status;
    @SerializedName("PostOffice")
    @Expose
    private List<PostOffice> postOffice;

    public String getStatus() {
        return status;
    }

    /**
     * Returns null when "PostOffice" is absent; an empty array gives an empty list, so check both
     * before reading the first entry.
     */
    public List<PostOffice> getPostOffice() {
        return postOffice;
    }

    public class PostOffice {

        /**
         * The keys "District" and "State" are capitalized and matched case-sensitively, unlike the
         * lower-case keys of the other replies.
         */
        @SerializedName("District")
        @Expose
        private String district;
        @SerializedName("State")
        @Expose
        private String state;

        public String getDistrict() {
            return district;
        }

        public String getState() {
            return state;
        }
    }
}
