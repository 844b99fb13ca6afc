/*
 * Loads a highlight's folder of articles and replaces the HIGHLIGHT next-article queue with that
 * folder's links, returning the articles or any thrown exception wrapped in a Result.
 */
package com.talviren.radio.francebleu.android.domain.folders.usecase

import com.talviren.radio.francebleu.android.domain.folders.FoldersRepository
import com.talviren.radio.francebleu.android.domain.folders.model.FolderArticles
import com.talviren.radio.francebleu.android.domain.next.NextRepository
import com.talviren.radio.francebleu.android.domain.next.model.ArticleContext

class FoldersUseCase(
    private val foldersRepository: FoldersRepository,
    private val nextRepository: NextRepository
) {

    fun details(highlightId: String): Result<FolderArticles> =
        runCatching {
            val articles = foldersRepository.details(highlightId)
            // Runs only after details returns. If details throws, the queue is left unchanged. If
            // this call throws, the loaded articles are dropped and the Result is a failure.
            nextRepository.clearAndAppend(
                ArticleContext.HIGHLIGHT,
                articles.articles.links
            )
            articles
        }
}
