package c.c.b.b;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Log;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.ByteBuffer;

/**
 * Stand-in for the video player (a player engine is not rebuilt): it fetches the clip over HTTP,
 * reads its length from the MP4 header (mvhd duration / timescale) and plays it by waiting that
 * long on the main looper, telling its listeners (c_4.h) the states 2 buffering, 3 ready and
 * 4 ended through f(playWhenReady, state), and the state again when playWhenReady changes; a clip
 * that can't be had reaches p(error).
 */
public class w0 {
    public final c0 c_4 = new c0();
    public final Handler handler = new Handler(Looper.getMainLooper());
    public boolean playWhenReady = true, released;
    public int state = 1;
    public long durationMs, positionMs, startedAt;
    public final Runnable end = () -> {
        positionMs = durationMs;
        setState(4);
    };

    /** Checks that the player is used from the main thread. */
    public void m() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            Log.w("Player", "Player is accessed on the wrong thread");
        }
    }

    /** Play when ready (true) or pause (false); a pause keeps the position. */
    public void k(boolean play) {
        if (play == playWhenReady) {
            return;
        }
        playWhenReady = play;
        if (state == 3) {
            if (play) {
                startPlaying();
            } else {
                handler.removeCallbacks(end);
                positionMs += SystemClock.uptimeMillis() - startedAt;
            }
        }
        setState(state);
    }

    /** Fetches the clip; the listeners hear of it on the main looper, so ones added next hear it all. */
    public void prepare(String url) {
        handler.post(() -> setState(2));
        new Thread(() -> {
            try {
                long duration = durationMs(fetch(url));
                handler.post(() -> {
                    if (released) return;
                    durationMs = duration;
                    positionMs = 0;
                    setState(3);
                    if (playWhenReady) startPlaying();
                });
            } catch (Exception e) {
                Log.e("Player", "Source error " + url, e);
                handler.post(() -> {
                    if (released) return;
                    state = 1;
                    for (s.a_2 holder : c_4.h) holder.a.p(new a0(e));
                });
            }
        }, "player-source").start();
    }

    public void release() {
        released = true;
        handler.removeCallbacks(end);
        c_4.h.clear();
    }

    public void startPlaying() {
        startedAt = SystemClock.uptimeMillis();
        handler.postDelayed(end, durationMs - positionMs);
    }

    public void setState(int newState) {
        state = newState;
        for (s.a_2 holder : c_4.h) holder.a.f(playWhenReady, state);
    }

    public static byte[] fetch(String url) throws IOException {
        try (InputStream in = new URL(url).openStream()) {
            return in.readAllBytes();
        }
    }

    /** The length in ms that the movie header (moov/mvhd) gives. */
    public static long durationMs(byte[] mp4) throws IOException {
        ByteBuffer buffer = ByteBuffer.wrap(mp4);
        int end = mp4.length;
        while (buffer.position() + 8 <= end) {
            int start = buffer.position();
            long size = buffer.getInt() & 0xffffffffL;
            String type = new String(mp4, start + 4, 4, "ISO-8859-1");
            buffer.position(start + 8);
            if (size == 1) size = buffer.getLong();
            else if (size == 0) size = end - start;
            if (type.equals("moov")) {
                end = (int) Math.min(end, start + size);
                continue;
            }
            if (type.equals("mvhd")) {
                int version = buffer.get();
                buffer.position(buffer.position() + 3 + (version == 1 ? 16 : 8));
                long timescale = buffer.getInt() & 0xffffffffL;
                long duration = version == 1 ? buffer.getLong() : buffer.getInt() & 0xffffffffL;
                if (timescale == 0) break;
                return duration * 1000 / timescale;
            }
            if (size < 8) break;
            buffer.position((int) Math.min(end, start + size));
        }
        throw new IOException("Not an MP4 clip: no movie header");
    }
}
