/*
 * A single sprite set up entirely in its constructor: centred at three quarters of the width and
 * 0.85 of the height, and scaled against a 600-wide test screen.
 */
package welnelix.andengine.sprites;

import welnelix.utils.Utils;

import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * The moon, in the upper right of the sky, sized to the shorter screen side.
 */
public class SpriteMoon extends Sprite {
    static final float TEST_SCREEN = 600;

    public SpriteMoon(float scrWidth, float scrHeight, ITextureRegion pTextureRegion,
                      VertexBufferObjectManager pVertexBufferObjectManager) {
        // A region 120 wide becomes 216 on a 1080 by 1920 screen: 120 × 1080 / 600.
        super(scrWidth * 0.75f, scrHeight * 0.85f,
                Utils.getProportionalToSmallSide(scrWidth, scrHeight, TEST_SCREEN, pTextureRegion.getWidth()),
                Utils.getProportionalToSmallSide(scrWidth, scrHeight, TEST_SCREEN, pTextureRegion.getHeight()),
                pTextureRegion, pVertexBufferObjectManager);
    }
}
