/*
 * Runs as a two-state loop in onManagedUpdate. While waitUpdates is above 0 the comet counts down,
 * parked off-screen; the update that reaches 0 moves it above the top. At 0, each update moves it
 * by the fixed speeds and advances one tile until it leaves the sky, and then waitOffScreen parks
 * it with a new count.
 */
package welnelix.andengine.sprites;

import welnelix.utils.Utils;

import org.andengine.entity.sprite.TiledSprite;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * Now and then streaks diagonally down across the sky, one tile further each update, then waits
 * off-screen a random while before the next pass.
 */
public class SpriteTiledComet extends TiledSprite {
    static final float TEST_SCREEN = 600;
    final float COMET_SPEED_X = 6f;
    /**
     * Negative because y grows upward here: the comet descends 3 for every 6 it moves right.
     */
    final float COMET_SPEED_Y = -3f;
    float scrWidth;
    float scrHeight;
    int waitUpdates;

    public SpriteTiledComet(float scrWidth, float scrHeight, ITiledTextureRegion pTextureRegion,
                            VertexBufferObjectManager pVertexBufferObjectManager) {
        super(0, 0, Utils.getProportionalToSmallSide(scrWidth, scrHeight, TEST_SCREEN, pTextureRegion.getWidth()),
                Utils.getProportionalToSmallSide(scrWidth, scrHeight, TEST_SCREEN, pTextureRegion.getHeight()),
                pTextureRegion, pVertexBufferObjectManager);
        this.scrWidth = scrWidth;
        this.scrHeight = scrHeight;
        waitOffScreen();
    }

    // 150 to 900 updates: 5 to 30 seconds at 30 updates a second.
    void waitOffScreen() {
        // Putting the centre one full size out from the origin leaves the whole sprite below and
        // to the left of the screen.
        setPosition(-getWidth(), -getHeight());
        waitUpdates = Utils.RandomFromTo(150, 900);
    }

    @Override
    protected void onManagedUpdate(float pSecondsElapsed) {
        if (waitUpdates > 0) {
            waitUpdates--;
            // A pass starts just above the top edge, over the left half of the screen.
            if (waitUpdates == 0)
                setPosition(Utils.RandomFromTo(0, (int) (scrWidth / 2)), scrHeight + getHeight() / 2);
        } else {
            setPosition(getX() + COMET_SPEED_X, getY() + COMET_SPEED_Y);
            setCurrentTileIndex((getCurrentTileIndex() + 1) % getTileCount());
            // The pass ends past the right edge or below the upper half of the screen.
            if (getX() - getWidth() / 2 > scrWidth || getY() + getHeight() / 2 < scrHeight * 0.5f)
                waitOffScreen();
        }
        super.onManagedUpdate(pSecondsElapsed);
    }
}
