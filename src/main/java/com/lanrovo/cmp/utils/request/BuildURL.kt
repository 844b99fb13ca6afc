/*
 * Builds the vendor-list JSON URL for an app id and a language. The constructor fills {appid} at
 * once and then picks a language. A code of two or more characters goes to manualBuildURL;
 * otherwise the device language goes to autoBuildURL. Both check the candidate against
 * supportedLanguages, or against DEF_LANG_ARRAY when that is null or empty, and fall back to
 * DEF_LANG. geURL returns the finished string.
 */
package com.lanrovo.cmp.utils.request

import com.lanrovo.cmp.global.Constants
import java.util.Locale

internal class BuildURL(language: String, appId: Int, supportedLanguages: String?) {
    private var baseURL: String = "https://dispatcher.cmp-provider.example/cmp/vendor-list-v2-{appid}-{language}.json"

    init {
        // For appId 42, the file part becomes vendor-list-v2-42-{language}.json before the
        // language step.
        baseURL =
            baseURL.replace("{appid}", appId.toString())
        buildURL(supportedLanguages, language)
    }

    // Uses the given language when it looks valid, otherwise the device language
    private fun buildURL(supportedLanguages: String?, language: String) {
        if (language.isEmpty() || language.length < 2) {
            autoBuildURL(supportedLanguages)
        } else {
            manualBuildURL(supportedLanguages, language)
        }
    }

    private fun manualBuildURL(supportedLanguages: String?, language: String) {
        if (supportedLanguages != null && supportedLanguages.isNotEmpty()) {
            // This is a substring test on the raw string: with supportedLanguages "en,de,fr" and
            // language "DE", "de" is found and the file ends in -42-de.json, while "IT" gets
            // DEF_LANG.
            if (supportedLanguages.contains(language.lowercase(Locale.getDefault()))) {
                baseURL = baseURL.replace(
                    "{language}",
                    language.lowercase(Locale.getDefault())
                )
            } else baseURL =
                baseURL.replace("{language}", Constants.Default.DEF_LANG)
        } else {

            // Here the membership test uses language exactly as passed, while the inserted code is
            // lowercased.
            if (Constants.Default.DEF_LANG_ARRAY.contains(language)) baseURL = baseURL.replace(
                "{language}",
                language.lowercase(Locale.getDefault())
            )
            else baseURL =
                baseURL.replace("{language}", Constants.Default.DEF_LANG)
        }
    }


    /**
     * Makes the same choice as manualBuildURL, using the device locale's language code in
     * lowercase.
     */
    private fun autoBuildURL(supportedLanguages: String?) {
        if (supportedLanguages != null && supportedLanguages.isNotEmpty()) {
            if (supportedLanguages.contains(
                    Locale.getDefault().language.lowercase(
                        Locale.getDefault()
                    )
                )
            ) {
                baseURL = baseURL.replace(
                    "{language}",
                    Locale.getDefault().language.lowercase(Locale.getDefault())
                )
            } else baseURL =
                baseURL.replace("{language}", Constants.Default.DEF_LANG)
        } else {

            if (Constants.Default.DEF_LANG_ARRAY.contains(
                    Locale.getDefault().language.lowercase(
                        Locale.getDefault()
                    )
                )
            ) {
                baseURL = baseURL.replace(
                    "{language}",
                    Locale.getDefault().language.lowercase(Locale.getDefault())
                )
            } else baseURL =
                baseURL.replace("{language}", Constants.Default.DEF_LANG)
        }
    }


    fun geURL(): String {
        return baseURL
    }
}
