package c.b.a;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

/**
 * Stand-in for the icon loader's request manager; holds Glide's own RequestManager.
 */
public class h_2 {
    public final Glide a;
    public final Context b;
    public final RequestManager manager;

    public h_2(Glide glide, RequestManager manager, Context context) {
        this.a = glide;
        this.manager = manager;
        this.b = context;
    }
}
