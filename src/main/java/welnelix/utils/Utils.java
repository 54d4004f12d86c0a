/*
 * Shared helpers: every random choice in these files comes from the one static Random, and the two
 * scaling methods are plain ratios.
 */
package welnelix.utils;

import java.util.Random;

public class Utils {
    static final Random random = new Random();

    /**
     * Rule of three: a is to b as c is to the result. For example 750 is to the screen height as a
     * region's height is to its height on screen.
     */
    public static float proportionalF(float a, float b, float c) {
        return b * c / a;
    }

    public static boolean getRandomBoolean() {
        return random.nextBoolean();
    }

    /**
     * Both ends are included.
     */
    public static int RandomFromTo(int from, int to) {
        // RandomFromTo(5, 30) can give 26 values; with to below from, the bound passed to nextInt
        // is not positive and it throws IllegalArgumentException.
        return from + random.nextInt(to - from + 1);
    }

    /**
     * Scales a size made for a testScreen-wide screen to the shorter side of this one.
     */
    public static float getProportionalToSmallSide(float scrWidth, float scrHeight, float testScreen, float size) {
        return size * Math.min(scrWidth, scrHeight) / testScreen;
    }
}
