/*
 * Groups the kinds of list item into one sealed hierarchy, so code that draws them can branch on
 * the subtype with an exhaustive when and must handle the nullable fields itself.
 */
package com.talviren.radio.francebleu.android.present.screen.horoscope

import com.talviren.radio.francebleu.android.domain.actuality.model.enums.ActualityType

sealed class ItemUi {
    /**
     * Each subtype supplies this key; nothing here checks that it is unique across items.
     */
    abstract val id: String

    /**
     * Unlike MeaArticleUi, it adds theme name, theme colour id and a required source.
     */
    data class ArticleUi(
        override val id: String,
        val title: String?,
        val image: String?,
        val airtime: String?,
        val authors: String?,
        val type: ActualityType?,
        val themeBleu: String?,
        val themeColorId: Int?,
        val subtheme: String?,
        val source: ArticleSourceUi
    ) : ItemUi()

    data class MeaArticleUi(
        override val id: String,
        val title: String?,
        val image: String?,
        val airtime: String?,
        val authors: String?,
        val type: ActualityType?,
        val subtheme: String?
    ) : ItemUi()


    data class MeaFolderUi(
        override val id: String,
        val title: String?,
        val description: String?,
        val image: String?,
    ) : ItemUi()

    /**
     * Has the same fields as MeaDiffusionUi, so only the type tells them apart; data-class
     * equality never treats one as equal to the other.
     */
    data class DiffusionUi(
        override val id: String,
        val title: String?,
        val showTitle: String?,
        val image: String?,
        val airtime: String?,
        val authors: String?,
        val duration: String?
    ) : ItemUi()

    data class MeaDiffusionUi(
        override val id: String,
        val title: String?,
        val showTitle: String?,
        val image: String?,
        val airtime: String?,
        val authors: String?,
        val duration: String?
    ) : ItemUi()
}
