package c.e.a.l;

/**
 * Stand-in for the camera view's facing.
 */
public enum e_2 {
    BACK, FRONT
}
