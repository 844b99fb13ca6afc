/*
 * Turns four kinds of domain content into one show-card property, each pairing a text title and a
 * cover image with the caller's click callback. Recommendation, Podcast and Folder covers go
 * through the image property mapper with the cover's url, which is null when the cover is absent.
 * MustSee instead builds a remote image property directly from its visual url. All but folders
 * fall back to the square placeholder drawable; folders take a fallback chosen by the tag image
 * mapper from the folder's fallback id, election and horoscope fields.
 */
package com.talviren.radio.francebleu.android.present.common.mapper.property

import com.talviren.radio.francebleu.android.design.proprety.atoms.image.ImageProperty
import com.talviren.radio.francebleu.android.design.proprety.atoms.text.TextProperty
import com.talviren.radio.francebleu.android.design.proprety.components.CardShowProperty
import com.talviren.radio.francebleu.android.domain.folders.model.Folder
import com.talviren.radio.francebleu.android.domain.image.model.Cover
import com.talviren.radio.francebleu.android.domain.podcasts.model.Podcast
import com.talviren.radio.francebleu.android.domain.replay.model.MustSee
import com.talviren.radio.francebleu.android.domain.replay.model.Recommendation
import com.talviren.radio.francebleu.android.present.common.mapper.model.FallbackTagImageMapper
import com.talviren.radio.francebleu.android.present.common.resource.DrawableResources

class CardShowPropertyMapper(
    private val imagePropertyMapper: ImagePropertyMapper,
    private val drawableResources: DrawableResources,
    private val fallbackTagImageMapper: FallbackTagImageMapper
) {

    fun map(input: Recommendation, onClick: () -> Unit) =
        CardShowProperty(
            title = TextProperty(input.title),
            cover = input.cover.toImageProperty(),
            onClick = onClick
        )

    fun map(input: MustSee, onClick: () -> Unit) =
        CardShowProperty(
            title = TextProperty(input.title),
            cover = ImageProperty.Remote(
                null,
                url = input.visualUrl,
                fallbackImageRes = drawableResources.fallbackSquare
            ),
            onClick = onClick
        )

    fun map(input: Podcast, onClick: () -> Unit) =
        CardShowProperty(
            title = TextProperty(input.title),
            cover = input.cover.toImageProperty(),
            onClick = onClick
        )

    fun map(folder: Folder, onClick: () -> Unit) =
        CardShowProperty(
            title = TextProperty(folder.title),
            cover = imagePropertyMapper.map(
                folder.cover?.url,
                fallbackTagImageMapper.map(folder.fallbackId, folder.election, folder.horoscope)
            ),
            onClick = onClick
        )

    /**
     * Shared by the Recommendation and Podcast overloads. A null receiver gives a null url, so
     * what is shown then is left to the image property mapper, with the square placeholder passed
     * as fallback.
     */
    private fun Cover?.toImageProperty() =
        imagePropertyMapper.map(
            this?.url,
            drawableResources.fallbackSquare
        )
}
