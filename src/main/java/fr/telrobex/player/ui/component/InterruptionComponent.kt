/*
 * Contract for an overlay that blocks playback interaction, such as an error or end of stream. The
 * overlay takes its texts from a Customizer and reports taps through a Listener whose methods all
 * have default bodies. updateMessage and updateButton refresh the overlay from the customizer, and
 * the display mode and PiP hooks let it follow the player's layout.
 */
package fr.telrobex.player.ui.component

import fr.telrobex.player.ui.FtvPlayerControllerItem
import fr.telrobex.player.ui.display.DisplayMode
import fr.telrobex.player.util.InternalApi

/**
 * Component displaying interruption blocking user to interact with playback
 * like end of VOD stream or errors
 */
@InternalApi
interface InterruptionComponent {

    /**
     * Every method has a default, so an implementer overrides only what it needs; isZoomed reports
     * false unless overridden.
     */
    interface Listener {
        fun onButtonClick() {}
        fun onFullScreenClick() {}
        fun onBackClick() {}
        fun isZoomed(): Boolean = false
    }

    /**
     * Each text has an accessibility-style "Desc" counterpart. ErrorCustomizer and
     * TokenAlmostExpiredCustomizer implement this interface.
     */
    interface Customizer {
        val id: Int

        fun shouldShowButton(): Boolean

        fun shouldRefreshOnConfigChanged(): Boolean

        val mainText: String

        val mainOnlyText: String

        val secondaryText: String

        val buttonText: String

        val mainDesc: String

        val mainOnlyDesc: String

        val secondaryDesc: String

        val buttonTextDesc: String
    }

    val listener: Listener

    val customizer: Customizer

    fun addControllerItem(controllerItem: FtvPlayerControllerItem)

    fun removeControllerItem(controllerItem: FtvPlayerControllerItem)

    fun updateMessage()

    fun updateButton()

    fun onDisplayModeChanged(displayMode: DisplayMode?)

    fun onPictureInPictureModeChanged(isInPictureInPictureMode: Boolean)
}
