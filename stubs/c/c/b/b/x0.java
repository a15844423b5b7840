package c.c.b.b;

/**
 * Stand-in for the video player's timeline (listener argument type only).
 */
public class x0 {
}
