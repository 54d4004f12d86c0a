/*
 * A cloud sprite that drifts horizontally, choosing at random whether it moves right or left. Once
 * it passes the far edge it reappears beyond the edge it entered from, at a new random height.
 * Heights always fall between 60% and 100% of the screen height.
 */
package welnelix.andengine.sprites;

import welnelix.utils.Utils;

import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class SpriteClouds extends Sprite {
    final float CLOUD_SPEED = 0.2f;
    float scrWidth;
    float scrHeight;
    boolean isMovingRight;

    public SpriteClouds(float scrWidth, float scrHeight, float newWidth, float newHeight, ITextureRegion pTextureRegion, VertexBufferObjectManager pVertexBufferObjectManager) {
        super(0, 0, newWidth, newHeight, pTextureRegion, pVertexBufferObjectManager);
        this.scrWidth = scrWidth;
        this.scrHeight = scrHeight;
        isMovingRight = Utils.getRandomBoolean();

        // With scrHeight 800, the start height is drawn from 480 to 800, bounds as
        // Utils.RandomFromTo treats them.
        float y = Utils.RandomFromTo((int) (0.6f * scrHeight), (int) (1.0f * scrHeight));
        float x = 0;
        // Right-moving clouds may start a full screen plus one texture width to the left. For
        // example, with width 480 and a 200-wide texture, x falls in -680 to 480, which staggers
        // their arrival.
        if (isMovingRight)
            x = Utils.RandomFromTo((int) (-1.0f * this.scrWidth - pTextureRegion.getWidth()), (int) this.scrWidth);
        else
            x = Utils.RandomFromTo(0, (int) (pTextureRegion.getWidth() + this.scrWidth));

        setPosition(x, y);
    }

    @Override
    protected void onManagedUpdate(float pSecondsElapsed) {

        // Moves a fixed 0.2 per update regardless of pSecondsElapsed, so the drift rate follows
        // the frame rate.
        float x = getX();
        float y = getY();
        if (isMovingRight) {
            x = x + CLOUD_SPEED;
            // Wraps once the cloud is more than half its width past the right edge. It then
            // re-enters from between two widths plus a screen-width to the left and half a width
            // to the left.
            if (x - getWidth() / 2 > scrWidth) {
                x = Utils.RandomFromTo((int) (scrWidth * -1.0f - getWidth() * 2), (int) (getWidth() * -1.0f / 2));
                y = Utils.RandomFromTo((int) (scrHeight * 0.6f), (int) (scrHeight * 1.0f));
            }
        } else {
            x = x - CLOUD_SPEED;
            // Wraps once the cloud is more than half its width past the left edge. It then
            // restarts between the right edge and two widths beyond it.
            if (x < getWidth() * -1.0f / 2) {
                x = Utils.RandomFromTo((int) (scrWidth), (int) (scrWidth + getWidth() * 2));
                y = Utils.RandomFromTo((int) (scrHeight * 0.6f), (int) (scrHeight * 1.0f));
            }
        }

        setPosition(x, y);

        super.onManagedUpdate(pSecondsElapsed);
    }
}
