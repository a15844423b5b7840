package l;

import android.os.Handler;
import android.os.Looper;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Stand-in for Retrofit's shrunken Call: hands on to retrofit2.Call. As on Android, the callback
 * runs on the main thread.
 */
public class d_2<T> {
    public final Call<T> a;

    public d_2(Call<T> call) {
        a = call;
    }

    /** Sends the request in the background; the callback gets the response or the failure. */
    public void P(final f_2<T> callback) {
        final Handler main = new Handler(Looper.getMainLooper());
        a.enqueue(new Callback<T>() {
            @Override
            public void onResponse(Call<T> call, Response<T> response) {
                main.post(() -> callback.a(d_2.this, new e0<>(response)));
            }

            @Override
            public void onFailure(Call<T> call, Throwable t) {
                main.post(() -> callback.b(d_2.this, t));
            }
        });
    }

    public void cancel() {
        a.cancel();
    }
}
