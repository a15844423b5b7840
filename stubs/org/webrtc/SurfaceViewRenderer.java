package org.webrtc;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceView;

/**
 * Stand-in for the Android WebRTC API (org.webrtc), which is not served for the JVM.
 * A plain SurfaceView that the layouts inflate; it keeps its settings but draws no frames.
 */
public class SurfaceViewRenderer extends SurfaceView implements VideoRenderer.Callbacks {
    public EglBase.Context sharedContext;
    public RendererCommon.RendererEvents rendererEvents;
    public boolean enableHardwareScaler;
    public boolean mirror;

    public SurfaceViewRenderer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void init(EglBase.Context sharedContext, RendererCommon.RendererEvents rendererEvents) {
        this.sharedContext = sharedContext;
        this.rendererEvents = rendererEvents;
    }

    public void setEnableHardwareScaler(boolean enabled) {
        enableHardwareScaler = enabled;
    }

    public void setMirror(boolean mirror) {
        this.mirror = mirror;
    }
}
