package com.talviren.radio.francebleu.android.data.deeplink.datastore

import com.talviren.radio.francebleu.android.data.deeplink.datasource.DeeplinkMatcherDatasource
import com.talviren.radio.francebleu.android.domain.deeplink.model.DeepLink

class HandleDeeplinkDatastore(
    private val deeplinkMatcherDatasource: DeeplinkMatcherDatasource
) {

    fun handle(uri: String): DeepLink? {
        if (!uri.startsWith(EXPECTED_SCHEME)) return null

        val path = uri.removePrefix(EXPECTED_SCHEME)

        return if (path.contains(PARAMETER_START)) {
            val host = path.substring(0, path.indexOf(PARAMETER_START))
            val parameters = mutableMapOf<String, String>()
            path.substringAfter(PARAMETER_START).split(PARAMETER_NEXT).forEach {
                val parameter = it.split("=")
                if (parameter.size > 1) {
                    // With a duplicate key, the later occurrence overwrites the earlier one.
                    parameters[parameter[0]] = parameter[1]
                }
            }
            deeplinkMatcherDatasource.handle(host, parameters)
        } else {
            deeplinkMatcherDatasource.handle(path, mapOf())
        }
    }

    companion object {
        private const val EXPECTED_SCHEME = "francebleu://"
        private const val PARAMETER_START = "?"
        private const val PARAMETER_NEXT = "&"
    }
}
