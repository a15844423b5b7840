package app.socket;

import android.util.Log;

/**
 * Shared stateless instance whose handler only logs and ignores all arguments.
 */
public final class ReconnectingLogListener implements f.a.c.a_2.a_3 {
   public static final ReconnectingLogListener INSTANCE = new ReconnectingLogListener();

   @Override
   public final void a(Object... args) {
      Log.d("SocketManager", "socket is reconnecting");
   }
}
