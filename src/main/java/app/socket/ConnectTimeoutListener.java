/*
 * Provides one shared listener that writes a debug log line when a socket connection attempt times
 * out. It keeps no state.
 */
package app.socket;

import android.util.Log;

import io.socket.emitter.Emitter;

public final class ConnectTimeoutListener implements Emitter.Listener {
   public static final ConnectTimeoutListener INSTANCE = new ConnectTimeoutListener();

   @Override
   public final void call(Object... args) {
      Log.d("SocketManager", "socket connection time out");
   }
}
