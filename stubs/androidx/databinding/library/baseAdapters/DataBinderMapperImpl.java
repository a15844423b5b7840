package androidx.databinding.library.baseAdapters;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import b.k.b_2;
import b.k.c_2;

/**
 * Stand-in for the data binding library's own mapper: it has no layouts, so it binds nothing.
 */
public class DataBinderMapperImpl extends b_2 {
    @Override
    public ViewDataBinding b(c_2 bindingComponent, View view, int layoutId) {
        return null;
    }

    @Override
    public ViewDataBinding c(c_2 bindingComponent, View[] views, int layoutId) {
        return null;
    }
}
