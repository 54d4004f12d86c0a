/*
 * A singleton shader program that pairs ShaderWavingGrass's vertex shader with its own fragment
 * shader. setup records the screen size and registers an engine update handler that advances the
 * static time. link fixes the attribute locations and then stores the uniform locations. bind
 * uploads the matrix, texture unit, resolution and current time each time the program is bound,
 * and unbind turns back on the color attribute array that bind turned off.
 */
package welnelix.andengine.shaders;

import android.opengl.GLES20;

import org.andengine.engine.Engine;
import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.opengl.shader.ShaderProgram;
import org.andengine.opengl.shader.constants.ShaderProgramConstants;
import org.andengine.opengl.shader.exception.ShaderProgramException;
import org.andengine.opengl.shader.exception.ShaderProgramLinkException;
import org.andengine.opengl.util.GLState;
import org.andengine.opengl.vbo.attribute.VertexBufferObjectAttributes;

/**
 * Waves the texture in both directions over time, the wave length following the resolution. Its
 * time, resolution and uniform locations are static, the same as ShaderWavingGrass.
 */
public class ShaderWavedDeformSquare extends ShaderProgram {
    public static float scrWidth = 480;
    public static float scrHeight = 800;
    /**
     * Starts at the value the clock wraps back to.
     */
    public static float time = 6.28f;

    public ShaderWavedDeformSquare() {
        super(ShaderWavingGrass.VERTEXSHADER, ShaderWavedDeformSquare.FRAGMENTSHADER);
    }

    private static ShaderWavedDeformSquare instance;

    /**
     * Created on the first call; every later call returns that same program.
     */
    public static ShaderWavedDeformSquare getInstance() {
        if (instance == null) {
            instance = new ShaderWavedDeformSquare();
        }
        return instance;
    }

    // Time runs at half the real rate and wraps from above 25.12 back to 6.28, as in ShaderWavingGrass.
    public void setup(Engine pEngine, float width, float height) {
        scrWidth = width;
        scrHeight = height;
        pEngine.registerUpdateHandler(new IUpdateHandler() {
            @Override
            public void reset() {
            }

            @Override
            public void onUpdate(final float pSecondsElapsed) {
                time += pSecondsElapsed * 0.5f;
                // Starting from 6.28 and adding 0.5 per real second, the wrap comes after about
                // 37.7 seconds.
                if (time > 25.12)
                    time = 6.28f;
            }
        });
    }

    private static final String UNIFORM_RESOLUTION = "resolution";
    private static final String UNIFORM_TIME = "time";

    /**
     * These stay -1 until link; GL ignores glUniform calls made with location -1.
     */
    public static int sUniformModelViewPositionMatrixLocation = -1;
    public static int sUniformTexture0Location = -1;
    public static int sUniformResolution = -1;
    public static int sUniformTime = -1;
    // x is shifted by a sine of y and y by a sine of x, a wave every 40 pixels, at most 0.01.
    public static final String FRAGMENTSHADER = "precision mediump float;\n"
            + "uniform sampler2D u_texture_0;\n" + "varying mediump vec2 v_textureCoordinates;\n"
            + "uniform vec2 resolution;\n" + "uniform float time;\n"
            + "void main() {\n" + "  vec2 uv = v_textureCoordinates;\n"
            + "  uv.x += sin(uv.y * resolution.y / 40.0 + time) / 100.0;\n"
            + "  uv.y += sin(uv.x * resolution.x / 40.0 + time) / 100.0;\n"
            + "\tgl_FragColor = texture2D(u_texture_0, uv);\n" + "}";

    @Override
    protected void link(final GLState pGLState) throws ShaderProgramLinkException {
        // Attribute bindings take effect only when the program is linked, so they must come before
        // super.link.
        GLES20.glBindAttribLocation(this.mProgramID, ShaderProgramConstants.ATTRIBUTE_POSITION_LOCATION, ShaderProgramConstants.ATTRIBUTE_POSITION);
        GLES20.glBindAttribLocation(this.mProgramID, ShaderProgramConstants.ATTRIBUTE_TEXTURECOORDINATES_LOCATION, ShaderProgramConstants.ATTRIBUTE_TEXTURECOORDINATES);

        super.link(pGLState);

        // Uniform locations exist only once the program is linked.
        sUniformModelViewPositionMatrixLocation = this.getUniformLocation(ShaderProgramConstants.UNIFORM_MODELVIEWPROJECTIONMATRIX);
        sUniformTexture0Location = this.getUniformLocation(ShaderProgramConstants.UNIFORM_TEXTURE_0);
        sUniformResolution = this.getUniformLocation(UNIFORM_RESOLUTION);
        sUniformTime = this.getUniformLocation(UNIFORM_TIME);
    }

    @Override
    public void bind(final GLState pGLState, final VertexBufferObjectAttributes pVertexBufferObjectAttributes) {
        // Turned off while this program is bound; unbind turns it back on for whatever draws next.
        GLES20.glDisableVertexAttribArray(ShaderProgramConstants.ATTRIBUTE_COLOR_LOCATION);

        super.bind(pGLState, pVertexBufferObjectAttributes);

        GLES20.glUniformMatrix4fv(sUniformModelViewPositionMatrixLocation, 1, false,
                pGLState.getModelViewProjectionGLMatrix(), 0);
        // The sampler reads texture unit 0.
        GLES20.glUniform1i(sUniformTexture0Location, 0);
        // These are sent on every bind, so a change to the static size or time shows up at the
        // next draw.
        GLES20.glUniform2f(sUniformResolution, scrWidth, scrHeight);
        GLES20.glUniform1f(sUniformTime, time);
    }

    @Override
    public void unbind(final GLState pGLState) throws ShaderProgramException {
        GLES20.glEnableVertexAttribArray(ShaderProgramConstants.ATTRIBUTE_COLOR_LOCATION);

        super.unbind(pGLState);
    }
}
