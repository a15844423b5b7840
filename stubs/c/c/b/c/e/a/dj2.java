package c.c.b.c.e.a;

import android.content.Context;

/** Stand-in for the ads library's request maker: a(context, request) gives the request to load. */
public class dj2 {
    public static em2 a(Context context, em2 request) {
        return request;
    }
}
