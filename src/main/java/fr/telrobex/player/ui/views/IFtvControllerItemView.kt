/*
 * The contract for controller views that recompute their sizes on request.
 */
package fr.telrobex.player.ui.views

/**
 * A view of the controller whose sizes follow the screen: the UI manager calls updateDimensions
 * when the configuration changes.
 */
interface IFtvControllerItemView {
    fun updateDimensions()
}
