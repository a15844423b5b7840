package c.b.a.l.w.c;

/**
 * Stand-in for the icon loader's fit-centre transformation; Glide's FitCenter.
 */
public class q extends com.bumptech.glide.load.resource.bitmap.FitCenter {
}
