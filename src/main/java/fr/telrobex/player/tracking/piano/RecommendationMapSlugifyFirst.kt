/*
 * Adapts AnalyticsUtil.slugify to a (String) -> CharSequence function, forwarding the value as the
 * only argument.
 */
package fr.telrobex.player.tracking.piano

import fr.telrobex.player.util.AnalyticsUtil

internal object RecommendationMapSlugifyFirst : (String) -> CharSequence {
    override fun invoke(value: String): CharSequence = AnalyticsUtil.slugify(value)
}
