/*
 * A full-screen sway effect for AndEngine: the fragment shader samples the texture at an x shifted
 * by cos(time*(1-cy))/100, where cy is the vertical texture coordinate. Callers get one shared
 * instance from getInstance and call setup once with the engine, which registers an update handler
 * that advances the static time value. The program lifecycle runs link, then bind and unbind
 * around each draw. link binds the attribute slots and caches uniform locations in static fields,
 * bind reads those fields and the current time, and unbind restores the colour attribute array.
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

public class ShaderWavingGrass extends ShaderProgram {
  public static float scrWidth = 480;
  public static float scrHeight = 800;
  /**
   * Kept between 6.28 and 25.12 by the update handler registered in setup.
   */
  public static float time = 6.28f;
  public static float[] arr = new float[8];

  public ShaderWavingGrass() {
    super(ShaderWavingGrass.VERTEXSHADER, ShaderWavingGrass.FRAGMENTSHADER);
  }

  private static ShaderWavingGrass instance;

  int mCurrentWaveLength = 0;

  public static ShaderWavingGrass getInstance() {
    if (instance == null) {
      instance = new ShaderWavingGrass();
    }
    return instance;
  }

  /**
   * time advances only after this has run, and each call registers one more handler, each of which
   * adds its own increment per update.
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
        // Time moves at half the engine's rate, so climbing from 6.28 to past 25.12 takes about
        // (25.12 - 6.28) / 0.5 = 37.68 seconds before it jumps back to 6.28.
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
  public static final String VERTEXSHADER = "uniform mat4 u_modelViewProjectionMatrix;\n"
      + "attribute vec4 a_position;\n" + "attribute vec2 a_textureCoordinates;\n"
      + "varying vec2 v_textureCoordinates;\n"

      + "void main() {\n" + "\tv_textureCoordinates = a_textureCoordinates;\n"
      + "\tgl_Position = u_modelViewProjectionMatrix * a_position;\n" + "}";

  /**
   * At cy = 1 the shift is a constant cos(0)/100 = 0.01, while at cy = 0 it swings between -0.01
   * and 0.01 as time changes. Rows further from cy = 1 therefore sway at a faster rate.
   */
  public static final String FRAGMENTSHADER = "precision mediump float;\n"
      + "uniform sampler2D u_texture_0;\n" + "varying mediump vec2 v_textureCoordinates;\n"
      + "uniform vec2 resolution;\n" + "uniform float time;\n" + "uniform vec2 coorddivres;\n"

      + "void main() {\n" + "  float cx=v_textureCoordinates.x;"
      + "  float cy=v_textureCoordinates.y;" + "  float cx1=cx+cos(time*(1.0-cy))/100.0;\n"
      + "   vec2 coords=vec2(cx1,cy);"
      + "\tvec4  col=texture2D(u_texture_0,coords);"
      + "\tgl_FragColor = col; \n" + "}";

  @Override
  protected void link(final GLState pGLState) throws ShaderProgramLinkException {
    // Attribute locations take effect only at link time, so both bindings must come before
    // super.link. Otherwise the position and texture-coordinate buffers could reach the wrong
    // shader inputs.
    GLES20.glBindAttribLocation(this.mProgramID, ShaderProgramConstants.ATTRIBUTE_POSITION_LOCATION, ShaderProgramConstants.ATTRIBUTE_POSITION);
    GLES20.glBindAttribLocation(this.mProgramID, ShaderProgramConstants.ATTRIBUTE_TEXTURECOORDINATES_LOCATION, ShaderProgramConstants.ATTRIBUTE_TEXTURECOORDINATES);

    super.link(pGLState);

    // Uniform locations exist only after a successful link. They are stored in static fields that
    // bind reads on every draw.
    ShaderWavingGrass.sUniformModelViewPositionMatrixLocation = this
        .getUniformLocation(ShaderProgramConstants.UNIFORM_MODELVIEWPROJECTIONMATRIX);
    ShaderWavingGrass.sUniformTexture0Location = this
        .getUniformLocation(ShaderProgramConstants.UNIFORM_TEXTURE_0);
    ShaderWavingGrass.sUniformTime = this
        .getUniformLocation(ShaderWavingGrass.UNIFORM_TIME);

  }

  @Override
  public void bind(final GLState pGLState,
      final VertexBufferObjectAttributes pVertexBufferObjectAttributes) {
    // The vertex shader declares no colour attribute, so its array is disabled for this program.
    // unbind turns it back on for later shaders.
    GLES20.glDisableVertexAttribArray(ShaderProgramConstants.ATTRIBUTE_COLOR_LOCATION);

    super.bind(pGLState, pVertexBufferObjectAttributes);

    GLES20.glUniformMatrix4fv(ShaderWavingGrass.sUniformModelViewPositionMatrixLocation, 1, false,
        pGLState.getModelViewProjectionGLMatrix(), 0);
    GLES20.glUniform1i(ShaderWavingGrass.sUniformTexture0Location, 0);
    // Reads the static time at bind, so each draw sees the value left by the most recent update.
    GLES20.glUniform1f(ShaderWavingGrass.sUniformTime, ShaderWavingGrass.time);
  }

  @Override
  public void unbind(final GLState pGLState) throws ShaderProgramException {
    GLES20.glEnableVertexAttribArray(ShaderProgramConstants.ATTRIBUTE_COLOR_LOCATION);

    super.unbind(pGLState);
  }

}
