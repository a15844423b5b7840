package app.socket;

import android.util.Log;

/**
 * Shared stateless instance whose handler only logs and ignores all arguments.
 */
public final class ReconnectingListener implements f.a.c.a_2.a_3 {
   public static final ReconnectingListener INSTANCE = new ReconnectingListener();

   @Override
   public final void a(Object... args) {
      Log.d("SocketManager", "socket is reconnecting");
   }
}
