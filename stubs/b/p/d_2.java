package b.p;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

/**
 * Stand-in for a shrunken AndroidX name: the generated lifecycle adapter. It is an
 * androidx.lifecycle.GeneratedAdapter, so the real registry creates it for its observer and
 * hands each event on to a(source, event, onAny, logger).
 */
public interface d_2 extends GeneratedAdapter {
    void a(i_2 source, e_2.a_2 event, boolean onAny, n logger);

    @Override
    default void callMethods(LifecycleOwner source, Lifecycle.Event event, boolean onAny, MethodCallsLogger logger) {
        i_2 owner = source instanceof i_2 ? (i_2) source : source::getLifecycle;
        a(owner, e_2.a_2.valueOf(event.name()), onAny, logger == null ? null : new n(logger));
    }
}
