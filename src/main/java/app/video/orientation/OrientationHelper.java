/*
 * Turns raw device angles from OrientationEventListener into screen-orientation constants and
 * reports them to a callback after a 100 ms delay. A reading in a new bucket updates
 * lastOrientation and posts this object as a Runnable. Readings in the bucket already recorded are
 * dropped, so only changes schedule a report. run reads lastOrientation when it fires, so it
 * reports the bucket current at that moment. Readings start with the inherited enable.
 */
package app.video.orientation;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Handler;
import android.os.Looper;
import android.view.OrientationEventListener;

import app.ui.helper.HandlerUtils;

public class OrientationHelper extends OrientationEventListener implements Runnable {
    private OrientationChangeListener callback;
    private Handler handler = null;
    /**
     * -1 matches none of the three constants scheduled here, so the first reading in any bucket is
     * reported.
     */
    private int lastOrientation = -1;

    public interface OrientationChangeListener {
        void onRotated(int orientation);
    }

    public OrientationHelper(Context context) {
        super(context);
        // Bound to the main looper, so posted reports reach the callback on the UI thread.
        this.handler = new Handler(Looper.getMainLooper());
    }

    private boolean isLastOrientation(int orientation) {
        return orientation == this.lastOrientation;
    }

    /**
     * The bucket is recorded before posting, so each queued run reports the latest value rather
     * than the one that scheduled it.
     */
    private void scheduleOrientation(int orientation) {
        this.lastOrientation = orientation;
        HandlerUtils.postDelayed(this.handler, this, 100L);
    }

    public void setCallback(OrientationChangeListener callback) {
        this.callback = callback;
    }

    @Override
    public void disable() {
        super.disable();
        HandlerUtils.cancelAll(this.handler);
    }

    // Maps the device angle to portrait, reverse landscape or landscape
    @Override
    public void onOrientationChanged(int orientation) {
        // Values of 0 or below are ignored, including the -1 the listener reports when the device
        // lies flat. Example: 200 gives portrait, 100 gives reverse landscape, and 300 gives
        // landscape unless landscape is already recorded.
        if (orientation > 0) {
            // Buckets: 1–59 and 150–239 give portrait, 60–149 give reverse landscape,
            // 240–329 give landscape, and 330 and above are ignored.
            if (orientation < 60) {
                if (isLastOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)) {
                    return;
                }
                scheduleOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            } else if (orientation < 150) {
                if (isLastOrientation(ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE)) {
                    return;
                }
                scheduleOrientation(ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE);
            } else if (orientation < 240) {
                if (isLastOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)) {
                    return;
                }
                scheduleOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            } else if (orientation >= 330 || isLastOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE)) {
            } else {
                scheduleOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            }
        }
    }

    @Override
    public void run() {
        // Without a callback the reading is dropped.
        OrientationChangeListener orientationChangeListener = this.callback;
        if (orientationChangeListener != null) {
            orientationChangeListener.onRotated(this.lastOrientation);
        }
    }
}
