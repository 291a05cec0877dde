package com.mivirel.orbitsmarthome.arcontour

import android.opengl.GLES20
import android.opengl.GLSurfaceView
import android.opengl.Matrix
import com.facebook.react.uimanager.ThemedReactContext
import com.google.ar.core.Pose
import com.google.ar.core.Session
import javax.microedition.khronos.egl.EGLConfig
import javax.microedition.khronos.opengles.GL10

/**
 * The AR view of the contour module: an ARCore session on a GL surface whose renderer draws
 * ArShapeStore's shape with ArShapeRenderer on the ground that the session sees.
 */
class ArContourView(context: ThemedReactContext) : GLSurfaceView(context), GLSurfaceView.Renderer {
  private val session = Session(context)
  private val shapes = ArShapeRenderer()
  private val view = FloatArray(16)
  private val projection = FloatArray(16)
  private val viewProjection = FloatArray(16)
  /** A tap waiting for the next frame, in pixels. */
  @Volatile private var tap: FloatArray? = null
  /** The pre-anchor origin that a tap planted on the ground. */
  private var planted: Pose? = null

  init {
    setEGLContextClientVersion(2)
    setRenderer(this)
    session.resume()
    active = this
  }

  /** Plants the pre-anchor origin, in the next frame, on the ground under this point (dp). */
  fun tapAtDp(x: Float, y: Float) {
    val density = resources.displayMetrics.density
    tap = floatArrayOf(x * density, y * density)
  }

  /** Stops the drawing and closes the session; taps no longer reach this view. */
  fun pauseSession() {
    onPause()
    session.pause()
    session.close()
    if (active === this) active = null
  }

  override fun onSurfaceCreated(gl: GL10?, config: EGLConfig?) {
    GLES20.glClearColor(0f, 0f, 0f, 0f)
    shapes.init()
  }

  override fun onSurfaceChanged(gl: GL10?, width: Int, height: Int) {
    GLES20.glViewport(0, 0, width, height)
    session.setDisplayGeometry(display?.rotation ?: 0, width, height)
  }

  override fun onDrawFrame(gl: GL10?) {
    GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT)
    val frame = session.update()
    tap?.let { t -> tap = null; frame.hitTest(t[0], t[1]).firstOrNull()?.let { planted = it.hitPose } }
    // The ground's height: at the planted origin, else under the middle of the screen.
    val ground = planted ?: frame.hitTest(width / 2f, height / 2f).firstOrNull()?.hitPose ?: return
    val camera = frame.camera
    camera.getViewMatrix(view, 0)
    camera.getProjectionMatrix(projection, 0, 0.1f, 100f)
    Matrix.multiplyMM(viewProjection, 0, projection, 0, view, 0)
    // The live rings stand around the planted origin, else around the phone.
    val centre = planted ?: camera.pose
    shapes.draw(viewProjection, centre.tx(), centre.tz(), ground.ty(), ArShapeStore.origin != null)
  }

  companion object {
    /** The view that the module's taps reach: the last one made and not paused. */
    @Volatile var active: ArContourView? = null
  }
}
