/*
 * Keeps in-memory copies of the article lists used by several screens and, given the article being
 * read, picks what to offer next from the list that matches where the reader came from. Each
 * refresh method replaces one list as a whole. The lookup chooses a list by provenance, maps its
 * items to NextArticle on every call and scans forward from the current article. Lists must be
 * refreshed before a lookup, or the scan sees an empty or stale list and returns two nulls.
 */
package com.talviren.radio.francebleu.android.present.screen.main

import androidx.annotation.VisibleForTesting
import androidx.lifecycle.ViewModel
import com.talviren.radio.francebleu.android.domain.actuality.model.enums.ActualityType
import com.talviren.radio.francebleu.android.domain.analytic.model.AppZoneProvenance
import com.talviren.radio.francebleu.android.present.modelui.ArticleUI
import com.talviren.radio.francebleu.android.present.screen.folders.inner.ItemInFolderPageUi
import com.talviren.radio.francebleu.android.present.screen.home.live.model.ActualityItem
import com.talviren.radio.francebleu.android.present.screen.horoscope.ItemUi

class NextArticleViewModel : ViewModel() {

    private val actualityList = mutableListOf<ActualityItem>()
    private val articleUIList = mutableListOf<ArticleUI>()
    private val localArticleUIList = mutableListOf<ArticleUI>()
    private val folderItemUIList = mutableListOf<ItemInFolderPageUi>()
    private val listHoroscope = mutableListOf<ItemUi>()

    fun refreshList(newList: List<ActualityItem>) {
        // Clearing before adding means repeated refreshes never pile up items from earlier loads.
        actualityList.clear()
        actualityList.addAll(newList)
    }

    fun refreshArticleUiList(newList: List<ArticleUI>) {
        articleUIList.clear()
        articleUIList.addAll(newList)
    }

    fun refreshLocalArticleUiList(newList: List<ArticleUI>) {
        localArticleUIList.clear()
        localArticleUIList.addAll(newList)
    }

    fun refreshFolderItemUiList(newList: List<ItemInFolderPageUi>) {
        folderItemUIList.clear()
        folderItemUIList.addAll(newList)
    }

    fun refreshListHoroscope(newList: List<ItemUi>) {
        listHoroscope.clear()
        listHoroscope.addAll(newList)
    }

    fun getNextArticleAndSameTheme(
        articleId: String,
        appZoneProvenance: AppZoneProvenance
    ): Pair<NextArticle?, NextArticle?> {
        // LocalActualitiesPage is matched by equality and the other cases by type. Any other
        // provenance yields (null, null), so no next article is offered.
        return when (appZoneProvenance) {
            is AppZoneProvenance.FolderPage ->
                getNextArticleSameTheme(getListFolder(), articleId)

            is AppZoneProvenance.HoroscopeFolderPage ->
                getNextArticleSameTheme(getListHoroscope(), articleId)

            AppZoneProvenance.LocalActualitiesPage -> getNextArticleSameTheme(
                getListLocalFragment(),
                articleId
            )

            is AppZoneProvenance.RegionalActualitiesPage ->
                getNextArticleSameTheme(getNextArticleUI(), articleId)

            else -> Pair(null, null)
        }
    }

    // Returns the first following article with another theme and the first following article
    // with the same theme as the current one.
    @VisibleForTesting
    internal fun getNextArticleSameTheme(
        list: List<NextArticle>?,
        articleId: String
    ): Pair<NextArticle?, NextArticle?> {
        var articleWithSameTheme: NextArticle? = null
        var articleWithOtherTheme: NextArticle? = null
        // A null list, an unknown articleId (index -1) or a current article in the last position
        // all leave both results null.
        list?.let {
            var indexCurrentArticle = it.indexOfFirst { actualityItem ->
                actualityItem.id == articleId
            }
            if ((indexCurrentArticle > -1) && (indexCurrentArticle < list.size)) {
                val currentArticle = it.get(indexCurrentArticle)
                it.subList(indexCurrentArticle + 1, it.size).forEach { actuality ->
                    if (articleWithSameTheme == null && currentArticle.theme == actuality.theme) {
                        articleWithSameTheme = actuality
                    } else if (articleWithOtherTheme == null && currentArticle.theme != actuality.theme) {
                        articleWithOtherTheme = actuality
                    }
                }
            }
        }
        // The order is (otherTheme, sameTheme), the reverse of the method name.
        return Pair(articleWithOtherTheme, articleWithSameTheme)
    }

    @VisibleForTesting
    internal fun getNextArticleUI() = articleUIList.map {
        NextArticle(
            it.id,
            it.title,
            it.themeBleu,
            it.imageId,
            it.updatedTime.time,
            if (it.isLocalized) it.localization else null,
            it.sourceUi
        )
    }

    @VisibleForTesting
    internal fun getListLocalFragment() = localArticleUIList.map {
        NextArticle(
            it.id,
            it.title,
            it.themeBleu,
            it.imageId,
            it.updatedTime.time,
            if (it.isLocalized) it.localization else null,
            it.sourceUi
        )
    }

    @VisibleForTesting
    internal fun getListFolder() =
        folderItemUIList.filter {
            // Only articles, videos and events can be offered next. Other folder item types are
            // dropped before the index search, so a current item of another type is never found.
            it.type == ActualityType.Article ||
                    it.type == ActualityType.Video ||
                    it.type == ActualityType.Event
        }.map {
            NextArticle(
                id = it.id,
                title = it.title,
                theme = it.theme,
                idImage = it.imageId,
                startTime = null,
                sourceUi = it.sourceUI
            )
        }

    internal fun getListHoroscope() =
        listHoroscope.filterIsInstance<ItemUi.ArticleUi>().map {
            NextArticle(
                id = it.id,
                title = it.title,
                theme = it.themeBleu,
                idImage = it.image,
                startTime = null,
                sourceUi = it.source
            )
        }
}
