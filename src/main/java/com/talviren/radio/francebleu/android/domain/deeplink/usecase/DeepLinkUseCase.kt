/*
 * Resolves a URI string to a DeepLink through the repository; when the repository returns null,
 * app starts fall back to Home and article clicks fall back to a WebView of that URI.
 */
package com.talviren.radio.francebleu.android.domain.deeplink.usecase

import com.talviren.radio.francebleu.android.domain.crashlytics.usecase.CrashlyticsAppStartChangeUseCase
import com.talviren.radio.francebleu.android.domain.deeplink.DeeplinkRepository
import com.talviren.radio.francebleu.android.domain.deeplink.model.DeepLink

class DeepLinkUseCase(
    private val deeplinkRepository: DeeplinkRepository,
    private val crashlyticsAppStartChangeUseCase: CrashlyticsAppStartChangeUseCase
) {

    fun startWithDeeplink(uri: String): DeepLink {
        // Called first, so it runs whatever the URI turns out to be.
        crashlyticsAppStartChangeUseCase.startByDeeplink()
        return deeplinkRepository.handle(uri) ?: DeepLink.Home
    }

    fun clickInArticle(uri: String): DeepLink {
        return deeplinkRepository.handle(uri) ?: DeepLink.WebView(uri)
    }
}
