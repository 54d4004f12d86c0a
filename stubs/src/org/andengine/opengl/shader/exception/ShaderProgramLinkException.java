// AndEngine stand-in: a failure to link a shader program.
package org.andengine.opengl.shader.exception;

public class ShaderProgramLinkException extends ShaderProgramException {
}
