package com.payment.fullpay.BluetoothPrint;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.mazenrashed.printooth.ui.ScanningActivity;
import com.payment.fullpay.R;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;

import o6.b_2;

import r6.i_2;
import r6.j_2;

public class PrintActivity extends AppCompatActivity {

    Button printImagesButton;
    Button unpairButton;
    private i_2 printer = null;
    j_2 printerListener = null;

    // This method converts Bitmap to Byte Array
    public static byte[] bitmapToJpegBytes(Bitmap bitmap) {
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
        return stream.toByteArray();
    }

    private ArrayList<b_2> buildSampleReceipt() {
        ArrayList<b_2> items = new ArrayList<>();

        o6.c_2.a_2 feedLines = new o6.c_2.a_2(new byte[] { 0x1b, 0x64, 0x04 });
        items.add(feedLines.a());

        String text = " Hello User " ;
        o6.d_2.a_2 helloUser = new o6.d_2.a_2()
                .g(text)
                .c(p6.a_2.k.c())
                .f(1);
        items.add(helloUser.a());

        text = " Welcome to Payments !!" ;
        o6.d_2.a_2 receipt = new o6.d_2.a_2()
                .g(text)
                .c(p6.a_2.k.c())
                .f(1);
        items.add(receipt.a());

        return items;
    }

    private void attachPrinterListener() {
        if (printer != null && printerListener == null) {
            printerListener = new j_2() {
                @Override
                public void c() {
                    Toast.makeText(PrintActivity.this.getApplicationContext(), "Connecting with printer", Toast.LENGTH_SHORT).show();
                }

                @Override
                public void e() {

                }

                @Override
                public void d(String errorMessage) {
                    Toast.makeText(PrintActivity.this.getApplicationContext(), "connectionFailed :" + errorMessage, Toast.LENGTH_SHORT).show();
                }

                @Override
                public void a(String message) {
                    Toast.makeText(PrintActivity.this.getApplicationContext(), "onMessage :" + message, Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onError(String errorMessage) {
                    Toast.makeText(PrintActivity.this.getApplicationContext(), "onError :" + errorMessage, Toast.LENGTH_SHORT).show();
                }

                @Override
                public void b() {
                    Toast.makeText(PrintActivity.this.getApplicationContext(), "printingOrderSentSuccessfully", Toast.LENGTH_SHORT).show();
                }
            };
            l6.a_2.a.d().k(printerListener);
        }
    }

    private void updatePairButtonText() {
        l6.a_2 manager = l6.a_2.a;

        if (manager.a() != null) {
            Button button = findViewById(R.id.btnUnpair);
            button.setText(
                    manager.b()
                            ? "Un-pair " + manager.a().b()
                            : "Pair with printer");
        }
    }

    private void handlePrintClick(View view) {
        if (!l6.a_2.a.b()) {
            startActivityForResult(new Intent(this, ScanningActivity.class), 115);
        } else {
            printImage();
        }
    }

    private static void handleUnpairClick(
            View view) {
        l6.a_2.a.e();
    }

    private void printImage() {
        if (printer != null) {

            ArrayList<b_2> items = new ArrayList<>();

            Bitmap bm = BitmapFactory.decodeResource(getApplicationContext().getResources(), R.drawable.bitmap);

            toGrayscale(bm);
            bitmapToJpegBytes(bm);

            b_2 logo = new o6.a_2.a_3(bm)
                    .b(p6.a_2.k.a())
                    .a();
            items.add(logo);
            printer.h(items);
        }
    }

    private void printText() {
        if (printer != null) {
            printer.h(buildSampleReceipt());
        }
    }

    public static Bitmap toGrayscale(Bitmap bmpOriginal)
    {
        final Bitmap grayscaleBitmap = Bitmap.createBitmap(bmpOriginal.getWidth(), bmpOriginal.getHeight(), Bitmap.Config.ARGB_8888);
        final Canvas canvas = new Canvas(grayscaleBitmap);
        final Paint paint = new Paint();
        final ColorMatrix colorMatrix = new ColorMatrix();
        colorMatrix.setSaturation(0);
        final ColorMatrixColorFilter colorMatrixFilter = new ColorMatrixColorFilter(colorMatrix);
        paint.setColorFilter(colorMatrixFilter);
        canvas.drawBitmap(bmpOriginal, 0, 0, paint);
        return grayscaleBitmap;
    }

    @Override
    protected void onActivityResult(
            int requestCode,
            int resultCode,
            Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 115 && resultCode == RESULT_OK) {
            attachPrinterListener();
            printText();
        }
        updatePairButtonText();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_print);

        l6.a_2 manager = l6.a_2.a;

        // load printer, if paired
        if (manager.b()) {
            printer = manager.d();
        }

        // update pair/unpair button
        updatePairButtonText();

        // start observing printer if not started yet
        attachPrinterListener();

        // find all view
        printImagesButton = findViewById(R.id.btnPrintImages);
        unpairButton = findViewById(R.id.btnUnpair);

        // register buttons
        printImagesButton.setOnClickListener(this::handlePrintClick);
        unpairButton.setOnClickListener(PrintActivity::handleUnpairClick);
    }
}
