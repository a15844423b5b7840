package c.c.b.b;

/**
 * Stand-in for the video player's playback parameters (listener argument type only).
 */
public class n0 {
}
