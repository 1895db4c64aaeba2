package com.payment.fullpay.Dto.Request;

public class cash_withdraw_req {
}
