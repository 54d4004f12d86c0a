/*
 * A tiled sprite whose rotation copies another sprite's rotation on every update, pivoting about
 * rotation-centre Y 1.0. All other behaviour comes from MovableTiledSprite.
 */
package welnelix.andengine.sprites;

import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class SpriteFire extends MovableTiledSprite {
    MovableSprite rotationSprite;

    public SpriteFire(MovableSprite rotationSprite, long timeToChangeTile, MovableSprite mainSprite, float mainLeft,
                      float mainRight, float speedKoef, float x, float y, float width, float height,
                      ITiledTextureRegion pTextureRegion, VertexBufferObjectManager pVertexBufferObjectManager) {
        super(timeToChangeTile, mainSprite, mainLeft, mainRight, speedKoef, x, y, width, height, pTextureRegion,
                pVertexBufferObjectManager);
        this.rotationSprite = rotationSprite;
        // Places the pivot at rotation-centre Y 1.0, so the sprite turns about that edge rather
        // than about its middle.
        setRotationCenterY(1.0f);
    }

    @Override
    protected void onManagedUpdate(float pSecondsElapsed) {
        // With a null rotationSprite the rotation is left as it was. Otherwise it is copied before
        // the superclass update runs.
        if (rotationSprite != null)
            setRotation(rotationSprite.getRotation());
        super.onManagedUpdate(pSecondsElapsed);
    }
}
