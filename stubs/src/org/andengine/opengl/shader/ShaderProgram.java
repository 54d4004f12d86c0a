// AndEngine stand-in: a GLSL program. Its GLES20 calls reach no GPU here; it links once, on its first bind.
package org.andengine.opengl.shader;

import android.opengl.GLES20;

import org.andengine.opengl.shader.exception.ShaderProgramException;
import org.andengine.opengl.shader.exception.ShaderProgramLinkException;
import org.andengine.opengl.util.GLState;
import org.andengine.opengl.vbo.attribute.VertexBufferObjectAttributes;

public class ShaderProgram {
    protected final String mVertexShaderSource, mFragmentShaderSource;
    protected int mProgramID = -1;
    private boolean mLinked;

    public ShaderProgram(String pVertexShaderSource, String pFragmentShaderSource) {
        mVertexShaderSource = pVertexShaderSource;
        mFragmentShaderSource = pFragmentShaderSource;
    }

    protected void link(GLState pGLState) throws ShaderProgramLinkException {
        GLES20.glLinkProgram(mProgramID);
        mLinked = true;
    }

    public void bind(GLState pGLState, VertexBufferObjectAttributes pVertexBufferObjectAttributes) {
        if (!mLinked) {
            // The shader sources are never compiled, attached or checked for link status here,
            // unlike AndEngine.
            mProgramID = GLES20.glCreateProgram();
            link(pGLState);
        }
        GLES20.glUseProgram(mProgramID);
    }

    public void unbind(GLState pGLState) throws ShaderProgramException {
    }

    public int getUniformLocation(String pUniformName) {
        return GLES20.glGetUniformLocation(mProgramID, pUniformName);
    }
}
