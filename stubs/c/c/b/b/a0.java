package c.c.b.b;

/**
 * Stand-in for the video player's playback error.
 */
public class a0 extends Exception {
    public a0(Throwable cause) {
        super(cause);
    }
}
