/*
 * Keeps one config on JSON files in the files directory, unlike the library, which keeps one per
 * namespace.
 */
package c.c.d.r;

import android.content.Context;

import c.c.d.r.n.e_2;
import c.c.d.r.n.k_2;

import java.io.File;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Stand-in for the remote-config component: c() is the default config, made on first use. */
public class l_2 {
    public static final ExecutorService EXECUTOR = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "remote-config");
        t.setDaemon(true);
        return t;
    });

    public final Context context;
    public d_2 config;

    public l_2(Context context) {
        this.context = context;
    }

    public synchronized d_2 c() {
        if (config == null) {
            File dir = context.getFilesDir();
            e_2 fetched = new e_2(EXECUTOR, new File(dir, "frc_fetch.json"));
            e_2 active = new e_2(EXECUTOR, new File(dir, "frc_activate.json"));
            e_2 defaults = new e_2(EXECUTOR, new File(dir, "frc_defaults.json"));
            k_2 fetchHandler = new k_2(EXECUTOR, fetched,
                context.getSharedPreferences("frc_settings", Context.MODE_PRIVATE));
            config = new d_2(EXECUTOR, fetched, active, fetchHandler, new c.c.d.r.n.l_2(active, defaults));
        }
        return config;
    }
}
