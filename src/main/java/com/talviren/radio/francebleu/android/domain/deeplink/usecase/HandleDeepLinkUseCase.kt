/*
 * Handles an incoming deep-link URI by first recording through the Crashlytics use case that the
 * app was started by a deep link, then handing the URI to DeepLinkDomain.
 */
package com.talviren.radio.francebleu.android.domain.deeplink.usecase

import android.net.Uri
import com.talviren.radio.francebleu.android.domain.crashlytics.usecase.CrashlyticsAppStartChangeUseCase
import com.talviren.radio.francebleu.android.domain.deeplink.DeepLinkDomain
import javax.inject.Inject

class HandleDeepLinkUseCase @Inject constructor(
    private val deepLinkDomain: DeepLinkDomain,
    private val crashlyticsAppStartChangeUseCase: CrashlyticsAppStartChangeUseCase,
) {
    fun exec(
        uri: Uri,
    ) {
        crashlyticsAppStartChangeUseCase.startByDeeplink()
        deepLinkDomain.handleDeepLink(uri)
    }
}
