/*
 * Wraps DeepLinkMapper so that a null or unrecognised path falls back to the Home destination, so
 * every custom-scheme request gets a non-null DeepLink.
 */
package com.talviren.radio.francebleu.android.data.deeplink.datasource

import com.talviren.radio.francebleu.android.data.deeplink.mapper.DeepLinkMapper
import com.talviren.radio.francebleu.android.domain.deeplink.model.DeepLink

class DeeplinkMatcherDatasource(private val deepLinkMapper: DeepLinkMapper) {

    fun handle(path: String?, parameters: Map<String, String>): DeepLink {
        // Example: path "unknown" makes the mapper return null, so Home is returned.
        return deepLinkMapper.toDeepLink(path, parameters) ?: DEFAULT_REDIRECTION
    }

    companion object {
        private val DEFAULT_REDIRECTION: DeepLink.Home = DeepLink.Home
    }
}
