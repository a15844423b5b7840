package androidx.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;

import b.k.c_2;

/**
 * Stand-in for androidx.databinding.ViewDataBinding with the shrunken members the app's bindings
 * use: f() finds a layout's views by slot, h() runs the pending bindings, a() executes them and
 * c() tells whether any are pending.
 */
public abstract class ViewDataBinding {

    public ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
    }

    /**
     * Returns count slots: the root in slot 0, and each view below it whose id viewIdMap lists in
     * that id's slot (the first one found).
     */
    public static Object[] f(c_2 bindingComponent, View root, int count, SparseIntArray viewIdMap) {
        Object[] views = new Object[count];
        views[0] = root;
        if (root instanceof ViewGroup) {
            mapChildren((ViewGroup) root, views, viewIdMap);
        }
        return views;
    }

    static void mapChildren(ViewGroup parent, Object[] views, SparseIntArray viewIdMap) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int slot = viewIdMap.get(child.getId());
            if (slot > 0 && views[slot] == null) {
                views[slot] = child;
            }
            if (child instanceof ViewGroup) {
                mapChildren((ViewGroup) child, views, viewIdMap);
            }
        }
    }

    /** Runs the bindings when some are pending. */
    public void h() {
        if (c()) {
            a();
        }
    }

    /** Executes the pending bindings. */
    public abstract void a();

    /** Whether bindings are pending. */
    public abstract boolean c();
}
