package c.c.e;

import com.google.gson.Gson;

/**
 * Stand-in for the shrunken Gson name: hands on to com.google.gson.Gson.
 */
public class i_2 {
    public final Gson a = new Gson();

    /** Parses the JSON text into the type. */
    public <T> T b(String json, Class<T> type) {
        return a.fromJson(json, type);
    }

    /** Writes the object as JSON text. */
    public String f(Object src) {
        return a.toJson(src);
    }
}
