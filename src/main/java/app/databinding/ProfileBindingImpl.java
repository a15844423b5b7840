/*
 * Fills ProfileBinding from a seven-slot view array. viewIdMap assigns the toolbar, user text,
 * male and female layouts and their images to slots 1 to 6, and slot 0 becomes mboundView0. A
 * flags long is set to 1 at construction, zeroed by a() and tested by c().
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import com.ixlefen.freevideochat.livechat.R;

public class ProfileBindingImpl extends ProfileBinding {
  public static final SparseIntArray viewIdMap = new SparseIntArray();
  static {
    viewIdMap.put(R.id.toolbar, 1);
    viewIdMap.put(R.id.user, 2);
    viewIdMap.put(R.id.maleLayout, 3);
    viewIdMap.put(R.id.imgMale, 4);
    viewIdMap.put(R.id.femaleLayout, 5);
    viewIdMap.put(R.id.imgFemale, 6);
  }

  public long mDirtyFlags = -1L;

  public final RelativeLayout mboundView0;

  public ProfileBindingImpl(b.k.c_2 bindingComponent, View root) {
    // 7 is one more than slot 6, the highest that viewIdMap assigns.
    this(bindingComponent, root, ViewDataBinding.f(bindingComponent, root, 7, viewIdMap));
  }

  private ProfileBindingImpl(b.k.c_2 bindingComponent, View root, Object[] b) {
    // Slot 5 (femaleLayout) is the first argument because the parent lists femaleLayout first.
    // Slot 3 (maleLayout) is the fourth argument.
    super(bindingComponent, root, 0,
        (android.widget.RelativeLayout) b[5],
        (android.widget.ImageView) b[6],
        (android.widget.ImageView) b[4],
        (android.widget.RelativeLayout) b[3],
        (android.widget.LinearLayout) b[1],
        (android.widget.TextView) b[2]
        );
    this.mboundView0 = (android.widget.RelativeLayout) b[0];
    this.mboundView0.setTag(null);
    root.setTag(R.id.dataBinding, this);
    synchronized(this) {
        // c() returns true from here until a() sets the flags back to 0.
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
