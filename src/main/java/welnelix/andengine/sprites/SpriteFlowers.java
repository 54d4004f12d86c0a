/*
 * Flower sprites that fall 0.8 units per update, plus any scatter velocity left by a touch. That
 * velocity decays by 0.05 per update until it reaches zero. A flower that drops more than 100
 * below the screen, or strays more than 100 past either side, respawns near the top at a random x.
 * touch sets the scatter velocity away from the touch point, stronger the closer the touch is.
 */
package welnelix.andengine.sprites;

import android.opengl.GLES20;

import welnelix.utils.Utils;

import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class SpriteFlowers extends Sprite {
    static final float TEST_SCREEN = 600;
    final float FLOWER_SPEED = 0.8f;
    private final float SCATER_SPEED_ATENUATION = 0.05f;
    private final float POWER_KOEF = 2.0f;
    private final float MAX_SCATTER_SPEED = 3.0f;
    private final float MIN_SCATTER_SPEED = -3.0f;
    private float scater_speed_x;
    private float scater_speed_y;
    float scrWidth;
    float scrHeight;

    public SpriteFlowers(float scrWidth, float scrHeight, ITextureRegion pTextureRegion,
                         VertexBufferObjectManager pVertexBufferObject) {
        // Width and height come from Utils.getProportionalToSmallSide, using a reference screen
        // size of 600 and the texture's own size.
        super(0, 0, Utils.getProportionalToSmallSide(scrWidth, scrHeight, SpriteFlowers.TEST_SCREEN,
                pTextureRegion.getWidth()),
                Utils.getProportionalToSmallSide(scrWidth, scrHeight, SpriteFlowers.TEST_SCREEN,
                        pTextureRegion.getHeight()),
                pTextureRegion, pVertexBufferObject);

        // Start x keeps 60 units from each side, and start y spans -200 to 90% of the screen
        // height, so flowers begin spread out rather than in one row.
        float x = Utils.RandomFromTo(60, (int) scrWidth - 60);
        float y = Utils.RandomFromTo(-200, (int) (scrHeight * 0.9f));

        setPosition(x, y);

        setBlendFunction(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA);

        this.scrWidth = scrWidth;
        this.scrHeight = scrHeight;
    }

    @Override
    protected void onManagedUpdate(float pSecondsElapsed) {

        float y = getY();
        // A fixed step per update that ignores pSecondsElapsed.
        y = y + FLOWER_SPEED;
        float x = getX();
        if (scater_speed_x != 0) {
            x = x + scater_speed_x;
            if (scater_speed_x > 0)
                scater_speed_x -= SCATER_SPEED_ATENUATION;
            if (scater_speed_x < 0)
                scater_speed_x += SCATER_SPEED_ATENUATION;
            // Snaps small speeds to zero so they cannot overshoot back and forth past zero. For
            // example, 0.12 becomes 0.07, then 0.02, which lies inside ±0.05 and is set to 0.
            if (scater_speed_x < SCATER_SPEED_ATENUATION && scater_speed_x > -1.0f * SCATER_SPEED_ATENUATION) {
                scater_speed_x = 0;
            }
        }
        if (scater_speed_y != 0) {
            y = y + scater_speed_y;
            if (scater_speed_y > 0)
                scater_speed_y -= SCATER_SPEED_ATENUATION;
            if (scater_speed_y < 0)
                scater_speed_y += SCATER_SPEED_ATENUATION;
            if (scater_speed_y < SCATER_SPEED_ATENUATION && scater_speed_y > -1.0f * SCATER_SPEED_ATENUATION) {
                scater_speed_y = 0;
            }
        }

        // Respawn y is limited to -200 through 20% of the screen height, a narrower band than the
        // constructor's, so recycled flowers re-enter from one end.
        if (y > scrHeight + 100 || x < -100 || x > scrWidth + 100) {
            x = Utils.RandomFromTo(60, (int) scrWidth - 60);
            y = Utils.RandomFromTo(-200, (int) (scrHeight * 0.2f));
        }

        setPosition(x, y);

        super.onManagedUpdate(pSecondsElapsed);
    }

    public void touch(float x, float y) {
        // Differences are divided by the screen size, so distance is measured in screen fractions.
        // The sign of each difference points from the touch toward the flower.
        float xdiff = (getX() - x) / scrWidth;
        float ydiff = (getY() - y) / scrHeight;
        // power = 1 / (2 * distance). A touch 0.1 screen-widths away gives 1 / 0.2 = 5, which the
        // clamps below cut to 3. A touch exactly on the flower gives distance 0 and infinite
        // power, which is also clamped to 3.
        float power = 1.0f / ((float) Math.sqrt(xdiff * xdiff + ydiff * ydiff) * POWER_KOEF);
        if (xdiff < 0)
            scater_speed_x = -1.0f * power;
        else
            scater_speed_x = power;
        if (ydiff < 0)
            scater_speed_y = -1.0f * power;
        else
            scater_speed_y = power;

        scater_speed_y = scater_speed_y * (MAX_SCATTER_SPEED);
        if (scater_speed_x > MAX_SCATTER_SPEED)
            scater_speed_x = MAX_SCATTER_SPEED;
        if (scater_speed_y > MAX_SCATTER_SPEED)
            scater_speed_y = MAX_SCATTER_SPEED;
        if (scater_speed_x < MIN_SCATTER_SPEED)
            scater_speed_x = MIN_SCATTER_SPEED;
        if (scater_speed_y < MIN_SCATTER_SPEED)
            scater_speed_y = MIN_SCATTER_SPEED;
        // Zeroing vertical scatter last means a touch pushes the flower only sideways, at up to ±3
        // units per update.
        scater_speed_y = 0;
    }
}
