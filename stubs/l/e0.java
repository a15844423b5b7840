package l;

import retrofit2.Response;

/**
 * Stand-in for Retrofit's shrunken Response: a the raw status (c_4 code, d message), b the body.
 */
public class e0<T> {
    public final a_2 a;
    public final T b;

    public e0(Response<T> response) {
        a = new a_2(response.code(), response.message());
        b = response.body();
    }

    /** The raw HTTP status. */
    public static class a_2 {
        public final int c_4;
        public final String d;

        public a_2(int code, String message) {
            c_4 = code;
            d = message;
        }
    }
}
