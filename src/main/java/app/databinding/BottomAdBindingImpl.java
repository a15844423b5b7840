/*
 * Fills BottomAdBinding from an array of views. viewIdMap assigns layout ids to slots 1 to 9, and
 * the private constructor casts each slot to its view type and passes it to the parent. Slot 0 is
 * kept as mboundView0. A flags long is set to 1 during construction, zeroed by a() and tested by
 * c().
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import com.ixlefen.freevideochat.livechat.R;

public class BottomAdBindingImpl extends BottomAdBinding {
  public static final SparseIntArray viewIdMap = new SparseIntArray();
  static {
    viewIdMap.put(R.id.lytTempBig, 1);
    viewIdMap.put(R.id.space, 2);
    viewIdMap.put(R.id.tvSpace, 3);
    viewIdMap.put(R.id.fl_adplaceholder, 4);
    viewIdMap.put(R.id.native_ad_container, 5);
    viewIdMap.put(R.id.bottom_l, 6);
    viewIdMap.put(R.id.txtDisconnectInfo, 7);
    viewIdMap.put(R.id.txtCallDuration, 8);
    viewIdMap.put(R.id.btnContinue, 9);
  }

  public long mDirtyFlags = -1L;

  public final RelativeLayout mboundView0;

  public BottomAdBindingImpl(b.k.c_2 bindingComponent, View root) {
    // 10 is one more than the highest slot, 9, that viewIdMap assigns and the private constructor
    // reads.
    this(bindingComponent, root, ViewDataBinding.f(bindingComponent, root, 10, viewIdMap));
  }

  private BottomAdBindingImpl(b.k.c_2 bindingComponent, View root, Object[] b) {
    // Arguments follow the parent's parameter order, not slot order. For example, slot 4
    // (fl_adplaceholder) ends up in flLeftAd and slot 1 (lytTempBig) in flRightAd.
    super(bindingComponent, root, 0,
        (LinearLayout) b[6],
        (androidx.appcompat.widget.AppCompatButton) b[9],
        (android.widget.FrameLayout) b[4],
        (android.widget.FrameLayout) b[1],
        (com.facebook.ads.NativeAdLayout) b[5],
        (android.widget.Space) b[2],
        (android.widget.TextView) b[3],
        (android.widget.TextView) b[8],
        (android.widget.TextView) b[7]
        );
    this.mboundView0 = (android.widget.RelativeLayout) b[0];
    this.mboundView0.setTag(null);
    root.setTag(R.id.dataBinding, this);
    synchronized(this) {
        // The flags go from -1 to 1 before h() runs, so c() returns true until a() sets them to 0.
        mDirtyFlags = 0x1L;
    }
    h();
  }

  @Override
  public void a() {
    synchronized(this) {
        mDirtyFlags = 0L;
    }
  }

  @Override
  public boolean c() {
    // Reads under the same lock that a() and the constructor use to write the flags.
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

}
