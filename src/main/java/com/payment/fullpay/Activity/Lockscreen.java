/*
 * Gates entry to the app behind a fingerprint check when the stored isLocked preference is yes. On
 * every resume, onResume reads that preference. If it is absent or has any other value, control
 * goes straight to SplashActivity, carrying a notification marker, and this screen finishes. If it
 * is yes, the device is checked for a sensor, the permission, enrolled fingerprints and a secure
 * lock screen. Only then does createKey build a key-store key and initCipher bind a cipher to it,
 * and FingerprintCallback receives that cipher to start authentication. createKey must run before
 * initCipher because it assigns the keyStore field.
 */
package com.payment.fullpay.Activity;

import android.Manifest;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Build;
import android.os.Bundle;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyPermanentlyInvalidatedException;
import android.security.keystore.KeyProperties;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.payment.fullpay.R;

import java.io.IOException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;

import app.ui.FingerprintCallback;
import app.ui.FontUtils;

public class Lockscreen extends AppCompatActivity {

    TextView firstText, secondText, thirdText;
    SharedPreferences prefs;

    /**
     * Static flag set to true when the lock screen is opened with a noti extra. It is shared by
     * every instance, and nothing here sets it back to false.
     */
    public static Boolean fromNotification = Boolean.FALSE;
    /**
     * Assigned only by createKey; initCipher loads from it, so createKey has to run first.
     */
    private KeyStore keyStore;
    /**
     * Built by initCipher and wrapped in the CryptoObject that is handed to fingerprint
     * authentication.
     */
    private Cipher cipher;

    /**
     * Creates an AES/CBC/PKCS7 cipher and initializes it for encryption with the key stored under
     * the alias androidHive. It returns false only when the key store reports the key as
     * permanently invalidated, which Android does for user-authentication keys after changes such
     * as a new fingerprint enrollment. Every other key-store, load or key failure is rethrown as a
     * RuntimeException.
     */
    public boolean initCipher() {
        try {
            cipher = Cipher.getInstance(KeyProperties.KEY_ALGORITHM_AES + "/"
                    + KeyProperties.BLOCK_MODE_CBC + "/"
                    + KeyProperties.ENCRYPTION_PADDING_PKCS7);

        } catch (NoSuchAlgorithmException |
                NoSuchPaddingException e) {
            throw new RuntimeException("Failed to get Cipher", e);
        }

        try {
            keyStore.load(null);
            SecretKey key = (SecretKey) keyStore.getKey("androidHive",
                    null);
            // Encrypt mode is given no IV, so the provider creates one. Because the key requires
            // user authentication, the cipher is only usable once the fingerprint check succeeds.
            cipher.init(Cipher.ENCRYPT_MODE, key);
            return true;
        } catch (KeyPermanentlyInvalidatedException e) {
            return false;
        } catch (KeyStoreException | CertificateException
                | UnrecoverableKeyException | IOException
                | NoSuchAlgorithmException | InvalidKeyException e) {
            throw new RuntimeException("Failed to init Cipher", e);
        }
    }


    protected void createKey() {
        // Generate the AES key in the Android key store that backs the fingerprint cipher.
        try {
            keyStore = KeyStore.getInstance("AndroidKeyStore");
        } catch (Exception e) {
            e.printStackTrace();
        }

        KeyGenerator keyGenerator;
        try {
            keyGenerator = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES,
                    "AndroidKeyStore");
        } catch (NoSuchAlgorithmException |
                NoSuchProviderException e) {
            throw new RuntimeException("Failed to get KeyGenerator instance", e);
        }

        try {
            keyStore.load(null);
            // The spec allows encrypt and decrypt with CBC and PKCS7, which matches the
            // transformation initCipher requests; a mismatch in mode or padding would make
            // cipher.init fail.
            keyGenerator.init(new
                    KeyGenParameterSpec.Builder("androidHive",
                    KeyProperties.PURPOSE_ENCRYPT |
                            KeyProperties.PURPOSE_DECRYPT)
                    .setBlockModes(KeyProperties.BLOCK_MODE_CBC)
                    .setUserAuthenticationRequired(true)
                    .setEncryptionPaddings(
                            KeyProperties.ENCRYPTION_PADDING_PKCS7)
                    .build());
            // onResume calls this on every locked resume, so a fresh key is generated under the
            // same alias each time, replacing the previous one.
            keyGenerator.generateKey();
        } catch (NoSuchAlgorithmException |
                InvalidAlgorithmParameterException
                | CertificateException | IOException exc) {
            throw new RuntimeException(exc);
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lockscreen);
        FontUtils.applyFont(this, "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");

