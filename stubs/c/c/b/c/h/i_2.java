package c.c.b.c.h;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

/**
 * Stand-in for the tasks library's task: a result or an exception that arrives once, with
 * listeners and continuations run on the executor they name (the main thread when none is named).
 */
public class i_2<T> {
    public static final Executor MAIN = command -> new Handler(Looper.getMainLooper()).post(command);

    public boolean complete;
    public T result;
    public Exception exception;
    public final List<Runnable> pending = new ArrayList<>();

    /** Completes the task with a result. */
    public void k(T value) {
        finish(value, null);
    }

    /** Completes the task with a failure. */
    public void l(Exception e) {
        finish(null, e);
    }

    public void finish(T value, Exception e) {
        List<Runnable> toRun;
        synchronized (this) {
            if (complete) {
                return;
            }
            complete = true;
            result = value;
            exception = e;
            toRun = new ArrayList<>(pending);
            pending.clear();
            notifyAll();
        }
        for (Runnable r : toRun) {
            r.run();
        }
    }

    /** Runs r now if the task is complete, else when it completes. */
    public void whenDone(Runnable r) {
        synchronized (this) {
            if (!complete) {
                pending.add(r);
                return;
            }
        }
        r.run();
    }

    /** Waits for the task; the result, or null when it failed or timed out. */
    public T await(long timeout, TimeUnit unit) {
        long end = System.currentTimeMillis() + unit.toMillis(timeout);
        synchronized (this) {
            while (!complete && System.currentTimeMillis() < end) {
                try {
                    wait(Math.max(1, end - System.currentTimeMillis()));
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                    return null;
                }
            }
            return n() ? result : null;
        }
    }

    /** True when the task completed without an exception. */
    public synchronized boolean n() {
        return complete && exception == null;
    }

    /** Continues with the task that the continuation makes from this one, run on executor. */
    public <R> i_2<R> h(final Executor executor, final a<T, i_2<R>> continuation) {
        final i_2<R> next = new i_2<>();
        whenDone(() -> executor.execute(() -> {
            try {
                i_2<R> made = continuation.a(i_2.this);
                if (made == null) {
                    next.l(new NullPointerException("Continuation returned null"));
                } else {
                    made.whenDone(() -> next.finish(made.result, made.exception));
                }
            } catch (Exception e) {
                next.l(e);
            }
        }));
        return next;
    }

    /** Continues on the main thread with the continuation's task, only once this one succeeded. */
    public <R> i_2<R> o(final g<T, R> continuation) {
        return h(MAIN, task -> {
            if (!task.n()) {
                i_2<R> failed = new i_2<>();
                failed.l(task.exception);
                return failed;
            }
            return continuation.a(task.result);
        });
    }

    /** Calls listener on the main thread when the task completes, unless activity is destroyed by then. */
    public i_2<T> b(Activity activity, d_2<T> listener) {
        return e(MAIN, task -> {
            if (!activity.isDestroyed()) {
                listener.a(task);
            }
        });
    }

    /** Calls listener on executor when the task completes. */
    public i_2<T> e(final Executor executor, final d_2<T> listener) {
        whenDone(() -> executor.execute(() -> {
            if (exception != null) {
                Log.w("Tasks", "Task failed", exception);
            }
            listener.a(i_2.this);
        }));
        return this;
    }
}
