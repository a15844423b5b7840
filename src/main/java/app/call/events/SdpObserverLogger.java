/*
 * Logs SDP create and set results at debug level and acts on none of them; applyRemoteDescription
 * passes one when it sets the remote description.
 */
package app.call.events;

import android.util.Log;

import org.webrtc.SdpObserver;
import org.webrtc.SessionDescription;

public class SdpObserverLogger implements SdpObserver {

    public String TAG = "CSdpObserver";
    public String label = "CSdpObserver";

    public SdpObserverLogger(String tag, String label) {
        this.TAG = tag;
        this.label = label + "_LISTENERS";
    }

    @Override
    public void onCreateFailure(final String s) {
        Log.d(TAG, "_DEBUG " + label + " create failure : " + s);
        Log.d(TAG, "_cSdpObserver : " + label + " : onCreateFailure()");
    }

    @Override
    public void onCreateSuccess(final SessionDescription sessionDescription) {
        Log.d(TAG, "_DEBUG " + label + " create success");
        // The created description is only logged and is not applied to any connection here.
        Log.d(TAG, "_cSdpObserver : " + label + " : onCreateSuccess() : " + sessionDescription);
    }

    @Override
    public void onSetFailure(final String s) {
        // A failed set is reported only as one debug line with the error text.
        Log.d(TAG, "_cSdpObserver : " + label + " onSetFailure() s = [" + s + "]");

    }

    @Override
    public void onSetSuccess() {
        Log.d(TAG, "_DEBUG " + label + " set successful");
        Log.d(TAG, "_cSdpObserver : " + label + " : onSetSuccess()");
    }
}
