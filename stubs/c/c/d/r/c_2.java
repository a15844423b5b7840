package c.c.d.r;

import java.util.concurrent.Callable;

/** Stand-in for the remote-config settings writer: stores the settings for the fetch handler. */
public class c_2 implements Callable<Void> {
    public final d_2 config;
    public final i_2 settings;

    public c_2(d_2 config, i_2 settings) {
        this.config = config;
        this.settings = settings;
    }

    @Override
    public Void call() {
        config.f.g.a.edit().putLong("minimum_fetch_interval_in_seconds", settings.a).commit();
        return null;
    }
}
