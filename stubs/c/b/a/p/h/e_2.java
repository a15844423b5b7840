package c.b.a.p.h;

import com.bumptech.glide.request.target.Target;

/**
 * Stand-in for the icon loader's view target type; the targets are Glide's.
 */
public interface e_2<Z> extends Target<Z> {
}
