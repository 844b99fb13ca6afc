/*
 * Immutable screen state for one folder, holding its loading flag, selected tab, load results and
 * article links.
 */
package com.talviren.radio.francebleu.android.present.screen.folder

import com.talviren.radio.francebleu.android.domain.articles.models.ArticleLink
import com.talviren.radio.francebleu.android.domain.articles.models.Articles
import com.talviren.radio.francebleu.android.domain.folders.model.FolderArticles

/**
 * Only isLoading and folderId are required; the other fields start at tab 0 or null.
 */
data class FolderState(
    val isLoading: Boolean,
    val folderId: String,
    val currentTab: Int = 0,
    val folder: Result<FolderArticles>? = null,
    val nextArticleResult: Result<Articles>? = null,
    val nextArticleKey: String? = null,
    val articles: List<ArticleLink>? = null,
)
