package app.socket;

import android.util.Log;

/**
 * Shared stateless instance whose handler only logs and ignores all arguments.
 */
public final class ConnectTimeoutListener implements f.a.c.a_2.a_3 {
   public static final ConnectTimeoutListener INSTANCE = new ConnectTimeoutListener();

   @Override
   public final void a(Object... args) {
      Log.d("SocketManager", "socket connection time out");
   }
}
