package app.socket;

import android.util.Log;

/**
 * Shared stateless instance that logs the first argument of each call.
 */
public final class MessageReceivedListener implements f.a.c.a_2.a_3 {
   public static final MessageReceivedListener INSTANCE = new MessageReceivedListener();

   @Override
   public final void a(Object... args) {
      // Reads args[0], so a call with no arguments throws ArrayIndexOutOfBoundsException.
      Log.d("SocketManager", "socket message received " + args[0]);
   }
}
