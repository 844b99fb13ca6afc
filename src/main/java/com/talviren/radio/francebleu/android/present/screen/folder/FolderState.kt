package com.talviren.radio.francebleu.android.present.screen.folder

import com.talviren.radio.francebleu.android.domain.articles.models.ArticleLink

/**
 * Only isLoading and folderId must be given; the rest start null, with tab 0.
 */
data class FolderState(
    val isLoading: Boolean,
    val folderId: String,
    val currentTab: Int = 0,
    val folder: Result<Any?>? = null,
    val nextArticleResult: Result<Any?>? = null,
    val nextArticleKey: String? = null,
    val articles: List<ArticleLink>? = null,
)
