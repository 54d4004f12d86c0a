/*
 * Places RAYS_COUNT rays evenly across the screen at construction, each with a random tilt, alpha
 * and pair of per-update steps. Every update, Swing.step moves each ray's rotation within plus or
 * minus MAX_ANGLE and its alpha within MIN_ALPHA to MAX_ALPHA, reversing a step at its limit.
 * Child index i is tied to slot i of both step arrays.
 */
package welnelix.andengine.particles;

import android.opengl.GLES20;

import welnelix.utils.Utils;

import org.andengine.entity.Entity;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * A few sun rays hanging from above the top of the screen, each swinging slowly about its top and
 * fading in and out at its own pace.
 */
public class ParticleSunRays extends Entity {
    static final int RAYS_COUNT = 4;
    final float MAX_ANGLE = 15;
    final float MIN_ALPHA = 0.1f;
    final float MAX_ALPHA = 0.6f;
    final float[] angleSteps = new float[RAYS_COUNT];
    final float[] alphaSteps = new float[RAYS_COUNT];

    public ParticleSunRays(float scrWidth, float scrHeight, ITextureRegion pTextureRegion,
                           VertexBufferObjectManager pVertexBufferObjectManager) {
        // The entity covers the screen, so its children are placed in screen coordinates.
        super(scrWidth / 2, scrHeight / 2, scrWidth, scrHeight);
        // A ray is 0.75 of the screen height, its top a tenth of its height above the screen.
        float height = scrHeight * 0.75f;
        // Keeps the region's aspect: a 100 by 400 region on an 800-high screen gives height 600
        // and width 150.
        float width = Utils.proportionalF(pTextureRegion.getHeight(), height, pTextureRegion.getWidth());
        for (int i = 0; i < RAYS_COUNT; i++) {
            // Ray centres sit in the middle of equal columns, at 60, 180, 300 and 420 on a
            // 480-wide screen; with scrHeight 800 the centre y is 560 and the top 860.
            Sprite ray = new Sprite((i + 0.5f) * scrWidth / RAYS_COUNT, scrHeight - height * 0.4f, width, height,
                    pTextureRegion, pVertexBufferObjectManager);
            // Rotation pivots about the sprite's top edge, so the lower end sweeps while the top
            // stays put.
            ray.setRotationCenterY(1.0f);
            ray.setRotation(Utils.RandomFromTo((int) -MAX_ANGLE, (int) MAX_ANGLE));
            ray.setAlpha(Utils.RandomFromTo(10, 60) / 100f);
            ray.setBlendFunction(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA);
            // 0.02 to 0.06 degrees and 0.001 to 0.004 alpha an update
            angleSteps[i] = Utils.RandomFromTo(2, 6) / 100f;
            alphaSteps[i] = Utils.RandomFromTo(1, 4) / 1000f;
            attachChild(ray);
        }
    }

    @Override
    protected void onManagedUpdate(float pSecondsElapsed) {
        for (int i = 0; i < RAYS_COUNT; i++) {
            Entity ray = getChildByIndex(i);
            ray.setRotation(Swing.step(ray.getRotation(), angleSteps, i, -MAX_ANGLE, MAX_ANGLE));
            ray.setAlpha(Swing.step(ray.getAlpha(), alphaSteps, i, MIN_ALPHA, MAX_ALPHA));
        }
        super.onManagedUpdate(pSecondsElapsed);
    }
}
