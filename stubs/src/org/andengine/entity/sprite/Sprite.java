// AndEngine stand-in: a textured rectangle; flip and blending matter only when drawing.
package org.andengine.entity.sprite;

import org.andengine.entity.Entity;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class Sprite extends Entity {
    protected final ITextureRegion mTextureRegion;

    public Sprite(float pX, float pY, float pWidth, float pHeight, ITextureRegion pTextureRegion,
                  VertexBufferObjectManager pVertexBufferObjectManager) {
        super(pX, pY, pWidth, pHeight);
        mTextureRegion = pTextureRegion;
    }

    public Sprite(float pX, float pY, ITextureRegion pTextureRegion, VertexBufferObjectManager pVertexBufferObjectManager) {
        this(pX, pY, pTextureRegion.getWidth(), pTextureRegion.getHeight(), pTextureRegion, pVertexBufferObjectManager);
    }

    /** Nothing is blended without GL. */
    public void setBlendFunction(int pBlendFunctionSource, int pBlendFunctionDestination) {
    }

    /**
     * The flag is dropped here. AndEngine keeps it and mirrors the sprite's texture when drawing.
     */
    public void setFlippedHorizontal(boolean pFlippedHorizontal) {
    }
}
