// AndEngine stand-in: the view rectangle the scene is seen through, with its HUD.
package org.andengine.engine.camera;

import org.andengine.engine.camera.hud.HUD;

public class Camera {
    protected float mXMin, mXMax, mYMin, mYMax;
    private HUD mHUD;
    private boolean mResizeOnSurfaceSizeChanged;

    public Camera(float pX, float pY, float pWidth, float pHeight) {
        mXMin = pX;
        mXMax = pX + pWidth;
        mYMin = pY;
        mYMax = pY + pHeight;
    }

    public float getCenterX() { return (mXMin + mXMax) / 2; }

    public float getCenterY() { return (mYMin + mYMax) / 2; }

    public float getWidth() { return mXMax - mXMin; }

    public float getHeight() { return mYMax - mYMin; }

    public void setCenter(float pCenterX, float pCenterY) {
        float dX = pCenterX - getCenterX(), dY = pCenterY - getCenterY();
        mXMin += dX;
        mXMax += dX;
        mYMin += dY;
        mYMax += dY;
    }

    public HUD getHUD() { return mHUD; }

    public void setHUD(HUD pHUD) { mHUD = pHUD; }

    public void setResizeOnSurfaceSizeChanged(boolean pResizeOnSurfaceSizeChanged) {
        mResizeOnSurfaceSizeChanged = pResizeOnSurfaceSizeChanged;
    }

    /** With resizing on, the view takes the surface's size around its centre. */
    public void setSurfaceSize(int pSurfaceX, int pSurfaceY, int pSurfaceWidth, int pSurfaceHeight) {
        if (!mResizeOnSurfaceSizeChanged) return;
        float centerX = getCenterX(), centerY = getCenterY();
        // The view takes the surface's pixel size here. AndEngine instead scales the view by the
        // ratio of the new surface size to the old one.
        mXMin = centerX - pSurfaceWidth / 2f;
        mXMax = centerX + pSurfaceWidth / 2f;
        mYMin = centerY - pSurfaceHeight / 2f;
        mYMax = centerY + pSurfaceHeight / 2f;
    }

    public void onUpdate(float pSecondsElapsed) {
        if (mHUD != null) mHUD.onUpdate(pSecondsElapsed);
    }
}
