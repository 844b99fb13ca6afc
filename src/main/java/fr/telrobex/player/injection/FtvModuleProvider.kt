package fr.telrobex.player.injection

import fr.telrobex.player.ads.AdsModule
import fr.telrobex.player.cast.CastModule
import fr.telrobex.player.offline.OfflineModule
import fr.telrobex.player.ui.UiModule

/**
 * Every getter defaults to null, so an implementer overrides only the modules it supplies; null
 * means no custom module for that slot.
 */
interface FtvModuleProvider {

    /**
     * Override this method to provide a custom implementation of [UiModule].
     */
    fun getUiModule(): UiModule? = null

    /**
     * Override this method to provide a custom implementation of [CastModule].
     */
    fun getCastModule(): CastModule? = null

    /**
     * Override this method to provide a custom implementation of [AdsModule].
     */
    fun getAdsModule(): AdsModule? = null

    /**
     * Override this method to provide a custom implementation of [OfflineModule].
     */
    fun getOfflineModule(): OfflineModule? = null

}
