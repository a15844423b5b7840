package app.socket;

/**
 * Shared instance whose handler body is empty, so calls have no effect.
 */
public final class SilentListener implements f.a.c.a_2.a_3 {
   public static final SilentListener INSTANCE = new SilentListener();

   @Override
   public final void a(Object... args) {
   }
}
