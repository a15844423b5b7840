/*
 * Exposes five views of a bottom ad layout as final fields. Subclasses set them once by calling
 * the constructor with every view of that layout.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

import com.facebook.ads.NativeAdLayout;

public abstract class BottomAdBinding extends ViewDataBinding {
  public final AppCompatButton btnContinue;

  public final FrameLayout flLeftAd;

  public final FrameLayout flRightAd;

  public final TextView txtCallDuration;

  public final TextView txtDisconnectInfo;

  public BottomAdBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout bottomL, AppCompatButton btnContinue,
      FrameLayout flAdplaceholder, FrameLayout lytTempBig, NativeAdLayout nativeAdContainer,
      Space space, TextView tvSpace, TextView txtCallDuration, TextView txtDisconnectInfo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnContinue = btnContinue;
    // flLeftAd and flRightAd take the views passed as flAdplaceholder and lytTempBig. Each field's
    // name therefore differs from the layout name of the view it holds.
    this.flLeftAd = flAdplaceholder;
    this.flRightAd = lytTempBig;
    this.txtDisconnectInfo = txtDisconnectInfo;
    this.txtCallDuration = txtCallDuration;
  }
}
