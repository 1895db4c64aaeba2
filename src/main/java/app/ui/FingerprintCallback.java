/*
 * Runs one fingerprint scan. startAuthentication checks the fingerprint permission and, if it is
 * granted, registers this object as the callback; the system then reports results through the
 * overridden methods. Every outcome goes through showResult, which shows a toast. Only on success
 * does it also open SplashActivity, adding a "noti" extra when Lockscreen.fromNotification is set.
 */
package app.ui;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.fingerprint.FingerprintManager;
import android.os.CancellationSignal;
import android.widget.Toast;

import com.payment.fullpay.Activity.Lockscreen;
import com.payment.fullpay.Activity.SplashActivity;

public class FingerprintCallback extends FingerprintManager.AuthenticationCallback {

    private final Context context;

    public FingerprintCallback(Context context) {
        this.context = context;
    }

    public void startAuthentication(FingerprintManager fingerprintManager, FingerprintManager.CryptoObject cryptoObject) {
        CancellationSignal cancellationSignal = new CancellationSignal();

        // Without the permission it returns silently, so no scan starts and no callback fires.
        if (androidx.core.content.ContextCompat.checkSelfPermission(context, Manifest.permission.USE_FINGERPRINT) != PackageManager.PERMISSION_GRANTED)
            return;

        // With flags 0 and a null handler, the callbacks are delivered on the main looper.
        fingerprintManager.authenticate(cryptoObject, cancellationSignal, 0, this, null);
    }

    @Override
    public void onAuthenticationError(int errMsgId, CharSequence errString) {
        showResult("Fingerprint Authentication error\n" + errString, false);
    }

    @Override
    public void onAuthenticationFailed() {
        // A finger that is not recognised only shows a toast. The system keeps scanning, so
        // success can still follow.
        showResult("Fingerprint Authentication failed.", false);
    }

    @Override
    public void onAuthenticationHelp(int helpMsgId, CharSequence helpString) {
        showResult("Fingerprint Authentication help\n" + helpString, false);
    }

    @Override
    public void onAuthenticationSucceeded(FingerprintManager.AuthenticationResult result) {
        showResult("Fingerprint Authentication succeeded.", true);

    }

    public void showResult(String message, Boolean result) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();

        if (result) {

            Intent intent;
            // Read when the scan succeeds, so its value at that moment decides whether the extra
            // is added. Both branches open the same activity.
            if (!Lockscreen.fromNotification)
                intent = new Intent(context, SplashActivity.class);
            else {
                intent = new Intent(context, SplashActivity.class);
                intent.putExtra("noti", "notification");
            }
            context.startActivity(intent);
        }
    }

}
