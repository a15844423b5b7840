/*
 * Checks that the call's audio manager takes over the system audio when the call starts and gives
 * it back when the call ends. The system is first set to normal mode with the speaker on and the
 * microphone muted, so every later check shows a change made by the manager. A headset-plug
 * broadcast then tests rerouting. endCall must restore all three values, abandon the same focus
 * listener it registered, and leave no receiver for headset plugs.
 */
package call;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import app.call.AudioStartRunnable;
import app.call.audio.AudioManager;

import com.ixlefen.freevideo.livevideochat.activities.CallActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import support.Wait;

/** The call's audio manager saves and routes the system audio at start; ending the call restores it. */
@RunWith(RobolectricTestRunner.class)
public class CallAudioTest {

    @Test
    public void startSavesAndRoutesEndRestores() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        android.media.AudioManager system = app.getSystemService(android.media.AudioManager.class);
        // These starting values are the opposite of what the call sets, so both the takeover and
        // the restore can be seen.
        system.setMode(android.media.AudioManager.MODE_NORMAL);
        system.setSpeakerphoneOn(true);
        system.setMicrophoneMute(true);
        ActivityController<CallActivity> controller = Calls.open();
        try {
            CallActivity activity = controller.get();
            // as makeOffer and answerCall start it
            activity.runOnUiThread(new AudioStartRunnable(activity.callHandler));
            AudioManager audio = activity.callHandler.audioManager;
            assertEquals(android.media.AudioManager.MODE_IN_COMMUNICATION, system.getMode());
            assertFalse(system.isMicrophoneMute());
            assertEquals(AudioManager.AudioDevice.SPEAKER_PHONE, audio.selectedAudioDevice);

            // A sticky broadcast with state 1 reports a plugged headset to the manager's receiver.
            app.sendStickyBroadcast(new Intent(Intent.ACTION_HEADSET_PLUG).putExtra("state", 1));
            // The receiver runs on the looper, not inline, so the test polls until the route
            // changes.
            Wait.until("wired headset", () -> audio.selectedAudioDevice == AudioManager.AudioDevice.WIRED_HEADSET);
            assertFalse(system.isSpeakerphoneOn());

            // Kept so the listener abandoned at the end can be checked by identity.
            Object focus = audio.audioFocusChangeListener;
            activity.endCall(true);
            assertEquals(android.media.AudioManager.MODE_NORMAL, system.getMode());
            assertTrue(system.isSpeakerphoneOn());
            assertTrue(system.isMicrophoneMute());
            assertSame(focus, shadowOf(system).getLastAbandonedAudioFocusListener());
            // After the call ends, no receiver is left registered for headset plugs.
            assertTrue(shadowOf(app).getReceiversForIntent(new Intent(Intent.ACTION_HEADSET_PLUG)).isEmpty());
        } finally {
            Calls.close(controller);
        }
    }
}
