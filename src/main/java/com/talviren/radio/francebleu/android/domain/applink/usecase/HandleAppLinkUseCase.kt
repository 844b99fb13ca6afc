/*
 * Entry point for an incoming app link: it first records an app-link start with the
 * crash-reporting use case, then hands the URI to the app-link domain for classification and
 * publishing.
 */
package com.talviren.radio.francebleu.android.domain.applink.usecase

import android.net.Uri
import com.talviren.radio.francebleu.android.domain.applink.AppLinkDomain
import com.talviren.radio.francebleu.android.domain.crashlytics.usecase.CrashlyticsAppStartChangeUseCase
import javax.inject.Inject

class HandleAppLinkUseCase @Inject constructor(
    private val appLinkDomain: AppLinkDomain,
    private val crashlyticsAppStartChangeUseCase: CrashlyticsAppStartChangeUseCase
) {

    fun exec(uri: Uri) {
        crashlyticsAppStartChangeUseCase.startByAppLink()
        appLinkDomain.handleAppLink(uri)
    }

}
