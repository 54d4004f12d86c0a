// AndEngine stand-in: the live-wallpaper base service. Its wallpaper engine creates the game on the
// first surface, passes surface changes, touches and offsets on, and runs frames while visible.
package org.andengine.extension.ui.livewallpaper;

import android.os.Handler;
import android.os.Looper;
import android.service.wallpaper.WallpaperService;
import android.view.MotionEvent;
import android.view.SurfaceHolder;

import org.andengine.engine.LimitedFPSEngine;
import org.andengine.engine.options.EngineOptions;
import org.andengine.entity.scene.Scene;
import org.andengine.opengl.shader.ShaderProgramManager;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.util.GLState;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

import java.io.IOException;

public abstract class BaseLiveWallpaperService extends WallpaperService {
    public interface OnCreateResourcesCallback {
        void onCreateResourcesFinished();
    }

    public interface OnCreateSceneCallback {
        void onCreateSceneFinished(Scene pScene);
    }

    public interface OnPopulateSceneCallback {
        void onPopulateSceneFinished();
    }

    // Qualified: WallpaperService.Engine would be meant otherwise.
    protected org.andengine.engine.Engine mEngine;

    public abstract EngineOptions onCreateEngineOptions();

    public abstract void onCreateResources(OnCreateResourcesCallback pOnCreateResourcesCallback);

    public abstract void onCreateScene(OnCreateSceneCallback pOnCreateSceneCallback);

    public abstract void onPopulateScene(Scene pScene, OnPopulateSceneCallback pOnPopulateSceneCallback) throws IOException;

    @Override
    public void onCreate() {
        super.onCreate();
        // The engine here is always a LimitedFPSEngine at 30 frames per second, while AndEngine
        // lets a subclass choose its engine.
        mEngine = new LimitedFPSEngine(onCreateEngineOptions(), 30);
    }

    public org.andengine.engine.Engine getEngine() { return mEngine; }

    public VertexBufferObjectManager getVertexBufferObjectManager() { return mEngine.getVertexBufferObjectManager(); }

    public TextureManager getTextureManager() { return mEngine.getTextureManager(); }

    public ShaderProgramManager getShaderProgramManager() { return mEngine.getShaderProgramManager(); }

    public void onSurfaceChanged(GLState pGLState, int pWidth, int pHeight) {
    }

    public void _onTouch(MotionEvent pMotionEvent) {
    }

    public void _onOffsetsChanged(float pXOffset, float pYOffset, float pXOffsetStep, float pYOffsetStep,
                                  int pXPixelOffset, int pYPixelOffset) {
    }

    @Override
    public WallpaperService.Engine onCreateEngine() {
        return new BaseWallpaperGLEngine();
    }

    public class BaseWallpaperGLEngine extends WallpaperService.Engine implements Runnable {
        private final GLState mGLState = new GLState();
        private final Handler mHandler = new Handler(Looper.getMainLooper());
        private boolean mGameCreated;

        private void onCreateGame() {
            onCreateResources(() -> onCreateScene(pScene -> {
                mEngine.setScene(pScene);
                try {
                    onPopulateScene(pScene, () -> { });
                } catch (IOException e) {
                    throw new IllegalStateException(e);
                }
            }));
        }

        @Override
        public void onSurfaceChanged(SurfaceHolder pHolder, int pFormat, int pWidth, int pHeight) {
            if (!mGameCreated) {
                mGameCreated = true;
                onCreateGame();
            }
            BaseLiveWallpaperService.this.onSurfaceChanged(mGLState, pWidth, pHeight);
        }

        @Override
        public void onVisibilityChanged(boolean pVisible) {
            mHandler.removeCallbacks(this);
            if (pVisible) mHandler.post(this);
        }

        @Override
        public void onTouchEvent(MotionEvent pEvent) {
            _onTouch(pEvent);
        }

        @Override
        public void onOffsetsChanged(float pXOffset, float pYOffset, float pXOffsetStep, float pYOffsetStep,
                                     int pXPixelOffset, int pYPixelOffset) {
            _onOffsetsChanged(pXOffset, pYOffset, pXOffsetStep, pYOffsetStep, pXPixelOffset, pYPixelOffset);
        }

        @Override
        public void onDestroy() {
            mHandler.removeCallbacks(this);
        }

        @Override
        public void run() {
            mEngine.onDrawFrame(mGLState);
            // Frames run on the main looper through the Handler, whereas AndEngine renders on a GL
            // thread. The delay uses integer division: 30 fps gives 1000 / 30 = 33 ms.
            mHandler.postDelayed(this, 1000 / ((LimitedFPSEngine) mEngine).getFramesPerSecond());
        }
    }
}
