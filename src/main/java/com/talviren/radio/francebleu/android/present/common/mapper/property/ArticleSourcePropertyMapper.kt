/*
 * Builds the small source row shown on an article: an icon resource plus an info text. One
 * overload wraps a ready icon and text as given. The other derives both from a SourceType through
 * ArticleSourceMapper, and joins the source label with the date text through InformationFormatter.
 */
package com.talviren.radio.francebleu.android.present.common.mapper.property

import com.talviren.radio.francebleu.android.design.proprety.atoms.image.ImageProperty
import com.talviren.radio.francebleu.android.design.proprety.atoms.text.TextProperty
import com.talviren.radio.francebleu.android.design.proprety.components.ArticleSourceProperty
import com.talviren.radio.francebleu.android.domain.actuality.model.SourceType
import com.talviren.radio.francebleu.android.present.common.formatter.InformationFormatter
import com.talviren.radio.francebleu.android.present.common.mapper.model.ArticleSourceMapper

class ArticleSourcePropertyMapper(
    private val articleSourceMapper: ArticleSourceMapper,
    private val informationFormatter: InformationFormatter
) {

    /**
     * The info text may be null and is passed through unchanged.
     */
    fun map(icon: ImageProperty.Resource, property: TextProperty?): ArticleSourceProperty {
        return ArticleSourceProperty(
            icon = icon,
            info = property
        )
    }

    /**
     * info is always a non-null TextProperty wrapping whatever formatSourceDate returns, even when
     * dateText is null.
     */
    fun map(source: SourceType, dateText: String?, isWidget: Boolean): ArticleSourceProperty {
        return ArticleSourceProperty(
            icon = ImageProperty.Resource(
                imageRes = articleSourceMapper.mapIcon(source)
            ),
            info = TextProperty(
                text = informationFormatter.formatSourceDate(
                    source = if (isWidget) null else articleSourceMapper.mapShare(source),
                    date = dateText
                )
            )
        )
    }
}
