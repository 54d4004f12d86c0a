/*
 * Drives the live wallpaper under Robolectric: it creates the service and one engine, gives the
 * engine a surface and makes it visible, then advances the main looper so frames run. Tests reach
 * the AndEngine scene, HUD and camera through it, and setLocalTime fakes the clock by moving the
 * JVM's default time zone.
 */
package welnelix.lwp.angkorwat;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.PixelFormat;
import android.os.Looper;
import android.service.wallpaper.WallpaperService;
import android.view.MotionEvent;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.Entity;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.text.Text;
import org.robolectric.Robolectric;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.SimpleTimeZone;
import java.util.TimeZone;

/** Android's part in running the wallpaper: the service, its engine, the surface, frames, touches. */
public class WallpaperHost {
	final LiveWallpaperService service = Robolectric.buildService(LiveWallpaperService.class).create().get();
	final WallpaperService.Engine engine = service.onCreateEngine();

	WallpaperHost(int width, int height) {
		engine.onSurfaceChanged(null, PixelFormat.RGBA_8888, width, height);
		engine.onVisibilityChanged(true);
	}

	/** Sets the default time zone so that the local time now is hour:minute:30. */
	public static void setLocalTime(int hour, int minute) {
		long day = 24 * 3600_000L;
		// The offset is the wanted time of day minus the current UTC time of day, folded into [-12
		// h, 12 h). Example: at 10:00:00 UTC, 12:00 gives 43,230,000 - 36,000,000 = 7,230,000 ms,
		// a zone 2 h 0 min 30 s ahead. The :30 keeps the next minute change half a minute away,
		// and the zone stays set for later tests in the JVM.
		long offset = Math.floorMod((hour * 60 + minute) * 60_000L + 30_000 - System.currentTimeMillis() % day + day / 2, day) - day / 2;
		TimeZone.setDefault(new SimpleTimeZone((int) offset, "Test"));
	}

	/** Runs frames for this many milliseconds of the main looper's clock, letting background threads work. */
	void run(long millis) throws InterruptedException {
		// Whole 100 ms steps, so the time is rounded up and 0 runs nothing; idleFor runs what
		// falls due on the looper clock, and the real 20 ms sleep lets other threads catch up.
		for (long t = 0; t < millis; t += 100) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
			Thread.sleep(20);
		}
	}

	void drag(float fromX, float toX) {
		// A press at fromX and one move to toX, both at y 900 and time 0, with no up event.
		engine.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, fromX, 900, 0));
		engine.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, toX, 900, 0));
	}

	Scene scene() {
		return service.getEngine().getScene();
	}

	Text hudText(int index) {
		return (Text) service.mhud.getChildByIndex(index);
	}

	long count(Class<?> type) {
		// Counts only the scene's direct children, not entities nested below them.
		return children(scene()).stream().filter(type::isInstance).count();
	}

	static List<Entity> children(Entity parent) {
		List<Entity> children = new ArrayList<>();
		for (int i = 0; i < parent.getChildCount(); i++)
			children.add(parent.getChildByIndex(i));
		return children;
	}

	Camera camera() {
		return service.getEngine().getCamera();
	}

	void print(String title) {
		System.out.println("== " + title + ": camera centre " + camera().getCenterX() + ", " + camera().getCenterY());
		print("scene ", scene());
		print("hud ", service.mhud);
	}

	static void print(String indent, Entity e) {
		System.out.printf("%s%s x=%.1f y=%.1f w=%.1f h=%.1f rgb=%.2f,%.2f,%.2f alpha=%.2f z=%d%s%s%n", indent,
				e.getClass().getSimpleName(), e.getX(), e.getY(), e.getWidth(), e.getHeight(), e.getRed(), e.getGreen(),
				e.getBlue(), e.getAlpha(), e.getZIndex(), e.isVisible() ? "" : " hidden",
				e instanceof Text ? " text=\"" + ((Text) e).getText() + "\"" : "");
		for (int i = 0; i < e.getChildCount(); i++)
			print(indent + "  ", e.getChildByIndex(i));
	}
}
