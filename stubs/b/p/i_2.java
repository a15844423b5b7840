package b.p;

/**
 * Stand-in for a shrunken AndroidX name: the lifecycle owner, handed on to
 * androidx.lifecycle.LifecycleOwner.
 */
public interface i_2 extends androidx.lifecycle.LifecycleOwner {
}
