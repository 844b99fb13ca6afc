package com.talviren.radio.francebleu.android.present.screen.news

import com.talviren.radio.francebleu.android.domain.articles.models.ArticleLink
import com.talviren.radio.francebleu.android.domain.department.model.Department

/**
 * Only the loading, refresh, selection and tab fields must be passed; list, result and key fields
 * default to null.
 */
data class NewsState(
    val isLoading: Boolean,
    val isPullToRefresh: Boolean,
    val selectedDepartmentCode: String?,
    val availableDepartments: List<Department>? = null,
    val selectedRubricId: String?,
    val availableRubrics: Result<Any>? = null,
    val selectedArticle: String?,
    val currentTabIndex: Int,
    val firstArticlesResult: Result<Any>? = null,
    val nextArticlesResult: Result<Any>? = null,
    val articles: List<ArticleLink>? = null,
    val nextArticlesKey: String? = null,
)
