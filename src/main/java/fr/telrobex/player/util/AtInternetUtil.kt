/*
 * Joins eight optional fields into one dash-separated string that starts with PUB.
 */
package fr.telrobex.player.util

object AtInternetUtil {

    /**
     * Campaign is placed between chapter and page, not in parameter order; a null level prints
     * [null], while every other null prints as empty.
     */
    fun data(
        site: String?,
        level: String?,
        chapter: String?,
        page: String?,
        format: String?,
        media: String?,
        product: String?,
        campaign: String?
    ): String = "PUB-${site ?: ""}-${level ?: "[null]"}-${chapter ?: ""}-${campaign ?: ""}-${page ?: ""}-${format ?: ""}-${media ?: ""}-${product ?: ""}"
}
