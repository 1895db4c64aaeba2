package com.payment.fullpay;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.PointF;
import android.hardware.Camera;
import android.util.SparseArray;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.google.android.gms.vision.CameraSource;
import com.google.android.gms.vision.Detector;
import com.google.android.gms.vision.Frame;
import com.google.android.gms.vision.face.Contour;
import com.google.android.gms.vision.face.Face;
import com.google.android.gms.vision.face.Landmark;
import com.payment.fullpay.Activity.EyedetectorMain;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCamera;

import java.lang.reflect.Field;

import standin.Launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The liveness check: the camera starts once its permission is granted; the face detector's faces reach the tracker; a blink ends the check. */
@RunWith(RobolectricTestRunner.class)
public class LivenessTest {

    /** The first non-null value of this type the object holds in a field of its own or of its classes above. */
    private static Object held(Object owner, Class<?> type) throws IllegalAccessException {
        // Walks up the class chain so private fields declared by superclasses are searched too;
        // setAccessible opens them.
        for (Class<?> c = owner.getClass(); c != null; c = c.getSuperclass()) for (Field field : c.getDeclaredFields()) {
            field.setAccessible(true);
            // A field of the right type that is null is passed over; the first filled match wins.
            if (type.isAssignableFrom(field.getType()) && field.get(owner) != null) return field.get(owner);
        }
        // Null when nothing matches; passed on to held again, that fails with a
        // NullPointerException.
        return null;
    }

    /** Hands the processor a frame with one face whose eyes are open with this probability, as the face detector does. */
    private static void frame(Detector.Processor<Face> processor, float eyesOpen) {
        // Face id 1 with both eyes given the same open probability; the rest is left zero or
        // empty.
        Face face = new Face(1, new PointF(), 200, 200, 0, 0, 0, new Landmark[0], new Contour[0], eyesOpen, eyesOpen, 0.5f, 0);
        SparseArray<Face> faces = new SparseArray<>();
        faces.put(1, face);
        // true marks the detector as operational.
        processor.receiveDetections(new Detector.Detections<>(faces, new Frame.Metadata(), true));
    }

    @Test
    @SuppressWarnings("unchecked")
    public void onFirstUseTheCameraStartsOnceGrantedAndABlinkEndsTheCheck() throws Exception {
        Camera.CameraInfo front = new Camera.CameraInfo();
        front.facing = Camera.CameraInfo.CAMERA_FACING_FRONT;
        // Camera 0 is registered as front-facing so a front camera can be found.
        ShadowCamera.addCameraInfo(0, front);
        Activity check = Launcher.start(new Intent(RuntimeEnvironment.getApplication(), EyedetectorMain.class));
        // the preview's surface comes; the camera permission is asked for, then granted
        SurfaceHolder holder = ((SurfaceView) check.findViewById(R.id.surfaceView)).getHolder();
        for (SurfaceHolder.Callback callback : shadowOf((SurfaceView) check.findViewById(R.id.surfaceView)).getFakeSurfaceHolder().getCallbacks()) {
            // Robolectric creates no surface, so each registered callback is told by hand that it
            // exists.
            callback.surfaceCreated(holder);
        }
        assertEquals(Manifest.permission.CAMERA, shadowOf(check).getLastRequestedPermission().requestedPermissions[0]);
        // The grant and its result are delivered by hand, since nothing answers the request here;
        // 201 is the request code passed through.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        check.onRequestPermissionsResult(201, new String[]{Manifest.permission.CAMERA}, new int[]{PackageManager.PERMISSION_GRANTED});
        // the camera is open; the camera source's frames (its frame processor, CameraSource$zzb) go to the face detector, whose processor gets the faces
        Object cameraSource = held(check, CameraSource.class);
        assertNotNull(held(cameraSource, Camera.class));
        // The frame processor is CameraSource's nested class zzb, looked up by name as it stands.
        Object frames = held(cameraSource, Class.forName(CameraSource.class.getName() + "$zzb"));
        Detector.Processor<Face> processor = (Detector.Processor<Face>) held(held(frames, Detector.class), Detector.Processor.class);
        // Open, open, closed: a closed eye alone doesn't end the check.
        frame(processor, 0.95f);
        frame(processor, 0.95f);
        frame(processor, 0.1f);
        assertFalse(check.isFinishing());
        // Eyes open again completes the blink, and the screen finishes with RESULT_OK.
        frame(processor, 0.95f);
        assertTrue(check.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(check).getResultCode());
    }
}
