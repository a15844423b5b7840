/*
 * Calls DataBinderMapperImpl directly: it inflates each layout without a parent and hands the root
 * view and layout id to the mapper. For the listed layouts the test expects a binding of the
 * paired class, stored on the root under R.id.dataBinding and with views that have ids in its
 * fields. For a layout the mapper does not know, it expects null. The second test changes the
 * root's tag to check the exact errors for a tag from another layout and for no tag at all.
 */
package screens;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.databinding.BottomAdBindingImpl;
import app.databinding.CallActivityBindingImpl;
import app.databinding.CallOverlayBindingImpl;
import app.databinding.ProfileBinding;
import app.databinding.ProfileBindingImpl;
import app.databinding.StartBindingImpl;

import com.ixlefen.freevideo.livevideochat.DataBinderMapperImpl;
import com.ixlefen.freevideochat.livechat.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

/** The app's mapper binds each layout to its binding and refuses a wrong or missing tag. */
@RunWith(RobolectricTestRunner.class)
public class DataBinderMapperImplTest {

    static View inflate(int layoutId) {
        // With no parent, the layout's own root is the returned view, and that root is what
        // carries the tag being checked.
        return LayoutInflater.from(RuntimeEnvironment.getApplication()).inflate(layoutId, null, false);
    }

    @Test
    public void findsEachLayoutsBinding() {
        DataBinderMapperImpl mapper = new DataBinderMapperImpl();
        // layouts and bindings are parallel arrays, so index i of one pairs with index i of the
        // other. The pairing goes by layout id, not by name: activity_connecting expects
        // BottomAdBindingImpl and activity_gender expects ProfileBindingImpl.
        int[] layouts = {R.layout.activity_call, R.layout.activity_connecting, R.layout.activity_gender,
                R.layout.activity_main, R.layout.temp};
        Class<?>[] bindings = {CallActivityBindingImpl.class, BottomAdBindingImpl.class, ProfileBindingImpl.class,
                StartBindingImpl.class, CallOverlayBindingImpl.class};
        for (int i = 0; i < layouts.length; i++) {
            View root = inflate(layouts[i]);
            ViewDataBinding binding = mapper.b(null, root, layouts[i]);
            assertEquals(bindings[i], binding.getClass());
            // The binding must be attached to its root as a view tag, so the same instance can be
            // found from the view later.
            assertSame(binding, root.getTag(R.id.dataBinding));
        }
        // The views land in their fields by id.
        View root = inflate(R.layout.activity_gender);
        // Cast to ProfileBinding because maleLayout and femaleLayout are declared there.
        ProfileBinding gender = (ProfileBinding) mapper.b(null, root, R.layout.activity_gender);
        assertSame(root.findViewById(R.id.maleLayout), gender.maleLayout);
        assertSame(root.findViewById(R.id.femaleLayout), gender.femaleLayout);
        // A layout it does not know is left to the other mappers.
        assertNull(mapper.b(null, inflate(R.layout.alert_layout), R.layout.alert_layout));
    }

    @Test
    public void rejectsWrongOrMissingTag() {
        DataBinderMapperImpl mapper = new DataBinderMapperImpl();
        View root = inflate(R.layout.activity_gender);
        // A tag from activity_main on an activity_gender root must be refused with a message that
        // names both layouts.
        root.setTag("layout/activity_main_0");
        try {
            mapper.b(null, root, R.layout.activity_gender);
            fail();
        } catch (IllegalArgumentException e) {
            assertEquals("The tag for activity_gender is invalid. Received: layout/activity_main_0", e.getMessage());
        }
        // With no tag the test catches any RuntimeException, not only IllegalArgumentException.
        root.setTag(null);
        try {
            mapper.b(null, root, R.layout.activity_gender);
            fail();
        } catch (RuntimeException e) {
            assertEquals("view must have a tag", e.getMessage());
        }
        try {
            // Passing the root inside an array is expected to fail with the same message.
            mapper.c(null, new View[] {root}, R.layout.activity_gender);
            fail();
        } catch (RuntimeException e) {
            assertEquals("view must have a tag", e.getMessage());
        }
    }
}
