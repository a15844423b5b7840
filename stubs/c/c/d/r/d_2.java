package c.c.d.r;

import c.c.d.r.n.e_2;
import c.c.d.r.n.k_2;

import java.util.concurrent.Executor;

/**
 * Stand-in for the remote config: b its executor, c_4 the fetched values, d the active values,
 * f the fetch handler, g the get handler.
 */
public class d_2 {
    public final Executor b;
    public final e_2 c_4;
    public final e_2 d;
    public final k_2 f;
    public final c.c.d.r.n.l_2 g;

    public d_2(Executor executor, e_2 fetched, e_2 active, k_2 fetchHandler, c.c.d.r.n.l_2 getHandler) {
        b = executor;
        c_4 = fetched;
        d = active;
        f = fetchHandler;
        g = getHandler;
    }

    /** The active value of key, else its default, else "". */
    public String a(String key) {
        String value = c.c.d.r.n.l_2.a(g.a, key);
        if (value != null) {
            return value;
        }
        value = c.c.d.r.n.l_2.a(g.b, key);
        if (value != null) {
            return value;
        }
        c.c.d.r.n.l_2.b(key, "String");
        return "";
    }
}
