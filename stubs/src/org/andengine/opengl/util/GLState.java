// AndEngine stand-in: the GL state handed to the draw walk; there is no GL to set.
package org.andengine.opengl.util;

public class GLState {
    private final float[] mModelViewProjectionGLMatrix = new float[16];

    public void enableDither() {
    }

    public void disableDither() {
    }

    public float[] getModelViewProjectionGLMatrix() {
        return mModelViewProjectionGLMatrix;
    }
}
