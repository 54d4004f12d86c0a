/*
 * Holds one layer's start x, bounds and speed, and in shift the offset it last computed, which
 * follower layers read directly from their main sprite's instance.
 */
package welnelix.andengine.sprites;

import org.andengine.engine.camera.Camera;

/**
 * The parallax shift that MovableSprite and MovableTiledSprite share. A layer pans on screen at
 * speedKoef of the main layer's pace: its x is its start x plus the camera's move since it first
 * saw the camera, times (1 - speedKoef). With a main sprite it takes that sprite's shift instead,
 * so it stays on that sprite.
 */
class ParallaxShift {
    final MovableSprite mainSprite;
    final float mainLeft;
    final float mainRight;
    final float speedKoef;
    final float startX;
    /**
     * NaN marks that no camera has been seen yet; the first getX records the centre, so the first
     * shift is 0.
     */
    float firstCameraX = Float.NaN;
    float shift;

    ParallaxShift(MovableSprite mainSprite, float mainLeft, float mainRight, float speedKoef, float startX) {
        this.mainSprite = mainSprite;
        this.mainLeft = mainLeft;
        this.mainRight = mainRight;
        this.speedKoef = speedKoef;
        this.startX = startX;
    }

    /**
     * The x for this frame, kept within [mainLeft, mainRight].
     */
    float getX(Camera camera) {
        if (mainSprite != null) {
            shift = mainSprite.parallax.shift;
        } else {
            if (Float.isNaN(firstCameraX))
                firstCameraX = camera.getCenterX();
            shift = (camera.getCenterX() - firstCameraX) * (1 - speedKoef);
        }
        // With speedKoef 0.5, start 100 and range 0 to 130, the camera moving from 50 to 90 gives
        // shift 20 and x 120; at 150 it gives 150, which is clamped to 130.
        return Math.max(mainLeft, Math.min(mainRight, startX + shift));
    }
}
