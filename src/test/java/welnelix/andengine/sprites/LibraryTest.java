/*
 * Each test builds one or two sprites or shaders with a null vertex buffer manager, drives them
 * with fixed 0.03 or 0.05 second updates, draws or sleeps, and checks the resulting numbers. TILES
 * splits 640 by 32 into 20 tiles of 32 pixels in one row.
 */
package welnelix.andengine.sprites;

import static org.junit.Assert.*;

import android.os.SystemClock;

import org.andengine.engine.LimitedFPSEngine;
import org.andengine.engine.camera.Camera;
import org.andengine.engine.options.EngineOptions;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.opengl.util.GLState;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import welnelix.andengine.shaders.ShaderWavedDeformSquare;
import welnelix.andengine.shaders.ShaderWavingGrass;
import welnelix.andengine.shaders.ShaderWavingSinHorizontal;

/** The library's sprites and shaders, through their own update, touch, draw and setup calls. */
@RunWith(RobolectricTestRunner.class)
public class LibraryTest {
    static final TextureRegion REGION = new TextureRegion(32, 32);
    static final TiledTextureRegion TILES = new TiledTextureRegion(640, 32, 20, 1);

    @Test
    public void crowAndCloudComeBackFromOffScreenPastTheFarEdge() {
        SpriteClouds cloud = new SpriteClouds(1080, 1920, 100, 50, REGION, null);
        cloud.setPosition(cloud.isMovingRight ? 1200 : -100, 0);
        cloud.onUpdate(0.03f);
        assertTrue(cloud.isMovingRight ? cloud.getX() <= -50 : cloud.getX() >= 1080);
        assertTrue(cloud.getY() >= 0.6f * 1920);
        SpriteTiledCrow crow = new SpriteTiledCrow(1080, 1920, TILES, null);
        // Starting one width past the far edge, the first update wraps the crow to half a width
        // off the near side and the second moves it one step, so subtracting the step recovers the
        // wrap point; two updates give tile 1.
        crow.setPosition(crow.isMovingRight ? 1080 + crow.getWidth() : -crow.getWidth(), 0);
        crow.onUpdate(0.03f);
        crow.onUpdate(0.03f);
        float step = crow.isMovingRight ? 1.5f : -1.5f;
        assertEquals(crow.isMovingRight ? -crow.getWidth() / 2 : 1080 + crow.getWidth() / 2, crow.getX() - step, 0.01);
        assertTrue(crow.getY() >= 0.65f * 1920 && crow.getY() <= 0.95f * 1920);
        assertEquals(1, crow.getCurrentTileIndex());
    }

    @Test
    public void cometWaitsOffScreenThenStreaksDownFromAboveTheTop() {
        SpriteTiledComet comet = new SpriteTiledComet(1080, 1920, new TiledTextureRegion(384, 384, 6, 6), null);
        // Leaves waitUpdates at 1, so the comet is still parked below and to the left of the
        // screen.
        for (int i = comet.waitUpdates; i > 1; i--)
            comet.onUpdate(0.03f);
        assertTrue(comet.getX() < 0 && comet.getY() < 0);
        // This update brings the count to 0 and places the comet above the top edge.
        comet.onUpdate(0.03f);
        float x = comet.getX(), y = comet.getY();
        assertTrue(y > 1920);
        comet.onUpdate(0.03f);
        assertEquals(x + 6, comet.getX(), 0);
        assertEquals(y - 3, comet.getY(), 0);
        assertEquals(1, comet.getCurrentTileIndex());
        // The 115.2-high comet leaves within 359 moving updates, below the 400 allowed, and is
        // then parked again with a new count.
        for (int i = 0; i < 400 && comet.waitUpdates == 0; i++)
            comet.onUpdate(0.03f);
        assertTrue(comet.waitUpdates >= 150 && comet.getX() < 0);
    }

    @Test
    public void flowerIsPushedSidewaysFromATouchAndSlowsToAStop() {
        SpriteFlowers flower = new SpriteFlowers(600, 1000, REGION, null);
        flower.setPosition(300, 500);
        // The assertions expect a touch 50 pixels to the left to push the flower 3 right and 0.8
        // up in one update, and to leave no movement after 60 more updates.
        flower.touch(250, 500);
        flower.onUpdate(0.03f);
        assertEquals(303, flower.getX(), 0.01);
        assertEquals(500.8f, flower.getY(), 0.01);
        for (int i = 0; i < 60; i++)
            flower.onUpdate(0.03f);
        float x = flower.getX();
        flower.onUpdate(0.03f);
        assertEquals(x, flower.getX(), 0);
    }

