package fr.telrobex.player.manager

import android.content.Context

/**
 * Handed to the ads player, which asks and gives back the audio focus through it.
 */
class AudioFocusManager(val context: Context)
