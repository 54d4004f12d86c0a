/*
 * A semi-transparent lantern, built on MovableSprite, that sways when touched. Its rotation steps
 * by 0.2 per update between just past ±5 and counts each pass through zero. After six passes the
 * sway stops at angle 0.
 */
package welnelix.andengine.sprites;

import android.opengl.GLES20;

import welnelix.utils.Utils;

import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class SpriteLantern extends MovableSprite {
    final float MAX_SWAYING_CYCLE = 6;

    final float MAX_ANGLE = 5;
    final float MIN_ANGLE = -5;
    final float ANGLE_INCREMENT = 0.2f;

    float curAngle = 0;
    boolean incrementAngle = true;
    int curCycle = 0;
    boolean isSwaying = false;

    public SpriteLantern(MovableSprite mainSprite, float mainLeft, float mainRight, float speedKoef, float x, float y,
                         float width, float height, ITextureRegion pTextureRegion,
                         VertexBufferObjectManager pVertexBufferObjectManager) {
        super(mainSprite, mainLeft, mainRight, speedKoef, x, y, width, height, pTextureRegion,
                pVertexBufferObjectManager);
        // Pivots about rotation-centre Y 1.0, so it sways from that edge. The starting swing
        // direction is random.
        setRotationCenterY(1.0f);
        setBlendFunction(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA);
        setAlpha(0.8f);
        incrementAngle = Utils.getRandomBoolean();
    }

    @Override
    public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
        isSwaying = true;
        // A touch during a sway resets the count but keeps the current angle and direction, which
        // extends the motion to six fresh crossings.
        curCycle = 0;

        return super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
    }

    @Override
    protected void onManagedUpdate(float pSecondsElapsed) {
        if (isSwaying) {
            if (incrementAngle) {
                curAngle += ANGLE_INCREMENT;
                // Reverses only after the angle exceeds the limit, so the peak lands near 5.2
                // rather than exactly 5.
                if (curAngle > MAX_ANGLE) {
                    incrementAngle = false;
                }
            } else {
                curAngle -= ANGLE_INCREMENT;
                if (curAngle < MIN_ANGLE) {
                    incrementAngle = true;
                }
            }
            // Each pass through zero counts as one swaying cycle
            if (curAngle > -0.1f && curAngle < 0.1f) {
                // The angle moves in 0.2 steps from 0, so each crossing lands within ±0.1 of zero,
                // and resetting it to exactly 0 clears accumulated float drift. The step happens
                // before this check, so the resting 0 at the start of a sway is not counted.
                curAngle = 0;
                curCycle++;
                if (curCycle >= MAX_SWAYING_CYCLE)
                    isSwaying = false;
            }
            // Rotation is set only while swaying, so after the sixth crossing the lantern keeps
            // its last angle of 0.
            setRotation(curAngle);
        }
        super.onManagedUpdate(pSecondsElapsed);
    }

}
