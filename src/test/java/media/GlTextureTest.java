/*
 * Robolectric swaps GLES20 for RecordingGl, so GlTexture's constructor and bind run without a GL
 * context and leave a readable trace of texture-unit selections and binds in calls. The shadow
 * always hands out texture name 7. Its glGetError returns the preset error once and then clears
 * it, so a test that sets an error sees exactly one failing check. The first test clears the
 * static trace before each step and compares it in order. The second sets error before
 * constructing, so the failure is reported against glGenTextures.
 */
package media;

import android.opengl.GLES11Ext;
import android.opengl.GLES20;

import gl.texture.GlTexture;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

/** GlTexture creates, binds and unbinds a texture, and fails on a GL error. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = GlTextureTest.RecordingGl.class)
public class GlTextureTest {

    /** Records the calls that name textures and units; glGetError reports a set error once. */
    @Implements(GLES20.class)
    public static class RecordingGl {
        /**
         * Static so the shadow's static methods can append to it; the tests clear it before each
         * step they compare.
         */
        static final List<String> calls = new ArrayList<>();
        static int error;

        @Implementation
        protected static void glGenTextures(int n, int[] textures, int offset) {
            // A fixed name lets the assertions match both textureId and the bound name; only the
            // slot at offset is written, so any n above 1 is not modelled.
            textures[offset] = 7;
        }

        @Implementation
        protected static void glActiveTexture(int unit) {
            // The unit is logged as an index from GL_TEXTURE0, so GL_TEXTURE3 is recorded as "unit
            // 3".
            calls.add("unit " + (unit - GLES20.GL_TEXTURE0));
        }

        @Implementation
        protected static void glBindTexture(int target, int texture) {
            // Any target other than the external OES one is logged as "2d".
            calls.add((target == GLES11Ext.GL_TEXTURE_EXTERNAL_OES ? "oes " : "2d ") + texture);
        }

        @Implementation
        protected static int glGetError() {
            int e = error;
            // Reset after reading, so the error is reported once and every later check sees
            // GL_NO_ERROR.
            error = GLES20.GL_NO_ERROR;
            return e;
        }
    }

    @Test
    public void createsBindsAndUnbinds() {
        RecordingGl.calls.clear();
        // Expected trace: select unit 3, bind 7, unbind to 0, then select unit 0 again.
        GlTexture texture = new GlTexture(GLES20.GL_TEXTURE3, GLES20.GL_TEXTURE_2D, null, 0);
        assertEquals(7, texture.textureId);
        assertEquals(Arrays.asList("unit 3", "2d 7", "2d 0", "unit 0"), RecordingGl.calls);

        RecordingGl.calls.clear();
        // With 3 as the last argument, the expected trace uses unit 0 and the OES target despite
        // the GL_TEXTURE3 and 2D arguments.
        GlTexture defaults = new GlTexture(GLES20.GL_TEXTURE3, GLES20.GL_TEXTURE_2D, null, 3);
        // bind() adds a unit 0 selection and then binds 7 on the OES target, which makes up the
        // last two trace entries.
        defaults.bind();
        assertEquals(Arrays.asList("unit 0", "oes 7", "oes 0", "unit 0", "unit 0", "oes 7"), RecordingGl.calls);
    }

    @Test
    public void glErrorThrowsNamingTheOp() {
        RecordingGl.error = GLES20.GL_INVALID_VALUE;
        try {
            new GlTexture(0, 0, null, 3);
            fail();
        } catch (RuntimeException e) {
            // 0x501 is the hex form of GL_INVALID_VALUE. The message is passed as the assertion
            // text, so a failure shows what was actually thrown.
            assertTrue(e.getMessage(), e.getMessage().contains("glGenTextures") && e.getMessage().contains("0x501"));
        }
    }
}
