package c.c.b.c.e.a;

/** Stand-in for the ads library's request parcel, held by an ad request. */
public class em2 {
}
