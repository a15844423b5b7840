/*
 * Provides one shared, stateless listener that writes a debug log line while the socket is
 * connecting.
 */
package app.socket;

import android.util.Log;

import io.socket.emitter.Emitter;

public final class ConnectingListener implements Emitter.Listener {
   public static final ConnectingListener INSTANCE = new ConnectingListener();

   @Override
   public final void call(Object... args) {
      Log.d("SocketManager", "socket is connecting");
   }
}
