package com.talviren.radio.francebleu.android.present.screen.home.live.mapper

import androidx.annotation.VisibleForTesting

import com.talviren.radio.francebleu.android.domain.exception.DataException
import com.talviren.radio.francebleu.android.domain.proximity.models.ArticleListDto
import com.talviren.radio.francebleu.android.domain.proximity.models.ArticleTypeDto
import com.talviren.radio.francebleu.android.present.screen.home.live.model.ActualityItem
import com.talviren.radio.francebleu.android.present.screen.home.live.model.ArticleEventItem
import com.talviren.radio.francebleu.android.present.screen.home.live.model.ArticleHighlightItem
import com.talviren.radio.francebleu.android.present.screen.home.live.model.ArticleItem
import com.talviren.radio.francebleu.android.present.screen.home.live.model.ArticleLocalizedItem
import com.talviren.radio.francebleu.android.present.screen.home.live.model.ArticleVideoItem
import com.talviren.radio.francebleu.android.present.screen.horoscope.ArticleSourceUi
import com.talviren.radio.francebleu.android.present.screen.horoscope.ArticleTypeUi

import java.util.Date

/**
 * Mapper a [ArticleListDto] to the corresponding [ActualityItem].
 */
@VisibleForTesting
fun ArticleListDto.toActualityItem(): ActualityItem {
    // The id is checked before the type, so an article missing both fails with DataException, not
    // IllegalStateException.
    val idArticle = this.idArticle ?: throw DataException("idArticle is null")
    return when (this.type) {
        // A null type has no matching item class and throws an IllegalStateException with no
        // message.
        null -> throw IllegalStateException()

        // The date goes through toLong() into java.util.Date, which reads it as milliseconds since
        // the epoch. The source is matched to ArticleSourceUi by constant name, so a name with no
        // such constant makes valueOf throw IllegalArgumentException.
        ArticleTypeDto.NATIONAL -> {
            ArticleItem(
                idArticle = idArticle,
                description = this.body,
                imageUrlString = this.image?.url,
                imageSignature = this.image?.copyright,
                imageDescription = this.image?.legend,
                date = this.date?.let { Date(it.toLong()) },
                isMea = this.isMEA,
                source = this.source?.let { ArticleSourceUi.valueOf(it.name) },
            )
        }

        // Only the local branch passes header, as title; the national, event and video branches
        // leave it out.
        ArticleTypeDto.LOCAL -> {
            ArticleLocalizedItem(
                idArticle = idArticle,
                title = this.header,
                description = this.body,
                imageUrlString = this.image?.url,
                imageSignature = this.image?.copyright,
                imageDescription = this.image?.legend,
                date = this.date?.let { Date(it.toLong()) },
                isMea = this.isMEA,
                source = this.source?.let { ArticleSourceUi.valueOf(it.name) },
            )
        }

        // Event articles copy the same fields as national ones, into ArticleEventItem.
        ArticleTypeDto.EVENT -> {
            ArticleEventItem(
                idArticle = idArticle,
                description = this.body,
                imageUrlString = this.image?.url,
                imageSignature = this.image?.copyright,
                imageDescription = this.image?.legend,
                date = this.date?.let { Date(it.toLong()) },
                isMea = this.isMEA,
                source = this.source?.let { ArticleSourceUi.valueOf(it.name) },
            )
        }

        // Video articles copy the same fields into ArticleVideoItem. Since this when is an
        // expression without else, these branches plus null must cover every ArticleTypeDto value.
        ArticleTypeDto.VIDEO -> {
            ArticleVideoItem(
                idArticle = idArticle,
                description = this.body,
                imageUrlString = this.image?.url,
                imageSignature = this.image?.copyright,
                imageDescription = this.image?.legend,
                date = this.date?.let { Date(it.toLong()) },
                isMea = this.isMEA,
                source = this.source?.let { ArticleSourceUi.valueOf(it.name) },
            )
        }
    }
}


/**
 * Mapper a [ArticleListDto] to the corresponding [ArticleHighlightItem].
 */
@VisibleForTesting
@Throws(DataException::class)
fun ArticleListDto.toArticleHighlightItem(): ActualityItem {
    // Unlike toActualityItem, a null type is accepted here and stays null. A type name with no
    // ArticleTypeUi constant throws IllegalArgumentException.
    return ArticleHighlightItem(
        idArticle = this.idArticle ?: throw DataException("idArticle is null"),
        title = this.header,
        description = this.body,
        imageUrlString = this.image?.url,
        imageSignature = this.image?.copyright,
        imageDescription = this.image?.legend,
        date = this.date?.let { Date(it.toLong()) },
        isMea = this.isMEA,
        source = this.source?.let { ArticleSourceUi.valueOf(it.name) },
        type = this.type?.let { ArticleTypeUi.valueOf(it.name) },
    )
}
