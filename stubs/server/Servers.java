package server;

import java.io.File;

/**
 * Stand-in for the app's servers, all on this machine: starts the signalling server (SignalServer,
 * port 4100) and the HTTP server (DataServer: guide list, clips, more-apps list, icons and
 * remote-config values on port 5400; the default clip on port 80). Data: stubs/server/data/
 * (or -Dservers.data=DIR). If any port can't be bound the process ends.
 */
public class Servers {

    public static void main(String[] args) {
        String host = "127.0.0.1";
        File dir = new File(System.getProperty("servers.data", "stubs/server/data"));
        try {
            new SignalServer(host, 4100).server.start();
            DataServer data = new DataServer(dir);
            data.start(host, 5400);
            data.start(host, 80);
            System.out.println("servers: up on " + host + " ports 4100, 5400, 80, data " + dir.getAbsolutePath());
        } catch (Throwable t) {
            System.err.println("servers: failed to start: " + t);
            System.exit(1);
        }
    }
}
