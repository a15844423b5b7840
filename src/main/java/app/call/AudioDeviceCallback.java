/*
 * Holds the call session as the audio manager's event sink, declaring no methods of its own.
 */
package app.call;

import app.call.audio.AudioManager;

public final class AudioDeviceCallback implements AudioManager.AudioManagerEvents {
    public final CallHandler session;

    public AudioDeviceCallback(CallHandler session) {
        this.session = session;
    }
}
