/*
 * Picks a direction once at construction and keeps it. Each update moves the crow CROW_SPEED
 * pixels that way, wraps it to the near side at a new random height once it has fully left, and
 * derives the tile from a running update count.
 */
package welnelix.andengine.sprites;

import welnelix.utils.Utils;

import org.andengine.entity.sprite.TiledSprite;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * Flies across the upper part of the screen in one random direction, flapping through its tiles and
 * mirrored when flying left. Past the far edge it comes back from off-screen at a random height.
 */
public class SpriteTiledCrow extends TiledSprite {
    static final float TEST_SCREEN = 600;
    final float CROW_SPEED = 1.5f;
    // Two updates a tile: the 20 tiles take about 1.3 seconds at 30 updates a second.
    final int UPDATES_PER_TILE = 2;
    float scrWidth;
    float scrHeight;
    boolean isMovingRight;
    int updates = 0;

    public SpriteTiledCrow(float scrWidth, float scrHeight, ITiledTextureRegion pTextureRegion,
                           VertexBufferObjectManager pVertexBufferObjectManager) {
        super(0, 0, Utils.getProportionalToSmallSide(scrWidth, scrHeight, TEST_SCREEN, pTextureRegion.getWidth()),
                Utils.getProportionalToSmallSide(scrWidth, scrHeight, TEST_SCREEN, pTextureRegion.getHeight()),
                pTextureRegion, pVertexBufferObjectManager);
        this.scrWidth = scrWidth;
        this.scrHeight = scrHeight;
        isMovingRight = Utils.getRandomBoolean();
        // Flipped only when flying left, so the tiles are drawn facing right.
        setFlippedHorizontal(!isMovingRight);
        // Starts at a random x inside the screen rather than off it.
        setPosition(Utils.RandomFromTo(0, (int) scrWidth), randomHeight());
    }

    // Between 0.65 and 0.95 of the screen height
    float randomHeight() {
        // On a 1920-high screen this is 1248 to 1824.
        return Utils.RandomFromTo((int) (0.65f * scrHeight), (int) (0.95f * scrHeight));
    }

    @Override
    protected void onManagedUpdate(float pSecondsElapsed) {
        float x = getX() + (isMovingRight ? CROW_SPEED : -CROW_SPEED);
        float y = getY();
        // Once wholly past the far edge, it re-enters just off-screen on the near side.
        if (isMovingRight && x - getWidth() / 2 > scrWidth) {
            // Setting the centre half a width left of 0 puts its right edge on the screen's left
            // edge.
            x = -getWidth() / 2;
            y = randomHeight();
        } else if (!isMovingRight && x + getWidth() / 2 < 0) {
            x = scrWidth + getWidth() / 2;
            y = randomHeight();
        }
        setPosition(x, y);
        updates++;
        // Integer division holds each tile for two updates: updates 1 gives tile 0, updates 2 and
        // 3 give tile 1, and with 20 tiles updates 40 wraps back to tile 0.
        setCurrentTileIndex(updates / UPDATES_PER_TILE % getTileCount());

        super.onManagedUpdate(pSecondsElapsed);
    }
}
