/*
 * Provides one shared listener whose call ignores all its arguments and does nothing.
 */
package app.socket;

public final class NoOpListener implements io.socket.emitter.Emitter.Listener {
   public static final NoOpListener INSTANCE = new NoOpListener();

   @Override
   public final void call(Object... args) {
   }
}
