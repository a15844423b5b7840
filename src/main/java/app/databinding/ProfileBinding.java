/*
 * Exposes the male and female choice layouts of a profile screen as final fields. Subclasses set
 * them once by calling the constructor with all six of the layout's views.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ProfileBinding extends ViewDataBinding {
  public final RelativeLayout femaleLayout;

  public final RelativeLayout maleLayout;

  public ProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout femaleLayout, ImageView imgFemale, ImageView imgMale, RelativeLayout maleLayout,
      LinearLayout toolbar, TextView user) {
    super(_bindingComponent, _root, _localFieldCount);
    this.femaleLayout = femaleLayout;
    this.maleLayout = maleLayout;
  }
}
