/*
 * Declares an empty Activity with no layout or behaviour of its own.
 */
package com.payment.fullpay;

import android.app.Activity;

public class PrintActivity extends Activity {}
