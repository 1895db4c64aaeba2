package imaging;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import androidx.print.PrintHelper;

import java.io.IOException;

import app.ui.AppUtils;

public class BitmapUtils {

    public static Bitmap captureView(View view) {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        view.draw(canvas);
        return bitmap;
    }

    public static void shareBitmap(Context context, Bitmap bitmap) {
        try {
            AppUtils.shareImage(context, AppUtils.saveBitmapToCache(context, bitmap), "I have completed a transaction!");
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public static void printBitmap(Context context, Bitmap bitmap) {
        PrintHelper printHelper = new PrintHelper(context);
        printHelper.setScaleMode(PrintHelper.SCALE_MODE_FIT);
        printHelper.printBitmap("Receipt", bitmap);
    }
}
