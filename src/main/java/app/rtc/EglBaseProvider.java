package app.rtc;

import org.webrtc.EglBase;

/**
 * Holds the one EglBase that every call shares, made on first use, so the renderers and the
 * factory work in the same EGL context.
 */
public class EglBaseProvider {
    public static EglBase eglBase;

    public static synchronized EglBase getEglBase() {
        if (eglBase == null) {
            eglBase = EglBase.create();
        }
        return eglBase;
    }
}
