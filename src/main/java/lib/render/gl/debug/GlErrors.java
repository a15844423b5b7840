package lib.render.gl.debug;

import android.opengl.GLES20;

/**
 * GL error checks.
 */
public final class GlErrors {
    /** Throws, naming the operation and the error, when GL reports one. */
    public static void check(String op) {
        int error = GLES20.glGetError();
        if (error != GLES20.GL_NO_ERROR) {
            throw new RuntimeException("Error during " + op + ": glError 0x" + Integer.toHexString(error));
        }
    }
}
