package c.c.b.c.a;

import c.c.b.c.e.a.em2;

/** Stand-in for the ads library's ad request, made by its builder a_2. */
public class e_2 {
    public final em2 a;

    public e_2(a_2 builder) {
        a = new em2();
    }

    public static class a_2 {
        public e_2 a() {
            return new e_2(this);
        }
    }
}
