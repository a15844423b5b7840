/*
 * Provides one shared, stateless listener that logs a generic event error and ignores its
 * arguments.
 */
package app.socket;

import android.util.Log;

import io.socket.emitter.Emitter;

public final class ErrorListener implements Emitter.Listener {
   public static final ErrorListener INSTANCE = new ErrorListener();

   @Override
   public final void call(Object... args) {
      Log.d("SocketManager", "event error");
   }
}
