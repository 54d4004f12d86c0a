// AndEngine stand-in: the vertex buffer manager; there are no GL buffers to manage here.
package org.andengine.opengl.vbo;

public class VertexBufferObjectManager {
}
