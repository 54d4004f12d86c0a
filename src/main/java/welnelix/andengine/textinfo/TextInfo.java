/*
 * Subclasses call show on each update with the current settings. show builds the font and Text on
 * the first call, and unloads and rebuilds them when the settings differ from those stored last
 * time. unload must only be called while isLoaded is true.
 */
package welnelix.andengine.textinfo;

import android.content.res.AssetManager;
import android.graphics.Color;

import org.andengine.engine.Engine;
import org.andengine.engine.camera.hud.HUD;
import org.andengine.entity.text.Text;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.font.FontFactory;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * A line of text on the HUD in a font from assets/fonts/. It is loaded on the first show and
 * reloaded when the font size, the font or the period of day changes: dark text by day, light at
 * evening and night.
 */
public abstract class TextInfo {
    final HUD hud;
    final VertexBufferObjectManager vbom;
    final Engine engine;
    final AssetManager assets;
    int fontSize;
    String fontType;
    boolean isDay;
    Font font;
    Text text;

    /**
     * fontSize, fontType and isDay keep their defaults until the first show; show compares them
     * only once loaded, which is after it has set them.
     */
    TextInfo(HUD hud, int fontSize, String fontType, VertexBufferObjectManager vbom, Engine engine,
             AssetManager assets, boolean isDay) {
        this.hud = hud;
        this.vbom = vbom;
        this.engine = engine;
        this.assets = assets;
    }

    public boolean isLoaded() {
        return text != null;
    }

    public void unload() {
        text.detachSelf();
        font.unload();
        text = null;
        font = null;
    }

    /**
     * Shows value centred across the screen, at heightPart of the screen height from the bottom.
     */
    void show(int fontSize, String fontType, int scrWidth, int scrHeight, boolean isDay, String value,
              float heightPart) {
        // fontType must not be null here, since equals is called on it.
        if (isLoaded() && (fontSize != this.fontSize || !fontType.equals(this.fontType) || isDay != this.isDay))
            unload();
        this.fontSize = fontSize;
        this.fontType = fontType;
        this.isDay = isDay;
        if (!isLoaded()) {
            // A 1024 by 256 texture, antialiased and drawn white, so the Text's colour alone sets
            // the shade: 0.1 grey by day, 0.95 otherwise.
            font = FontFactory.createFromAsset(engine.getFontManager(), engine.getTextureManager(), 1024, 256,
                    assets, "fonts/" + fontType, fontSize, true, Color.WHITE);
            font.load();
            // Built with room for 64 characters, so every value shown must fit in that.
            text = new Text(0, 0, font, value, 64, vbom);
            float color = isDay ? 0.1f : 0.95f;
            text.setColor(color, color, color);
            hud.attachChild(text);
        }
        text.setText(value);
        text.setPosition(scrWidth / 2f, scrHeight * heightPart);
    }
}
