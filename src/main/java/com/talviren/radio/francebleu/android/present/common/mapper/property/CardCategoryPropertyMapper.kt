/*
 * Maps a single Rubric to a clickable category card made of a remote image and a title.
 */
package com.talviren.radio.francebleu.android.present.common.mapper.property

import com.talviren.radio.francebleu.android.design.proprety.atoms.image.ImageProperty
import com.talviren.radio.francebleu.android.design.proprety.atoms.text.TextProperty
import com.talviren.radio.francebleu.android.design.proprety.components.CardCategoryProperty
import com.talviren.radio.francebleu.android.domain.rubric.model.Rubric
import com.talviren.radio.francebleu.android.present.common.resource.DrawableResources

class CardCategoryPropertyMapper(
    private val drawableResources: DrawableResources
) {

    /**
     * rubric.cover is read without a safe call, unlike ArticleLink.cover in ArticlePropertyMapper.
     * fallbackSquare is passed as the fallback resource for the remote image, and the click
     * handler is stored as given.
     */
    fun map(rubric: Rubric, onClick: () -> Unit): CardCategoryProperty {
        return CardCategoryProperty(
            image = ImageProperty.Remote(
                url = rubric.cover.url,
                fallbackImageRes = drawableResources.fallbackSquare
            ),
            title = TextProperty(rubric.title),
            onClick = onClick
        )
    }
}
