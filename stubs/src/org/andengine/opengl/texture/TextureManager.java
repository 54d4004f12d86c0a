// AndEngine stand-in: the texture manager; textures here are never sent to a GPU.
package org.andengine.opengl.texture;

public class TextureManager {
}
