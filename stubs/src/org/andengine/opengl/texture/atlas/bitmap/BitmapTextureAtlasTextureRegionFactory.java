// AndEngine stand-in: places asset images on an atlas; a region's size is read from its image, and an image
// that does not fit the atlas at its place throws.
package org.andengine.opengl.texture.atlas.bitmap;

import android.content.Context;
import android.graphics.BitmapFactory;

import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.texture.region.TiledTextureRegion;

import java.io.IOException;
import java.io.InputStream;

public class BitmapTextureAtlasTextureRegionFactory {
    private static String sAssetBasePath = "";

    public static void setAssetBasePath(String pAssetBasePath) {
        sAssetBasePath = pAssetBasePath;
    }

    public static TextureRegion createFromAsset(BitmapTextureAtlas pAtlas, Context pContext, String pAssetPath,
                                                int pX, int pY) {
        BitmapFactory.Options size = place(pAtlas, pContext, pAssetPath, pX, pY);
        // The region keeps only the image size, not the atlas and pX/pY that AndEngine's
        // TextureRegion holds.
        return new TextureRegion(size.outWidth, size.outHeight);
    }

    public static TiledTextureRegion createTiledFromAsset(BitmapTextureAtlas pAtlas, Context pContext,
                                                          String pAssetPath, int pX, int pY, int pTileColumns,
                                                          int pTileRows) {
        BitmapFactory.Options size = place(pAtlas, pContext, pAssetPath, pX, pY);
        return new TiledTextureRegion(size.outWidth, size.outHeight, pTileColumns, pTileRows);
    }

    private static BitmapFactory.Options place(BitmapTextureAtlas pAtlas, Context pContext, String pAssetPath,
                                               int pX, int pY) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        try (InputStream in = pContext.getAssets().open(sAssetBasePath + pAssetPath)) {
            BitmapFactory.decodeStream(in, null, options);
        } catch (IOException e) {
            throw new IllegalArgumentException("No asset " + sAssetBasePath + pAssetPath, e);
        }
        if (pX + options.outWidth > pAtlas.getWidth() || pY + options.outHeight > pAtlas.getHeight())
            throw new IllegalArgumentException(pAssetPath + " exceeds the bounds of its atlas");
        return options;
    }
}
