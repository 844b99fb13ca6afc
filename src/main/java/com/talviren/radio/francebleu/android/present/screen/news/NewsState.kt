/*
 * Groups what a news screen shows into one immutable data class: loading and pull-to-refresh
 * flags, the department and rubric selections with their available lists, the selected article,
 * the tab index, and the first and next article results with the links and a next-page key.
 */
package com.talviren.radio.francebleu.android.present.screen.news

import com.talviren.radio.francebleu.android.domain.articles.models.ArticleLink
import com.talviren.radio.francebleu.android.domain.articles.models.Articles
import com.talviren.radio.francebleu.android.domain.department.model.Department
import com.talviren.radio.francebleu.android.domain.rubric.model.Rubric

/**
 * Results are wrapped in Result so a failure can be kept in the state, and the defaulted fields
 * stay null until a value is set.
 */
data class NewsState(
    val isLoading: Boolean,
    val isPullToRefresh: Boolean,
    val selectedDepartmentCode: String?,
    val availableDepartments: List<Department>? = null,
    val selectedRubricId: String?,
    val availableRubrics: Result<List<Rubric>>? = null,
    val selectedArticle: String?,
    val currentTabIndex: Int,
    val firstArticlesResult: Result<Articles>? = null,
    val nextArticlesResult: Result<Articles>? = null,
    val articles: List<ArticleLink>? = null,
    val nextArticlesKey: String? = null,
)
