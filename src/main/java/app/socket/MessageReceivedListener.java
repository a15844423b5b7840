/*
 * Provides one shared listener that logs the first argument of a received message. An event with
 * no arguments throws ArrayIndexOutOfBoundsException.
 */
package app.socket;

import android.util.Log;

import io.socket.emitter.Emitter;

public final class MessageReceivedListener implements Emitter.Listener {
   public static final MessageReceivedListener INSTANCE = new MessageReceivedListener();

   @Override
   public final void call(Object... args) {
      Log.d("SocketManager", "socket message received " + args[0]);
   }
}
