package l;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Stand-in for the shrunken Retrofit name: hands on to retrofit2.Retrofit with the Gson
 * converter; service methods that return l.d_2 get it wrapped around a retrofit2.Call.
 */
public class g0 {
    public final Retrofit a;
    /** Validate every service method up front (off, as in Retrofit by default). */
    public boolean g;

    public g0(String baseUrl) {
        a = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(new CallAdapter.Factory() {
                    @Override
                    public CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
                        if (getRawType(returnType) != d_2.class) {
                            return null;
                        }
                        final Type bodyType = getParameterUpperBound(0, (ParameterizedType) returnType);
                        return new CallAdapter<Object, d_2<Object>>() {
                            @Override
                            public Type responseType() {
                                return bodyType;
                            }

                            @Override
                            public d_2<Object> adapt(Call<Object> call) {
                                return new d_2<>(call);
                            }
                        };
                    }
                })
                .build();
    }

    /** Loads (validates) the service method; throws on a bad declaration. */
    public void b(Method method) {
        a.newBuilder().validateEagerly(true).build().create(method.getDeclaringClass());
    }
}
