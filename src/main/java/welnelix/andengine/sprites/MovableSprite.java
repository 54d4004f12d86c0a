/*
 * A sprite whose x is recomputed from the camera by a ParallaxShift just before every draw, so any
 * x set elsewhere is overwritten at the next frame.
 */
package welnelix.andengine.sprites;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.util.GLState;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * A parallax layer: it pans at speedKoef of the pace of the main layer, or stays on mainSprite
 * when one is given. The camera is read before each draw.
 */
public class MovableSprite extends Sprite {
    final ParallaxShift parallax;

    public MovableSprite(MovableSprite mainSprite, float mainLeft, float mainRight, float speedKoef, float x, float y,
                         float width, float height, ITextureRegion pTextureRegion,
                         VertexBufferObjectManager pVertexBufferObjectManager) {
        super(x, y, width, height, pTextureRegion, pVertexBufferObjectManager);
        parallax = new ParallaxShift(mainSprite, mainLeft, mainRight, speedKoef, x);
    }

    @Override
    protected void preDraw(GLState pGLState, Camera pCamera) {
        // Other layers copy this sprite's shift during their own draw, so it must be drawn before
        // them in a frame, or they use the previous frame's shift.
        setX(parallax.getX(pCamera));
        super.preDraw(pGLState, pCamera);
    }
}
