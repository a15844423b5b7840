package c.c.d.r.n;

import c.c.b.c.h.i_2;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

/**
 * Stand-in for the remote-config cache: a container kept in a file, with c_4 the task that holds
 * it in memory (read from the file on first use).
 */
public class e_2 {
    public final Executor executor;
    public final File file;
    public i_2<f_2> c_4;

    public e_2(Executor executor, File file) {
        this.executor = executor;
        this.file = file;
    }

    /** The cached container, or null when there is none (a task that reads the file once). */
    public synchronized i_2<f_2> b() {
        if (c_4 == null || (c_4.complete && !c_4.n())) {
            c_4 = c.c.b.c.b.k_2.d(executor, () -> file.exists()
                ? f_2.fromJson(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8)) : null);
        }
        return c_4;
    }

    /** The cached container, waiting up to 5 s for it; null when there is none. */
    public f_2 c() {
        return b().await(5, TimeUnit.SECONDS);
    }

    /** Writes container to the file; with update it also becomes the in-memory value. */
    public i_2<f_2> e(f_2 container, boolean update) {
        return c.c.b.c.b.k_2.d(executor, () -> {
            Files.write(file.toPath(), container.toJson().getBytes(StandardCharsets.UTF_8));
            if (update) {
                synchronized (this) {
                    c_4 = c.c.b.c.b.k_2.I(container);
                }
            }
            return container;
        });
    }
}
