/*
 * Gson target for a reply whose MOBILE_APPLICATION object carries only response and Message
 * strings; nothing declares a constructor, so fields stay null until deserialized or set.
 */
package com.payment.fullpay.Dto.Response;

import com.google.gson.annotations.SerializedName;

public class signupres_dto {

    /**
     * The field and its type share the name MOBILE_APPLICATION; the annotation, not the field
     * name, fixes the JSON key.
     */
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
        /**
         * Capitalised to mirror the JSON key; setMessage assigns it without this because the
         * parameter differs only in case.
         */
        @SerializedName("Message")
        private String Message;

        public String getMessage() {
            return Message;
        }

        public String getResponse() {
            return response;
        }

        public void setMessage(String message) {
            Message = message;
        }

        public void setResponse(String response) {
            this.response = response;
        }
    }
}
