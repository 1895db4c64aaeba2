package com.payment.fullpay.Dto.Response;

import i5.a_2;
import i5.c_2;

public class SummaryBankRes {

    @a_2
    @c_2("MOBILE_APPLICATION")
    private MobileApplication mobileApplication;

    public MobileApplication getMobileApplication() {
        return mobileApplication;
    }

    public void setMobileApplication(MobileApplication mobileApplication) {
        this.mobileApplication = mobileApplication;
    }

    public class MobileApplication {

        @a_2
        @c_2("aeps")
        private Aeps aeps;
        @a_2
        @c_2("currentBalance")
        private Double currentBalance;
        @a_2
        @c_2("matm")
        private Matm matm;
        @a_2
        @c_2("Message")
        private String message;
        @a_2
        @c_2("payout")
        private Payout payout;
        @a_2
        @c_2("response")
        private String response;

        public Aeps getAeps() {
            return aeps;
        }

        public void setAeps(Aeps aeps) {
            this.aeps = aeps;
        }

        public Double getCurrentBalance() {
            return currentBalance;
        }

        public void setCurrentBalance(Double currentBalance) {
            this.currentBalance = currentBalance;
        }

        public Matm getMatm() {
            return matm;
        }

        public void setMatm(Matm matm) {
            this.matm = matm;
        }

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public Payout getPayout() {
            return payout;
        }

        public void setPayout(Payout payout) {
            this.payout = payout;
        }

        public String getResponse() {
            return response;
        }

        public void setResponse(String response) {
            this.response = response;
        }

    }

    public class Payout {

        @a_2
        @c_2("c_commissionAmount")
        private Object cCommissionAmount;
        @a_2
        @c_2("c_transactionAmount")
        private Object cTransactionAmount;
        @a_2
        @c_2("surchargeAmount")
        private Object surchargeAmount;
        @a_2
        @c_2("transactionAmount")
        private Object transactionAmount;

        public Object getSurchargeAmount() {
            return surchargeAmount;
        }

        public void setSurchargeAmount(Object surchargeAmount) {
            this.surchargeAmount = surchargeAmount;
        }

        public Object getTransactionAmount() {
            return transactionAmount;
        }

        public void setTransactionAmount(Object transactionAmount) {
            this.transactionAmount = transactionAmount;
        }

        public Object getcCommissionAmount() {
            return cCommissionAmount;
        }

        public void setcCommissionAmount(Object cCommissionAmount) {
            this.cCommissionAmount = cCommissionAmount;
        }

        public Object getcTransactionAmount() {
            return cTransactionAmount;
        }

        public void setcTransactionAmount(Object cTransactionAmount) {
            this.cTransactionAmount = cTransactionAmount;
        }

    }
    public class Matm {

        @a_2
        @c_2("c_commissionAmount")
        private Object cCommissionAmount;
        @a_2
        @c_2("c_transactionAmount")
        private Object cTransactionAmount;
        @a_2
        @c_2("commissionAmount")
        private Object commissionAmount;
        @a_2
        @c_2("transactionAmount")
        private Object transactionAmount;

        public Object getCommissionAmount() {
            return commissionAmount;
        }

        public void setCommissionAmount(Object commissionAmount) {
            this.commissionAmount = commissionAmount;
        }

        public Object getTransactionAmount() {
            return transactionAmount;
        }

        public void setTransactionAmount(Object transactionAmount) {
            this.transactionAmount = transactionAmount;
        }

        public Object getcCommissionAmount() {
            return cCommissionAmount;
        }

        public void setcCommissionAmount(Object cCommissionAmount) {
            this.cCommissionAmount = cCommissionAmount;
        }

        public Object getcTransactionAmount() {
            return cTransactionAmount;
        }

        public void setcTransactionAmount(Object cTransactionAmount) {
            this.cTransactionAmount = cTransactionAmount;
        }

    }

    public class Aeps {

        @a_2
        @c_2("c_commissionAmount")
        private String cCommissionAmount;
        @a_2
        @c_2("c_transactionAmount")
        private String cTransactionAmount;
        @a_2
        @c_2("commissionAmount")
        private String commissionAmount;
        @a_2
        @c_2("transactionAmount")
        private String transactionAmount;

        public String getCommissionAmount() {
            return commissionAmount;
        }

        public void setCommissionAmount(String commissionAmount) {
            this.commissionAmount = commissionAmount;
        }

        public String getTransactionAmount() {
            return transactionAmount;
        }

        public void setTransactionAmount(String transactionAmount) {
            this.transactionAmount = transactionAmount;
        }

        public String getcCommissionAmount() {
            return cCommissionAmount;
        }

        public void setcCommissionAmount(String cCommissionAmount) {
            this.cCommissionAmount = cCommissionAmount;
        }

        public String getcTransactionAmount() {
            return cTransactionAmount;
        }

        public void setcTransactionAmount(String cTransactionAmount) {
            this.cTransactionAmount = cTransactionAmount;
        }

    }

}
