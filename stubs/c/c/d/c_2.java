package c.c.d;

import android.content.Context;

import c.c.d.r.l_2;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the app object of the remote-config library: b() is the default app, made for the
 * running application the first time it is asked for (and again when the application changes);
 * d holds its components.
 */
public class c_2 {
    public static c_2 instance;

    public final Context context;
    public final a_3 d = new a_3();

    public c_2(Context context) {
        this.context = context;
        d.components.put(l_2.class, new l_2(context));
    }

    public static synchronized c_2 b() {
        Context app;
        try {
            app = (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("No running application", e);
        }
        if (app == null) {
            throw new IllegalStateException("Default app is not initialized: no running application");
        }
        if (instance == null || instance.context != app) {
            instance = new c_2(app);
        }
        return instance;
    }

    /** Checks the app is usable; the stand-in app is never deleted. */
    public void a() {
    }

    /** The app's components by type. */
    public static class a_3 {
        public final Map<Class<?>, Object> components = new HashMap<>();

        public <T> T a(Class<T> type) {
            return type.cast(components.get(type));
        }
    }
}
