package app.socket;

import android.util.Log;

public final class ConnectedListener implements f.a.c.a_2.a_3 {
   public static final ConnectedListener INSTANCE = new ConnectedListener();

   @Override
   public final void a(Object... args) {
      Log.d("SocketManager", "Connected to socket : http://203.0.113.10:4100/");
   }
}
