package app.socket;

/**
 * Shared instance whose handler body is empty, so calls have no effect.
 */
public final class NoOpListener implements f.a.c.a_2.a_3 {
   public static final NoOpListener INSTANCE = new NoOpListener();

   @Override
   public final void a(Object... args) {
   }
}
