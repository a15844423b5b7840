package f.a.b;

import io.socket.client.IO;

import java.net.URISyntaxException;

/**
 * Stand-in for the socket.io client's shrunken IO: hands on to io.socket.client.IO.
 */
public class b_2 {

    /** Makes the socket for the url (not yet connected). */
    public static o a(String uri, a_2 opts) throws URISyntaxException {
        IO.Options options = new IO.Options();
        options.forceNew = opts.q;
        options.reconnection = opts.n;
        options.reconnectionAttempts = opts.o;
        options.reconnectionDelay = opts.p;
        return new o(IO.socket(uri, options));
    }

    /** The options: q new connection, n reconnection, o reconnection attempts, p reconnection delay (ms). */
    public static class a_2 {
        public boolean q;
        public boolean n;
        public int o;
        public long p;
    }
}
