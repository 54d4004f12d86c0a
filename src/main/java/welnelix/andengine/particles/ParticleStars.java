/*
 * Builds STARS_COUNT sprites as children at construction, each with a random starting alpha and
 * its own step kept in alphaSteps under the child's index. Every update, Swing.step moves each
 * child's alpha within 0 to 1 and flips its step at either end. Child index i is tied to slot i,
 * so these stars must be the only children, attached in this order.
 */
package welnelix.andengine.particles;

import welnelix.utils.Utils;

import org.andengine.entity.Entity;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * Stars at random points of the rectangle given by its centre and size, each twinkling: its alpha
 * goes up and down at its own pace.
 */
public class ParticleStars extends Entity {
    static final int STARS_COUNT = 40;
    /**
     * Every step starts positive, so all stars first brighten; Swing flips the sign in place.
     */
    final float[] alphaSteps = new float[STARS_COUNT];

    public ParticleStars(float x, float y, float width, float height, ITextureRegion pTextureRegion,
                         VertexBufferObjectManager pVertexBufferObjectManager) {
        super(x, y, width, height);
        for (int i = 0; i < STARS_COUNT; i++) {
            // Children are placed from the rectangle's lower left corner.
            Sprite star = new Sprite(Utils.RandomFromTo(0, (int) width), Utils.RandomFromTo(0, (int) height),
                    pTextureRegion, pVertexBufferObjectManager);
            star.setAlpha(Utils.RandomFromTo(0, 100) / 100f);
            // 0.005 to 0.03 an update: one fade takes 1 to 7 seconds.
            alphaSteps[i] = Utils.RandomFromTo(5, 30) / 1000f;
            attachChild(star);
        }
    }

    @Override
    protected void onManagedUpdate(float pSecondsElapsed) {
        for (int i = 0; i < STARS_COUNT; i++) {
            Entity star = getChildByIndex(i);
            star.setAlpha(Swing.step(star.getAlpha(), alphaSteps, i, 0, 1));
        }
        super.onManagedUpdate(pSecondsElapsed);
    }
}
