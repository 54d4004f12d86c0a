// AndEngine stand-in: an engine whose frame rate is capped; the live-wallpaper stand-in paces its frames.
package org.andengine.engine;

import org.andengine.engine.options.EngineOptions;

public class LimitedFPSEngine extends Engine {
    /**
     * Only kept for the getter; AndEngine's LimitedFPSEngine sleeps during its updates to hold to
     * this rate.
     */
    private final int mFramesPerSecond;

    public LimitedFPSEngine(EngineOptions pEngineOptions, int pFramesPerSecond) {
        super(pEngineOptions);
        mFramesPerSecond = pFramesPerSecond;
    }

    public int getFramesPerSecond() { return mFramesPerSecond; }
}
