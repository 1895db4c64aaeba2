/*
 * Turns per-frame face updates into blink events and calls the activity's onBlinkDetected once per
 * completed blink. The lower of the two eye-open probabilities drives a three-state machine, so
 * one eye closing is enough.
 */
package app.ui;

import android.util.Log;

import com.google.android.gms.vision.Detector;
import com.google.android.gms.vision.Tracker;
import com.google.android.gms.vision.face.Face;
import com.payment.fullpay.Activity.EyedetectorMain;

public class BlinkDetectListener extends Tracker<Face> {
    private final EyedetectorMain activity;
    /**
     * 0 waits for open eyes, 1 has seen them open, 2 has seen them closed.
     */
    private int blinkState = 0;

    public BlinkDetectListener(EyedetectorMain activity) {
        this.activity = activity;
    }

    @Override
    public void onUpdate(Detector.Detections<Face> emitter, Face face) {
        float left = face.getIsLeftEyeOpenProbability();
        float right = face.getIsRightEyeOpenProbability();

        // -1 means the detector could not classify the eyes; such frames leave the state
        // unchanged.
        if (left != -1f && right != -1f)
            detectBlink(Math.min(left, right));
    }

    // Eyes open -> eyes closed -> eyes open again counts as one blink
    private void detectBlink(float openProb) {
        switch (blinkState) {
            case 0:
                // Example: 0.9 moves to 1, 0.3 moves to 2, 0.9 fires a blink and resets; values
                // between 0.4 and 0.85 never change the state.
                if (openProb > 0.85f)
                    blinkState = 1;
                break;
            case 1:
                if (openProb < 0.4f)
                    blinkState = 2;
                break;
            case 2:
                if (openProb > 0.85f) {
                    Log.i("Camera Demo", "blink has occurred!");
                    blinkState = 0;
                    activity.onBlinkDetected();
                }
                break;
        }
    }
}
