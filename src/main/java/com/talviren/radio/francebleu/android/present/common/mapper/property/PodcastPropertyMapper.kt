/*
 * Turns a domain Podcast into the display property for a podcast tile, with the click action
 * supplied by the caller.
 */
package com.talviren.radio.francebleu.android.present.common.mapper.property

import com.talviren.radio.francebleu.android.design.proprety.atoms.text.TextProperty
import com.talviren.radio.francebleu.android.design.proprety.components.PodcastProperty
import com.talviren.radio.francebleu.android.domain.podcasts.model.Podcast
import com.talviren.radio.francebleu.android.present.common.resource.DrawableResources

class PodcastPropertyMapper(
    private val imagePropertyMapper: ImagePropertyMapper,
    private val drawableResources: DrawableResources,
) {
    /**
     * The title is wrapped as is. The cover goes through the shared image mapper with the square
     * fallback drawable as its second argument, the same fallback the replay mappers use.
     */
    fun map(input: Podcast, onClick: () -> Unit): PodcastProperty {
        return PodcastProperty(
            title = TextProperty(input.title),
            image = imagePropertyMapper.map(input.cover, drawableResources.fallbackSquare),
            onClick = onClick
        )
    }
}
