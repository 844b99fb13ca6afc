/*
 * Paints a renderer's output surface opaque black using a throwaway EGL setup. It initialises the
 * default display, chooses an RGBA 8-bit config, creates an ES 2 context and a window surface,
 * clears and swaps, then destroys the surface, releases the context and terminates the display.
 * Nothing happens when the renderer or its surface is null. The calling thread's current EGL
 * context is replaced and finally cleared.
 */
package fr.telrobex.player.util

import android.opengl.GLES20
import android.view.Surface
import fr.telrobex.player.core.video.SurfaceRenderer
import javax.microedition.khronos.egl.EGL10
import javax.microedition.khronos.egl.EGLConfig
import javax.microedition.khronos.egl.EGLContext

object SurfaceUtils {

    private const val EGL_OPENGL_ES2_BIT = 0x0004
    private const val EGL_CONTEXT_CLIENT_VERSION = 0x3098
    private const val CONST_ATTRIB = 8

    fun clearSurface(surfaceRenderer: SurfaceRenderer?) {
        if (surfaceRenderer?.surface != null) {
            val egl = EGLContext.getEGL() as EGL10
            val display = egl.eglGetDisplay(EGL10.EGL_DEFAULT_DISPLAY)
            egl.eglInitialize(display, null)
            // A Surface asks for an OpenGL ES 2 renderable config; any other surface object asks
            // for the window bit.
            val attribList = intArrayOf(
                EGL10.EGL_RED_SIZE, CONST_ATTRIB,
                EGL10.EGL_GREEN_SIZE, CONST_ATTRIB,
                EGL10.EGL_BLUE_SIZE, CONST_ATTRIB,
                EGL10.EGL_ALPHA_SIZE, CONST_ATTRIB,
                EGL10.EGL_RENDERABLE_TYPE, if (surfaceRenderer.surface is Surface) EGL_OPENGL_ES2_BIT else EGL10.EGL_WINDOW_BIT,
                EGL10.EGL_NONE,
                0,
                EGL10.EGL_NONE)
            val numConfig = IntArray(1)
            val configs = arrayOfNulls<EGLConfig>(1)
            egl.eglChooseConfig(display, attribList, configs, 1, numConfig)
            val config = configs[0]
            // Client version 2 matches the GLES20 calls used for the clear below.
            val contextAttributes = intArrayOf(EGL_CONTEXT_CLIENT_VERSION, 2, EGL10.EGL_NONE)
            val context = egl.eglCreateContext(display, config, EGL10.EGL_NO_CONTEXT, contextAttributes)
            // For a Surface, the EGL window is created from surfaceView; otherwise it is created
            // from the surface object itself.
            val surfaceToClean = egl.eglCreateWindowSurface(display, config,
                    if (surfaceRenderer.surface is Surface) surfaceRenderer.surfaceView else surfaceRenderer.surface,
                    intArrayOf(EGL10.EGL_NONE))
            egl.eglMakeCurrent(display, surfaceToClean, surfaceToClean, context)
            GLES20.glClearColor(0f, 0f, 0f, 1f)
            GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT)
            egl.eglSwapBuffers(display, surfaceToClean)
            egl.eglDestroySurface(display, surfaceToClean)
            // The context is released from the thread before it is destroyed, and the display is
            // terminated last.
            egl.eglMakeCurrent(display, EGL10.EGL_NO_SURFACE, EGL10.EGL_NO_SURFACE, EGL10.EGL_NO_CONTEXT)
            egl.eglDestroyContext(display, context)
            egl.eglTerminate(display)
        }
    }
}
