package b.k;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for a shrunken AndroidX name: the data binding utility (DataBindingUtil). It sets the
 * activity's content and binds it through the app's DataBinderMapperImpl and the mappers that it
 * lists.
 */
public class d_2 {
    public static List<b_2> mappers;

    /** Sets layoutId as the activity's content view and returns its binding. */
    @SuppressWarnings("unchecked")
    public static <T extends ViewDataBinding> T a(Activity activity, int layoutId) {
        activity.setContentView(layoutId);
        ViewGroup content = activity.getWindow().getDecorView().findViewById(android.R.id.content);
        View[] views = new View[content.getChildCount()];
        for (int i = 0; i < views.length; i++) {
            views[i] = content.getChildAt(i);
        }
        for (b_2 mapper : mappers()) {
            ViewDataBinding binding = views.length == 1 ? mapper.b(null, views[0], layoutId)
                    : mapper.c(null, views, layoutId);
            if (binding != null) {
                return (T) binding;
            }
        }
        return null;
    }

    /** The app's mapper, then every mapper reached through a(), each once. */
    public static synchronized List<b_2> mappers() {
        if (mappers == null) {
            List<b_2> all = new ArrayList<b_2>();
            all.add(new com.ixlefen.freevideo.livevideochat.DataBinderMapperImpl());
            for (int i = 0; i < all.size(); i++) {
                for (b_2 dependency : all.get(i).a()) {
                    boolean known = false;
                    for (b_2 mapper : all) {
                        known |= mapper.getClass() == dependency.getClass();
                    }
                    if (!known) {
                        all.add(dependency);
                    }
                }
            }
            mappers = all;
        }
        return mappers;
    }
}
