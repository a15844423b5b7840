package app.call.audio;

import org.webrtc.ThreadUtils;

/**
 * The call's proximity sensor, made with the audio manager; it is stopped on the thread that made
 * it.
 */
public class ProximitySensor {
    public final ThreadUtils.ThreadChecker threadChecker = new ThreadUtils.ThreadChecker();
}
