/*
 * Wraps single-argument AnalyticsUtil.slugify as a (String) -> CharSequence function object.
 */
package fr.telrobex.player.tracking.piano

import fr.telrobex.player.util.AnalyticsUtil

internal object RecommendationMapSlugifySecond : (String) -> CharSequence {
    override fun invoke(value: String): CharSequence = AnalyticsUtil.slugify(value)
}
