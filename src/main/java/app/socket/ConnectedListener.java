/*
 * Provides one shared listener that writes a fixed debug log line when the socket reports it has
 * connected. It keeps no state.
 */
package app.socket;

import android.util.Log;

import io.socket.emitter.Emitter;

public final class ConnectedListener implements Emitter.Listener {
   public static final ConnectedListener INSTANCE = new ConnectedListener();

   @Override
   public final void call(Object... args) {
      Log.d("SocketManager", "Connected to socket : http://203.0.113.10:4100/");
   }
}