        // onCreate only binds the three labels; all lock checks live in onResume, so they run
        // again whenever the activity returns to the foreground.
        firstText = (TextView) findViewById(R.id.tv1);
        secondText = (TextView) findViewById(R.id.tv2);
        thirdText = (TextView) findViewById(R.id.tv3);

    }

    @Override
    protected void onResume() {
        super.onResume();

        FontUtils.applyFont(this, "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");

        // Reads the lock setting from the Mypreference file. A null result means it was never
        // stored, and it is routed the same way as a value other than yes.
        prefs = getApplicationContext().getSharedPreferences("Mypreference", MODE_PRIVATE);
        String isLocked = prefs.getString("isLocked", null);


        if (isLocked != null) {
            // contentEquals is case-sensitive, so only the exact lowercase string yes enables the
            // fingerprint path.
            if (isLocked.contentEquals("yes")) {

                // FingerprintManager exists from API 23. On older releases this whole branch is
                // skipped, and the screen stays open with neither authentication nor a redirect.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

                    // Initializing both Android Keyguard Manager and Fingerprint Manager
                    KeyguardManager keyguardManager = (KeyguardManager) getSystemService(KEYGUARD_SERVICE);
                    FingerprintManager fingerprintManager = (FingerprintManager) getSystemService(Context.FINGERPRINT_SERVICE);


                    if (!fingerprintManager.isHardwareDetected()) {
                        // If a finger print sensor is not detected in the device, it returns a message saying ‘Your Device does not have a Fingerprint Sensor’.
                        Toast.makeText(getApplicationContext(), "Your Device does not have a Fingerprint Sensor", Toast.LENGTH_SHORT).show();

                    } else {

                        // If the Users hasn’t yet granted the permission to use finger print in this application, it returns a message asking to grant the permission to use the Fingerprint.
                        if (ContextCompat.checkSelfPermission(this,
                                Manifest.permission.USE_FINGERPRINT) != PackageManager.PERMISSION_GRANTED) {
                            Toast.makeText(getApplicationContext(), "Fingerprint authentication permission not enabled", Toast.LENGTH_SHORT).show();

                        } else {

                            // If At least one finger print should registered in the device and in settings it returns a message please register your finger print.
                            if (!fingerprintManager.hasEnrolledFingerprints()) {
                                Toast.makeText(getApplicationContext(), "Register at least one fingerprint in Settings", Toast.LENGTH_SHORT).show();
                            } else {

                                // If Lockscreen is not secured with password or finger print, it returns a message saying please enable lock screen security in Settings
                                if (!keyguardManager.isKeyguardSecure()) {
                                    Toast.makeText(getApplicationContext(), "Lock screen security not enabled in Settings", Toast.LENGTH_SHORT).show();
                                } else {

                                    // All checks passed: create the key and start fingerprint authentication.

                                    createKey();

                                    // If the key was invalidated, initCipher returns false and
                                    // nothing else happens, so the user stays on this screen with
                                    // no prompt.
                                    if (initCipher()) {

                                        // All three branches start authentication the same way.
                                        // The extras only decide whether fromNotification is
                                        // raised first, and a noti key with any value counts.
                                        Bundle bundle = getIntent().getExtras();

                                        if (bundle != null) {
                                            if (bundle.containsKey("noti")) {
                                                fromNotification = true;
                                                FingerprintManager.CryptoObject cryptoObject = new FingerprintManager.CryptoObject(cipher);
                                                // A new CryptoObject and callback are made on each
                                                // resume, so each resume starts a separate
                                                // authentication request.
                                                FingerprintCallback helper = new FingerprintCallback(this);
                                                helper.startAuthentication(fingerprintManager, cryptoObject);

                                            } else {
                                                FingerprintManager.CryptoObject cryptoObject = new FingerprintManager.CryptoObject(cipher);
                                                FingerprintCallback helper = new FingerprintCallback(this);
                                                helper.startAuthentication(fingerprintManager, cryptoObject);
                                            }

                                        } else {
                                            FingerprintManager.CryptoObject cryptoObject = new FingerprintManager.CryptoObject(cipher);
                                            FingerprintCallback helper = new FingerprintCallback(this);
                                            helper.startAuthentication(fingerprintManager, cryptoObject);
                                        }
                                    }

                                }

                            }

                        }

                    }

                }


            } else {

                // Unlocked path: every branch targets SplashActivity, and only a noti key in the
                // extras adds a noti extra with the value notification.
                Intent intent;

                Bundle bundle = getIntent().getExtras();

                if (bundle == null) {

                    intent = new Intent(getApplicationContext(), SplashActivity.class);

                } else {
                    if (bundle.containsKey("noti")) {
                        intent = new Intent(getApplicationContext(), SplashActivity.class);
                        intent.putExtra("noti", "notification");

                    } else {
                        intent = new Intent(getApplicationContext(), SplashActivity.class);
                    }

                }

                startActivity(intent);
                // finish removes the lock screen, so Back from the splash screen does not land
                // here.
                finish();

            }

        } else {
            // Same routing as the branch for a value other than yes: a missing isLocked value is
            // treated as unlocked.
            Intent intent;
            Bundle bundle = getIntent().getExtras();
            if (bundle == null) {

                intent = new Intent(getApplicationContext(), SplashActivity.class);

            } else {
                if (bundle.containsKey("noti")) {
                    intent = new Intent(getApplicationContext(), SplashActivity.class);
                    intent.putExtra("noti", "notification");

                } else {
                    intent = new Intent(getApplicationContext(), SplashActivity.class);
                }

            }
            startActivity(intent);
            finish();
        }

    }
}
