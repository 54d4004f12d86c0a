/*
 * Combines a time-driven tile counter, advanced in onManagedUpdate, with the same camera-driven x
 * as MovableSprite, set in preDraw.
 */
package welnelix.andengine.sprites;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.sprite.TiledSprite;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.util.GLState;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * A parallax layer like MovableSprite that also steps to its next tile every timeToChangeTile ms.
 */
public class MovableTiledSprite extends TiledSprite {
    final ParallaxShift parallax;
    final long timeToChangeTile;
    float msSinceTileChange = 0;

    public MovableTiledSprite(long timeToChangeTile, MovableSprite mainSprite, float mainLeft, float mainRight,
                              float speedKoef, float x, float y, float width, float height,
                              ITiledTextureRegion pTextureRegion, VertexBufferObjectManager pVertexBufferObjectManager) {
        super(x, y, width, height, pTextureRegion, pVertexBufferObjectManager);
        this.timeToChangeTile = timeToChangeTile;
        parallax = new ParallaxShift(mainSprite, mainLeft, mainRight, speedKoef, x);
    }

    @Override
    protected void onManagedUpdate(float pSecondsElapsed) {
        // The counter is reset to 0 rather than reduced, so any leftover time is dropped: with
        // timeToChangeTile 100 and 33 ms updates it reaches 132 on the fourth update, giving a
        // change every 132 ms.
        msSinceTileChange += pSecondsElapsed * 1000;
        if (msSinceTileChange >= timeToChangeTile) {
            msSinceTileChange = 0;
            // Wraps from the last tile back to 0; a timeToChangeTile of 0 changes the tile on
            // every update.
            setCurrentTileIndex((getCurrentTileIndex() + 1) % getTileCount());
        }
        super.onManagedUpdate(pSecondsElapsed);
    }

    @Override
    protected void preDraw(GLState pGLState, Camera pCamera) {
        setX(parallax.getX(pCamera));
        super.preDraw(pGLState, pCamera);
    }
}
