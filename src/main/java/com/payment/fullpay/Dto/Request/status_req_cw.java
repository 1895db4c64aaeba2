/*
 * Produces the same JSON as status_req, because it adds no fields and Gson also writes inherited
 * ones.
 */
package com.payment.fullpay.Dto.Request;

public class status_req_cw extends status_req {

    public status_req_cw(MobileApplication mobileApplication) {
        super(mobileApplication);
    }
}
