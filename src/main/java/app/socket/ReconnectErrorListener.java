/*
 * Provides one shared listener that logs reconnect errors. It marks SocketState.connected false
 * once three reconnect attempts have been counted.
 */
package app.socket;

import android.util.Log;

import io.socket.emitter.Emitter;

public final class ReconnectErrorListener implements Emitter.Listener {
   public static final ReconnectErrorListener INSTANCE = new ReconnectErrorListener();

   @Override
   public final void call(Object... args) {
      Log.d("SocketManager", "socket reconnect error");
      // The test is equality, so with 2 or 4 counted attempts the connected flag is left as it
      // was.
      if (SocketState.reconnectAttempts == 3) {
         SocketState.connected = false;
      }
   }
}
