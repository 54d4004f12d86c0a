/*
 * A texture ripple for AndEngine in which the sampling coordinates come from each vertex's
 * transformed screen position, not from its texture coordinates. The vertex shader maps clip-space
 * x and y into a sampling position, and the fragment shader offsets that position's y by two sine
 * waves driven by time. Callers use the shared instance from getInstance, and setup registers the
 * update handler that advances the static time value. link caches uniform locations in static
 * fields, bind uploads the matrix, texture unit and time before each draw, and unbind re-enables
 * the colour array.
 */
package welnelix.andengine.shaders;

import android.opengl.GLES20;

import org.andengine.engine.LimitedFPSEngine;
import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.opengl.shader.ShaderProgram;
import org.andengine.opengl.shader.constants.ShaderProgramConstants;
import org.andengine.opengl.shader.exception.ShaderProgramException;
import org.andengine.opengl.shader.exception.ShaderProgramLinkException;
import org.andengine.opengl.util.GLState;
import org.andengine.opengl.vbo.attribute.VertexBufferObjectAttributes;

public class ShaderWavingSinHorizontal extends ShaderProgram {
    public static float scrWidth = 480;
    public static float scrHeight = 800;
    /**
     * Cycles between 6.28 and 25.12 under the handler registered in setup.
     */
    public static float time = 6.28f;
    public static float[] arr = new float[8];

    public ShaderWavingSinHorizontal() {
        super(ShaderWavingSinHorizontal.VERTEXSHADER, ShaderWavingSinHorizontal.FRAGMENTSHADER);
    }

    private static ShaderWavingSinHorizontal instance;

    int mCurrentWaveLength = 0;

    public static ShaderWavingSinHorizontal getInstance() {
        if (instance == null) {
            instance = new ShaderWavingSinHorizontal();
        }
        return instance;
    }

    /**
     * time moves only once this has run, and every call adds one more handler that also advances
     * it.
     */
    public void setup(LimitedFPSEngine pEngine, float width, float height) {
        scrWidth = width;
        scrHeight = height;
        pEngine.registerUpdateHandler(new IUpdateHandler() {
            @Override
            public void reset() {
            }

            @Override
            public void onUpdate(final float pSecondsElapsed) {
                // Time advances at half the engine rate and wraps to 6.28 once it exceeds 25.12,
                // about 37.68 seconds per cycle.
                time += pSecondsElapsed * 0.5f;
                if (time > 25.12)
                    time = 6.28f;
            }
        });

    }

    private static final String UNIFORM_RESOLUTION = "resolution";
    private static final String UNIFORM_TIME = "time";
    private static final String UNIFORM_COORD_DIV_RES = "coorddivres";

    public static int sUniformModelViewPositionMatrixLocation = -1;
    public static int sUniformTexture0Location = -1;
    public static int sUniformResolution = -1;
    public static int sUniformTime = -1;
    public static int sUniformCoordDivRes = -1;
    /**
     * Clip-space x from -1 to 1 maps to 0.0 to 0.4 (0.2*x + 0.2). Clip-space y from 1 to -1 maps
     * to -0.2 to 0.8 (-0.5*y + 0.3), which flips the vertical direction. So only part of the
     * texture is sampled, and its placement follows where the vertices land on screen.
     */
    public static final String VERTEXSHADER = "uniform mat4 u_modelViewProjectionMatrix;\n"
            + "attribute vec4 a_position;\n" + "attribute vec2 a_textureCoordinates;\n"
            + "varying vec2 v_textureCoordinates;\n"
            + "varying vec2 v_fragdivres;\n"

            + "void main() {\n" + "\tv_textureCoordinates = a_textureCoordinates;\n"
            + "\t v_fragdivres= (u_modelViewProjectionMatrix * a_position).xy;"
            + "v_fragdivres.y=-0.5*v_fragdivres.y+0.3;"
            + "v_fragdivres.x=0.2*v_fragdivres.x+0.2;" + "gl_Position = u_modelViewProjectionMatrix * a_position;\n" + "}";

    /**
     * The first wave shifts uv.y by up to 0.01 with a spatial frequency of 10, and the second by
     * up to 0.001 with a frequency of 32. The combined shift therefore stays within ±0.011 in
     * texture units. Both waves are sampled with the shifted uv rather than with
     * v_textureCoordinates.
     */
    public static final String FRAGMENTSHADER = "precision highp float;\n"
            + "uniform sampler2D u_texture_0;\n" + "varying mediump vec2 v_textureCoordinates;\n"
            + "varying vec2 v_fragdivres;\n" + "uniform float time; void main(void) {vec2 uv =v_fragdivres;uv.y += (sin((uv.x + (time * 0.5)) * 10.0) * 0.1)/10.0 + (sin((uv.x + (time * 0.2)) * 32.0) * 0.01)/10.0;gl_FragColor = texture2D(u_texture_0,uv);}";

    @Override
    protected void link(final GLState pGLState) throws ShaderProgramLinkException {
        // These bindings must come before super.link, because attribute locations are fixed when
        // the program links.
        GLES20.glBindAttribLocation(this.mProgramID, ShaderProgramConstants.ATTRIBUTE_POSITION_LOCATION, ShaderProgramConstants.ATTRIBUTE_POSITION);
        GLES20.glBindAttribLocation(this.mProgramID, ShaderProgramConstants.ATTRIBUTE_TEXTURECOORDINATES_LOCATION, ShaderProgramConstants.ATTRIBUTE_TEXTURECOORDINATES);

        super.link(pGLState);

        // Valid only after link succeeds, and read by bind on every draw.
        ShaderWavingSinHorizontal.sUniformModelViewPositionMatrixLocation = this
                .getUniformLocation(ShaderProgramConstants.UNIFORM_MODELVIEWPROJECTIONMATRIX);
        ShaderWavingSinHorizontal.sUniformTexture0Location = this
                .getUniformLocation(ShaderProgramConstants.UNIFORM_TEXTURE_0);
        ShaderWavingSinHorizontal.sUniformTime = this
                .getUniformLocation(ShaderWavingSinHorizontal.UNIFORM_TIME);

    }

    @Override
    public void bind(final GLState pGLState,
                     final VertexBufferObjectAttributes pVertexBufferObjectAttributes) {
        // No colour attribute exists in this vertex shader, so its array stays disabled until
        // unbind re-enables it.
        GLES20.glDisableVertexAttribArray(ShaderProgramConstants.ATTRIBUTE_COLOR_LOCATION);

        super.bind(pGLState, pVertexBufferObjectAttributes);

        GLES20.glUniformMatrix4fv(ShaderWavingSinHorizontal.sUniformModelViewPositionMatrixLocation, 1, false,
                pGLState.getModelViewProjectionGLMatrix(), 0);
        GLES20.glUniform1i(ShaderWavingSinHorizontal.sUniformTexture0Location, 0);
        GLES20.glUniform1f(ShaderWavingSinHorizontal.sUniformTime, ShaderWavingSinHorizontal.time);
    }

    @Override
    public void unbind(final GLState pGLState) throws ShaderProgramException {
        GLES20.glEnableVertexAttribArray(ShaderProgramConstants.ATTRIBUTE_COLOR_LOCATION);

        super.unbind(pGLState);
    }

}
