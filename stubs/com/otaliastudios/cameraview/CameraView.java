package com.otaliastudios.cameraview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import c.e.a.l.e_2;
import c.e.a.n.i;

/**
 * Stand-in for the camera preview view (a camera is not rebuilt): a plain view whose engine (n)
 * keeps the facing; the camera opens while its lifecycle owner is resumed.
 */
public class CameraView extends FrameLayout implements LifecycleEventObserver {
    public final i n = new i();
    public Lifecycle lifecycle;

    public CameraView(Context context) {
        super(context);
    }

    public CameraView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setFacing(e_2 facing) {
        n.setFacing(facing);
    }

    public void setLifecycleOwner(LifecycleOwner owner) {
        destroy();
        lifecycle = owner.getLifecycle();
        lifecycle.addObserver(this);
    }

    @Override
    public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_RESUME) n.setOpen(true);
        if (event == Lifecycle.Event.ON_PAUSE) n.setOpen(false);
        if (event == Lifecycle.Event.ON_DESTROY) destroy();
    }

    public void destroy() {
        if (lifecycle != null) {
            lifecycle.removeObserver(this);
            lifecycle = null;
        }
        if (n.open) n.setOpen(false);
    }
}
