/*
 * Releases the ads player, initializes a new one, then prepares ads, so each plan starts on a
 * fresh player.
 */
package fr.telrobex.player.manager

internal fun FtvPlayerManager.prepareAdsPlan(
    csid: String,
    caid: String,
    afid: String,
    sfid: String,
    duration: Int?,
    isPreview6h: Boolean
) {
    releaseAdsPlayer()
    initAdsPlayer()
    prepareAds(csid, caid, afid, sfid, duration, isPreview6h)
}
