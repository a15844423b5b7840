package support;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import java.util.function.BooleanSupplier;

import org.robolectric.RuntimeEnvironment;

/** What the tests wait for: a condition, while the main looper runs, and the activities the app started. */
public final class Wait {

    /** Runs the main looper, without moving its clock, until done holds; fails after 60 s. */
    public static void until(String what, BooleanSupplier done) throws InterruptedException {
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

    /** The next activity the app started with this class name or action, skipping others (e.g. Dexter's), or null. */
    public static Intent started(String what) {
        Intent next;
        while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            if (what.equals(next.getAction()) || next.getComponent() != null && next.getComponent().getClassName().equals(what)) {
                return next;
            }
        }
        return null;
    }
}
