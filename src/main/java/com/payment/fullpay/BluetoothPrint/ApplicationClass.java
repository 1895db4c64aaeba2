/*
 * Initializes the Printooth printer library with the application context when the application is
 * created.
 */
package com.payment.fullpay.BluetoothPrint;

import android.app.Application;

import com.mazenrashed.printooth.Printooth;

public class ApplicationClass extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        Printooth.INSTANCE.init(this);
    }
}
