package app.socket;

import android.util.Log;

/**
 * Shared stateless instance whose handler only logs and ignores all arguments.
 */
public final class DisconnectListener implements f.a.c.a_2.a_3 {
   public static final DisconnectListener INSTANCE = new DisconnectListener();

   @Override
   public final void a(Object... args) {
      Log.d("SocketManager", "Disconnected from socket : http://203.0.113.10:4100/");
   }
}
