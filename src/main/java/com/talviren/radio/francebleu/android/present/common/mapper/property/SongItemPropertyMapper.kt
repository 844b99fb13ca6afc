/*
 * Builds a song list item property from a previously played web radio entry. Link rendering is
 * delegated to ExternalLinksPropertyMapper, and a square placeholder image stands in when the
 * cover is missing.
 */
package com.talviren.radio.francebleu.android.present.common.mapper.property

import com.talviren.radio.francebleu.android.design.proprety.atoms.image.ImageProperty
import com.talviren.radio.francebleu.android.design.proprety.atoms.margin.MarginHorizontalProperty
import com.talviren.radio.francebleu.android.design.proprety.atoms.text.TextProperty
import com.talviren.radio.francebleu.android.design.proprety.components.SongItemProperty
import com.talviren.radio.francebleu.android.present.common.resource.DrawableResources
import com.talviren.radio.francebleu.android.domain.webradio.model.ExternalLink
import com.talviren.radio.francebleu.android.domain.webradio.model.WebRadioPrevious
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Maps a song previously played on a web radio: cover, title, artist, the time it was broadcast
 * ("14:05") and, when it has some, its external listening links.
 */
class SongItemPropertyMapper(
    private val externalLinksPropertyMapper: ExternalLinksPropertyMapper,
    private val drawableResources: DrawableResources,
) {

    /**
     * Optional fields stay null rather than empty: a missing subtitle, broadcast time or link list
     * leaves the matching property null.
     */
    fun map(previous: WebRadioPrevious, onExternalLinkClick: (ExternalLink) -> Unit) = SongItemProperty(
        cover = ImageProperty.Remote(
            previous.cover?.legend,
            previous.cover?.url,
            drawableResources.fallbackSquare,
        ),
        title = TextProperty(previous.title),
        subtitle = previous.subtitle?.let { TextProperty(it) },
        broadcastTime = previous.broadcastDateMs?.let {
            // A new formatter is built per call, using the default locale and time zone. For
            // example, 1700000000000 ms is 22:13:20 UTC, so in a UTC+1 zone it shows "23:13".
            TextProperty(SimpleDateFormat(TIME_PATTERN, Locale.getDefault()).format(Date(it)))
        },
        externalLinksProperty = previous.externalLink.takeIf { it.isNotEmpty() }?.let {
            // The whole previous entry is passed on, not only its link list; the list itself is
            // only checked for emptiness here.
            externalLinksPropertyMapper.map(previous, onExternalLinkClick)
        },
        marginHorizontal = MarginHorizontalProperty.Grid,
    )

    private companion object {
        const val TIME_PATTERN = "HH:mm"
    }
}
