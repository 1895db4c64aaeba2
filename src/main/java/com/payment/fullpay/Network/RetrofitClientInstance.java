package com.payment.fullpay.Network;

import android.os.Handler;
import android.os.Looper;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitClientInstance {

    // The one setting for the server's address: the system property fullpay.backend (see README).
    // Answers reach their callbacks on the main thread, as Retrofit does on a device.
    public static final String BASE_URL = System.getProperty("fullpay.backend", "http://127.0.0.1:8181/");

    private static Retrofit retrofit;

    public static Retrofit getRetrofitInstance() {
        if (retrofit == null) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(BASE_URL)
                    .addConverterFactory(GsonConverterFactory.create())
                    .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                    .build();
        }
        return retrofit;
    }

    public static Retrofit getClient() {
        return getRetrofitInstance();
    }

    public static Retrofit getInstance() {
        return getRetrofitInstance();
    }

    public static Retrofit getRetrofit() {
        return getRetrofitInstance();
    }
}
