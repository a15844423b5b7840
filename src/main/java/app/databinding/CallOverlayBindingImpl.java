/*
 * Fills CallOverlayBinding from a twelve-slot view array. viewIdMap assigns layout ids to slots 1
 * to 11, slot 0 goes in as coordinatorRoot, and the private constructor casts every slot in the
 * parent's parameter order. A flags long is set to 1 at construction, zeroed by a() and tested by
 * c().
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.ixlefen.freevideochat.livechat.R;

public class CallOverlayBindingImpl extends CallOverlayBinding {
  public static final SparseIntArray viewIdMap = new SparseIntArray();
  static {
    viewIdMap.put(R.id.consOngoingCall, 1);
    viewIdMap.put(R.id.surfaceCallFull, 2);
    viewIdMap.put(R.id.miniSurfaceCard, 3);
    viewIdMap.put(R.id.surfaceMini, 4);
    viewIdMap.put(R.id.txtCallNote, 5);
    viewIdMap.put(R.id.callActionsLayout, 6);
    viewIdMap.put(R.id.imgMic, 7);
    viewIdMap.put(R.id.imgCameraSwitch, 8);
    viewIdMap.put(R.id.imgDisconnectCall, 9);
    viewIdMap.put(R.id.mute, 10);
    viewIdMap.put(R.id.report, 11);
  }

  public long mDirtyFlags = -1L;

  public CallOverlayBindingImpl(b.k.c_2 bindingComponent,
      View root) {
    // 12 is one more than slot 11, the highest that viewIdMap assigns and the private constructor
    // reads.
    this(bindingComponent, root, ViewDataBinding.f(bindingComponent, root, 12, viewIdMap));
  }

  private CallOverlayBindingImpl(b.k.c_2 bindingComponent, View root, Object[] b) {
    // Slots are read out of numeric order to match the parameters. For example, slot 7 (imgMic) is
    // the sixth argument and slot 10 (mute) the eighth.
    super(bindingComponent, root, 0,
        (android.widget.LinearLayout) b[6],
        (androidx.constraintlayout.widget.ConstraintLayout) b[1],
        (androidx.coordinatorlayout.widget.CoordinatorLayout) b[0],
        (android.widget.ImageView) b[8],
        (android.widget.ImageView) b[9],
        (android.widget.ImageView) b[7],
        (androidx.cardview.widget.CardView) b[3],
        (android.widget.ImageView) b[10],
        (android.widget.ImageView) b[11],
        (org.webrtc.SurfaceViewRenderer) b[2],
        (org.webrtc.SurfaceViewRenderer) b[4],
        (androidx.appcompat.widget.AppCompatTextView) b[5]
        );
    // overlayRoot is set by the parent constructor, so it is usable once super returns.
    this.overlayRoot.setTag(null);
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
        // Any nonzero value, such as the 1 set during construction, makes this return true.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

}
