package c.c.d.r;

/** Stand-in for the remote-config settings: a the minimum fetch interval in seconds. */
public class i_2 {
    public final long a;

    public i_2(b_2 builder, Object unused) {
        a = builder.a;
    }

    public static class b_2 {
        public long a = c.c.d.r.n.k_2.i;
    }
}
