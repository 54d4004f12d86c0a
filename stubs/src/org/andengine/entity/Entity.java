// AndEngine stand-in: an entity tree (x,y is the centre, y grows upward) with size, colour, alpha,
// rotation, visibility and z-index; the update walk calls onManagedUpdate down the tree and the draw
// walk calls preDraw and postDraw with the camera. Nothing is drawn.
package org.andengine.entity;

import org.andengine.engine.camera.Camera;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.util.GLState;

import java.util.ArrayList;
import java.util.Comparator;

public class Entity {
    protected float mX, mY, mWidth, mHeight;
    protected float mRed = 1, mGreen = 1, mBlue = 1, mAlpha = 1;
    protected float mRotation;
    protected boolean mVisible = true;
    protected int mZIndex;
    protected Entity mParent;
    protected final ArrayList<Entity> mChildren = new ArrayList<>();

    public Entity() {
    }

    public Entity(float pX, float pY, float pWidth, float pHeight) {
        mX = pX;
        mY = pY;
        mWidth = pWidth;
        mHeight = pHeight;
    }

    public float getX() { return mX; }

    public float getY() { return mY; }

    public void setX(float pX) { mX = pX; }

    public void setPosition(float pX, float pY) {
        mX = pX;
        mY = pY;
    }

    public float getWidth() { return mWidth; }

    public float getHeight() { return mHeight; }

    public float getRed() { return mRed; }

    public float getGreen() { return mGreen; }

    public float getBlue() { return mBlue; }

    public float getAlpha() { return mAlpha; }

    public void setAlpha(float pAlpha) { mAlpha = pAlpha; }

    public void setColor(float pRed, float pGreen, float pBlue) {
        mRed = pRed;
        mGreen = pGreen;
        mBlue = pBlue;
    }

    public float getRotation() { return mRotation; }

    public void setRotation(float pRotation) { mRotation = pRotation; }

    /** The rotation centre matters only when drawing. */
    public void setRotationCenterY(float pRotationCenterY) {
    }

    public boolean isVisible() { return mVisible; }

    public void setVisible(boolean pVisible) { mVisible = pVisible; }

    public int getZIndex() { return mZIndex; }

    public void setZIndex(int pZIndex) { mZIndex = pZIndex; }

    public int getChildCount() { return mChildren.size(); }

    public Entity getChildByIndex(int pIndex) { return mChildren.get(pIndex); }

    /**
     * No check for an existing parent; AndEngine throws IllegalStateException when attaching an
     * entity that already has one.
     */
    public void attachChild(Entity pEntity) {
        pEntity.mParent = this;
        mChildren.add(pEntity);
    }

    public boolean detachChild(Entity pEntity) {
        // Clears the parent even when the entity is not a child here; AndEngine's detachChild
        // changes nothing in that case and returns false.
        pEntity.mParent = null;
        return mChildren.remove(pEntity);
    }

    public boolean detachSelf() {
        return mParent != null && mParent.detachChild(this);
    }

    /** Stable: entities of one z-index keep the order they were attached in. */
    public void sortChildren() {
        mChildren.sort(Comparator.comparingInt(Entity::getZIndex));
    }

    public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
        return false;
    }

    public final void onUpdate(float pSecondsElapsed) {
        onManagedUpdate(pSecondsElapsed);
    }

    protected void onManagedUpdate(float pSecondsElapsed) {
        for (int i = 0; i < mChildren.size(); i++)
            mChildren.get(i).onUpdate(pSecondsElapsed);
    }

    public final void onDraw(GLState pGLState, Camera pCamera) {
        if (!mVisible) return;
        preDraw(pGLState, pCamera);
        for (int i = 0; i < mChildren.size(); i++)
            mChildren.get(i).onDraw(pGLState, pCamera);
        postDraw(pGLState, pCamera);
    }

    protected void preDraw(GLState pGLState, Camera pCamera) {
    }

    protected void postDraw(GLState pGLState, Camera pCamera) {
    }
}
