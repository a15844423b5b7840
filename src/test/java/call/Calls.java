package call;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.ixlefen.freevideo.livevideochat.activities.CallActivity;

import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Opens the call screen as MainActivity's Start Now does, and runs the main looper while waiting. */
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

    static void waitFor(String what, BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 60000;
        shadowOf(Looper.getMainLooper()).idle();
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("no " + what + " within 60 s");
            }
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** The next activity the app started with this class name or action, skipping others, or null. */
    static Intent started(String what) {
        shadowOf(Looper.getMainLooper()).idle();
        Intent next;
        while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            if (what.equals(next.getAction()) || next.getComponent() != null && next.getComponent().getClassName().equals(what)) {
                return next;
            }
        }
        return null;
    }

    // Finished first, as Back would: CallActivity.finish stops its listening on the shared socket.
    static void close(ActivityController<? extends Activity> controller) {
        if (!controller.get().isFinishing()) {
            controller.get().finish();
        }
        controller.pause().stop().destroy();
    }
}
