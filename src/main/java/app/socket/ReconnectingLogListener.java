/*
 * Provides one shared, stateless listener that writes a debug log line whenever the socket is
 * reconnecting.
 */
package app.socket;

import android.util.Log;

import io.socket.emitter.Emitter;

public final class ReconnectingLogListener implements Emitter.Listener {
   public static final ReconnectingLogListener INSTANCE = new ReconnectingLogListener();

   @Override
   public final void call(Object... args) {
      Log.d("SocketManager", "socket is reconnecting");
   }
}
