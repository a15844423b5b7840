/*
 * Generates one GL texture name and binds it to the chosen unit and target. It then sets min and
 * mag filtering from GlDefaults and clamp-to-edge wrapping on both axes, and unbinds. Every GL
 * step is followed by GlErrors.check with a label. bind() and unbind() let callers attach the
 * texture later, and the constructor itself uses them around the parameter calls.
 */
package gl.texture;

import android.opengl.GLES11Ext;
import android.opengl.GLES20;

import kotlin.jvm.internal.Intrinsics;

import lib.render.gl.core.GlDefaults;
import lib.render.gl.debug.GlErrors;

/**
 * An OpenGL texture object, generated and configured with clamp-to-edge wrapping.
 */
public final class GlTexture {
    public final int target, textureUnit;
    public final int textureId;
    public final Integer width, height, format, internalFormat;

    /**
     *
     * @param textureUnit GL_TEXTURE0 through GL_TEXTURE31 (default GL_TEXTURE0)
     * @param target texture target (default GL_TEXTURE_EXTERNAL_OES)
     * @param width not used
     * @param defaultsMask bit 1 selects the default unit, bit 2 the default target
     */
    public GlTexture(int textureUnit,int target, Integer width, int defaultsMask) {
        // Example: defaultsMask 3 sets both defaults, so unit GL_TEXTURE0 and target
        // GL_TEXTURE_EXTERNAL_OES; defaultsMask 1 keeps the passed target but forces GL_TEXTURE0.
        if ((defaultsMask & 1) != 0) {
            textureUnit = GLES20.GL_TEXTURE0;
        }
        if ((defaultsMask & 2) != 0) {
            target = GLES11Ext.GL_TEXTURE_EXTERNAL_OES;
        }
        this.textureUnit = textureUnit;
        this.target = target;
        // These four fields are always null; the width argument is ignored.
        this.width = null;
        this.height = null;
        this.format = null;
        this.internalFormat = null;
        int[] textureHandles = new int[1];
        Intrinsics.checkNotNullParameter(textureHandles, "storage");
        int[] tempHandles = new int[textureHandles.length];
        // Both loops copy a single element, so the generated name ends up in textureHandles[0].
        for (int index = 0; 1 > index; index++) {
            tempHandles[index] = textureHandles[index];
        }
        // Like every GLES20 call here, this needs a current GL context on the calling thread.
        GLES20.glGenTextures(1, tempHandles, 0);
        for (int index = 0; 1 > index; index++) {
            textureHandles[index] = tempHandles[index];
        }
        GlErrors.check("glGenTextures");
        this.textureId = textureHandles[0];
        Intrinsics.checkNotNullParameter(this, "$this$use");
        // Binding first is required because glTexParameter applies to the texture bound to the
        // target on the active unit.
        bind();
        GLES20.glTexParameterf(this.target, GLES20.GL_TEXTURE_MIN_FILTER, GlDefaults.textureMinFilter);
        GLES20.glTexParameterf(this.target, GLES20.GL_TEXTURE_MAG_FILTER, GlDefaults.textureMagFilter);
        GLES20.glTexParameteri(this.target, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
        GLES20.glTexParameteri(this.target, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);
        GlErrors.check("glTexParameter");
        unbind();
    }

    public void bind() {
        GLES20.glActiveTexture(this.textureUnit);
        GLES20.glBindTexture(this.target, this.textureId);
        GlErrors.check("bind");
    }

    public void unbind() {
        GLES20.glBindTexture(this.target, 0);
        // Leaves GL_TEXTURE0 active rather than restoring the previous unit, so callers that use
        // another unit must reactivate it.
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
        GlErrors.check("unbind");
    }
}
