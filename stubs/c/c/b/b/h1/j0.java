package c.c.b.b.h1;

/**
 * Stand-in for the video player's track groups (listener argument type only).
 */
public class j0 {
}
