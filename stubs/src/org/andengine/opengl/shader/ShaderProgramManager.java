// AndEngine stand-in: the shader program manager; with no GL context there is nothing to compile.
package org.andengine.opengl.shader;

public class ShaderProgramManager {
    public void loadShaderProgram(ShaderProgram pShaderProgram) {
    }
}
