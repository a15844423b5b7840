/*
 * Exposes only the coordinator root of a call overlay layout, as the final field overlayRoot.
 * Subclasses set it once by calling the constructor with all twelve of the layout's views.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import org.webrtc.SurfaceViewRenderer;

public abstract class CallOverlayBinding extends ViewDataBinding {
  public final CoordinatorLayout overlayRoot;

  public CallOverlayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout callActionsLayout, ConstraintLayout consOngoingCall,
      CoordinatorLayout coordinatorRoot, ImageView imgCameraSwitch, ImageView imgDisconnectCall,
      ImageView imgMic, CardView miniSurfaceCard, ImageView mute, ImageView report,
      SurfaceViewRenderer surfaceCallFull, SurfaceViewRenderer surfaceMini, AppCompatTextView txtCallNote) {
    super(_bindingComponent, _root, _localFieldCount);
    // CallOverlayBindingImpl fills coordinatorRoot from slot 0 of its view array, so overlayRoot
    // holds that slot's view.
    this.overlayRoot = coordinatorRoot;
  }
}
