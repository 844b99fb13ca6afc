/*
 * init takes the attributes and setParent accepts a null parent; controller items are added and
 * removed one at a time.
 */
package fr.telrobex.player.ui

import android.view.ViewGroup
import fr.telrobex.player.config.FtvPlayerAttrs

/**
 * What the player asks of both UI managers (player and ads): set up, attach to a parent, show
 * or remove their views, and the controller items they show.
 */
interface BaseUiManager {
    fun init(attrs: FtvPlayerAttrs)
    fun setParent(parentView: ViewGroup?)
    /**
     * enabled defaults to false, so calling enable() with no argument passes false.
     */
    fun enable(enabled: Boolean = false)
    fun disable()
    fun release()
    fun addControllerItem(item: FtvPlayerControllerItem)
    fun removeControllerItem(item: FtvPlayerControllerItem)
}
