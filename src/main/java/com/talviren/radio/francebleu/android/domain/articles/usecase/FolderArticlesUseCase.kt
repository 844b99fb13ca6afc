/*
 * Loads one page of a folder's articles and feeds their links to the HIGHLIGHT next-article list.
 * When the cursor is null (first page), that list is cleared before the links are appended.
 */
package com.talviren.radio.francebleu.android.domain.articles.usecase

import com.talviren.radio.francebleu.android.domain.articles.ArticleListRepository
import com.talviren.radio.francebleu.android.domain.articles.models.Articles
import com.talviren.radio.francebleu.android.domain.next.NextRepository
import com.talviren.radio.francebleu.android.domain.next.model.ArticleContext

class FolderArticlesUseCase(
    private val articleRepository: ArticleListRepository,
    private val nextRepository: NextRepository,
) {
    /**
     * Any Throwable from the load or from the next repository becomes Result.failure. The load
     * runs first, so a failed load never reaches the clear and leaves the HIGHLIGHT list as it
     * was.
     */
    operator fun invoke(folderId: String, cursor: String?): Result<Articles> = try {
        val articles = articleRepository.getFolderArticles(
            folderId,
            cursor,
            false,
        )

        // reset next if it s the first query (no cursor set)
        if (cursor == null) {
            nextRepository.clear(ArticleContext.HIGHLIGHT)
        }

        // Append articles to the next repository
        val links = articles.links
        nextRepository.append(
            articleContext = ArticleContext.HIGHLIGHT,
            articles = links,
        )

        Result.success(articles)
    } catch (throwable: Throwable) {
        Result.failure(throwable)
    }
}
