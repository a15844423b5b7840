package c.b.a.l.w.c;

/**
 * Stand-in for the icon loader's centre-crop transformation; Glide's CenterCrop.
 */
public class i_2 extends com.bumptech.glide.load.resource.bitmap.CenterCrop {
}
