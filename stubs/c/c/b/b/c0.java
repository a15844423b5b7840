package c.c.b.b;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the video player's inner player: its listeners.
 */
public class c0 {
    public final CopyOnWriteArrayList<s.a_2> h = new CopyOnWriteArrayList<>();
}
