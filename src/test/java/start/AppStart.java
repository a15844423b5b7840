/*
 * Drives the app through its screens with a stack of activity controllers whose top is the screen
 * being watched. Each pass of the loop in start() runs 100 ms of looper time and then takes at
 * most one step: it answers a new permission request, shows a started activity, drops a finished
 * one or taps a view. show() builds each new activity and pauses and stops the one below it.
 * print() and collect() report every screen as it is shown or resumed.
 */
package start;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.ProcessLifecycleOwnerInitializer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowApplication;

import java.util.ArrayDeque;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start: launches the app as Android would (the Application, then the launcher activity of
 * the manifest), runs its main looper in step with the clock for start.seconds (default 30),
 * follows each activity the app starts and prints each screen with the texts it shows. The user
 * allows each permission the app asks for, and taps the views named in start.taps (view id names,
 * comma-separated), each once it shows, 3 s after its screen appeared.
 * Run: mvn test -Dtest=AppStart (see README).
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        // Creates the initializer's provider, as Android does at process start, so
        // ProcessLifecycleOwner is set up before the first activity runs.
        Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer.class);
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        ArrayDeque<String> taps = new ArrayDeque<>(Arrays.asList(System.getProperty("start.taps", "").split(",")));
        // An empty property splits into one empty string, which is dropped here so that no tap is
        // pending.
        taps.remove("");
        ArrayDeque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();
        stack.push(show(launch, null));
        // The shadow keeps returning the same request object until a new one is made, so checking
        // identity against the last one answered stops the same request from being granted again
        // on later passes.
        ShadowActivity.PermissionsRequest answered = null;
        long shown = System.currentTimeMillis();
        // With the default of 30, the loop stops 30000 ms after the launch screen appeared, or
        // earlier if the stack empties.
        long end = shown + 1000L * Integer.getInteger("start.seconds", 30);
        while (System.currentTimeMillis() < end && !stack.isEmpty()) {
            // idleFor moves the looper clock 100 ms and runs what falls due, while the sleep lets
            // the same real time pass for work on other threads.
            shadowOf(android.os.Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
            Thread.sleep(100);
            Activity screen = stack.peek().get();
            ShadowActivity shadow = shadowOf(screen);
            ShadowActivity.PermissionsRequest asked = shadow.getLastRequestedPermission();
            if (asked != null && asked != answered) {
                answered = asked;
                // The user allows what the system dialog asks for.
                app.grantPermissions(asked.requestedPermissions);
                int[] results = new int[asked.requestedPermissions.length];
                Arrays.fill(results, PackageManager.PERMISSION_GRANTED);
                screen.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, results);
            }
            Intent next = shadow.getNextStartedActivity();
            // Activities started through the application context are recorded on the application
            // shadow, not the activity's.
            if (next == null) next = app.getNextStartedActivity();
            if (next != null && next.getComponent() != null) {
                if (next.getComponent().getClassName().endsWith("DexterActivity")) {
                    app.grantPermissions(android.Manifest.permission.CAMERA, android.Manifest.permission.RECORD_AUDIO);
                }
                ActivityController<? extends Activity> controller = show(next, stack.peek());
                // A screen that finished itself while starting the next one is destroyed here,
                // since show() has already paused and stopped it.
                if (screen.isFinishing()) {
                    stack.pop().destroy();
                }
                stack.push(controller);
                shown = System.currentTimeMillis();
            } else if (screen.isFinishing()) {
                stack.pop().pause().stop().destroy();
                if (!stack.isEmpty()) {
                    stack.peek().restart().resume();
                    print(stack.peek().get());
                }
                shown = System.currentTimeMillis();
            } else if (!taps.isEmpty() && System.currentTimeMillis() - shown > 3000) {
                int id = screen.getResources().getIdentifier(taps.peek(), "id", screen.getPackageName());
                // getIdentifier gives 0 for an unknown name, so the tap is not made and stays
                // first in the queue, holding back the taps after it.
                View view = id == 0 ? null : screen.findViewById(id);
                if (view != null && view.isShown()) {
                    System.out.println("-- tap " + taps.pop());
                    view.performClick();
                }
            }
        }
        // ArrayDeque iterates from the head, so screens are torn down from the top of the stack
        // downward.
        for (ActivityController<? extends Activity> controller : stack) {
            controller.pause().stop().destroy();
        }
    }

    /**
     * Pauses the previous screen before the new one is set up and stops it afterwards, matching
     * Android's order for switching activities.
     */
    static ActivityController<? extends Activity> show(Intent intent, ActivityController<? extends Activity> previous) throws Exception {
        if (previous != null) {
            previous.pause();
        }
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
        if (previous != null) {
            previous.stop();
        }
        print(controller.get());
        return controller;
    }

    static void print(Activity activity) {
        StringBuilder texts = new StringBuilder();
        collect(activity.getWindow().getDecorView(), texts);
        System.out.println("== Screen: " + activity.getClass().getSimpleName() + texts);
    }

    static void collect(View view, StringBuilder texts) {
        // A view that is invisible or gone is skipped together with everything below it, so texts
        // come out in depth-first order from visible branches only.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.append("\n   ").append(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
