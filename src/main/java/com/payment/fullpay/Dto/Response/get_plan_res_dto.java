/*
 * Binds the Gson reply that lists recharge plans. MOBILE_APPLICATION holds status, message, a
 * Float balance and a result list of Result rows, each with an id, amount, talktime, validity and
 * two descriptions as Strings. The wrapper can be built directly from a payload, and Result rows
 * from their six values, so code can assemble the same shape that parsing produces.
 */
package com.payment.fullpay.Dto.Response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class get_plan_res_dto {
    /**
     * Sole constructor, so a caller must pass the payload. Gson, lacking a no-argument
     * constructor, allocates the object without calling it.
     */
    public get_plan_res_dto(MOBILEAPPLICATION mOBILEAPPLICATION) {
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
         * Read from the "result" key, whereas get_dthplan_res_dto reads its plan list from
         * "records". Left null if the key is absent.
         */
        @Expose
        @SerializedName("result")
        private List<get_plan_res_dto.Result> result=null;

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

        public List<get_plan_res_dto.Result> getResult() {
            return result;
        }

        public void setResult(List<get_plan_res_dto.Result> result) {
            this.result = result;
        }

    }
    /**
     * Inner class of get_plan_res_dto, so rows made in code need an outer instance, as in
     * plans.new Result(...).
     */
    public class Result{
        @Expose
        @SerializedName("id")
        private String id;
        /**
         * The price arrives under "recharge_amount" as text, so sorting plans by price needs
         * parsing: as Strings, "99" sorts after "149".
         */
        @Expose
        @SerializedName("recharge_amount")
        private String rechargeAmount;
        @Expose
        @SerializedName("recharge_talktime")
        private String rechargeTalktime;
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
         * Arguments run id, amount, talktime, validity, short description, description. For
         * example, new Result("3", "199", "t", "v", "s", "d") stores "199" as rechargeAmount. The
         * amount is second here but third in get_dthplan_res_dto.Result, so mixing up the two
         * classes' calls silently misplaces values.
         */
        public Result(String id, String rechargeAmount, String rechargeTalktime, String rechargeValidity, String rechargeShortDescription, String rechargeDescription) {
            this.id = id;
            this.rechargeAmount = rechargeAmount;
            this.rechargeTalktime = rechargeTalktime;
            this.rechargeValidity = rechargeValidity;
            this.rechargeShortDescription = rechargeShortDescription;
            this.rechargeDescription = rechargeDescription;
        }

        public String getId() {
            return id;
        }

        public String getRechargeAmount() {
            return rechargeAmount;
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

        public void setId(String id) {
            this.id = id;
        }

        public void setRechargeAmount(String rechargeAmount) {
            this.rechargeAmount = rechargeAmount;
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

    }
}
