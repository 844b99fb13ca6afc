/*
 * Builds the UI property for a web radio's external listening links: a heading text from the web
 * radio strings, plus one button for each entry of the previous item's externalLink list. Each
 * button shows the link cover as a remote image, with a square drawable as the fallback, and hands
 * its own link back to the caller's click callback.
 */
package com.talviren.radio.francebleu.android.present.common.mapper.property

import com.talviren.radio.francebleu.android.design.proprety.atoms.image.ImageProperty
import com.talviren.radio.francebleu.android.design.proprety.atoms.text.TextProperty
import com.talviren.radio.francebleu.android.design.proprety.components.ExternalLinkButtonProperty
import com.talviren.radio.francebleu.android.design.proprety.components.ExternalLinksProperty
import com.talviren.radio.francebleu.android.domain.webradio.model.ExternalLink
import com.talviren.radio.francebleu.android.domain.webradio.model.WebRadioPrevious
import com.talviren.radio.francebleu.android.present.common.resource.DrawableResources
import com.talviren.radio.francebleu.android.present.common.resource.StringResources

class ExternalLinksPropertyMapper(
    private val webRadioStrings: StringResources.WebRadioStrings,
    private val drawableResources: DrawableResources,
) {
    /**
     * An empty externalLink list still yields the heading, just with no buttons. Each onClick
     * closure captures its own link, so a tap reports the link of the button that was pressed.
     */
    fun map(
        previous: WebRadioPrevious,
        onExternalLinkClick: (ExternalLink) -> Unit,
    ) = ExternalLinksProperty(
        TextProperty(
            text = webRadioStrings.webRadioExternalListen,
        ),
        previous.externalLink.map { link ->
            ExternalLinkButtonProperty(
                ImageProperty.Remote(
                    contentDescription = link.cover.legend,
                    url = link.cover.url,
                    fallbackImageRes = drawableResources.fallbackSquare,
                ),
                onClick = { onExternalLinkClick(link) },
            )
        },
    )
}
