package l;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Stand-in for Retrofit's shrunken service proxy handler: each call goes to the service that
 * retrofit2.Retrofit makes for the interface.
 */
public class f0 implements InvocationHandler {
    public final Object a;

    public f0(g0 retrofit, Class<?> service) {
        a = retrofit.a.create(service);
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
        try {
            return method.invoke(a, args);
        } catch (InvocationTargetException e) {
            throw e.getCause();
        }
    }
}
