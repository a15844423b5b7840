package f.a.g;

import io.socket.thread.EventThread;

/**
 * Stand-in for the socket.io client's shrunken EventThread: hands on to io.socket.thread.EventThread.
 */
public class a_2 {

    /** Runs the task on the client's event thread. */
    public static void a(Runnable task) {
        EventThread.exec(task);
    }
}