    @Test
    public void lanternSwaysThreeTimesAfterATouchThenRests() {
        SpriteLantern lantern = new SpriteLantern(null, 0, 1000, 1, 100, 100, 10, 10, REGION, null);
        lantern.onUpdate(0.03f);
        assertEquals(0, lantern.getRotation(), 0);
        // Before the touch the lantern stays at rotation 0; after it, the largest swing seen over
        // 1000 updates is expected to be 5.2 degrees, ending at rest.
        lantern.onAreaTouched(null, 0, 0);
        float max = 0;
        for (int i = 0; i < 1000; i++) {
            lantern.onUpdate(0.03f);
            max = Math.max(max, Math.abs(lantern.getRotation()));
        }
        assertEquals(5.2f, max, 0.01);
        assertEquals(0, lantern.getRotation(), 0);
    }

    @Test
    public void rainbowFadesInThenOut() {
        SpriteRainbow rainbow = new SpriteRainbow(0, 0, 10, 10, REGION, null);
        // Expected: alpha 0 at first, 1 after 1000 updates and 0.5 after 500 more.
        assertEquals(0, rainbow.getAlpha(), 0);
        for (int i = 0; i < 1000; i++)
            rainbow.onUpdate(0.03f);
        assertEquals(1, rainbow.getAlpha(), 0.01);
        for (int i = 0; i < 500; i++)
            rainbow.onUpdate(0.03f);
        assertEquals(0.5f, rainbow.getAlpha(), 0.01);
    }

    @Test
    public void fireCopiesTheRotationStepsItsTilesAndPansWithItsMainSprite() {
        MovableSprite pole = new MovableSprite(null, 0, 130, 0.5f, 100, 50, 10, 10, REGION, null);
        SpriteFire fire = new SpriteFire(pole, 100, pole, 0, 1000, 1, 60, 50, 10, 10, TILES, null);
        pole.setRotation(12);
        // Two 0.05 second updates are expected to copy the pole's 12-degree rotation and step the
        // fire one tile.
        fire.onUpdate(0.05f);
        fire.onUpdate(0.05f);
        assertEquals(12, fire.getRotation(), 0);
        assertEquals(1, fire.getCurrentTileIndex());
        Camera camera = new Camera(0, 0, 100, 100);
        // The first draw records camera centre 50; moving it to 90 gives the pole shift 20 and x
        // 120, and the fire, drawn after the pole, is expected at 80.
        pole.onDraw(new GLState(), camera);
        camera.setCenter(90, 50);
        pole.onDraw(new GLState(), camera);
        fire.onDraw(new GLState(), camera);
        assertEquals(120, pole.getX(), 0.01);
        assertEquals(80, fire.getX(), 0.01);
        camera.setCenter(150, 50);
        // At centre 150 the shift is 50, and the resulting 150 is clamped to the pole's right
        // bound of 130.
        pole.onDraw(new GLState(), camera);
        assertEquals(130, pole.getX(), 0.01);
    }

    @Test
    public void shaderTimeRunsAtHalfRateAndWraps() {
        LimitedFPSEngine engine = new LimitedFPSEngine(new EngineOptions(true, null, null, new Camera(0, 0, 10, 10)), 30);
        ShaderWavingGrass.getInstance().setup(engine, 10, 10);
        ShaderWavingSinHorizontal.getInstance().setup(engine, 10, 10);
        ShaderWavedDeformSquare.getInstance().setup(engine, 10, 10);
        ShaderWavingGrass.time = 10;
        ShaderWavingSinHorizontal.time = 25;
        ShaderWavedDeformSquare.time = 25;
        engine.onDrawFrame(new GLState());
        // Sleeping a second makes the next frame's elapsed time about 1, which adds 0.5: 10
        // becomes 10.5, and 25 passes 25.12 and wraps to 6.28.
        SystemClock.sleep(1000);
        engine.onDrawFrame(new GLState());
        assertEquals(10.5f, ShaderWavingGrass.time, 0.001);
        assertEquals(6.28f, ShaderWavingSinHorizontal.time, 0);
        assertEquals(6.28f, ShaderWavedDeformSquare.time, 0);
    }
}
