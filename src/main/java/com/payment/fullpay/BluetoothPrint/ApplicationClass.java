package com.payment.fullpay.BluetoothPrint;

import android.app.Application;

import l6.a_2;

public class ApplicationClass extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        a_2.a.c(this);
    }
}
