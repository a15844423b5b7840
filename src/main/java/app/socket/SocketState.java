package app.socket;

import io.socket.client.Socket;

public class SocketState {

   public static Socket socket;

   public static int reconnectAttempts;

   public static boolean connected;

   /**
    * False while socket is null; otherwise returns socket.connected(). Ignores the connected field.
    */
   public static synchronized boolean isConnected() {
      Socket current = SocketState.socket;
      return current != null && current.connected();
   }
}
