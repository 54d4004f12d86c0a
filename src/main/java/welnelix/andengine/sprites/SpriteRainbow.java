/*
 * A sprite that fades its alpha up from 0 to 1 and back down in steps of 0.001 per update,
 * repeating forever. It uses standard alpha blending and turns on GL dithering only while it
 * draws.
 */
package welnelix.andengine.sprites;

import android.opengl.GLES20;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.util.GLState;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class SpriteRainbow extends Sprite {
    final float MAX_ALPHA = 1.0f;
    final float MIN_ALPHA = 0.0f;
    final float ALPHA_INC = 0.001f;
    float cur_alpha = 0;
    boolean isInc = true;

    public SpriteRainbow(float pX, float pY, float newWidth, float newHeight, ITextureRegion pTextureRegion, VertexBufferObjectManager pVertexBufferObjectManager) {
        super(pX, pY, newWidth, newHeight, pTextureRegion, pVertexBufferObjectManager);

        // Starts fully transparent, because cur_alpha begins at 0.
        setAlpha(cur_alpha);
        setBlendFunction(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA);

    }

    @Override
    protected void onManagedUpdate(float pSecondsElapsed) {
        if (isInc) {
            // Each ramp takes 1000 updates, about 16.7 seconds at 60 updates per second. The steps
            // ignore pSecondsElapsed, so the fade speed follows the frame rate.
            cur_alpha += ALPHA_INC;
            // Clamping to the bound before reversing keeps float drift from pushing alpha above 1
            // or below 0.
            if (cur_alpha >= MAX_ALPHA) {
                cur_alpha = MAX_ALPHA;
                isInc = false;
            }
        } else {
            cur_alpha -= ALPHA_INC;
            if (cur_alpha <= MIN_ALPHA) {
                cur_alpha = MIN_ALPHA;
                isInc = true;
            }
        }
        setAlpha(cur_alpha);
        super.onManagedUpdate(pSecondsElapsed);
    }

    @Override
    protected void preDraw(GLState pGLState, Camera pCamera) {
        // Dither is enabled just before this sprite draws and disabled in postDraw, so other
        // entities render without it.
        pGLState.enableDither();

        super.preDraw(pGLState, pCamera);
    }

    @Override
    protected void postDraw(GLState pGLState, Camera pCamera) {
        pGLState.disableDither();

        super.postDraw(pGLState, pCamera);
    }

}
