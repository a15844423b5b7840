package app.socket;

import android.util.Log;

/**
 * Shared stateless instance that logs how many arguments arrived.
 */
public final class ConnectionErrorListener implements f.a.c.a_2.a_3 {
   public static final ConnectionErrorListener INSTANCE = new ConnectionErrorListener();

   @Override
   public final void a(Object... args) {
      // Logs only the argument count, never the argument values.
      Log.d("SocketManager", "socket connection error-->" + args.length);
   }
}
