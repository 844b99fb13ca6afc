/*
 * Passes the article id to the repository's notifyArticleRead without checking or changing it, and
 * returns that call's result.
 */
package com.talviren.radio.francebleu.android.domain.crashlytics.usecase

import com.talviren.radio.francebleu.android.domain.crashlytics.CrashlyticsRepository

class UpdateLastArticleReadUseCase(private val crashlyticsRepository: CrashlyticsRepository) {

    fun exec(articleId: String) = crashlyticsRepository.notifyArticleRead(articleId)
}
