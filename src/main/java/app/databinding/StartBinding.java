/*
 * Exposes the start button, the main content layout, the toolbar field and two ad frames of a
 * start screen as final fields. Subclasses set them once by calling the constructor with all
 * eleven of the layout's views.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

import com.facebook.ads.NativeAdLayout;

public abstract class StartBinding extends ViewDataBinding {
  public final AppCompatButton btnStartNow;

  public final LinearLayout conMain;

  public final RelativeLayout toolbar;

  public final FrameLayout flLeftAd;

  public final FrameLayout flRightAd;

  public StartBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton btnStartNow, LinearLayout conMain, RelativeLayout toolbar,
      FrameLayout flAdplaceholder, ImageView imgLogo, FrameLayout lytTempBig,
      NativeAdLayout nativeAdContainer, LinearLayout settingAct, Space space, RelativeLayout toolbar1,
      TextView tvSpace) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnStartNow = btnStartNow;
    this.conMain = conMain;
    // StartBindingImpl passes slot 0 as toolbar and passes the view with the toolbar id, from slot
    // 1, as toolbar1.
    this.toolbar = toolbar;
    // flLeftAd and flRightAd hold the views passed as flAdplaceholder and lytTempBig, not views
    // with those layout names.
    this.flLeftAd = flAdplaceholder;
    this.flRightAd = lytTempBig;
  }
}
