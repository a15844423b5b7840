package b.k;

/**
 * Stand-in for a shrunken AndroidX name: the data binding component (DataBindingComponent) that
 * the bindings receive. The app sets none, so it is always null here.
 */
public interface c_2 {
}
