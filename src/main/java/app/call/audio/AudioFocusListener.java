/*
 * Built around the call's AudioManager, this listener receives the system's audio focus callbacks;
 * each one writes the focus change code under the CAudioManager tag and changes no state.
 */
package app.call.audio;

import android.util.Log;

/**
 * Holds the call's audio focus; changes are only logged.
 */
public class AudioFocusListener implements android.media.AudioManager.OnAudioFocusChangeListener {
    public final AudioManager audioManager;

    public AudioFocusListener(AudioManager audioManager) {
        this.audioManager = audioManager;
    }

    @Override
    public void onAudioFocusChange(int focusChange) {
        Log.d("CAudioManager", "onAudioFocusChange: " + focusChange);
    }
}
