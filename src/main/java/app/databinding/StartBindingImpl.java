/*
 * Fills StartBinding from an eleven-slot view array. viewIdMap assigns layout ids to slots 1 to
 * 10, and the private constructor casts each slot and passes it in the parent's parameter order.
 * Slot 0 goes in as toolbar. A flags long is set to 1 at construction, zeroed by a() and tested by
 * c().
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.ixlefen.freevideochat.livechat.R;

public class StartBindingImpl extends StartBinding {
  public static final SparseIntArray viewIdMap = new SparseIntArray();
  static {
    viewIdMap.put(R.id.toolbar, 1);
    viewIdMap.put(R.id.setting_act, 2);
    viewIdMap.put(R.id.lytTempBig, 3);
    viewIdMap.put(R.id.space, 4);
    viewIdMap.put(R.id.tvSpace, 5);
    viewIdMap.put(R.id.fl_adplaceholder, 6);
    viewIdMap.put(R.id.native_ad_container, 7);
    viewIdMap.put(R.id.conMain, 8);
    viewIdMap.put(R.id.imgLogo, 9);
    viewIdMap.put(R.id.btnStartNow, 10);
  }

  public long mDirtyFlags = -1L;

  public StartBindingImpl(b.k.c_2 bindingComponent, View root) {
    // 11 is one more than slot 10, the highest that viewIdMap assigns and the private constructor
    // reads.
    this(bindingComponent, root, ViewDataBinding.f(bindingComponent, root, 11, viewIdMap));
  }

  private StartBindingImpl(b.k.c_2 bindingComponent, View root, Object[] b) {
    // Slot 10 (btnStartNow) is the first argument. Slot 0 fills the toolbar parameter and slot 1,
    // which viewIdMap ties to R.id.toolbar, fills toolbar1.
    super(bindingComponent, root, 0,
        (androidx.appcompat.widget.AppCompatButton) b[10],
        (android.widget.LinearLayout) b[8],
        (android.widget.RelativeLayout) b[0],
        (android.widget.FrameLayout) b[6],
        (android.widget.ImageView) b[9],
        (android.widget.FrameLayout) b[3],
        (com.facebook.ads.NativeAdLayout) b[7],
        (android.widget.LinearLayout) b[2],
        (android.widget.Space) b[4],
        (android.widget.RelativeLayout) b[1],
        (android.widget.TextView) b[5]
        );
    // This toolbar is the slot 0 view, not the slot 1 view registered under R.id.toolbar.
    this.toolbar.setTag(null);
    root.setTag(R.id.dataBinding, this);
    synchronized(this) {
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
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

}
