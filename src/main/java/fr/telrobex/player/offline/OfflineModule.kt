/*
 * Supplies an offline provider built from the given Android context.
 */
package fr.telrobex.player.offline

import android.content.Context

interface OfflineModule {
    fun getOfflineProvider(context: Context): FtvOfflineProvider
}
