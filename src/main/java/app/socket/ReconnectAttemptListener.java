/*
 * Provides one shared listener that logs each reconnect attempt and counts it in
 * SocketState.reconnectAttempts, which ReconnectErrorListener reads.
 */
package app.socket;

import android.util.Log;

import io.socket.emitter.Emitter;

public final class ReconnectAttemptListener implements Emitter.Listener {
   public static final ReconnectAttemptListener INSTANCE = new ReconnectAttemptListener();

   @Override
   public final void call(Object... args) {
      Log.d("SocketManager", "reconnect attempt");
      // Nothing in these listeners resets this static counter.
      SocketState.reconnectAttempts++;
   }
}
