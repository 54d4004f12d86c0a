/*
 * Formats the clock on each update call and passes it to show at 0.92 of the screen height.
 */
package welnelix.andengine.textinfo;

import android.content.res.AssetManager;

import org.andengine.engine.Engine;
import org.andengine.engine.camera.hud.HUD;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * The local time and date, near the top of the screen.
 */
public class TextDateTime extends TextInfo {

    public TextDateTime(HUD hud, int fontSize, String fontType, VertexBufferObjectManager vbom, Engine engine,
                        AssetManager assets, boolean isDay) {
        super(hud, fontSize, fontType, vbom, engine, assets, isDay);
    }

    public void update(int fontSize, String fontType, int scrWidth, int scrHeight, boolean isDay) {
        // A 24-hour time, two spaces, then the short day name, the day, the short month and the
        // four-digit year, in the default locale's language.
        String now = new SimpleDateFormat("HH:mm  EEE d MMM yyyy", Locale.getDefault()).format(new Date());
        show(fontSize, fontType, scrWidth, scrHeight, isDay, now, 0.92f);
    }
}
