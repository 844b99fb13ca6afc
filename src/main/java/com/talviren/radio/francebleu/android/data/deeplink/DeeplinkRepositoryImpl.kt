/*
 * Resolves a URI string to a DeepLink by trying the custom-scheme handler first and the web
 * app-link handler second, returning null when neither recognises it.
 */
package com.talviren.radio.francebleu.android.data.deeplink

import com.talviren.radio.francebleu.android.data.deeplink.datastore.HandleAppLinkDatastore
import com.talviren.radio.francebleu.android.data.deeplink.datastore.HandleDeeplinkDatastore
import com.talviren.radio.francebleu.android.domain.deeplink.DeeplinkRepository
import com.talviren.radio.francebleu.android.domain.deeplink.model.DeepLink

class DeeplinkRepositoryImpl(
    private val handleDeeplinkDatastore: HandleDeeplinkDatastore,
    private val handleAppLinkDatastore: HandleAppLinkDatastore
) : DeeplinkRepository {

    override fun handle(uri: String): DeepLink? {
        return handleDeeplinkDatastore.handle(uri) ?: handleAppLinkDatastore.handle(uri)
    }
}
