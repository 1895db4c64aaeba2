/*
 * Connects the front camera to a Play services face detector and starts the camera only once both
 * a preview surface and the camera permission exist. onCreate builds the detector and the camera
 * source. The surface callback then starts the camera when the surface appears, or requests
 * permission with code 201; onRequestPermissionsResult starts it if permission is granted, and
 * surfaceDestroyed stops it. onBlinkDetected reports RESULT_OK and closes the activity.
 */
package com.payment.fullpay.Activity;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.android.gms.vision.CameraSource;
import com.google.android.gms.vision.face.FaceDetector;
import com.google.android.gms.vision.face.LargestFaceFocusingProcessor;
import com.payment.fullpay.R;

import java.io.IOException;

import app.ui.BlinkDetectListener;

/** Liveness check: the front camera's faces go to BlinkDetectListener; a blink ends the check with RESULT_OK. */
public class EyedetectorMain extends AppCompatActivity {

    private SurfaceView preview;
    /**
     * Built in onCreate and shared by the surface callback and the permission result; starting it
     * needs the preview holder's surface.
     */
    private CameraSource cameraSource;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_eyedetector_main);
        preview = (SurfaceView) findViewById(R.id.surfaceView);

        // ALL_CLASSIFICATIONS makes the detector estimate eye-open probabilities for each face,
        // which a blink check can read.
        FaceDetector detector = new FaceDetector.Builder(this)
                .setClassificationType(FaceDetector.ALL_CLASSIFICATIONS).build();
        // The processor passes the listener only the largest face it tracks, so other faces in the
        // frame are ignored.
        detector.setProcessor(new LargestFaceFocusingProcessor(detector, new BlinkDetectListener(this)));
        cameraSource = new CameraSource.Builder(this, detector)
                .setFacing(CameraSource.CAMERA_FACING_FRONT).build();

        preview.getHolder().addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder holder) {
                // The surface exists at this point, so only the permission decides whether the
                // camera can start now.
                if (ContextCompat.checkSelfPermission(EyedetectorMain.this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                    try {
                        cameraSource.start(preview.getHolder());
                    } catch (IOException ex) {
                        // A failed start is only printed, and the activity stays open with no
                        // preview.
                        ex.printStackTrace();
                    }
                } else {
                    // 201 must match the code checked in onRequestPermissionsResult, or a grant
                    // would never start the camera.
                    ActivityCompat.requestPermissions(EyedetectorMain.this, new String[]{Manifest.permission.CAMERA}, 201);
                }
            }

            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

            }

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {
                // This stops the camera when the preview surface goes away.
                cameraSource.stop();
            }
        });
    }

    /** The camera permission asked for when the preview's surface came: the camera starts once it is granted. */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The length check guards against an interrupted request, which returns an empty
        // grantResults array.
        if (requestCode == 201 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            try {
                // The camera starts on the holder whose surface triggered the request.
                cameraSource.start(preview.getHolder());
            } catch (IOException ex) {
                ex.printStackTrace();
            }
        }
    }

    public void onBlinkDetected() {
        // RESULT_OK tells the starting activity the check passed, and finish hands control back to
        // it.
        setResult(RESULT_OK);
        finish();
    }
}
