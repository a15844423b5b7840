/*
 * Adds the session's current remote renderer to its video track; RemoteVideoRenderRunnable posts
 * it through runOnUiThread.
 */
package app.call;

public final class AddRendererRunnable implements Runnable {
    public final CallHandler session;

    public AddRendererRunnable(CallHandler session) {
        this.session = session;
    }

    @Override
    public final void run() {
        CallHandler sessionImpl = this.session;
        sessionImpl.videoTrack.addRenderer(sessionImpl.remoteRenderer);
    }
}
