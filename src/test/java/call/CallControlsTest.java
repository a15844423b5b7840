/*
 * Exercises the call screen's controls within one opened call. Mute toggles the local audio track
 * and its icon, and speaker turns off remote audio. Switch camera changes the capturer's camera
 * name. Report leads to a chooser around a mailto intent whose text carries the device model. Back
 * asks for confirmation: Stay Here keeps the screen, while Exit finishes it, disposes the peer
 * connection and starts the post-call screen. That screen is then built from the started intent to
 * check its message.
 */
package call;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.widget.ImageView;

import app.call.CallHandler;
import app.databinding.CallActivityBinding;

import com.ixlefen.freevideo.livevideochat.activities.CallActivity;
import com.ixlefen.freevideo.livevideochat.activities.Connecting_call_Activity;
import com.ixlefen.freevideochat.livechat.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.webrtc.Camera1Enumerator;
import org.webrtc.PeerConnection;
import support.Wait;

/** The call screen's mute, speaker, camera switch, report, and Back's end-call dialog. */
@RunWith(RobolectricTestRunner.class)
public class CallControlsTest {

    /**
     * Returns the resource id the view's drawable was created from, so icons can be compared with
     * R.drawable constants.
     */
    static int icon(ImageView view) {
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void controlsActAndBackAsksBeforeEnding() throws Exception {
        ActivityController<CallActivity> controller = Calls.open();
        try {
            CallActivity activity = controller.get();
            CallActivityBinding binding = activity.binding;
            CallHandler handler = activity.callHandler;

            binding.muteButton.performClick();
            assertFalse(handler.audioEnabled);
            assertFalse(handler.audioTrack.enabled);
            // After one click the mute button shows speaker_off.
            assertEquals(R.drawable.speaker_off, icon(binding.muteButton));
            binding.speakerButton.performClick();
            assertFalse(handler.remoteAudioEnabled);
            assertEquals(R.drawable.volume_off, icon(binding.speakerButton));
            // A second click re-enables the track and returns the icon to speaker_on; the speaker
            // stays off.
            binding.muteButton.performClick();
            assertTrue(handler.audioTrack.enabled);
            assertEquals(R.drawable.speaker_on, icon(binding.muteButton));

            // The cast assumes the handler's capturer comes from Camera1Enumerator.
            Camera1Enumerator.Capturer camera = (Camera1Enumerator.Capturer) handler.videoCapturer;
            // The name before the switch, to show the switch changed it.
            String facing = camera.cameraName;
            binding.switchCameraButton.performClick();
            assertNotEquals(facing, camera.cameraName);

            activity.findViewById(R.id.report).performClick();
            ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            Wait.until("idle", () -> true); // the dialog's button answers on the main looper
            // Wait.started returns the started intent whose action is the chooser.
            Intent chooser = Wait.started(Intent.ACTION_CHOOSER);
            // The chooser carries the real mail intent inside EXTRA_INTENT.
            Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
            assertEquals("mailto", mail.getData().getScheme());
            assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT).contains(Build.MODEL));

            activity.onBackPressed();
            assertTrue(activity.callEndDialog.isShowing());
            // Stay Here only dismisses the dialog; the activity keeps running.
            activity.callEndDialog.findViewById(R.id.btnStayHere).performClick();
            assertFalse(activity.callEndDialog.isShowing());
            assertFalse(activity.isFinishing());
            // Back is pressed again to reopen the dialog for the Exit path.
            activity.onBackPressed();
            // Taken before Exit, so disposal can be checked on the same object.
            PeerConnection pc = handler.peerConnection;
            activity.callEndDialog.findViewById(R.id.btnExit).performClick();
            assertTrue(activity.isFinishing());
            assertTrue("connection released", pc.disposed);
            Intent post = Wait.started(Connecting_call_Activity.class.getName());
            ActivityController<Connecting_call_Activity> screen = Robolectric.buildActivity(Connecting_call_Activity.class, post).setup();
            // This wording is the one shown when this side ended the call.
            assertEquals("You disconnected the call.", screen.get().binding.txtCallDuration.getText().toString());
            Calls.close(screen);
        } finally {
            Calls.close(controller);
        }
    }
}
