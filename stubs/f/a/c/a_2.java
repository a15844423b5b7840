package f.a.c;

import io.socket.emitter.Emitter;

/**
 * Stand-in for the socket.io client's shrunken Emitter: hands on to io.socket.emitter.Emitter.
 */
public class a_2 {
    public final Emitter e;

    public a_2(Emitter emitter) {
        e = emitter;
    }

    /** Listens to the event. */
    public a_2 c(String event, a_3 fn) {
        e.on(event, fn);
        return this;
    }

    /** Stops listening to the event with this listener. */
    public a_2 b(String event, a_3 fn) {
        e.off(event, fn);
        return this;
    }

    /** Emits the event with its arguments (on a socket: sends it to the server). */
    public a_2 a(String event, Object... args) {
        e.emit(event, args);
        return this;
    }

    /** A listener; the payloads come as the client gives them (org.json.JSONObject, String, ...). */
    public interface a_3 extends Emitter.Listener {
        void a(Object... args);

        @Override
        default void call(Object... args) {
            a(args);
        }
    }
}
