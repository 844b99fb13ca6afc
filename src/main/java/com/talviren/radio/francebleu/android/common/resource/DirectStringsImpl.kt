/*
 * Fills every label of StringResources.DirectStrings by calling getString on a ResourcesProvider
 * while the object is constructed. Each result is stored in a read-only property, so later reads
 * return the stored value without asking the provider again.
 */
package com.talviren.radio.francebleu.android.common.resource

import com.talviren.radio.francebleu.android.R
import com.talviren.radio.francebleu.android.present.common.resource.StringResources

/**
 * resourcesProvider is a plain parameter, not a field, so only initializers can use it. Adding a
 * member that formats text on demand, like diffusionDuration, would mean storing it.
 */
class DirectStringsImpl(resourcesProvider: ResourcesProvider) : StringResources.DirectStrings {

    /**
     * No types are written, so each property takes the return type of getString.
     */
    override val directTitle = resourcesProvider.getString(R.string.direct_title)
    override val directConceptReact = resourcesProvider.getString(R.string.direct_concept_react)
    override val directProgramGrid = resourcesProvider.getString(R.string.direct_program_grid)
    override val directShowStations = resourcesProvider.getString(R.string.direct_show_stations)
    override val directShowAntennas = resourcesProvider.getString(R.string.direct_show_antennas)
    override val directRadioDefault = resourcesProvider.getString(R.string.direct_radio_default)
    override val directTvDefault = resourcesProvider.getString(R.string.direct_tv_default)

    /**
     * Each way to react comes as a pair: a label property and a matching description property,
     * each read from its own resource id.
     */
    override val directReactByPhone = resourcesProvider.getString(R.string.direct_react_by_phone)
    override val directReactByPhoneDescription =
        resourcesProvider.getString(R.string.direct_react_by_phone_description)

    override val directReactByMail = resourcesProvider.getString(R.string.direct_react_by_mail)
    override val directReactByMailDescription =
        resourcesProvider.getString(R.string.direct_react_by_mail_description)

    override val directReactByMessenger =
        resourcesProvider.getString(R.string.direct_react_by_messenger)
    override val directReactByMessengerDescription =
        resourcesProvider.getString(R.string.direct_react_by_messenger_description)

    override val directReactByWhatsApp =
        resourcesProvider.getString(R.string.direct_react_by_whatsapp)
    override val directReactByWhatsAppDescription =
        resourcesProvider.getString(R.string.direct_react_by_whatsapp_description)
    override val directPhoneUnavailable =
        resourcesProvider.getString(R.string.direct_phone_unavailable)
    override val directWebRadioDefault =
        resourcesProvider.getString(R.string.direct_webradio_default)
    override val directWebRadioSeeSongs =
        resourcesProvider.getString(R.string.direct_webradio_see_songs)

    /**
     * These four strings are the title, message, positive and negative texts for the external
     * link, and each is read separately.
     */
    override val directFtvExternalLinkTitle =
        resourcesProvider.getString(R.string.direct_ftv_external_link_title)
    override val directFtvExternalLinkMessage =
        resourcesProvider.getString(R.string.direct_ftv_external_link_message)
    override val directFtvExternalLinkPositive =
        resourcesProvider.getString(R.string.direct_ftv_external_link_positive)
    override val directFtvExternalLinkNegative =
        resourcesProvider.getString(R.string.direct_ftv_external_link_negative)
    /**
     * Live radio and live web radio have separate unavailable messages, taken from different
     * resource ids.
     */
    override val directLiveRadioUnavailable =
        resourcesProvider.getString(R.string.direct_live_radio_unavailable)
    override val directLiveWebRadioUnavailable =
        resourcesProvider.getString(R.string.direct_live_webradio_unavailable)
}
