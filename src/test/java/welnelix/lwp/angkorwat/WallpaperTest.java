/*
 * Checks the wallpaper end to end through WallpaperHost: the entities the scene holds in each
 * period of the day, rebuilding when the period or the surface changes, camera panning with the
 * sky, clouds and crows following, settings taking effect at the next frame, and the HUD's date,
 * weather and CPU lines. Tests that need a period set the local clock first.
 */
package welnelix.lwp.angkorwat;

import static org.junit.Assert.*;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.sun.net.httpserver.HttpServer;

import org.andengine.entity.Entity;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import weather.WeatherServer;
import welnelix.andengine.particles.ParticleStars;
import welnelix.andengine.particles.ParticleSunRays;
import welnelix.andengine.sprites.MovableSprite;
import welnelix.andengine.sprites.SpriteClouds;
import welnelix.andengine.sprites.SpriteMoon;
import welnelix.andengine.sprites.SpriteTiledComet;
import welnelix.andengine.sprites.SpriteTiledCrow;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class WallpaperTest {

	/**
	 * Every period has 1 + 8 + 3 typed entities plus one more, the base 13; day adds sun rays,
	 * night adds stars, moon and comet. Non-decreasing z-indices show the children stay sorted,
	 * and the background's red is 1 by day and 0.2 in both other periods.
	 */
	static void assertScene(WallpaperHost host, boolean day, boolean night) {
		assertEquals(1, host.count(MovableSprite.class));
		assertEquals(8, host.count(SpriteClouds.class));
		assertEquals(3, host.count(SpriteTiledCrow.class));
		assertEquals(day ? 1 : 0, host.count(ParticleSunRays.class));
		for (Class<?> nightOnly : new Class<?>[] {ParticleStars.class, SpriteMoon.class, SpriteTiledComet.class})
			assertEquals(night ? 1 : 0, host.count(nightOnly));
		List<Entity> children = WallpaperHost.children(host.scene());
		assertEquals(13 + (day ? 1 : 0) + (night ? 3 : 0), children.size());
		for (int i = 1; i < children.size(); i++)
			assertTrue(children.get(i - 1).getZIndex() <= children.get(i).getZIndex());
		assertEquals(day ? 1 : 0.2f, host.service.spriteBkg.getRed(), 0);
	}

	@Test
	public void eachPeriodOfDayBuildsItsScene() throws Exception {
		// One hour per period, as UtilsTest maps them: 12 is period 0, 19 period 1, 23 period 2.
		int[] hours = {12, 19, 23};
		for (int hour : hours) {
			WallpaperHost.setLocalTime(hour, 0);
			WallpaperHost host = new WallpaperHost(1080, 1920);
			host.run(100);
			assertScene(host, hour == 12, hour == 23);
			host.engine.onVisibilityChanged(false);
		}
	}

	@Test
	public void periodChangeRebuildsTheSceneAtTheNextFrame() throws Exception {
		WallpaperHost.setLocalTime(17, 0);
		WallpaperHost host = new WallpaperHost(1080, 1920);
		host.run(100);
		// The clock jumps to night between frames; 100 ms later the night scene must be complete.
		WallpaperHost.setLocalTime(23, 0);
		host.run(100);
		assertScene(host, false, true);
	}

	@Test
	public void dragPansTheCameraTheSkyFollowsAndCloudsAndCrowsFly() throws Exception {
		WallpaperHost host = new WallpaperHost(1080, 1920);
		float cloudX = host.service.spriteClouds[0].getX(), crowX = host.service.spriteCrow[0].getX();
		// A 21 px drag leaves the camera at 540, half of 1080, though clouds and crows still move;
		// the 22 px drag below starts a 75 px pan.
		host.drag(600, 579);
		host.run(1000);
		assertEquals(540, host.camera().getCenterX(), 0);
		assertNotEquals(cloudX, host.service.spriteClouds[0].getX(), 1);
		assertNotEquals(crowX, host.service.spriteCrow[0].getX(), 1);
		host.drag(600, 578);
		host.run(1000);
		// The pan is gradual: about 35 px after 1 s, all 75 px by 3 s, with the sky moved a
		// quarter as far, to 540 + 18.75.
		assertEquals(540 + 35, host.camera().getCenterX(), 2);
		host.run(2000);
		assertEquals(540 + 75, host.camera().getCenterX(), 0.01);
		assertEquals(540 + 75 * 0.25f, host.service.spriteSky.getX(), 0.01);
		// Twelve 200 px drags the other way push the camera to its limit, where the view's left
		// edge meets the background's; x is the centre, so x - width/2 is that edge.
		for (int i = 0; i < 12; i++) {
			host.drag(400, 600);
			host.run(2500);
		}
		Sprite bkg = host.service.spriteBkg;
		assertEquals(bkg.getX() - bkg.getWidth() / 2 + 540, host.camera().getCenterX(), 0.01);
		assertEquals(960, host.camera().getCenterY(), 0);
	}

	@Test
	public void newSurfaceSizeRebuildsTheSpritesAndTheCameraIsRecentred() throws Exception {
		WallpaperHost host = new WallpaperHost(1080, 1920);
		Sprite bkg = host.service.spriteBkg;
		host.drag(600, 400);
		host.run(3000);
		// The same size keeps the sprites and recentres the camera at 540; a rotated size replaces
		// them, so the old background leaves the scene, the sky becomes 0.8 × 1080 = 864 px tall
		// and the camera takes the 1920 × 1080 view.
		host.engine.onSurfaceChanged(null, 0, 1080, 1920);
		host.run(3000);
		assertSame(bkg, host.service.spriteBkg);
		assertEquals(540, host.camera().getCenterX(), 0.01);
		host.engine.onSurfaceChanged(null, 0, 1920, 1080);
		host.run(100);
		assertFalse(WallpaperHost.children(host.scene()).contains(bkg));
		assertEquals(1080 * 0.8f, host.service.spriteSky.getHeight(), 0.01);
		assertEquals(1920, host.camera().getWidth(), 0);
		assertEquals(540, host.camera().getCenterY(), 0);
	}

	@Test
	public void changedSettingShowsAtTheNextFrame() throws Exception {
		WallpaperHost host = new WallpaperHost(1080, 1920);
		host.run(100);
		assertTrue(host.service.textdatetime.isLoaded());
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(host.service);
		// commit writes synchronously, so the next frame must already drop the date text, leaving
		// two HUD lines.
		prefs.edit().putBoolean("showDateInfo", false).commit();
		host.run(100);
		assertFalse(host.service.textdatetime.isLoaded());
		assertEquals(2, host.service.mhud.getChildCount());
		prefs.edit().putBoolean("showDateInfo", true).commit();
		host.run(100);
		assertTrue(host.service.textdatetime.isLoaded());
	}

	@Test
	public void hudShowsTimeWeatherOnTheMiddleScreenAndCpu() throws Exception {
		HttpServer server = WeatherServer.start(8089, "Siem Reap", 31, "sunny");
		try {
			WallpaperHost.setLocalTime(12, 0);
			WallpaperHost host = new WallpaperHost(1080, 1920);
			host.run(100);
			Text date = host.hudText(0), weather = host.hudText(1), cpu = host.hudText(2);
			// Polls for at most 500 steps, 50 s of looper time, until the weather text arrives.
			for (int i = 0; i < 500 && weather.getText().length() == 0; i++)
				host.run(100);
			assertEquals("Siem Reap 31°C sunny", weather.getText());
			SimpleDateFormat format = new SimpleDateFormat("HH:mm  EEE d MMM yyyy");
			long now = System.currentTimeMillis();
			String shown = date.getText().toString();
			// This minute or the one before, in case the minute turned between drawing and reading
			// the clock.
			assertTrue(shown, shown.equals(format.format(new Date(now))) || shown.equals(format.format(new Date(now - 60_000))));
			assertTrue(cpu.getText().toString().matches("CPU \\d{1,3}%"));
			assertEquals(0.1f, date.getRed(), 0);
			// With a 0.25 step, offset 0.25 is the second of five screens and hides the weather
			// line; 0.5, the middle one, shows it again.
			host.engine.onOffsetsChanged(0.25f, 0, 0.25f, 0, 0, 0);
			host.run(100);
			assertFalse(weather.isVisible());
			host.engine.onOffsetsChanged(0.5f, 0, 0.25f, 0, 0, 0);
			host.run(100);
			assertTrue(weather.isVisible());
		} finally {
			server.stop(0);
		}
	}

	@Test
	public void withoutTheWeatherServerTheWallpaperRunsAndTheWeatherStaysEmpty() throws Exception {
		WallpaperHost host = new WallpaperHost(1080, 1920);
		host.run(2000);
		// Nothing listens on 8089 here, yet the HUD keeps all three lines and the weather line
		// stays empty.
		assertEquals(3, host.service.mhud.getChildCount());
		assertEquals("", host.hudText(1).getText());
	}
}
