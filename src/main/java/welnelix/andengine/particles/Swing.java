/*
 * Shared by ParticleStars and ParticleSunRays; writing the flipped step back into the array lets
 * each slot keep its direction between updates.
 */
package welnelix.andengine.particles;

/**
 * One per-update step of a value swinging between min and max; the step turns back at each end.
 */
class Swing {
    static float step(float value, float[] steps, int i, float min, float max) {
        value += steps[i];
        if (value > max || value < min) {
            steps[i] = -steps[i];
            // 0.99 plus 0.02 gives 1.01, so the step becomes -0.02 and the value 1.
            value = Math.max(min, Math.min(max, value));
        }
        return value;
    }
}
