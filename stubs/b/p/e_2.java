package b.p;

/**
 * Stand-in for a shrunken AndroidX name: the lifecycle's events (Lifecycle.Event), matched to
 * androidx.lifecycle.Lifecycle.Event by name.
 */
public class e_2 {
    public enum a_2 {
        ON_CREATE, ON_START, ON_RESUME, ON_PAUSE, ON_STOP, ON_DESTROY, ON_ANY
    }
}
