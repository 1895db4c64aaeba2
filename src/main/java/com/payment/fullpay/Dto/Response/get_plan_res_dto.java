package com.payment.fullpay.Dto.Response;

import i5.a_2;
import i5.c_2;

import java.util.List;

public class get_plan_res_dto {
    public get_plan_res_dto(MOBILEAPPLICATION mOBILEAPPLICATION) {
        this.mOBILEAPPLICATION = mOBILEAPPLICATION;
    }

    @a_2
    @c_2("MOBILE_APPLICATION")
    private MOBILEAPPLICATION mOBILEAPPLICATION;

    public MOBILEAPPLICATION getMOBILEAPPLICATION() {
        return mOBILEAPPLICATION;
    }

    public void setMOBILEAPPLICATION(MOBILEAPPLICATION mOBILEAPPLICATION) {
        this.mOBILEAPPLICATION = mOBILEAPPLICATION;
    }

    public class MOBILEAPPLICATION{
        @a_2
        @c_2("response")
        private String response;
        @a_2
        @c_2("currentBalance")
        private Float currentBalance;
        @a_2
        @c_2("Message")
        private String message;

        @a_2
        @c_2("result")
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
    public class Result{
        @a_2
        @c_2("id")
        private String id;
        @a_2
        @c_2("recharge_amount")
        private String rechargeAmount;
        @a_2
        @c_2("recharge_talktime")
        private String rechargeTalktime;
        @a_2
        @c_2("recharge_validity")
        private String rechargeValidity;
        @a_2
        @c_2("recharge_short_description")
        private String rechargeShortDescription;
        @a_2
        @c_2("recharge_description")
        private String rechargeDescription;

        public Result() {
        }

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
