/*
 * Builds the settings screen, then checks that App.OnStart stores the preference defaults and that
 * App.getCommonOptions copies changed values into App's static fields.
 */
package welnelix.lwp.angkorwat;

import static org.junit.Assert.*;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
	@Test
	public void settingsScreenWritesItsDefaultsAndTheWallpaperReadsThem() {
		SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
		assertEquals(7, activity.getPreferenceScreen().getPreferenceCount());
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(activity);
		App.OnStart(activity);
		// The null fallback makes this fail if OnStart wrote no default for the CPU font size.
		assertEquals("36", prefs.getString("showCPUInfoFontSize", null));
		prefs.edit().putBoolean("showWeatherInfo", false).putString("showDateInfoFontSize", "24")
				.putString("prfFontType", "DejaVuSerif.ttf").commit();
		// Font sizes are stored as strings, so getCommonOptions has to turn "24" into the int 24.
		App.getCommonOptions(activity);
		assertFalse(App.showWeatherInfo);
		assertEquals(24, App.showDateInfoFontSize);
		assertEquals("DejaVuSerif.ttf", App.prfFontType);
	}
}
