package app.socket;

import android.util.Log;

/**
 * Shared instance; each call logs and bumps the shared reconnect counter.
 */
public final class ReconnectAttemptListener implements f.a.c.a_2.a_3 {
   public static final ReconnectAttemptListener INSTANCE = new ReconnectAttemptListener();

   @Override
   public final void a(Object... args) {
      Log.d("SocketManager", "reconnect attempt");
      // ReconnectErrorListener compares this counter against 3.
      SocketState.reconnectAttempts++;
   }
}
