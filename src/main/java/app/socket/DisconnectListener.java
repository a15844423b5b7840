/*
 * Provides one shared listener that writes a fixed debug log line when the socket reports a
 * disconnect. It keeps no state.
 */
package app.socket;

import android.util.Log;

import io.socket.emitter.Emitter;

public final class DisconnectListener implements Emitter.Listener {
   public static final DisconnectListener INSTANCE = new DisconnectListener();

   @Override
   public final void call(Object... args) {
      Log.d("SocketManager", "Disconnected from socket : http://203.0.113.10:4100/");
   }
}
