/*
 * Supplies the web radio navigation and external-listen labels, each read once from string
 * resources at construction.
 */
package com.talviren.radio.francebleu.android.common.resource

import com.talviren.radio.francebleu.android.R
import com.talviren.radio.francebleu.android.present.common.resource.StringResources

/**
 * resourcesProvider is a plain constructor parameter, usable only in initializers. A function
 * member would need it to become a property.
 */
class WebRadioStringsImpl(
    resourcesProvider: ResourcesProvider
) : StringResources.WebRadioStrings {
    override val webRadioNext = resourcesProvider.getString(R.string.web_radio_next)
    override val webRadioPrevious = resourcesProvider.getString(R.string.web_radio_previous)
    override val webRadioExternalListen = resourcesProvider.getString(R.string.web_radio_external_listen)
}
