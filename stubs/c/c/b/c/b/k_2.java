package c.c.b.c.b;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import c.c.b.c.h.i_2;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

/**
 * Stand-in for the ads library's checks and logs, and for the tasks library's task makers.
 * Also holds the test ad network's timing: every ad load answers later on the main looper.
 */
public class k_2 {
    public static final String TAG = "Ads";
    /** How long a test ad load takes, success or failure. */
    public static final long LOAD_MS = 500;

    public static <T> T p(T object, String message) {
        if (object == null) {
            throw new NullPointerException(message);
        }
        return object;
    }

    public static void X2(String message, Throwable e) {
        Log.w(TAG, message, e);
    }

    public static void T2(String message, Throwable e) {
        Log.w(TAG, message, e);
    }

    public static void O2(String message, Throwable e) {
        Log.e(TAG, message, e);
    }

    /** An empty or "null" unit id (remote config lacked the key) cannot load. */
    public static boolean badUnit(String unitId) {
        return unitId == null || unitId.isEmpty() || unitId.equals("null");
    }

    /** Answers a load on the main looper after LOAD_MS, never inside the load call. */
    public static void answer(Runnable answer) {
        new Handler(Looper.getMainLooper()).postDelayed(answer, LOAD_MS);
    }

    /** A task that runs callable on executor. */
    public static <T> i_2<T> d(Executor executor, Callable<T> callable) {
        final i_2<T> task = new i_2<>();
        executor.execute(() -> {
            try {
                task.k(callable.call());
            } catch (Exception e) {
                task.l(e);
            }
        });
        return task;
    }

    /** A task already complete with result. */
    public static <T> i_2<T> I(T result) {
        i_2<T> task = new i_2<>();
        task.k(result);
        return task;
    }
}
