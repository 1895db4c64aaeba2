/*
 * Loads an image from a content Uri, downsampled so neither side exceeds MAX_SIZE. A bounds-only
 * pass reads the dimensions, and a second pass decodes the pixels at a power-of-two sample size.
 */
package com.selbetix.ubercms_bc_sdk.custom;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import java.io.IOException;
import java.io.InputStream;

public class BitmapScalingUtil {

    private static final int MAX_SIZE = 1024;

    public static Bitmap bitmapFromUri(Context context, Uri uri) throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Only width and height are read here; no pixels are allocated.
        options.inJustDecodeBounds = true;
        InputStream input = context.getContentResolver().openInputStream(uri);
        BitmapFactory.decodeStream(input, null, options);
        // The first stream has been consumed by the bounds pass, so a fresh one is opened below.
        input.close();

        int sampleSize = 1;
        // Doubles until both sides fit: for 3000x2000 it tries 1, then 2 (1500 is still too wide),
        // then 4, giving 750x500.
        while (options.outWidth / sampleSize > MAX_SIZE || options.outHeight / sampleSize > MAX_SIZE) {
            sampleSize *= 2;
        }

        options = new BitmapFactory.Options();
        options.inSampleSize = sampleSize;
        input = context.getContentResolver().openInputStream(uri);
        Bitmap bitmap = BitmapFactory.decodeStream(input, null, options);
        input.close();
        return bitmap;
    }
}
