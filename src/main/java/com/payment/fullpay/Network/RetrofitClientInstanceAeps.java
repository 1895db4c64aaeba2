package com.payment.fullpay.Network;

import retrofit2.Retrofit;

// The AEPS screens' client: the same server, so the same Retrofit as RetrofitClientInstance.
public class RetrofitClientInstanceAeps {

    public static Retrofit getRetrofitInstance() {
        return RetrofitClientInstance.getRetrofitInstance();
    }

    public static Retrofit getClient() {
        return getRetrofitInstance();
    }

    public static Retrofit getInstance() {
        return getRetrofitInstance();
    }
}
