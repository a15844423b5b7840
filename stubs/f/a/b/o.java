package f.a.b;

import io.socket.client.Socket;

/**
 * Stand-in for the socket.io client's shrunken Socket: hands on to io.socket.client.Socket.
 */
public class o extends f.a.c.a_2 {
    public final Socket a;
    /** True while connected; kept by the socket's own connect and disconnect events. */
    public volatile boolean b;

    public o(Socket socket) {
        super(socket);
        a = socket;
        // Registered first, so the flag is set before the app's own listeners run.
        socket.on(Socket.EVENT_CONNECT, args -> b = true);
        socket.on(Socket.EVENT_DISCONNECT, args -> b = false);
    }
}
