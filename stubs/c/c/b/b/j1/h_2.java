package c.c.b.b.j1;

/**
 * Stand-in for the video player's track selections (listener argument type only).
 */
public class h_2 {
}
