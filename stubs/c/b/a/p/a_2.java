package c.b.a.p;

import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.RequestOptions;

/**
 * Stand-in for the icon loader's request options; the options themselves are Glide's
 * RequestOptions (o). a holds which ones were set (128 placeholder, 2048 transformation), n whether
 * a transformation may be applied, y whether it only scales.
 */
public class a_2 implements Cloneable {
    public int a;
    public boolean n = true;
    public boolean y;
    public RequestOptions o = new RequestOptions();

    public static boolean f(int fields, int flag) {
        return (fields & flag) != 0;
    }

    /** Placeholder drawable while loading. */
    public a_2 j(int resourceId) {
        o = o.placeholder(resourceId);
        a |= 128;
        return this;
    }

    /** A copy with its own options. */
    public a_2 c_5() {
        try {
            a_2 copy = (a_2) super.clone();
            copy.o = o.clone();
            return copy;
        } catch (CloneNotSupportedException e) {
            throw new RuntimeException(e);
        }
    }

    /** Downsamples with the strategy and applies the transformation when the image allows. */
    public a_2 g(DownsampleStrategy strategy, Transformation transformation) {
        o = o.downsample(strategy).optionalTransform(transformation);
        a |= 2048;
        return this;
    }
}
