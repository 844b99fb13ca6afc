/*
 * Tests the deep-link use case against a recording repository that recognises one URL and answers
 * null for every other. The crash-report start-type use case is real, built over a recording
 * repository.
 */
package com.talviren.radio.francebleu.android.domain

import com.talviren.radio.francebleu.android.domain.crashlytics.CrashlyticsRepository
import com.talviren.radio.francebleu.android.domain.crashlytics.model.AppStartType
import com.talviren.radio.francebleu.android.domain.crashlytics.usecase.CrashlyticsAppStartChangeUseCase
import com.talviren.radio.francebleu.android.domain.deeplink.DeeplinkRepository
import com.talviren.radio.francebleu.android.domain.deeplink.model.DeepLink
import com.talviren.radio.francebleu.android.domain.deeplink.usecase.DeepLinkUseCase
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class DeepLinkUseCaseTest {

    /**
     * The answer function receives the call's arguments. Only the exact article URL maps to an
     * article, so any change to that string falls through to null.
     */
    private val links = Recorder().apply {
        answers["handle"] = { args: List<Any?> ->
            if (args[0] == "francebleu://article?id=42") DeepLink.Article("42") else null
        }
    }
    private val crashlytics = Recorder()
    private val useCase = DeepLinkUseCase(
        links.of<DeeplinkRepository>(),
        CrashlyticsAppStartChangeUseCase(crashlytics.of<CrashlyticsRepository>()),
    )

    @Test
    fun startWithDeeplink_knownLink_opensItAndRecordsTheDeeplinkStart() {
        assertEquals(DeepLink.Article("42"), useCase.startWithDeeplink("francebleu://article?id=42"))
        // A start through a deep link must be reported exactly once, with the DEEPLINK start type.
        assertEquals(listOf("updateStartType(${AppStartType.DEEPLINK})"), crashlytics.calls)
    }

    @Test
    fun unknownLink_startOpensHome_articleClickOpensTheWebView() {
        // The repository returns null for this link, and the use case falls back to home.
        assertEquals(DeepLink.Home, useCase.startWithDeeplink("francebleu://nowhere"))
        assertEquals(DeepLink.WebView("https://example.org/a"), useCase.clickInArticle("https://example.org/a"))
    }
}
