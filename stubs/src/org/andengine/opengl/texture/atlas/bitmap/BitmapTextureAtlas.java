// AndEngine stand-in: a texture atlas that the asset images are placed on; it is never sent to a GPU.
package org.andengine.opengl.texture.atlas.bitmap;

import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.texture.TextureOptions;

public class BitmapTextureAtlas {
    private final int mWidth, mHeight;

    public BitmapTextureAtlas(TextureManager pTextureManager, int pWidth, int pHeight, TextureOptions pTextureOptions) {
        mWidth = pWidth;
        mHeight = pHeight;
    }

    public int getWidth() { return mWidth; }

    public int getHeight() { return mHeight; }

    public void load() { }

    public void unload() { }

    public void clearTextureAtlasSources() { }
}
