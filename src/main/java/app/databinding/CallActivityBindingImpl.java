/*
 * Builds CallActivityBinding from a fourteen-slot view array. viewIdMap assigns layout ids to
 * slots 1 to 13, slot 0 goes in as coordinatorRoot, and the private constructor casts each slot
 * and hands it to the parent. A flags long is set to 1 at construction, zeroed by a() and tested
 * by c().
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import com.ixlefen.freevideochat.livechat.R;

import org.webrtc.SurfaceViewRenderer;

public class CallActivityBindingImpl extends CallActivityBinding {

    public static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        viewIdMap.put(R.id.consOngoingCall, 1);
        viewIdMap.put(R.id.surfaceCallFull, 2);
        viewIdMap.put(R.id.miniSurfaceCard, 3);
        viewIdMap.put(R.id.surfaceMini, 4);
        viewIdMap.put(R.id.txtCallNote, 5);
        viewIdMap.put(R.id.callActionsLayout, 6);
        viewIdMap.put(R.id.callActionsLayout_1, 7);
        viewIdMap.put(R.id.imgSpeaker, 8);
        viewIdMap.put(R.id.imgSwitchCamera, 9);
        viewIdMap.put(R.id.callActionsLayout_2, 10);
        viewIdMap.put(R.id.imgMute, 11);
        viewIdMap.put(R.id.report, 12);
        viewIdMap.put(R.id.imgEndCall, 13);
    }
    /**
     * Starts at -1, with every bit set. The constructor replaces it with 1 under the lock before
     * calling h().
     */
    public long pendingFlags = -1L;

    public CallActivityBindingImpl(b.k.c_2 bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.f(bindingComponent, root, 14, viewIdMap));
    }
    private CallActivityBindingImpl(b.k.c_2 bindingComponent, View root, Object[] b) {
        // Slots are read in the parent's parameter order, not numerically. For example, slot 0
        // fills coordinatorRoot, the fifth parameter, and slot 13 (imgEndCall) fills the sixth.
        super(bindingComponent, root, 0, (LinearLayout) b[6], (LinearLayout) b[7], (LinearLayout) b[10], (ConstraintLayout) b[1], (CoordinatorLayout) b[0], (ImageView) b[13], (ImageView) b[11], (ImageView) b[8], (ImageView) b[9], (CardView) b[3], (ImageView) b[12], (SurfaceViewRenderer) b[2], (SurfaceViewRenderer) b[4], (AppCompatTextView) b[5]);
        // coordinatorRoot is already assigned by the parent constructor, so its plain tag can be
        // cleared here. The next line then stores this binding under the keyed dataBinding tag.
        this.coordinatorRoot.setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized(this) {
            pendingFlags = 1L;
        }
        h();
    }

    @Override
    public void a() {
        synchronized(this) {
            pendingFlags = 0L;
        }
    }
    @Override
    public boolean c() {
        synchronized(this) {
            if (pendingFlags != 0) {
                return true;
            }
        }
        return false;
    }
}
