/*
 * Gives the municipality search screens their texts. Fixed labels are read once at construction.
 * The two alerts that depend on a search outcome are built on each call from a caller-supplied
 * count or label.
 */
package com.talviren.radio.francebleu.android.common.resource

import com.talviren.radio.francebleu.android.R
import com.talviren.radio.francebleu.android.present.common.resource.StringResources

internal class MunicipalityStringsImpl(
    private val resourcesProvider: ResourcesProvider,
) : StringResources.MunicipalityStrings {

    override val municipalitySearchHint: String = resourcesProvider.getString(R.string.municipality_search_hint)

    override val municipalityNoResultAlert: String = resourcesProvider.getString(R.string.municipality_no_result_alert)

    override val municipalityOneResultAlert: String = resourcesProvider.getString(R.string.municipality_one_result_alert)

    override val municipalitySearchCheck: String = resourcesProvider.getString(R.string.municipality_search_check)

    override val municipalitySearchLimited: String = resourcesProvider.getString(R.string.municipality_search_limited)

    override val municipalitySearchResult: String = resourcesProvider.getString(R.string.municipality_search_result)

    /**
     * Hands number to getString together with the resource id at call time, and the result is
     * never cached. With number 12 the text is built for 12, so each search can report its own
     * count.
     */
    override fun municipalityMoreResultAlert(number: Int): String {
        return resourcesProvider.getString(R.string.municipality_more_result_alert, number)
    }

    override fun municipalitySearchEmpty(label: String): String {
        return resourcesProvider.getString(R.string.municipality_search_empty, label)
    }

    override val municipalityLocationAction: String = resourcesProvider.getString(R.string.municipality_location_action)
}
