package c.c.b.c.e.a;

/** Stand-in for the ads library's client factory; bk2.j.b holds the one instance. */
public class pj2 {
}
