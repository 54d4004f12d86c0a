// AndEngine stand-in: the font manager; fonts here are never sent to a GPU.
package org.andengine.opengl.font;

public class FontManager {
}
