/*
 * Converts a highlight element into a folder header when its actuality is a taxonomy, and returns
 * null for any other actuality type.
 */
package com.talviren.radio.francebleu.android.present.screen.folders.mapper

import com.talviren.radio.francebleu.android.domain.actuality.model.TaxonomyDto
import com.talviren.radio.francebleu.android.domain.highlight.model.HighlightElementDto
import com.talviren.radio.francebleu.android.present.screen.folders.FolderHeaderUi

fun HighlightElementDto.toFolderHeaderUi(isPresdientielle: Boolean = false) =
    if (actualityDto is TaxonomyDto) {
        (actualityDto as TaxonomyDto).let {
            // The element's own title wins unless it is null or empty, while the image and
            // description always come from the taxonomy.
            FolderHeaderUi(
                if (title.isNullOrEmpty()) it.title else title,
                it.mainImage,
                it.description,
                FallbackTagImageMapper().invoke(fallbackImageId, isPresdientielle)
            )
        }
    } else {
        null
    }
