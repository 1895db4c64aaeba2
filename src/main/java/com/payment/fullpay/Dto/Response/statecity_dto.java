/*
 * Gson model for a reply under MOBILE_APPLICATION that bundles status text, State and City lists,
 * and several contact and configuration strings. State and City are inner classes of the outer
 * type, and the two lists are joined only by the stateId string each City repeats; nothing here
 * checks that a City's stateId matches any State. Lists are stored and returned by reference, so
 * changes made through a list from getState or getCity alter the DTO itself.
 */
package com.payment.fullpay.Dto.Response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class statecity_dto {

    @SerializedName("MOBILE_APPLICATION")
    private MOBILE_APPLICATION MOBILE_APPLICATION;

    public MOBILE_APPLICATION getMOBILE_APPLICATION() {
        return MOBILE_APPLICATION;
    }

    public void setMOBILE_APPLICATION(MOBILE_APPLICATION MOBILE_APPLICATION) {
        this.MOBILE_APPLICATION = MOBILE_APPLICATION;
    }

    public class MOBILE_APPLICATION {

        @SerializedName("response")
        private String response;
        @SerializedName("Message")
        private String Message;
        /**
         * The JSON key popup lands in a field named image, read via getImage; the field can be
         * renamed but the annotation value must stay popup. No setter exists for it, so only
         * deserialization fills it.
         */
        @SerializedName("popup")
        private String image;
        /**
         * Element types name the outer class's inner State; the accessors use the short name
         * State, which resolves to the same type.
         */
        @SerializedName("state")
        private List<statecity_dto.State> state;
        @SerializedName("city")
        private List<statecity_dto.City> city;

        @SerializedName("phoneNumber")
        private String phoneNumber;

        /**
         * Has a getter but no setter, so only deserialization writes it.
         */
        @SerializedName("companyName")
        private String companyName;

        @SerializedName("salesPersonEmail")
        private String salesPersonEmail;

        @SerializedName("custSupportEmail")
        private String custSupportEmail;

        @SerializedName("custSupportMobile")
        private String custSupportMobile;

        /**
         * Kept as raw text; any flag meaning must be parsed by the reader.
         */
        @SerializedName("appwithoutLogin")
        private String appwithoutLogin;



        public String getAppwithoutLogin() {
            return appwithoutLogin;
        }

        public List<City> getCity() {
            return city;
        }

        public String getCompanyName() {
            return companyName;
        }

        public String getCustSupportEmail() {
            return custSupportEmail;
        }

        public String getCustSupportMobile() {
            return custSupportMobile;
        }

        public String getImage() {
            return image;
        }

        public String getMessage() {
            return Message;
        }

        public String getPhoneNumber() {
            return phoneNumber;
        }

        public String getResponse() {
            return response;
        }

        public String getSalesPersonEmail() {
            return salesPersonEmail;
        }

        public List<State> getState() {
            return state;
        }

        public void setAppwithoutLogin(String appwithoutLogin) {
            this.appwithoutLogin = appwithoutLogin;
        }

        public void setCity(List<City> city) {
            this.city = city;
        }

        public void setCustSupportEmail(String custSupportEmail) {
            this.custSupportEmail = custSupportEmail;
        }

        public void setCustSupportMobile(String custSupportMobile) {
            this.custSupportMobile = custSupportMobile;
        }

        public void setMessage(String message) {
            Message = message;
        }

        public void setPhoneNumber(String phoneNumber) {
            this.phoneNumber = phoneNumber;
        }

        public void setResponse(String response) {
            this.response = response;
        }

        public void setSalesPersonEmail(String salesPersonEmail) {
            this.salesPersonEmail = salesPersonEmail;
        }

        public void setState(List<State> state) {
            this.state = state;
        }
    }


    /**
     * Each State pairs a string id with a name; ids are Strings, so compare them with equals, not
     * ==.
     */
    public class State {
        @SerializedName("stateId")
        private String stateId;
        @SerializedName("stateName")
        private String stateName;

        public String getStateId() {
            return stateId;
        }

        public String getStateName() {
            return stateName;
        }

        public void setStateId(String stateId) {
            this.stateId = stateId;
        }

        public void setStateName(String stateName) {
            this.stateName = stateName;
        }
    }
    /**
     * Non-static like State, so building one in code takes an outer instance, as in outer.new
     * City().
     */
    public class City {

        /**
         * Links a City to the State with the same stateId text: a City with stateId "5" matches
         * the State whose stateId is "5", but not one with " 5" or "05".
         */
        @SerializedName("stateId")
        private String stateId;
        @SerializedName("cityId")
        private String cityId;
        @SerializedName("cityName")
        private String cityName;

        public String getCityId() {
            return cityId;
        }

        public String getCityName() {
            return cityName;
        }

        public String getStateId() {
            return stateId;
        }

        public void setCityId(String cityId) {
            this.cityId = cityId;
        }

        public void setCityName(String cityName) {
            this.cityName = cityName;
        }

        public void setStateId(String stateId) {
            this.stateId = stateId;
        }
    }
}
