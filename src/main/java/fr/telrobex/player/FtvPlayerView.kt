/*
 * Creates its player during construction, binds it to this view and applies the XML texture-view
 * and autostart attributes; subclasses can supply another player through the factory method.
 */
package fr.telrobex.player

import android.content.Context
import android.util.AttributeSet

import fr.telrobex.player.config.FtvPlayerAttrs

open class FtvPlayerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FtvPlayerFrameLayout(context, attrs, defStyleAttr) {

    init {
        player = instantiateFtvPlayer()
        player?.setPlayerView(this)
        val params = FtvPlayerAttrs(context, attrs)

        player?.setUseTextureView(params.useTextureView)
        player?.attributes?.autoStart = params.autoStart
    }

    /**
     * Called from init, before any subclass property initializers run, so an override must not
     * rely on its own class's fields.
     */
    protected open fun instantiateFtvPlayer(): FtvPlayer {
        return FtvPlayerImpl(context)
    }

    override fun onDetachedFromWindow() {
        player?.release()
        super.onDetachedFromWindow()
    }
}
