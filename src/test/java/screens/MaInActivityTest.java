/*
 * Sets up Ma_inActivi_ty and checks that the first child of the first view in its content frame
 * shows the app name. The test walks the view tree by position, so reordering the layout's top
 * views breaks it even if the text is still on screen.
 */
package screens;

import android.view.ViewGroup;
import android.widget.TextView;

import com.ixlefen.freevideo.livevideochat.Ma_inActivi_ty;
import com.ixlefen.freevideochat.livechat.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;

/** Ma_inActivi_ty opens its layout. */
@RunWith(RobolectricTestRunner.class)
public class MaInActivityTest {
    @Test
    public void opensItsLayout() {
        ActivityController<Ma_inActivi_ty> controller = Robolectric.buildActivity(Ma_inActivi_ty.class).setup();
        ViewGroup content = controller.get().findViewById(android.R.id.content);
        // Child 0 of the content frame is the layout root, and its child 0 must be a TextView or
        // the cast fails.
        TextView label = (TextView) ((ViewGroup) content.getChildAt(0)).getChildAt(0);
        assertEquals(controller.get().getString(R.string.app_name), label.getText().toString());
        // Full teardown, so the activity does not outlive the test.
        controller.pause().stop().destroy();
    }
}
