package c.b.a.l.w.c;

import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;

/**
 * Stand-in for the icon loader's downsample strategies; Glide's DownsampleStrategy.
 */
public class l_2 {
    public static final DownsampleStrategy a = DownsampleStrategy.FIT_CENTER;
    public static final DownsampleStrategy b = DownsampleStrategy.CENTER_INSIDE;
    public static final DownsampleStrategy c_4 = DownsampleStrategy.CENTER_OUTSIDE;
}
