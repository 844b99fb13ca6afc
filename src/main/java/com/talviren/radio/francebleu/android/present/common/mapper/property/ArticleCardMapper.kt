/*
 * Turns a horoscope Folder into an ArticleCardProperty. Only the title, the cover image and the
 * click action come from the input; every other optional slot is null and the card gets the page
 * horizontal margin.
 */
package com.talviren.radio.francebleu.android.present.common.mapper.property

import com.talviren.radio.francebleu.android.design.proprety.atoms.margin.MarginHorizontalProperty
import com.talviren.radio.francebleu.android.design.proprety.atoms.text.TextProperty
import com.talviren.radio.francebleu.android.design.proprety.components.ArticleCardProperty
import com.talviren.radio.francebleu.android.domain.folders.model.Folder
import com.talviren.radio.francebleu.android.present.common.resource.DrawableResources

class ArticleCardMapper(
    private val imagePropertyMapper: ImagePropertyMapper,
    private val drawableResources: DrawableResources,
) {
    /**
     * The landscape fallback drawable is passed along with the folder cover to
     * imagePropertyMapper. The onClick lambda is forwarded as given, so the caller decides what a
     * tap does.
     */
    fun mapHoroscope(folder: Folder, onClick: () -> Unit) = ArticleCardProperty(
        localization = null,
        title = TextProperty(folder.title),
        image = imagePropertyMapper.map(folder.cover, drawableResources.fallbackLandscape),
        type = null,
        icon = null,
        iconPosition = null,
        source = null,
        tags = null,
        marginHorizontal = MarginHorizontalProperty.Page,
        onClick = onClick,
    )
}
