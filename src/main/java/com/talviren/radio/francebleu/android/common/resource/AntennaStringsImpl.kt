/*
 * Resolves the three antenna-screen texts once, during construction. resourcesProvider is a plain
 * constructor parameter rather than a property, so only these initialisers use it and the instance
 * does not keep it afterwards.
 */
package com.talviren.radio.francebleu.android.common.resource

import com.talviren.radio.francebleu.android.R
import com.talviren.radio.francebleu.android.present.common.resource.StringResources

class AntennaStringsImpl(resourcesProvider: ResourcesProvider) : StringResources.AntennaStrings {
    override val antennaTitle: String =
        resourcesProvider.getString(R.string.antenna_title)
    override val antennaSearchHint: String =
        resourcesProvider.getString(R.string.antenna_search_hint)
    override val antennaList: String =
        resourcesProvider.getString(R.string.antenna_list)
}
