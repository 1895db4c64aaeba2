package com.payment.fullpay;

import android.app.Activity;
import android.content.Intent;
import android.graphics.PointF;
import android.util.SparseArray;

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

import app.ui.BlinkDetectListener;
import standin.Launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The liveness check: the host's camera hands the face detector's faces to the tracker; a blink ends the check. */
@RunWith(RobolectricTestRunner.class)
public class LivenessTest {

    /** Hands the tracker a frame with one face whose eyes are open with this probability, as the detector's processor does. */
    private static void frame(BlinkDetectListener tracker, float eyesOpen) {
        Face face = new Face(1, new PointF(), 200, 200, 0, 0, 0, new Landmark[0], new Contour[0], eyesOpen, eyesOpen, 0.5f, 0);
        SparseArray<Face> faces = new SparseArray<>();
        faces.put(1, face);
        tracker.onUpdate(new Detector.Detections<>(faces, new Frame.Metadata(), true), face);
    }

    @Test
    public void aBlinkEndsTheLivenessCheck() {
        Activity check = Launcher.start(new Intent(RuntimeEnvironment.getApplication(), EyedetectorMain.class));
        BlinkDetectListener tracker = new BlinkDetectListener((EyedetectorMain) check);
        frame(tracker, 0.95f);
        frame(tracker, 0.1f);
        assertFalse(check.isFinishing());
        frame(tracker, 0.95f);
        assertTrue(check.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(check).getResultCode());
    }
}
