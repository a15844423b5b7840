package f.a.b;

/**
 * Stand-in for the socket.io client's shrunken open task: connects the socket when run.
 */
public class q implements Runnable {
    public final o a;

    public q(o socket) {
        a = socket;
    }

    @Override
    public void run() {
        a.a.connect();
    }
}
