/*
 * Fetches up to six local articles for the widget, using the selected department or a fixed
 * fallback code, and wraps them with that code in WidgetArticles.
 */
package com.talviren.radio.francebleu.android.domain.articles.usecase

import com.talviren.radio.francebleu.android.domain.articles.ArticleListRepository
import com.talviren.radio.francebleu.android.domain.articles.models.ArticlesListType
import com.talviren.radio.francebleu.android.domain.articles.models.WidgetArticles
import com.talviren.radio.francebleu.android.domain.department.DepartmentRepository

class WidgetArticlesUseCase(
    private val departmentRepository: DepartmentRepository,
    private val articleRepository: ArticleListRepository
) {

    operator fun invoke(): Result<WidgetArticles> {

        // The fallback applies when no department is selected or its code is null, so this use
        // case never fails for lack of a department.
        val departmentCode = departmentRepository.selected()?.code ?: DEFAULT_DEPARTMENT_CODE

        val localArticles =
            articleRepository.getArticles(ArticlesListType.LOCAL, listOf(departmentCode), ARTICLES_LIMIT, null, false)

        // A failed fetch is returned as is. On success, the code actually used is stored with the
        // articles.
        return localArticles.getOrElse { return Result.failure(it) }.let {
            Result.success(WidgetArticles(departmentCode, it))
        }
    }

    companion object {
        private const val ARTICLES_LIMIT = 6
        private const val DEFAULT_DEPARTMENT_CODE = "75"
    }
}
