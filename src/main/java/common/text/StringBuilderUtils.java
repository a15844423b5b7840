package common.text;

import android.util.Log;

public class StringBuilderUtils {

    public static StringBuilder newBuilder(String text) {
        return new StringBuilder(text);
    }

    // Appends the value and logs the whole text under the tag.
    public static void appendAndLog(StringBuilder builder, Object value, String tag) {
        builder.append(value);
        Log.d(tag, builder.toString());
    }
}
