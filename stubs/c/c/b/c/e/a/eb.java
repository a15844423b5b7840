package c.c.b.c.e.a;

/** Stand-in for the ads library's mediation adapter creator (the test network has no adapters). */
public class eb {
}
