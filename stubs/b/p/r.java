package b.p;

import androidx.lifecycle.ProcessLifecycleOwner;

/**
 * Stand-in for a shrunken AndroidX name: the process lifecycle owner. `i` is the owner and `f`
 * its registry; both hand on to androidx.lifecycle.ProcessLifecycleOwner, whose events come
 * once ProcessLifecycleOwnerInitializer (the manifest's provider) has run.
 */
public class r {
    public static final r i = new r();
    public final Registry f = new Registry();

    public static class Registry {
        /** Adds the observer to the process lifecycle; the registry finds its generated adapter. */
        public void a(h_2 observer) {
            ProcessLifecycleOwner.get().getLifecycle().addObserver(observer);
        }
    }
}
