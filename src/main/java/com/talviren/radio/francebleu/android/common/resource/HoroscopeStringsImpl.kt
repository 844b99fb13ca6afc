/*
 * Provides the horoscope title through a getter, so the resource is looked up again on every read
 * instead of being stored at construction.
 */
package com.talviren.radio.francebleu.android.common.resource

import com.talviren.radio.francebleu.android.R
import com.talviren.radio.francebleu.android.present.common.resource.StringResources

internal class HoroscopeStringsImpl(
    private val resourcesProvider: ResourcesProvider,
) : StringResources.HoroscopeStrings {

    override val horoscopeAstralTitle: String
        get() = resourcesProvider.getString(R.string.horoscope_astral_title)
}
