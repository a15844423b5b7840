/*
 * Runs on the UI thread, posted from PeerObserver, once a remote stream arrives. It rebuilds the
 * renderer that draws the session's videoTrack into localView and switches the call screen to its
 * connected layout, recording the start time. If the stream carries video, it then moves that
 * track's rendering onto remoteView.
 */
package app.call;

import android.view.View;

import app.callbacks.CallListener;

import com.ixlefen.freevideo.livevideochat.activities.CallActivity;

import org.webrtc.VideoRenderer;
import org.webrtc.VideoTrack;

public final class RemoteVideoRenderRunnable implements Runnable {
    public final CallHandler session;
    public final VideoTrack remoteTrack;

    public RemoteVideoRenderRunnable(CallHandler session, VideoTrack videoTrack) {
        this.session = session;
        this.remoteTrack = videoTrack;
    }

    @Override
    public final void run() {
        CallHandler sessionImpl = this.session;
        VideoTrack videoTrack = this.remoteTrack;
        sessionImpl.localView.setVisibility(View.VISIBLE);
        // The old renderer comes off before a new one is made, so the track does not keep drawing
        // into a stale renderer.
        sessionImpl.videoTrack.removeRenderer(sessionImpl.remoteRenderer);
        sessionImpl.remoteRenderer = new VideoRenderer(sessionImpl.localView);
        // Adding the new renderer is posted as a separate runnable, so it happens after this run
        // returns.
        sessionImpl.activity.runOnUiThread(new AddRendererRunnable(sessionImpl));
        if (sessionImpl.callStateListener != null) {
            // Switch the call screen to its connected state
            CallListener callListener = (CallListener) sessionImpl.callStateListener;
            CallActivity callActivity = callListener.activity;
            // A partner is found: FakeCallTimerTask, which reads callEnded, opens no guide clip.
            callActivity.callEnded = true;
            callActivity.binding.callNoteText.setVisibility(View.GONE);
            callListener.activity.binding.callActionsLayout.setVisibility(View.VISIBLE);
            callListener.activity.binding.miniVideoCard.setVisibility(View.VISIBLE);
            callListener.activity.binding.optionsLayout.setVisibility(View.VISIBLE);
            // startTime marks the moment the call screen switched to connected.
            callListener.activity.startTime = System.currentTimeMillis();
        }
        // Without a remote video track there is no renderer to swap.
        if (videoTrack == null) {
            return;
        }
        try {
            // Removing the previous localRenderer first leaves this track with one renderer. Any
            // exception here is printed and swallowed; the screen changes above are already done
            // by then.
            videoTrack.removeRenderer(sessionImpl.localRenderer);
            VideoRenderer videoRenderer = new VideoRenderer(sessionImpl.remoteView);
            sessionImpl.localRenderer = videoRenderer;
            videoTrack.addRenderer(videoRenderer);
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }
}
