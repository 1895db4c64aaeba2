/*
 * Static Android helpers for UI code: Base64 text encoding, saving a bitmap as a JPEG in the
 * cache, reading the Android ID, hiding the soft keyboard, checking numbers and the network, and
 * sharing an image. The only shared state is dateFormat, which names the cached files.
 * saveBitmapToCache and shareImage work as a pair: the File returned by the first can be passed to
 * the second.
 */
package app.ui;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.util.Base64;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;

public class AppUtils {

    public static final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyymmddhhmmss", Locale.getDefault());

    public static String encodeBase64(String data) {
        String base64Data = null;
        try {
            // getBytes uses the platform default charset. Any exception, such as one from a null
            // argument, leaves base64Data null.
            base64Data = new String(Base64.encode(data.getBytes(), Base64.DEFAULT));
        } catch (Exception ignored) {
        }
        // Base64.DEFAULT breaks long output into lines, so newlines are removed to give one line.
        // A failed encode returns "" instead of null, and "abc" gives "YWJj".
        return base64Data != null ? base64Data.replaceAll("\n", "") : "";
    }

    public static File saveBitmapToCache(Context ctx, Bitmap image) throws IOException {
        Objects.requireNonNull(ctx, "Context must not be null.");
        File parent = ctx.getExternalCacheDir();
        // Uses the external cache when there is one, and falls back to internal cache storage when
        // getExternalCacheDir returns null.
        if (parent == null) parent = ctx.getCacheDir();
        File appDir = new File(parent.getAbsolutePath() + "/zm");
        if (!appDir.exists()) {
            // The result of mkdirs is not checked. If the folder can't be made, the write below
            // throws IOException.
            appDir.mkdirs();
        }
        // The name comes only from the formatted current time, so two saves that format to the
        // same string write to the same file.
        File imageFile = new File(appDir, "" + dateFormat.format(new Date()) + ".jpg");
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // Compresses the image at the highest JPEG quality into memory first, then writes the
        // bytes out in one go.
        image.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
        FileOutputStream outputStream = new FileOutputStream(imageFile);
        outputStream.write(bytes.toByteArray());
        outputStream.flush();
        outputStream.close();
        return imageFile;
    }

    public static String getAndroidId(Context ctx) {
        return Settings.Secure.getString(ctx.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public static void hideKeyboard(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        // The window token comes from the focused view, so nothing happens when no view has focus.
        if (activity.getCurrentFocus() != null) {
            imm.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), 0);
        }
    }

    public static boolean isNumber(String value) {
        try {
            // Accepts anything Float.parseFloat accepts, including "1e3", "NaN" and text with
            // spaces around it. A null value throws NullPointerException, which is not caught
            // here.
            Float.parseFloat(value);
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Returns true whenever an active network is reported, without checking that it is
        // connected.
        return connectivityManager.getActiveNetworkInfo() != null;
    }

    public static void shareImage(Context c, File file, String shareMsg) {
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // The authority is the package name plus ".provider", and it has to match a
            // FileProvider declared under that name, or getUriForFile throws.
            uri = FileProvider.getUriForFile(
                    c,
                    c.getPackageName() + ".provider",
                    file);
        } else {
            // On older releases a plain file URI is used, so no provider is needed.
            uri = Uri.fromFile(file);
        }

        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.putExtra(Intent.EXTRA_TEXT, shareMsg);
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        // Lets the app that receives the share read the content URI without holding storage
        // permission of its own.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.setType("image/jpeg");

        try {
            c.startActivity(Intent.createChooser(intent, "Share file"));
        } catch (ActivityNotFoundException err) {
            Toast.makeText(c, "No app found", Toast.LENGTH_SHORT).show();
        }
    }
}
