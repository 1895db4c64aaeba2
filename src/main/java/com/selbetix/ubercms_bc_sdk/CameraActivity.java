/*
 * Opens the device camera in a preview, and when the button is pressed runs autofocus, takes a
 * JPEG, and writes it to a fixed file under the app's external files directory. The file's URI is
 * returned to the caller as EXTRA_STREAM in a RESULT_OK result. The static context is set in
 * onCreate and read by the static file helper, so a capture only works after onCreate has run. The
 * camera is held in mCamera from onCreate until onDestroy releases it.
 */
package com.selbetix.ubercms_bc_sdk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import com.selbetix.ubercms_bc_sdk.custom.CameraPreviewCamNew;
import com.selbetix.ubercms_bc_sdk.utils.Utils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

public class CameraActivity extends Activity {
    private Camera mCamera;
    private CameraPreviewCamNew mCameraPreview;
    private static Context context;

    /**
     * Writes the raw JPEG bytes to the output file and sets the result, but does not finish the
     * activity, so the user must still leave the screen for the caller to get it.
     */
    Camera.PictureCallback mPicture = new Camera.PictureCallback() {

        @Override
        public void onPictureTaken(byte[] data, Camera camera) {

            File pictureFile = getOutputMediaFile();
            if (pictureFile == null) {
                // With no output file the bytes are dropped and no result is set.
                return;
            }

            try {
                FileOutputStream fos = new FileOutputStream(pictureFile);
                fos.write(data);
                fos.close();
                Utils.logD("233");
                Uri uri = Uri.fromFile(pictureFile);
                Utils.logD("pic :" + pictureFile);
                Intent intent = new Intent();
                intent.putExtra(Intent.EXTRA_STREAM, uri);
                intent.addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);

                setResult(RESULT_OK, intent);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
                Utils.logD("exception :" + e.toString());
            } catch (IOException e) {
                e.printStackTrace();
                Utils.logD("ios :" + e.toString());
            }
        }
    };

    /**
     * Camera.open() opens the first back-facing camera; if it is in use or missing, the exception
     * is swallowed and null is returned.
     */
    public static Camera getCameraInstance() {
        Camera c = null;
        try {
            c = Camera.open();
        } catch (Exception e) {
        }
        return c;
    }

    private static File getOutputMediaFile() {
        // The path named temp_photo.jpg under the external files directory is used as a directory,
        // and the photo file of the same name is placed inside it.
        File mediaStorageDir = new File(context.getExternalFilesDir(null), "temp_photo.jpg");

        Utils.logD("" + mediaStorageDir);

        if (!mediaStorageDir.exists()) {
            mediaStorageDir.mkdir();
        } else {
            Utils.logD("path " + mediaStorageDir.mkdir());
        }

        // The name is fixed, so each capture overwrites the previous photo.
        File mediaFile = new File(mediaStorageDir, "temp_photo.jpg");
        return mediaFile;

    }

    private void releaseCamera() {
        if (mCamera != null) {
            mCamera.release();
            mCamera = null;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_camera);
        context = this;

        mCamera = getCameraInstance();

        // The preview view is built even when opening failed, and in that case receives null.
        mCameraPreview = new CameraPreviewCamNew(this, mCamera);
        Utils.logD("camerpreview");
        FrameLayout preview = (FrameLayout) findViewById(R.id.camera_preview);
        preview.addView(mCameraPreview);
        if (mCamera == null) {
            mCamera = getCameraInstance();
        }

        if (mCamera != null) {
            Camera.Parameters parameters = mCamera.getParameters();
            List<String> focusModes = parameters.getSupportedFocusModes();
            // Auto focus is set only if the device lists it among its supported focus modes;
            // otherwise the default mode stays.
            if (focusModes.contains(Camera.Parameters.FOCUS_MODE_AUTO)) {
                parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);
                mCamera.setParameters(parameters);
            }
        }

        Button captureButton = (Button) findViewById(R.id.button_capture);
        captureButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (mCamera != null) {
                    mCamera.autoFocus(new Camera.AutoFocusCallback() {
                        @Override
                        public void onAutoFocus(boolean success, Camera camera) {
                            // The picture is taken whether or not autofocus succeeded, because the
                            // success flag is ignored.
                            mCamera.takePicture(null, null, mPicture);
                            try {
                                Thread.sleep(1000);
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }

                            try {
                                if (mCamera != null) {
                                    // The camera stops its preview when it takes a picture, so it
                                    // is restarted here to let the user capture again.
                                    mCamera.startPreview();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });

                }

            }
        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        releaseCamera();              // release the camera when the activity is destroyed
    }

}
