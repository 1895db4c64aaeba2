package com.payment.fullpay.Dto.Response;

/**
 * Empty class; Gson parsing a reply into it keeps none of its keys.
 */
public class getupdatemobotpres_dto {
}
