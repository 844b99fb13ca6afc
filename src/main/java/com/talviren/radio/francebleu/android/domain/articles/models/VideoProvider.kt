/*
 * Closed set of providers that a VideoInfo can point to.
 */
package com.talviren.radio.francebleu.android.domain.articles.models

enum class VideoProvider {
    DAILYMOTION,
    YOUTUBE,
    FRANCE_TV,
}
