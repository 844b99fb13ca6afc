/*
 * Turns an ActualityDto into the matching domain Actuality by dispatching on its concrete type to
 * a private field-copying converter.
 */
package com.talviren.radio.francebleu.android.domain.highlight.mapper

import com.talviren.radio.francebleu.android.domain.actuality.model.ActualityDto
import com.talviren.radio.francebleu.android.domain.actuality.model.ShowDto
import com.talviren.radio.francebleu.android.domain.actuality.model.TaxonomyDto
import com.talviren.radio.francebleu.android.domain.highlight.model.Actuality
import com.talviren.radio.francebleu.android.domain.highlight.model.Show
import com.talviren.radio.francebleu.android.domain.highlight.model.Taxonomy

private fun ShowDto.mapShowDtoIntoShow(): Show {
    return Show(
        id = id,
        title = title,
        shortTitle = shortTitle,
        mainImage = mainImage
    )
}

/**
 * The DTO's mainImage is stored under mainVisual in the domain Taxonomy.
 */
private fun TaxonomyDto.mapIntoTaxonomy(): Taxonomy {
    return Taxonomy(
        id = id,
        title = title,
        path = path,
        type = type,
        mainVisual = mainImage
    )
}

/**
 * Only ShowDto and TaxonomyDto are handled; any other ActualityDto subtype throws
 * IllegalArgumentException, which propagates out of toHighlightElement.
 */
fun ActualityDto.toActuality(): Actuality {
    return when (this) {
        is ShowDto -> mapShowDtoIntoShow()
        is TaxonomyDto -> mapIntoTaxonomy()
        else -> throw IllegalArgumentException("Unknown type")
    }
}
