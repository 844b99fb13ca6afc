/*
 * Decides whether an incoming app-link URI should open the live screen or a generic app-link
 * screen, then publishes the result to whoever is subscribed.
 */
package com.talviren.radio.francebleu.android.domain.applink

import android.content.Context
import android.net.Uri
import com.talviren.radio.francebleu.android.domain.R
import io.reactivex.subjects.PublishSubject

class AppLinkDomain(val context: Context) {

    class AppLink(val screen: Screen, val uri: Uri) {
        enum class Screen { APP_LINK, LIVE }
    }

    /**
     * As a PublishSubject, it does not replay links emitted before a subscriber attaches.
     */
    val appLinkObservable = PublishSubject.create<AppLink>()

    fun handleAppLink(uri: Uri) {

        var screen = AppLink.Screen.LIVE

        // when the url is not a live url, open another screen
        if (uri.path?.isNotBlank() == true && context.getString(R.string.app_link_home) != uri.path) {
            screen = AppLink.Screen.APP_LINK
        }

        appLinkObservable.onNext(AppLink(screen, uri))
    }
}
