package lib.render.gl.core;

import android.opengl.GLES20;

/**
 * Default GL parameters: textures are filtered linearly both ways.
 */
public final class GlDefaults {
    public static final float textureMinFilter = GLES20.GL_LINEAR;
    public static final float textureMagFilter = GLES20.GL_LINEAR;
}
