package fr.telrobex.player.manager

import android.content.Context

/**
 * Handed to the ads player with the player's context; the ads player calls none of its members.
 */
class AudioFocusManager(val context: Context)
