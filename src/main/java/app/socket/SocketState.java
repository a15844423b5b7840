package app.socket;

import f.a.b.o;

public class SocketState {

   public static o socket;

   public static int reconnectAttempts;

   public static boolean connected;

   /**
    * False while socket is null; otherwise returns its b field. Ignores connected.
    */
   public static synchronized boolean isConnected() {
      o current = SocketState.socket;
      return current != null && current.b;
   }
}
