package c.b.a.p.h;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.request.target.DrawableImageViewTarget;

/**
 * Stand-in for the icon loader's drawable target; Glide's DrawableImageViewTarget.
 */
public class d_2 extends DrawableImageViewTarget implements e_2<Drawable> {
    public d_2(ImageView view) {
        super(view);
    }
}
