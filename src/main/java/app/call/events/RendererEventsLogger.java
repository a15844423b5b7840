/*
 * Logs renderer events, the first rendered frame and resolution changes, at debug level; the
 * CallHandler constructor attaches one to each video view.
 */
package app.call.events;

import android.util.Log;

import org.webrtc.RendererCommon;

public class RendererEventsLogger implements RendererCommon.RendererEvents {
    public String TAG = "CRendererEvents";
    public String label = "CRendererEvents";

    public RendererEventsLogger(String tag, String label) {
        this.TAG = tag;
        this.label = label + "_LISTENERS";
    }

    @Override
    public void onFirstFrameRendered() {
        Log.d(TAG, "_RENDER_EVENT " + label + " : onFirstFrameRendered()");
    }

    @Override
    public void onFrameResolutionChanged(final int videoWidth, final int videoHeight, final int rotation) {
        // Width 1280, height 720 and rotation 90 log as 1280X720 at 90 followed by a degree sign.
        Log.d(TAG, "_RENDER_EVENT " + label + " : onFrameResolutionChanged() : " + videoWidth + "X" + videoHeight + " at " + rotation + "\u00b0");
    }
}
