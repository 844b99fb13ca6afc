/*
 * Maps a page title to a screen-view event named by the title passed through TagUtils.slugify; the
 * site indicators are the same three fixed pairs whatever title is given.
 */
package com.talviren.radio.francebleu.android.domain.analytic.mapper

import com.talviren.radio.francebleu.android.domain.analytic.usecase.ScreenViewed
import com.talviren.radio.francebleu.android.domain.utils.TagUtils

class PageForYouGenericScreenViewedMapper : (String) -> ScreenViewed {

    override fun invoke(title: String) = ScreenViewed(
        name = TagUtils.slugify(title),
        siteIndicators = buildSiteIndicators(),
        shouldSendXTwo = true,
    )

    private fun buildSiteIndicators() = mapOf(
        "2" to "homepage",
        "13" to "actus_regionales",
        "8" to "france_bleu",
    )
}
