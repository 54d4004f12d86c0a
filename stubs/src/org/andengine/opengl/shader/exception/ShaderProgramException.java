// AndEngine stand-in: a failure of a shader program.
package org.andengine.opengl.shader.exception;

public class ShaderProgramException extends RuntimeException {
}
