package c.b.a;

import android.content.Context;

import com.bumptech.glide.Glide;

/**
 * Stand-in for the icon loader's entry point; hands on to Glide (com.github.bumptech.glide).
 */
public class b_2 {
    /** The request manager for this context. */
    public static h_2 d(Context context) {
        return new h_2(Glide.get(context), Glide.with(context), context);
    }
}
