/*
 * Converts one API highlight element into a HighlightElementDto by copying its fields, choosing a
 * fallback number and mapping its actuality through CruiserActualityMapper. The fallback is fixed
 * for two specific taxonomy tags and random for everything else. When actuality mapping fails, the
 * result has a null actualityDto rather than an exception, and CruiserHighlightMapper uses that
 * null to drop the element.
 */
package com.talviren.radio.francebleu.android.data.highlight.datastore.mapper

import com.talviren.android.cruiserapi.publicapi.model.Actuality
import com.talviren.android.cruiserapi.publicapi.model.HighlightElement
import com.talviren.android.cruiserapi.publicapi.model.Taxonomy
import com.talviren.radio.francebleu.android.data.actuality.datastore.mapper.CruiserActualityMapper
import com.talviren.radio.francebleu.android.domain.actuality.model.ActualityDto
import com.talviren.radio.francebleu.android.domain.highlight.model.HighlightElementDto
import kotlin.random.Random
import timber.log.Timber

class CruiserHighlightElementMapper constructor(
    private var actualityMapper: CruiserActualityMapper
) : @JvmSuppressWildcards (HighlightElement) -> HighlightElementDto {
    override fun invoke(highlightElement: HighlightElement): HighlightElementDto {
        return HighlightElementDto(
            highlightElement.id,
            highlightElement.title,
            highlightElement.body,
            highlightElement.path,
            null,
            null,
            highlightElement.position,
            highlightElement.mainImage,
            generateRandomFallback(highlightElement.actuality),
            mapActuality(highlightElement.actuality)
        )
    }

    /**
     * Returns 6 only when the actuality is a Taxonomy whose id equals one of the two constants.
     * Any other actuality, taxonomy or not, gets a random value.
     */
    private fun generateRandomFallback(actuality: Actuality): Int {
        return if ((actuality as? Taxonomy)?.let { it.id == REGIONALES_TAG_ID || it.id == DEPARTEMENTALES_TAG_ID } == true) {
            // Regional and departmental tags always get the same fallback
            6
        } else {
            // The upper bound is exclusive, so the value runs from 0 to 4 and never equals 6.
            // Mapping the same element twice can give different values.
            Random.nextInt(0, 5)
        }
    }

    private fun mapActuality(actuality: Actuality?): ActualityDto? {
        // Only IllegalStateException is caught and logged. Any other exception from the actuality
        // mapper propagates to the caller.
        return try {
            actuality?.let { actualityMapper.transform(it) }
        } catch (exception: IllegalStateException) {
            Timber.tag("HighlightElementMapper").e(exception, "actualityMapper Exception")
            null
        }
    }

    companion object {
        private const val DEPARTEMENTALES_TAG_ID = "49cd6b2c-ea0e-4c38-bb0d-c864cf1ca0f3"
        private const val REGIONALES_TAG_ID = "82c99716-4b78-447a-9b97-40681d34692c"
    }
}
