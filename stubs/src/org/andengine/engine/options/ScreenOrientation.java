// AndEngine stand-in: the screen orientation of the engine options.
package org.andengine.engine.options;

public enum ScreenOrientation {
    /**
     * Only this value; AndEngine's enum also has landscape and sensor orientations.
     */
    PORTRAIT_FIXED
}
