/*
 * Reads a barcode through the camera, parses its text as XML, and copies the name, address and
 * mobile from a PrintLetterBarcodeData element into static fields of one of two fragments. The
 * "from_" intent extra picks the fragment; the activity then finishes. onCreate raises window
 * brightness to full, binds the views and starts a scan-line animation. Each onResume builds a new
 * detector and camera source through startCamera, and surface callbacks start the camera once a
 * surface exists and permission is granted. onPause releases the camera source, and every exit
 * path writes the saved brightness back to the window.
 */
package com.payment.fullpay.Activity;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.provider.Settings;
import android.util.SparseArray;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.payment.fullpay.R;

import app.ui2.DthConnectionFragment;
import app.ui2.DthServiceFragment;

import com.google.android.gms.vision.CameraSource;
import com.google.android.gms.vision.Detector;
import com.google.android.gms.vision.barcode.Barcode;
import com.google.android.gms.vision.barcode.BarcodeDetector;

import java.io.IOException;
import java.io.StringReader;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

import app.ui.FontUtils;

public class AadharScanner extends AppCompatActivity {
    RelativeLayout backLayout,containerLayout;
    /**
     * Filled from the attributes of the parsed element; an attribute that is absent leaves its
     * field null, because getAttributeValue returns null for it.
     */
    String name,house,street,vtc,district,state,pinCode,fullAddress;
    private BarcodeDetector barcodeDetector;
    private CameraSource cameraSource;
    SurfaceView cameraSurface,previewSurface;
    String mobile;
    View scanLine;
    Animation scanAnimation;
    /**
     * Keeps 3 only if reading the system setting fails in onCreate; otherwise it holds the system
     * SCREEN_BRIGHTNESS value, which is written back to the window on back press, on the back
     * button and after a successful scan.
     */
    int savedBrightness = 3;
    /**
     * Moves the line from the top of its parent (0f) to its full height (1f relative to parent)
     * over 4000 ms, then reverses and repeats forever at constant speed. Because the repeat count
     * is infinite, onAnimationEnd fires only if the animation is cancelled or cleared.
     */
    private void startScanAnimation() {
        // Start a TranslateAnimation to move the line up and down the preview
        scanAnimation = new TranslateAnimation(
                Animation.ABSOLUTE,
                0f, Animation.ABSOLUTE, 0f,
                Animation.RELATIVE_TO_PARENT,
                0f, Animation.RELATIVE_TO_PARENT,
                1f);
        scanAnimation.setDuration(4000);
        scanAnimation.setRepeatCount(Animation.INFINITE);
        scanAnimation.setRepeatMode(Animation.REVERSE);
        scanAnimation.setInterpolator(new LinearInterpolator());

        // Set listener for animation end
        scanAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {}

            @Override
            public void onAnimationEnd(Animation animation) {
                // Reset the layout parameters of the scan line view to center
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) scanLine.getLayoutParams();
                // Puts the line back in the centre of its parent once the movement stops.
                layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT,RelativeLayout.TRUE);
                scanLine.setLayoutParams(layoutParams);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {}
        });

        // Start the scan line animation
        scanLine.startAnimation(scanAnimation);
    }
    /**
     * Must run before startCamera, which registers callbacks on these two surfaces; onCreate calls
     * it, and onCreate always runs before the first onResume.
     */
    private void bindViews(){
        cameraSurface = (SurfaceView)findViewById(R.id.surfaceView);
        previewSurface = (SurfaceView)findViewById(R.id.sv);
    }

    /**
     * Runs on every resume, so each resume gets a new detector and camera source with a 1920x1080
     * preview request and autofocus. Both surfaces register callbacks that start this same camera
     * source on their own holder.
     */
    private void startCamera(){
        barcodeDetector =
                new BarcodeDetector.Builder(this)
                        .setBarcodeFormats(0).build();

        cameraSource = new CameraSource
                .Builder(this, barcodeDetector).setRequestedPreviewSize(1920, 1080).setAutoFocusEnabled(true).build();
        previewSurface.getHolder().addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder holder) {
                // The camera starts only when permission is already granted; otherwise this
                // callback only requests it with code 201 and leaves the camera stopped.
                if (ContextCompat.checkSelfPermission(AadharScanner.this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                    try {
                        cameraSource.start(previewSurface.getHolder());
                    }
                    catch (IOException ex){
                        // A start failure is only printed, so no frames reach the detector.
                        ex.printStackTrace();
                    }
                } else {
                    ActivityCompat.requestPermissions(AadharScanner.this, new String[]{Manifest.permission.CAMERA}, 201);
                }
            }

            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

            }

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {
                // Stops the preview when its surface goes away; the camera source itself is
                // released in onPause.
                cameraSource.stop();
            }
        });

        cameraSurface.getHolder().addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder holder) {
                try {
                    if (ContextCompat.checkSelfPermission(AadharScanner.this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                        cameraSource.start(cameraSurface.getHolder());
                    } else {
                        ActivityCompat.requestPermissions(AadharScanner.this, new String[]{Manifest.permission.CAMERA}, 201);
                    }
                }catch (IOException ex){
                    ex.printStackTrace();
                }
            }

            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

            }

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {
                cameraSource.stop();
            }
        });

        // The processor receives detections off the UI thread. Only the first item in the array is
        // used, and its text is posted to containerLayout so that parsing and view updates run on
        // the UI thread.
        barcodeDetector.setProcessor(new Detector.Processor<Barcode>() {
            @Override
            public void release() {

            }

            @Override
            public void receiveDetections(Detector.Detections<Barcode> detections) {
                final SparseArray<Barcode> qrCodes = detections.getDetectedItems();
                if (qrCodes.size() != 0) {
                    final String code= qrCodes.valueAt(0).rawValue;
                    containerLayout.post(new Runnable() {
                        @Override
                        public void run() {
                            // Each frame with a detection posts its own runnable, so parsing can
                            // run several times before finish takes effect.
                            if (code != null){
                                containerLayout.removeCallbacks(null);
                                parseAddressXml(code);
                            }
                        }
                    });
                }
            }

        });
    }
    /**
     * Joins the parts that are not null, each followed by a comma, except the pin code. For
     * example, house "12", street null, vtc "A", district "B", state "C" and pin "560001" give
     * "12,A,B,C,560001". Only house "12" gives "12,", and all null gives an empty string.
     */
    private String joinAddress(String house, String street, String vtc, String district, String state, String pinCode) {
        String address = "";
        if (house != null) {
            address += house + ",";
        }
        if (street != null) {
            address += street + ",";
        }
        if (vtc != null) {
            address += vtc + ",";
        }
        if (district != null) {
            address += district + ",";
        }
        if (state != null) {
            address += state + ",";
        }
        if (pinCode != null) {
            address += pinCode;
        }
        return address;
    }
    /**
     * Walks the pull events until END_DOCUMENT and acts only on a start tag named
     * PrintLetterBarcodeData. Namespace processing is off, so the tag name is matched exactly as
     * written. Text that is not XML throws XmlPullParserException, which is printed, and the
     * activity stays open so detection continues.
     */
    protected void parseAddressXml(String data){
        try {
            int eventType;
            XmlPullParser parser = XmlPullParserFactory.newInstance().newPullParser();
            parser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, false);
            parser.setInput(new StringReader(data));
            eventType = parser.getEventType();
            while (eventType != XmlPullParser.END_DOCUMENT) {
                String attrValue;
                switch (eventType) {
                    case XmlPullParser.START_DOCUMENT:
                        break;
                    case XmlPullParser.START_TAG:
                         attrValue = parser.getName();
                        if ("PrintLetterBarcodeData".equals(attrValue)) {
                            name = parser.getAttributeValue(null, "name");
                            house = parser.getAttributeValue(null, "house");
                            street = parser.getAttributeValue(null, "street");
                            vtc = parser.getAttributeValue(null, "vtc");
                            district = parser.getAttributeValue(null, "dist");
                            state = parser.getAttributeValue(null, "state");
                            pinCode = parser.getAttributeValue(null, "pc");
                            mobile = parser.getAttributeValue(null, "mobile");
                             fullAddress = joinAddress(house, street, vtc, district, state, pinCode);
                            // "connection" fills DthConnectionFragment's static inputs and
                            // "service" fills DthServiceFragment's. Any other value fills nothing
                            // but still restores brightness and finishes.
                            if(getIntent().getStringExtra("from_").contentEquals("connection")){
                                if(name != null) DthConnectionFragment.nameInput.setText(name);
                                if(fullAddress != null) DthConnectionFragment.addressInput.setText(fullAddress);
                                if(mobile != null) DthConnectionFragment.mobileInput.setText(mobile);
                            }else if(getIntent().getStringExtra("from_").contentEquals("service")){
                                if(name != null) DthServiceFragment.amountRangeTv.setText(name);
                                if(fullAddress != null) DthServiceFragment.address.setText(fullAddress);
                                if(mobile != null) DthServiceFragment.mobile.setText(mobile);
                            }
                            // Restore the previous brightness value
                            WindowManager.LayoutParams layoutParams2 = getWindow().getAttributes();
                            layoutParams2.screenBrightness = savedBrightness;
                            getWindow().setAttributes(layoutParams2);
                            barcodeDetector.release();
                            finish();
                        }
                        break;
                    case XmlPullParser.END_TAG:
                        break;
                }
                eventType = parser.next();
            }
        }catch (XmlPullParserException ex){
            ex.printStackTrace();

        }catch (IOException ex){
            ex.printStackTrace();
        }
    }
    /**
     * Restores the saved brightness after the default back handling and replaces the exit
     * transition with the right-side slide-out.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        WindowManager.LayoutParams layoutParams2 = getWindow().getAttributes();
        layoutParams2.screenBrightness = savedBrightness;
        getWindow().setAttributes(layoutParams2);
        overridePendingTransition(R.anim.nothing,R.anim.out_from_right);
    }
    /**
     * Order matters here: the system brightness is saved before the window brightness is set to
     * full, so the saved value is the one in effect before this screen.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_aadhar_scanner);
        overridePendingTransition(R.anim.in_from_right,R.anim.out_from_left);
        FontUtils.applyFont(this, "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");
        // Store the previous brightness value
        try {
            // If the setting is not found, the exception is printed and the default of 3 stays.
            savedBrightness = Settings.System.getInt(getContentResolver(), Settings.System.SCREEN_BRIGHTNESS);
        }catch (Settings.SettingNotFoundException ex){
            ex.printStackTrace();
        }

        // Set the desired brightness value
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        // 1 is the top of the window's 0 to 1 brightness range.
        layoutParams.screenBrightness = 1;
        getWindow().setAttributes(layoutParams);
        backLayout = (RelativeLayout)findViewById(R.id.back);
        containerLayout = (RelativeLayout)findViewById(R.id.rl);
        scanLine = findViewById(R.id.line);
        backLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                WindowManager.LayoutParams layoutParams2 = getWindow().getAttributes();
                layoutParams2.screenBrightness = savedBrightness;
                getWindow().setAttributes(layoutParams2);
                finish();
                overridePendingTransition(R.anim.nothing,R.anim.out_from_right);
            }
        });
        // The camera is not started here; onResume, which follows onCreate, calls startCamera.
        bindViews();
        startScanAnimation();
    }

    /**
     * Releases the camera source on every pause; the next onResume rebuilds it together with a new
     * detector.
     */
    @Override
    protected void onPause() {
        super.onPause();
        cameraSource.release();
    }

    @Override
    protected void onResume() {
        super.onResume();
        startCamera();
    }
}
