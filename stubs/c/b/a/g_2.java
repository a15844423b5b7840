package c.b.a;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import java.util.concurrent.Executor;

/**
 * Stand-in for the icon loader's request builder: the model (F, set when I) and the result class
 * (C); into (v) hands the request on to Glide's RequestBuilder with the given options and returns
 * the given Glide target.
 */
public class g_2 extends c.b.a.p.a_2 {
    public final h_2 requestManager;
    public final Class C;
    public Object F;
    public boolean I;

    public g_2(Glide glide, h_2 requestManager, Class transcodeClass, Context context) {
        this.requestManager = requestManager;
        this.C = transcodeClass;
    }

    public <Y extends Target> Y v(Y target, RequestListener listener, c.b.a.p.a_2 options, Executor executor) {
        // Glide's public into() delivers on its main-thread executor, the one the callers pass.
        requestManager.manager.as(C).apply(options.o).listener(listener).load(F).into(target);
        return target;
    }
}
