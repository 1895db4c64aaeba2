/*
 * Builds the JSON body that carries an access_code and an order_id, nested under the key
 * MOBILE_APPLICATION. Both classes have only constructors that take every value, so callers must
 * supply all the data when they create the objects.
 */
package com.payment.fullpay.Dto.Request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Paymentgateway_req {
    @Expose
    @SerializedName("MOBILE_APPLICATION")
    private MOBILEAPPLICATION mOBILEAPPLICATION;

    public MOBILEAPPLICATION getMOBILEAPPLICATION() {
        return this.mOBILEAPPLICATION;
    }

    public void setMOBILEAPPLICATION(MOBILEAPPLICATION mOBILEAPPLICATION) {
        this.mOBILEAPPLICATION = mOBILEAPPLICATION;
    }

    /**
     * This is the only constructor, so the nested object is passed in when the wrapper is created.
     */
    public Paymentgateway_req(MOBILEAPPLICATION mOBILEAPPLICATION) {
        this.mOBILEAPPLICATION = mOBILEAPPLICATION;
    }
    public static class MOBILEAPPLICATION {
        /**
         * Unlike the other request bodies here, the JSON keys are snake_case (access_code,
         * order_id) and match the field names exactly.
         */
        @Expose
        @SerializedName("access_code")
        private String access_code;

        @Expose
        @SerializedName("order_id")
        private String order_id;

        /**
         * Argument order is access_code, then order_id. Both are Strings, so a swap compiles
         * unnoticed.
         */
        public MOBILEAPPLICATION(String access_code, String order_id){
            this.access_code = access_code;
            this.order_id = order_id;
        }
        public String getAccess_code() {
            return access_code;
        }

        public void setAccess_code(String access_code) {
            this.access_code = access_code;
        }

        public String getOrder_id() {
            return order_id;
        }

        public void setOrder_id(String order_id) {
            this.order_id = order_id;
        }
    }
}
