package c.e.a;

import android.util.Log;

/**
 * Stand-in for the camera view's logger: b is the level from which messages are logged
 * (0 verbose, 1 info, 2 warning, 3 error).
 */
public class c_2 {
    public static int b = 3;

    public static void a(int level, String message) {
        if (level >= b) {
            Log.println(Log.VERBOSE + level, "CameraView", message);
        }
    }
}
