package com.payment.fullpay.Dto.Request;

public class status_req_cw {
}
