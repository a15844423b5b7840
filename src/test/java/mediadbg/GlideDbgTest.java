package mediadbg;

import android.os.Looper;
import android.widget.ImageView;
import app.moreapp.ui.MoreAppAdapter;
import com.ixlefen.freevideo.livevideochat.activities.ExitActivity;
import com.ixlefen.freevideo.livevideochat.activities.SplashScreen;
import com.ixlefen.freevideo.livevideochat.moreapp.MoreAppList;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import java.util.ArrayList;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class GlideDbgTest {
    @Test
    public void dbg() throws Exception {
        MoreAppList.MoreAppData app = new MoreAppList.MoreAppData();
        app.name = "Red App"; app.icon = "http://127.0.0.1:5400/icons/red.png"; app.packageName = "x";
        SplashScreen.moreAppData = new ArrayList<>(); SplashScreen.moreAppData.add(app); SplashScreen.screenHeight = 1920;
        ActivityController<ExitActivity> c = Robolectric.buildActivity(ExitActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        MoreAppAdapter.AppViewHolder row = (MoreAppAdapter.AppViewHolder) c.get().moreAppRecyclerView.findViewHolderForAdapterPosition(0);
        ImageView iv = row.icon;
        for (int i = 0; i < 30; i++) {
            System.out.println("DBG " + i + " " + iv.getDrawable() + " " + iv.getWidth() + "x" + iv.getHeight() + " tag " + iv.getTag() + " attached " + iv.isAttachedToWindow());
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        Object req = ((com.bumptech.glide.request.target.Target) new com.bumptech.glide.request.target.DrawableImageViewTarget(iv)).getRequest();
        System.out.println("DBG req " + req + " running " + (req == null ? "" : ((com.bumptech.glide.request.Request) req).isRunning() + " complete " + ((com.bumptech.glide.request.Request) req).isComplete()));
        c.destroy();
    }
}
