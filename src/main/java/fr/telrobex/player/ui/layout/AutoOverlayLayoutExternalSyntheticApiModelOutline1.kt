/*
 * An empty abstract class with no members, declared in the layout package.
 */
package fr.telrobex.player.ui.layout

abstract class AutoOverlayLayoutExternalSyntheticApiModelOutline1
