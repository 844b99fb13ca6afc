/*
 * Builds the card property for one concept shown in a grid, wrapping its title, authors and
 * airtime as text. The cover is always a remote image, which receives null url and legend when the
 * concept has no cover, with the square fallback drawable. The two click callbacks are passed
 * through unchanged.
 */
package com.talviren.radio.francebleu.android.present.common.mapper.property

import com.talviren.radio.francebleu.android.design.proprety.atoms.image.ImageProperty
import com.talviren.radio.francebleu.android.design.proprety.atoms.margin.MarginHorizontalProperty
import com.talviren.radio.francebleu.android.design.proprety.atoms.text.TextProperty
import com.talviren.radio.francebleu.android.design.proprety.components.ConceptProperty
import com.talviren.radio.francebleu.android.domain.concept.models.Concept
import com.talviren.radio.francebleu.android.present.common.resource.DrawableResources
import com.talviren.radio.francebleu.android.present.common.resource.StringResources

class ConceptPropertyMapper(
    private val drawableResources: DrawableResources,
    private val commonStrings: StringResources.CommonStrings
) {

    /**
     * isItemFavorite only chooses which favourite icon and description to show. The click itself
     * is left to onFavoriteClick.
     */
    fun map(
        concept: Concept,
        isItemFavorite: Boolean,
        onCardClick: () -> Unit,
        onFavoriteClick: () -> Unit
    ) = with(concept) {
        // Nullable authors and airtime stay null rather than becoming empty text.
        ConceptProperty(
            title = TextProperty(title),
            authors = authors?.let(::TextProperty),
            airtime = airtime?.let(::TextProperty),
            cover = ImageProperty.Remote(
                contentDescription = cover?.legend,
                url = cover?.url,
                fallbackImageRes = drawableResources.fallbackSquare

            ),
            favorite = if (isItemFavorite) {
                // Already favourite: the filled icon, with a description of the removal a tap
                // would perform.
                ImageProperty.Resource(
                    imageRes = drawableResources.actionFavoriteOn,
                    contentDescription = commonStrings.removeItemFavourite(concept.title)
                )
            } else {
                // Not favourite: the empty icon, with a description of the add action, both built
                // from the concept title.
                ImageProperty.Resource(
                    imageRes = drawableResources.actionFavoriteOff,
                    contentDescription = commonStrings.addItemFavourite(concept.title)
                )
            },
            onCardClick = onCardClick,
            onFavoriteClick = onFavoriteClick,
            marginHorizontal = MarginHorizontalProperty.Grid
        )
    }
}
