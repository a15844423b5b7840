package c.b.a;

import android.widget.ImageView;

/**
 * Stand-in for the icon loader's scale-type table: 1 centre-crop, 2 centre-inside, 3 to 5 the
 * fit-centre kinds, 6 fit-xy, 0 any other.
 */
public class g_2$a {
    public static final int[] $SwitchMap$android$widget$ImageView$ScaleType =
            new int[ImageView.ScaleType.values().length];

    static {
        ImageView.ScaleType[] order = {ImageView.ScaleType.CENTER_CROP, ImageView.ScaleType.CENTER_INSIDE,
                ImageView.ScaleType.FIT_CENTER, ImageView.ScaleType.FIT_START, ImageView.ScaleType.FIT_END,
                ImageView.ScaleType.FIT_XY};
        for (int i = 0; i < order.length; i++) {
            $SwitchMap$android$widget$ImageView$ScaleType[order[i].ordinal()] = i + 1;
        }
    }
}
