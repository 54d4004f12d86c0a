/*
 * Runs MainActivity's start under Robolectric in two cases: when the live wallpaper chooser can
 * start, the chooser intent goes out, a toast names the wallpaper and the activity finishes; when
 * it cannot, the setup_err toast shows and the activity stays open.
 */
package welnelix.lwp.angkorwat;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.WallpaperManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	@Test
	public void opensTheChooserTellsWhatToPickAndFinishes() {
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		assertEquals(WallpaperManager.ACTION_LIVE_WALLPAPER_CHOOSER, shadowOf(activity).getNextStartedActivity().getAction());
		assertEquals("Choose Angkor Wat Live Wallpaper from the list", ShadowToast.getTextOfLatestToast());
		assertTrue(activity.isFinishing());
	}

	@Test
	public void staysOpenWithTheErrorWhenTheChooserCannotStart() {
		// With activity checks on, Robolectric throws ActivityNotFoundException for an intent that
		// no activity resolves, so starting the chooser fails here.
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		assertEquals(activity.getString(R.string.setup_err), ShadowToast.getTextOfLatestToast());
		assertFalse(activity.isFinishing());
	}
}
