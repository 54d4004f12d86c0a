// AndEngine stand-in: a camera that glides to the centre it is given at its maximum velocity, kept within
// its bounds and pinned to their middle where they are narrower than the view.
package org.andengine.engine.camera;

public class SmoothCamera extends Camera {
    private final float mMaxVelocityX, mMaxVelocityY;
    private float mTargetCenterX, mTargetCenterY;
    private boolean mBoundsEnabled;
    private float mBoundsXMin, mBoundsYMin, mBoundsXMax, mBoundsYMax;

    /**
     * The zoom change rate is ignored because this stub has no zoom; AndEngine's SmoothCamera
     * eases zoom changes at that rate.
     */
    public SmoothCamera(float pX, float pY, float pWidth, float pHeight, float pMaxVelocityX, float pMaxVelocityY,
                        float pMaxZoomFactorChange) {
        super(pX, pY, pWidth, pHeight);
        mMaxVelocityX = pMaxVelocityX;
        mMaxVelocityY = pMaxVelocityY;
        mTargetCenterX = getCenterX();
        mTargetCenterY = getCenterY();
    }

    public void setBoundsEnabled(boolean pBoundsEnabled) { mBoundsEnabled = pBoundsEnabled; }

    public void setBounds(float pXMin, float pYMin, float pXMax, float pYMax) {
        mBoundsXMin = pXMin;
        mBoundsYMin = pYMin;
        mBoundsXMax = pXMax;
        mBoundsYMax = pYMax;
    }

    @Override
    public void setCenter(float pCenterX, float pCenterY) {
        mTargetCenterX = pCenterX;
        mTargetCenterY = pCenterY;
    }

    public void setCenterDirect(float pCenterX, float pCenterY) {
        mTargetCenterX = pCenterX;
        mTargetCenterY = pCenterY;
        super.setCenter(bound(pCenterX, mBoundsXMin, mBoundsXMax, getWidth()),
                bound(pCenterY, mBoundsYMin, mBoundsYMax, getHeight()));
    }

    @Override
    public void onUpdate(float pSecondsElapsed) {
        super.onUpdate(pSecondsElapsed);
        float x = step(getCenterX(), mTargetCenterX, mMaxVelocityX * pSecondsElapsed);
        float y = step(getCenterY(), mTargetCenterY, mMaxVelocityY * pSecondsElapsed);
        super.setCenter(bound(x, mBoundsXMin, mBoundsXMax, getWidth()), bound(y, mBoundsYMin, mBoundsYMax, getHeight()));
    }

    private static float step(float pFrom, float pTo, float pMaxStep) {
        return pFrom + Math.max(-pMaxStep, Math.min(pMaxStep, pTo - pFrom));
    }

    private float bound(float pCenter, float pMin, float pMax, float pSize) {
        if (!mBoundsEnabled) return pCenter;
        if (pMax - pMin < pSize) return (pMin + pMax) / 2;
        return Math.max(pMin + pSize / 2, Math.min(pMax - pSize / 2, pCenter));
    }
}
