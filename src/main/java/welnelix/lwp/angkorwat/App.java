/*
 * Static options shared across the wallpaper. OnStart seeds the stored defaults, and
 * getCommonOptions copies the stored values into the fields, which hold Java defaults until it
 * first runs. Callers read the fields directly, so they reflect the preferences as of the last
 * getCommonOptions call.
 */
package welnelix.lwp.angkorwat;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * The wallpaper's options, read from the default SharedPreferences; each key is the field's name.
 */
public class App {
	public static boolean showDateInfo;
	public static int showDateInfoFontSize;
	public static boolean showWeatherInfo;
	public static int showWeatherInfoFontSize;
	public static boolean showCPUInfo;
	public static int showCPUInfoFontSize;
	// A font file name under assets/fonts/
	public static String prfFontType;

	// Writes the defaults of res/xml/settings.xml for the options not set yet.
	public static void OnStart(Context context) {
		PreferenceManager.setDefaultValues(context, R.xml.settings, false);
	}

	public static void getCommonOptions(Context context) {
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
		showDateInfo = prefs.getBoolean("showDateInfo", true);
		// Font sizes are stored as strings; a value that is not a whole number makes parseInt
		// throw NumberFormatException.
		showDateInfoFontSize = Integer.parseInt(prefs.getString("showDateInfoFontSize", "48"));
		showWeatherInfo = prefs.getBoolean("showWeatherInfo", true);
		showWeatherInfoFontSize = Integer.parseInt(prefs.getString("showWeatherInfoFontSize", "36"));
		showCPUInfo = prefs.getBoolean("showCPUInfo", true);
		showCPUInfoFontSize = Integer.parseInt(prefs.getString("showCPUInfoFontSize", "36"));
		prfFontType = prefs.getString("prfFontType", "DejaVuSans.ttf");
	}
}
