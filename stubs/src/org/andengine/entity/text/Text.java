// AndEngine stand-in: a line of text in a font; its size is the measured text.
package org.andengine.entity.text;

import org.andengine.entity.Entity;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class Text extends Entity {
    private final Font mFont;
    private CharSequence mText;

    /**
     * pCharactersMaximum is ignored here; AndEngine's Text throws when the text grows past it.
     */
    public Text(float pX, float pY, Font pFont, CharSequence pText, int pCharactersMaximum,
                VertexBufferObjectManager pVertexBufferObjectManager) {
        super(pX, pY, 0, 0);
        mFont = pFont;
        setText(pText);
    }

    public CharSequence getText() { return mText; }

    public void setText(CharSequence pText) {
        mText = pText;
        mWidth = mFont.measureText(pText);
        mHeight = mFont.getLineHeight();
    }
}
