/*
 * Prints, rather than asserts, what a first run shows: MainActivity's start, then the wallpaper
 * after 3 s, and again after a drag and a home-screen change, with a local weather server
 * answering meanwhile.
 */
package welnelix.lwp.angkorwat;

import static org.robolectric.Shadows.shadowOf;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import weather.WeatherServer;

/**
 * The start: does what Android and the user do, and prints what the app and the wallpaper show.
 * Run: mvn -q test -Dtest=WallpaperStart
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class WallpaperStart {
	@Test
	public void start() throws Exception {
		HttpServer weather = WeatherServer.start(8089, "Siem Reap", 31, "sunny");
		try {
			MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
			System.out.println("== MainActivity started " + shadowOf(activity).getNextStartedActivity()
					+ ", toast \"" + ShadowToast.getTextOfLatestToast() + "\", finishing " + activity.isFinishing());

			// 1080 × 1920 is the configured 360 × 640 dp at xxhdpi's factor of 3.
			WallpaperHost host = new WallpaperHost(1080, 1920);
			host.run(3000);
			host.print("the wallpaper after 3 s");
			host.drag(600, 400);
			// An x step of 0.25 means five home screens (offsets 0, 0.25, 0.5, 0.75, 1); 0.5 is
			// the middle one.
			host.engine.onOffsetsChanged(0.5f, 0, 0.25f, 0, 0, 0);
			host.run(3000);
			host.print("3 s after a drag to the left and offsets for screen 2 of 5");
		} finally {
			// Stopping with no delay frees port 8089 for the next test that starts a server.
			weather.stop(0);
		}
	}
}
