package com.payment.fullpay.Dto.Response;

/**
 * No fields, so any reply parsed into this type yields an empty object.
 */
public class getupdatemobres_dto {
}
