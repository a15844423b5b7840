package c.b.a.r;

import com.bumptech.glide.util.Executors;

import java.util.concurrent.Executor;

/**
 * Stand-in for the icon loader's executors; Glide's main-thread executor.
 */
public class e_2 {
    public static final Executor a = Executors.mainThreadExecutor();
}
