/*
 * Provides one shared listener that logs a connection error. The log line records the number of
 * event arguments, not their contents.
 */
package app.socket;

import android.util.Log;

import io.socket.emitter.Emitter;

public final class ConnectionErrorListener implements Emitter.Listener {
   public static final ConnectionErrorListener INSTANCE = new ConnectionErrorListener();

   @Override
   public final void call(Object... args) {
      Log.d("SocketManager", "socket connection error-->" + args.length);
   }
}
