// AndEngine stand-in: the vertex attributes handed to ShaderProgram.bind.
package org.andengine.opengl.vbo.attribute;

public class VertexBufferObjectAttributes {
}
