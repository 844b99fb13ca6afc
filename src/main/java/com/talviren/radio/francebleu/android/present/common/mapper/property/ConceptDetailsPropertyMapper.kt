/*
 * Assembles the detail header for a concept from the domain model plus caller-supplied state.
 * Title, body and airtime are copied as raw values. Authors become expandable text, the cover goes
 * through ImagePropertyMapper with the square fallback drawable, and the favourite button is
 * delegated to ButtonPropertyMapper. The last-episode item arrives already built, so this mapper
 * only pairs it with a fixed heading.
 */
package com.talviren.radio.francebleu.android.present.common.mapper.property

import com.talviren.radio.francebleu.android.design.proprety.atoms.margin.MarginHorizontalProperty
import com.talviren.radio.francebleu.android.design.proprety.atoms.text.TextProperty
import com.talviren.radio.francebleu.android.design.proprety.components.ConceptDetailsProperty
import com.talviren.radio.francebleu.android.design.proprety.components.HeadingProperty
import com.talviren.radio.francebleu.android.design.proprety.components.ShowReplayItemProperty
import com.talviren.radio.francebleu.android.design.proprety.components.TextSeeMoreProperty
import com.talviren.radio.francebleu.android.domain.concept.models.Concept
import com.talviren.radio.francebleu.android.present.common.resource.DrawableResources
import com.talviren.radio.francebleu.android.present.common.resource.StringResources

class ConceptDetailsPropertyMapper(
    private val imagePropertyMapper: ImagePropertyMapper,
    private val drawableResources: DrawableResources,
    private val conceptStrings: StringResources.ConceptStrings,
    private val articleStrings: StringResources.ArticleStrings,
    private val buttonContentPropertyMapper: ButtonPropertyMapper
) {

    @SuppressWarnings("LongParameterList")
    fun map(
        concept: Concept,
        isItemFavorite: Boolean,
        showItem: ShowReplayItemProperty?,
        onFavoriteClickListener: () -> Unit
    ) = with(concept) {
        // The last-episode heading is always set, even when showItem is null and
        // lastShowReplayItem is therefore empty.
        ConceptDetailsProperty(
            title = title,
            body = body,
            airtime = airtime,
            authors = authors?.let {
                // Created only when authors is non-null. Its see-more and see-less labels come
                // from the article strings.
                TextSeeMoreProperty(
                    text = TextProperty(it),
                    seeMoreText = TextProperty(articleStrings.articleAuthorsSeeMore),
                    seeLessText = TextProperty(articleStrings.articleAuthorsSeeLess)
                )
            },
            cover = imagePropertyMapper.map(cover, drawableResources.fallbackSquare),
            favoriteButtonContent = buttonContentPropertyMapper.mapFavoriteButton(
                isItemFavorite,
                onFavoriteClickListener
            ),
            lastConceptHeadingProperty = HeadingProperty(TextProperty(conceptStrings.conceptLastEpisode)),
            lastShowReplayItem = showItem,
            marginHorizontal = MarginHorizontalProperty.Page

        )
    }
}
