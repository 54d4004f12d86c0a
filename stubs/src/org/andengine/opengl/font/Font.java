// AndEngine stand-in: a font made from a typeface; it measures text and nothing is sent to a GPU.
package org.andengine.opengl.font;

import android.graphics.Paint;
import android.graphics.Typeface;

public class Font {
    private final Paint mPaint = new Paint();

    Font(Typeface pTypeface, float pSize, boolean pAntiAlias, int pColor) {
        mPaint.setTypeface(pTypeface);
        mPaint.setTextSize(pSize);
        mPaint.setAntiAlias(pAntiAlias);
        mPaint.setColor(pColor);
    }

    /**
     * load and unload do nothing here; AndEngine loads the font texture.
     */
    public void load() { }

    public void unload() { }

    public float measureText(CharSequence pText) { return mPaint.measureText(pText.toString()); }

    public float getLineHeight() { return mPaint.getFontSpacing(); }
}
