/*
 * Helpers for a drawn view: captureView renders it into a bitmap, which shareBitmap can share and
 * printBitmap can print. printBitmap prints at once on a paired printer; otherwise it opens
 * Printooth's scanning screen and prints once that returns success.
 */
package imaging;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import androidx.activity.ComponentActivity;
import androidx.activity.result.contract.ActivityResultContracts;

import com.mazenrashed.printooth.Printooth;
import com.mazenrashed.printooth.data.printable.ImagePrintable;
import com.mazenrashed.printooth.data.printable.Printable;
import com.mazenrashed.printooth.ui.ScanningActivity;

import java.io.IOException;
import java.util.ArrayList;

import app.ui.AppUtils;

public class BitmapUtils {

    public static Bitmap captureView(View view) {
        // The view must already be laid out, because a width or height of 0 makes createBitmap
        // throw IllegalArgumentException.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        view.draw(canvas);
        return bitmap;
    }

    public static void shareBitmap(Context context, Bitmap bitmap) {
        try {
            // The bitmap is first saved to the cache, then shared with fixed text; an IOException
            // is only printed.
            AppUtils.shareImage(context, AppUtils.saveBitmapToCache(context, bitmap), "I have completed a transaction!");
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /** Prints the bitmap on the paired Bluetooth printer, as the receipts print (Printooth); with none paired, after the scan pairs one. */
    public static void printBitmap(Context context, Bitmap bitmap) {
        // The list holds a single image, so the whole receipt is just this bitmap.
        ArrayList<Printable> receipt = new ArrayList<>();
        receipt.add(new ImagePrintable.Builder(bitmap).build());
        Printooth.INSTANCE.init(context);
        if (Printooth.INSTANCE.hasPairedPrinter()) {
            Printooth.INSTANCE.printer().print(receipt);
            return;
        }
        ((ComponentActivity) context).getActivityResultRegistry().register("printer", new ActivityResultContracts.StartActivityForResult(), result -> {
            if (result.getResultCode() == Activity.RESULT_OK) Printooth.INSTANCE.printer().print(receipt);
        }).launch(new Intent(context, ScanningActivity.class));
    }
}
