package c.b.a.l.w.c;

/**
 * Stand-in for the icon loader's centre-inside transformation; Glide's CenterInside.
 */
public class j_2 extends com.bumptech.glide.load.resource.bitmap.CenterInside {
}
