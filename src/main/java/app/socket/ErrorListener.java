package app.socket;

import android.util.Log;

/**
 * Shared stateless instance whose handler only logs and ignores all arguments.
 */
public final class ErrorListener implements f.a.c.a_2.a_3 {
   public static final ErrorListener INSTANCE = new ErrorListener();

   @Override
   public final void a(Object... args) {
      Log.d("SocketManager", "event error");
   }
}
