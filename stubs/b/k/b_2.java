package b.k;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import java.util.Collections;
import java.util.List;

/**
 * Stand-in for a shrunken AndroidX name: the data binder mapper. b() and c() make the binding of
 * a layout id (null when the mapper does not know it); a() lists the mappers it depends on.
 */
public abstract class b_2 {
    public List<b_2> a() {
        return Collections.emptyList();
    }

    public abstract ViewDataBinding b(c_2 bindingComponent, View view, int layoutId);

    public abstract ViewDataBinding c(c_2 bindingComponent, View[] views, int layoutId);
}
