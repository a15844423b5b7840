package l;

import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.Method;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Stand-in for the shrunken Retrofit name: hands on to retrofit2.Retrofit with the Gson
 * converter. As on Android, callbacks run on the main thread.
 */
public class g0 {
    public final Retrofit a;
    /** Validate every service method up front (off, as in Retrofit by default). */
    public boolean g;

    public g0(String baseUrl) {
        final Handler main = new Handler(Looper.getMainLooper());
        a = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .callbackExecutor(main::post)
                .build();
    }

    /** Loads (validates) the service method; throws on a bad declaration. */
    public void b(Method method) {
        a.newBuilder().validateEagerly(true).build().create(method.getDeclaringClass());
    }
}
