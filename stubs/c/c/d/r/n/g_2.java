/*
 * Unlike the library, which fetches from its backend over HTTPS, this stub sends a plain HTTP GET
 * to port 5400 of Constant_kye.serverHost and throws on any status other than 200.
 */
package c.c.d.r.n;

import android.util.Log;

import c.c.b.c.h.a;
import c.c.b.c.h.i_2;

import com.ixlefen.freevideo.livevideochat.Constant_kye;

import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Date;

/**
 * Stand-in for the remote-config fetch: keeps the cached values while they are younger than the
 * interval, else fetches GET http://<server host>:5400/config (a JSON object of strings) and caches
 * the answer as the fetched values.
 */
public class g_2 implements a<f_2, i_2<f_2>> {
    public final k_2 handler;
    public final long interval;

    public g_2(k_2 handler, long intervalSeconds) {
        this.handler = handler;
        this.interval = intervalSeconds;
    }

    @Override
    public i_2<f_2> a(i_2<f_2> cachedTask) throws IOException, org.json.JSONException {
        f_2 cached = cachedTask.n() ? cachedTask.result : null;
        long now = System.currentTimeMillis();
        if (cached != null && now - cached.c.getTime() < interval * 1000L) {
            Log.d("FirebaseRemoteConfig", "Cached values are younger than " + interval + " s, not fetching");
            return c.c.b.c.b.k_2.I(cached);
        }
        HttpURLConnection connection = (HttpURLConnection)
            new URL("http://" + Constant_kye.serverHost + ":5400/config").openConnection();
        connection.setConnectTimeout(5000);
        connection.setReadTimeout(5000);
        try {
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new IOException("Fetch failed: HTTP " + connection.getResponseCode());
            }
            byte[] body;
            try (InputStream in = connection.getInputStream()) {
                body = in.readAllBytes();
            }
            f_2 fetched = new f_2(new JSONObject(new String(body, StandardCharsets.UTF_8)), new Date(now));
            return handler.e.e(fetched, true);
        } finally {
            connection.disconnect();
        }
    }
}
