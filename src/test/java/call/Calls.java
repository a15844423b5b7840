package call;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.ixlefen.freevideo.livevideochat.activities.CallActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Opens the call screen as MainActivity's Start Now does, and closes screens. */
final class Calls {

    static boolean warm;

    // The first screens of a JVM take seconds to load their classes, longer than the call screen's 8 s
    // fallback to a guide clip; a call screen without call data (which asks for no partner) loads them.
    static void warmUp() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.CAMERA", "android.permission.RECORD_AUDIO");
        if (!warm) {
            close(Robolectric.buildActivity(CallActivity.class).setup());
            warm = true;
        }
    }

    static ActivityController<CallActivity> open() {
        warmUp();
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(app, CallActivity.class).putExtra("call_data", "ready_to_connect");
        return Robolectric.buildActivity(CallActivity.class, intent).setup();
    }

    // Finished first, as Back would: CallActivity.finish stops its listening on the shared socket.
    static void close(ActivityController<? extends Activity> controller) {
        if (!controller.get().isFinishing()) {
            controller.get().finish();
        }
        controller.pause().stop().destroy();
    }
}
