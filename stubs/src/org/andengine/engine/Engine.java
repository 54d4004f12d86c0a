// AndEngine stand-in: the engine. One frame runs the update handlers, the scene, the camera with its HUD,
// then the draw walk of the scene and the HUD.
package org.andengine.engine;

import android.os.SystemClock;

import org.andengine.engine.camera.Camera;
import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.engine.options.EngineOptions;
import org.andengine.entity.scene.Scene;
import org.andengine.opengl.font.FontManager;
import org.andengine.opengl.shader.ShaderProgramManager;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.util.GLState;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

import java.util.ArrayList;

public class Engine {
    private final Camera mCamera;
    private Scene mScene;
    private final ArrayList<IUpdateHandler> mUpdateHandlers = new ArrayList<>();
    private final TextureManager mTextureManager = new TextureManager();
    private final FontManager mFontManager = new FontManager();
    private final ShaderProgramManager mShaderProgramManager = new ShaderProgramManager();
    private final VertexBufferObjectManager mVertexBufferObjectManager = new VertexBufferObjectManager();
    private long mLastTick = -1;

    public Engine(EngineOptions pEngineOptions) {
        mCamera = pEngineOptions.getCamera();
    }

    public Camera getCamera() { return mCamera; }

    public Scene getScene() { return mScene; }

    public void setScene(Scene pScene) { mScene = pScene; }

    public TextureManager getTextureManager() { return mTextureManager; }

    public FontManager getFontManager() { return mFontManager; }

    public ShaderProgramManager getShaderProgramManager() { return mShaderProgramManager; }

    public VertexBufferObjectManager getVertexBufferObjectManager() { return mVertexBufferObjectManager; }

    public void registerUpdateHandler(IUpdateHandler pUpdateHandler) {
        mUpdateHandlers.add(pUpdateHandler);
    }

    /**
     * Updates and draws together on the calling thread, timed by SystemClock.uptimeMillis;
     * AndEngine's engine runs the updates on its own update thread and only draws in onDrawFrame.
     */
    public void onDrawFrame(GLState pGLState) {
        long now = SystemClock.uptimeMillis();
        float secondsElapsed = mLastTick < 0 ? 0 : (now - mLastTick) / 1000f;
        mLastTick = now;
        for (int i = 0; i < mUpdateHandlers.size(); i++)
            mUpdateHandlers.get(i).onUpdate(secondsElapsed);
        if (mScene != null) mScene.onUpdate(secondsElapsed);
        mCamera.onUpdate(secondsElapsed);
        if (mScene != null) mScene.onDraw(pGLState, mCamera);
        if (mCamera.getHUD() != null) mCamera.getHUD().onDraw(pGLState, mCamera);
    }
}
