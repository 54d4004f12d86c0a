/*
 * update starts a background fetch whenever the uptime clock passes nextFetch, then shows whatever
 * text the latest successful fetch left in weather. fetch runs on its own thread, reads the whole
 * response, and replaces weather only after place, temperature and sky have all been read.
 */
package welnelix.andengine.textinfo;

import android.content.Context;
import android.content.res.AssetManager;
import android.os.SystemClock;
import android.util.Log;

import org.andengine.engine.Engine;
import org.andengine.engine.camera.hud.HUD;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Scanner;

import welnelix.lwp.angkorwat.R;

/**
 * "place 31°C sky" from the JSON at the weather_url resource, fetched on a background thread every
 * 30 minutes. A failed fetch keeps the last text, empty at first. Shown on the middle home screen only.
 */
public class TextWeatherInfo extends TextInfo {
    static final String TAG = "TextWeatherInfo";
    static final long FETCH_PERIOD_MS = 30 * 60 * 1000;
    final String url;
    /**
     * Marked volatile because the fetch thread writes it and the thread calling update reads it.
     */
    volatile String weather = "";
    long nextFetch = 0;

    public TextWeatherInfo(HUD hud, int fontSize, String fontType, VertexBufferObjectManager vbom, Engine engine,
                           AssetManager assets, Context context, boolean isDay) {
        super(hud, fontSize, fontType, vbom, engine, assets, isDay);
        url = context.getString(R.string.weather_url);
    }

    public void update(int fontSize, String fontType, int scrWidth, int scrHeight, int homeScreensCount,
                       int currentScreen, boolean isDay) {
        long now = SystemClock.uptimeMillis();
        if (now >= nextFetch) {
            // The next time is set before the thread starts, so one fetch starts per period even
            // while an earlier one is still running; a nextFetch of 0 makes the first update
            // fetch.
            nextFetch = now + FETCH_PERIOD_MS;
            new Thread(this::fetch).start();
        }
        // show runs first because it may create text; with a count of 5 or 4, the text is then
        // visible only on screen 2, as count / 2 rounds down.
        show(fontSize, fontType, scrWidth, scrHeight, isDay, weather, 0.86f);
        // A count of 0 means the host has not told the screens yet.
        text.setVisible(homeScreensCount == 0 || currentScreen == homeScreensCount / 2);
    }

    void fetch() {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            try (InputStream in = connection.getInputStream()) {
                // The \A delimiter makes the whole stream a single token, so next returns the full
                // body.
                JSONObject json = new JSONObject(new Scanner(in, "UTF-8").useDelimiter("\\A").next());
                weather = json.getString("place") + " " + json.getInt("temperature") + "°C " + json.getString("sky");
            } finally {
                connection.disconnect();
            }
        } catch (IOException | JSONException e) {
            Log.w(TAG, "No weather from " + url + ", keeping \"" + weather + "\": " + e);
        }
    }
}
