package c.c.b.b;

/**
 * Stand-in for the video player's listener holder.
 */
public class s {
    public static final class a_2 {
        public final q0.a_2 a;

        public a_2(q0.a_2 listener) {
            this.a = listener;
        }

        @Override
        public boolean equals(Object other) {
            return other instanceof a_2 && ((a_2) other).a.equals(a);
        }

        @Override
        public int hashCode() {
            return a.hashCode();
        }
    }
}
