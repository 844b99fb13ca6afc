/*
 * Maps four domain types, Folder, Recommendation, Podcast and MustSee, onto the same
 * FolderProperty of title, image and click action. The overloads differ mainly in where the image
 * comes from. Folders pick their fallback through FallbackTagImageMapper. Recommendations and
 * podcasts pass the square fallback to ImagePropertyMapper. Must-sees build the remote image
 * directly.
 */
package com.talviren.radio.francebleu.android.present.common.mapper.property

import com.talviren.radio.francebleu.android.design.proprety.atoms.image.ImageProperty
import com.talviren.radio.francebleu.android.design.proprety.atoms.text.TextProperty
import com.talviren.radio.francebleu.android.design.proprety.components.FolderProperty
import com.talviren.radio.francebleu.android.domain.folders.model.Folder
import com.talviren.radio.francebleu.android.domain.podcasts.model.Podcast
import com.talviren.radio.francebleu.android.domain.replay.model.MustSee
import com.talviren.radio.francebleu.android.domain.replay.model.Recommendation
import com.talviren.radio.francebleu.android.present.common.mapper.model.FallbackTagImageMapper
import com.talviren.radio.francebleu.android.present.common.resource.DrawableResources

class FolderPropertyMapper(
    private val imagePropertyMapper: ImagePropertyMapper,
    private val drawableResources: DrawableResources,
    private val fallbackTagImageMapper: FallbackTagImageMapper,
) {
    /**
     * The fallback image depends on the folder's fallbackId, election and horoscope values, so two
     * folders with the same cover can still get different fallbacks. The click is wrapped in a new
     * lambda rather than passed on as is.
     */
    fun map(
        folder: Folder,
        onFolderClick: () -> Unit,
    ): FolderProperty {
        return FolderProperty(
            TextProperty(folder.title),
            imagePropertyMapper.map(
                folder.cover,
                fallbackTagImageMapper.map(
                    folder.fallbackId,
                    folder.election,
                    folder.horoscope,
                ),
            ),
            { onFolderClick() },
        )
    }

    fun map(
        input: Recommendation,
        onItemClickListener: () -> Unit,
    ): FolderProperty {
        return FolderProperty(
            TextProperty(input.title),
            imagePropertyMapper.map(input.cover, drawableResources.fallbackSquare),
            onItemClickListener,
        )
    }

    fun map(
        input: Podcast,
        onItemClickListener: () -> Unit,
    ): FolderProperty {
        return FolderProperty(
            TextProperty(input.title),
            imagePropertyMapper.map(input.cover, drawableResources.fallbackSquare),
            onItemClickListener,
        )
    }

    /**
     * MustSee gives its visual as separate legend and url fields. So this overload skips
     * imagePropertyMapper and builds ImageProperty.Remote itself, with the square fallback
     * drawable.
     */
    fun map(
        input: MustSee,
        onItemClickListener: () -> Unit,
    ): FolderProperty {
        return FolderProperty(
            TextProperty(input.title),
            ImageProperty.Remote(input.visualLegend, input.visualUrl, drawableResources.fallbackSquare),
            onItemClickListener,
        )
    }
}
