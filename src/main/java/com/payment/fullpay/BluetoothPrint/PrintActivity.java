/*
 * Lets the user pair a Bluetooth printer through the library's scanning screen and then print to
 * it. onCreate loads an already paired printer into the printer field, attaches a toast-showing
 * callback, and wires the two buttons. The print button either opens the scanning screen under
 * request code 115 or prints an image. A successful return from that screen fetches the printer,
 * attaches the callback and prints the sample text receipt. The printer and printerListener fields
 * are the shared state: both print methods do nothing while printer is null.
 */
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

import com.mazenrashed.printooth.Printooth;
import com.mazenrashed.printooth.data.printable.ImagePrintable;
import com.mazenrashed.printooth.data.printable.Printable;
import com.mazenrashed.printooth.data.printable.RawPrintable;
import com.mazenrashed.printooth.data.printable.TextPrintable;
import com.mazenrashed.printooth.data.printer.DefaultPrinter;

import com.mazenrashed.printooth.utilities.Printing;
import com.mazenrashed.printooth.utilities.PrintingCallback;

public class PrintActivity extends AppCompatActivity {

    Button printImagesButton;
    Button unpairButton;
    /**
     * Stays null until a paired printer is known, either at onCreate or after a successful scan
     * result.
     */
    private Printing printer = null;
    /**
     * Non-null once attachPrinterListener has run with a printer present, which stops a second
     * callback from being created.
     */
    PrintingCallback printerListener = null;

    // This method converts Bitmap to Byte Array
    public static byte[] bitmapToJpegBytes(Bitmap bitmap) {
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
        return stream.toByteArray();
    }

    /**
     * Builds the items in the order they print: the raw bytes first, then two text lines, each
     * encoded with the PC1252 character code and followed by one new line.
     */
    private ArrayList<Printable> buildSampleReceipt() {
        ArrayList<Printable> items = new ArrayList<>();

        // Raw printables are passed to the printer as the given bytes, ahead of the text items.
        RawPrintable.Builder feedLines = new RawPrintable.Builder(new byte[] { 0x1b, 0x64, 0x04 });
        items.add(feedLines.build());

        String text = " Hello User " ;
        TextPrintable.Builder helloUser = new TextPrintable.Builder()
                .setText(text)
                .setCharacterCode(DefaultPrinter.Companion.getCHARCODE_PC1252())
                .setNewLinesAfter(1);
        items.add(helloUser.build());

        text = " Welcome to Payments !!" ;
        TextPrintable.Builder receipt = new TextPrintable.Builder()
                .setText(text)
                .setCharacterCode(DefaultPrinter.Companion.getCHARCODE_PC1252())
                .setNewLinesAfter(1);
        items.add(receipt.build());

        return items;
    }

    /**
     * Acts only when a printer is loaded and no callback exists yet, so calling it from both
     * onCreate and onActivityResult creates at most one callback per activity instance.
     */
    private void attachPrinterListener() {
        if (printer != null && printerListener == null) {
            printerListener = new PrintingCallback() {
                @Override
                public void connectingWithPrinter() {
                    // Each callback shows a short toast through the application context, prefixed
                    // with the event name where a message string is supplied.
                    Toast.makeText(PrintActivity.this.getApplicationContext(), "Connecting with printer", Toast.LENGTH_SHORT).show();
                }

                @Override
                public void disconnected() {

                }

                @Override
                public void connectionFailed(String errorMessage) {
                    Toast.makeText(PrintActivity.this.getApplicationContext(), "connectionFailed :" + errorMessage, Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onMessage(String message) {
                    Toast.makeText(PrintActivity.this.getApplicationContext(), "onMessage :" + message, Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onError(String errorMessage) {
                    Toast.makeText(PrintActivity.this.getApplicationContext(), "onError :" + errorMessage, Toast.LENGTH_SHORT).show();
                }

                @Override
                public void printingOrderSentSuccessfully() {
                    Toast.makeText(PrintActivity.this.getApplicationContext(), "printingOrderSentSuccessfully", Toast.LENGTH_SHORT).show();
                }
            };
            // Registers on the object returned by Printooth.INSTANCE.printer() rather than through
            // the printer field.
            Printooth.INSTANCE.printer().setPrintingCallback(printerListener);
        }
    }

    /**
     * Changes the label only when the library returns a paired printer; otherwise the button keeps
     * the text from the layout.
     */
    private void updatePairButtonText() {
        Printooth manager = Printooth.INSTANCE;

        if (manager.getPairedPrinter() != null) {
            Button button = findViewById(R.id.btnUnpair);
            button.setText(
                    manager.hasPairedPrinter()
                            ? "Un-pair " + manager.getPairedPrinter().getName()
                            : "Pair with printer");
        }
    }

    private void handlePrintClick(View view) {
        if (!Printooth.INSTANCE.hasPairedPrinter()) {
            // The request code 115 must match the check in onActivityResult, or a finished scan
            // will not load the printer.
            startActivityForResult(new Intent(this, ScanningActivity.class), 115);
        } else {
            printImage();
        }
    }

    /**
     * Declared static with a View parameter so that it fits the click-listener method reference in
     * onCreate.
     */
    private static void handleUnpairClick(
            View view) {
        Printooth.INSTANCE.removeCurrentPrinter();
    }

    private void printImage() {
        if (printer != null) {

            ArrayList<Printable> items = new ArrayList<>();

            // Decodes the drawable resource into a new bitmap, which is then sent as a single
            // centre-aligned image item.
            Bitmap bm = BitmapFactory.decodeResource(getApplicationContext().getResources(), R.drawable.bitmap);

            toGrayscale(bm);
            bitmapToJpegBytes(bm);

            Printable logo = new ImagePrintable.Builder(bm)
                    .setAlignment(DefaultPrinter.Companion.getALIGNMENT_CENTER())
                    .build();
            items.add(logo);
            printer.print(items);
        }
    }

    private void printText() {
        if (printer != null) {
            printer.print(buildSampleReceipt());
        }
    }

    /**
     * Draws the source onto a new ARGB_8888 bitmap of the same size through a colour matrix with
     * saturation 0, which strips the colour from each pixel. The source bitmap is left unchanged
     * and the new bitmap is returned.
     */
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
        // Any other request code or result, such as a cancelled scan, skips printing and only
        // refreshes the button label.
        if (requestCode == 115 && resultCode == RESULT_OK) {
            printer = Printooth.INSTANCE.printer();
            // Must follow the assignment above, because attachPrinterListener does nothing while
            // printer is null.
            attachPrinterListener();
            printText();
        }
        updatePairButtonText();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_print);

        Printooth manager = Printooth.INSTANCE;

        // load printer, if paired
        if (manager.hasPairedPrinter()) {
            printer = manager.printer();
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
