/*
 * Maps the domain ArticleType to the display ArticleTypeProperty. LOCAL and NATIONAL both collapse
 * to SIMPLE; the other types keep their own value.
 */
package com.talviren.radio.francebleu.android.present.common.mapper.property

import com.talviren.radio.francebleu.android.design.proprety.components.ArticleTypeProperty
import com.talviren.radio.francebleu.android.domain.articles.models.ArticleType

class ArticleTypePropertyMapper {

    fun map(type: ArticleType): ArticleTypeProperty {
        // The when is used as an expression with no else, so adding a constant to ArticleType
        // stops compilation until it is mapped here.
        return when (type) {
            ArticleType.LOCAL -> ArticleTypeProperty.SIMPLE
            ArticleType.NATIONAL -> ArticleTypeProperty.SIMPLE
            ArticleType.AUDIO -> ArticleTypeProperty.AUDIO
            ArticleType.EVENT -> ArticleTypeProperty.EVENT
            ArticleType.VIDEO -> ArticleTypeProperty.VIDEO
        }
    }
}
