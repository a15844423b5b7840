package server;

import com.corundumstudio.socketio.Configuration;
import com.corundumstudio.socketio.SocketIOClient;
import com.corundumstudio.socketio.SocketIOServer;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

/**
 * Stand-in for the app's signalling server (socket.io, port 4100), on netty-socketio. Users are named
 * by their socket session id. "join" announces a user; "find" asks for a partner (and also joins):
 * two who ask are paired and each gets a "message" {en:"readytoconnect", statusCode:1, isSender:1|0,
 * partnerId:<other's id>}; "relay", partnerId, json hands the JSON text to that user as a "message"
 * String. A user is forgotten, and leaves the waiting list, on disconnect.
 */
public class SignalServer {
    public final SocketIOServer server;
    public final Set<UUID> users = new HashSet<>();
    public final Deque<UUID> waiting = new ArrayDeque<>();

    public SignalServer(String host, int port) {
        Configuration config = new Configuration();
        config.setHostname(host);
        config.setPort(port);
        // Binds again at once after an earlier run, whose closed connections may still wait on the port.
        config.getSocketConfig().setReuseAddress(true);
        server = new SocketIOServer(config);
        server.addEventListener("join", Object.class, (client, data, ack) -> join(client.getSessionId()));
        server.addEventListener("find", Object.class, (client, data, ack) -> find(client.getSessionId()));
        server.addMultiTypeEventListener("relay", (client, args, ack) -> relay(client.getSessionId(), args.get(0), args.get(1)),
                String.class, String.class);
        server.addDisconnectListener(client -> leave(client.getSessionId()));
    }

    public synchronized void join(UUID id) {
        if (users.add(id)) {
            System.out.println("signal: join " + id);
        }
    }

    public synchronized void find(UUID id) {
        join(id);
        waiting.remove(id);
        UUID other = waiting.poll();
        if (other == null) {
            waiting.add(id);
            System.out.println("signal: " + id + " waits");
            return;
        }
        System.out.println("signal: pair " + id + " (sender) with " + other);
        server.getClient(id).sendEvent("message", ready(other, 1));
        server.getClient(other).sendEvent("message", ready(id, 0));
    }

    public Map<String, Object> ready(UUID partner, int isSender) {
        Map<String, Object> message = new HashMap<>();
        message.put("en", "readytoconnect");
        message.put("statusCode", 1);
        message.put("isSender", isSender);
        message.put("partnerId", partner.toString());
        return message;
    }

    public void relay(UUID from, String partnerId, String json) {
        SocketIOClient partner;
        synchronized (this) {
            UUID to = UUID.fromString(partnerId);
            partner = users.contains(to) ? server.getClient(to) : null;
        }
        if (partner == null) {
            System.out.println("signal: relay from " + from + " to unknown " + partnerId);
            return;
        }
        partner.sendEvent("message", json);
    }

    public synchronized void leave(UUID id) {
        users.remove(id);
        waiting.remove(id);
        System.out.println("signal: leave " + id);
    }
}
