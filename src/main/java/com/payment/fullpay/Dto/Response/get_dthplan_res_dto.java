/*
 * Binds the Gson reply that lists DTH plans. MOBILE_APPLICATION gives status, message and a Float
 * balance, and its result list, read from the "records" key, holds Result rows with id, talktime,
 * value, validity and two descriptions. The outer class has only a constructor taking the payload,
 * and Result offers both an empty and a full constructor, so plans can be built in code as well as
 * parsed.
 */
package com.payment.fullpay.Dto.Response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class get_dthplan_res_dto {

    /**
     * The only constructor, so code creating this wrapper must supply the payload. Gson, finding
     * no no-argument constructor, allocates the object without running this one.
     */
    public get_dthplan_res_dto(MOBILEAPPLICATION mOBILEAPPLICATION) {
        this.mOBILEAPPLICATION = mOBILEAPPLICATION;
    }

    @Expose
    @SerializedName("MOBILE_APPLICATION")
    private MOBILEAPPLICATION mOBILEAPPLICATION;

    public MOBILEAPPLICATION getMOBILEAPPLICATION() {
        return mOBILEAPPLICATION;
    }

    public void setMOBILEAPPLICATION(MOBILEAPPLICATION mOBILEAPPLICATION) {
        this.mOBILEAPPLICATION = mOBILEAPPLICATION;
    }

    public class MOBILEAPPLICATION{
        @Expose
        @SerializedName("response")
        private String response;
        @Expose
        @SerializedName("currentBalance")
        private Float currentBalance;
        @Expose
        @SerializedName("Message")
        private String message;

        /**
         * The field is named result but the JSON key is "records". Renaming the field is harmless,
         * but changing the annotation changes which key is read. Null if the key is missing.
         */
        @Expose
        @SerializedName("records")
        private List<Result> result=null;

        public String getResponse() {
            return response;
        }

        public Float getCurrentBalance() {
            return currentBalance;
        }

        public String getMessage() {
            return message;
        }

        public void setResponse(String response) {
            this.response = response;
        }

        public void setCurrentBalance(Float currentBalance) {
            this.currentBalance = currentBalance;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public List<Result> getResult() {
            return result;
        }

        public void setResult(List<Result> result) {
            this.result = result;
        }
    }
    /**
     * Inner class of the outer DTO, not of MOBILEAPPLICATION, so hand-built rows need a
     * get_dthplan_res_dto instance: outer.new Result(...).
     */
    public class Result{
        @Expose
        @SerializedName("id")
        private String id;
        @Expose
        @SerializedName("recharge_talktime")
        private String rechargeTalktime;
        /**
         * The plan price arrives under "recharge_value", unlike the "recharge_amount" key read by
         * get_plan_res_dto.Result. The field keeps the underscore name, so its accessors are
         * getRecharge_value and setRecharge_value.
         */
        @Expose
        @SerializedName("recharge_value")
        private String recharge_value;
        @Expose
        @SerializedName("recharge_validity")
        private String rechargeValidity;
        @Expose
        @SerializedName("recharge_short_description")
        private String rechargeShortDescription;
        @Expose
        @SerializedName("recharge_description")
        private String rechargeDescription;

        public Result() {
        }

        /**
         * Argument order is id, talktime, value, validity, short description, description. For
         * example, new Result("7", "t", "299", "v", "s", "d") sets recharge_value to "299". The
         * value is third here, whereas get_plan_res_dto.Result takes its amount second.
         */
        public Result(String id, String rechargeTalktime,String rechargeValue, String rechargeValidity, String rechargeShortDescription, String rechargeDescription) {
            this.id = id;
            this.rechargeTalktime = rechargeTalktime;
            this.recharge_value = rechargeValue;
            this.rechargeValidity = rechargeValidity;
            this.rechargeShortDescription = rechargeShortDescription;
            this.rechargeDescription = rechargeDescription;
        }

        public String getId() {
            return id;
        }

        public String getRechargeDescription() {
            return rechargeDescription;
        }

        public String getRechargeShortDescription() {
            return rechargeShortDescription;
        }

        public String getRechargeTalktime() {
            return rechargeTalktime;
        }

        public String getRechargeValidity() {
            return rechargeValidity;
        }

        public String getRecharge_value() {
            return recharge_value;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setRechargeDescription(String rechargeDescription) {
            this.rechargeDescription = rechargeDescription;
        }

        public void setRechargeShortDescription(String rechargeShortDescription) {
            this.rechargeShortDescription = rechargeShortDescription;
        }

        public void setRechargeTalktime(String rechargeTalktime) {
            this.rechargeTalktime = rechargeTalktime;
        }

        public void setRechargeValidity(String rechargeValidity) {
            this.rechargeValidity = rechargeValidity;
        }

        public void setRecharge_value(String recharge_value) {
            this.recharge_value = recharge_value;
        }

    }
}
