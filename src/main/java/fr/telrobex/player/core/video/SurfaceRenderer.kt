/*
 * Holds the player's render target, either a TextureView or a SurfaceView. Assigning either view
 * sizes it to fill its FrameLayout parent and gives it the shared ftv_player_surface id. The
 * surface getter prefers the texture view, while rendererView prefers the surface view. release
 * drops both references.
 */
package fr.telrobex.player.core.video

import android.view.SurfaceView
import android.view.TextureView
import android.view.View
import android.widget.FrameLayout

import fr.telrobex.player.R

class SurfaceRenderer {

    var textureView: TextureView? = null
        set(value) {
            field = value
            value?.layoutParams = FrameLayout.LayoutParams(android.view.ViewGroup.LayoutParams.MATCH_PARENT, android.view.ViewGroup.LayoutParams.MATCH_PARENT)
            value?.id = R.id.ftv_player_surface
        }
    var surfaceView: SurfaceView? = null
        set(value) {
            field = value
            value?.layoutParams = FrameLayout.LayoutParams(android.view.ViewGroup.LayoutParams.MATCH_PARENT, android.view.ViewGroup.LayoutParams.MATCH_PARENT)
            value?.id = R.id.ftv_player_surface
        }

    val surface: Any?
        get() {
            val extractedSurfaceView = surfaceView?.let {
                // A holder surface that is missing or not valid yields null.
                if (it.holder.surface != null && it.holder.surface.isValid) {
                    it.holder.surface
                } else null
            }
            // A texture view, when set, takes precedence over the surface view
            val textureView = textureView
            // If a texture view is set but has no SurfaceTexture yet, this returns null even when
            // the surface view has a valid surface.
            return if (textureView != null) textureView.surfaceTexture else extractedSurfaceView
        }
    val rendererView: View?
        get() = if (surfaceView == null) textureView else surfaceView

    fun release() {
        this.surfaceView = null
        this.textureView = null
    }
}
