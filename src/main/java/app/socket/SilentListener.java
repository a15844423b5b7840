/*
 * Provides one shared listener whose call ignores all its arguments and does nothing.
 */
package app.socket;

public final class SilentListener implements io.socket.emitter.Emitter.Listener {
   public static final SilentListener INSTANCE = new SilentListener();

   @Override
   public final void call(Object... args) {
   }
}
