package b.p;

/**
 * Stand-in for a shrunken AndroidX name: the lifecycle observer marker, handed on to
 * androidx.lifecycle.LifecycleObserver, so the real registry finds the observer's generated
 * adapter (its class name + "_LifecycleAdapter").
 */
public interface h_2 extends androidx.lifecycle.LifecycleObserver {
}
