/*
 * Values for the content-type tracking property: article, audio or video.
 */
package com.talviren.radio.francebleu.android.data.analytic.atinternet.constant

object ContentTypeProperties {
    const val ARTICLE = "article"
    const val AUDIO = "audio"
    const val VIDEO = "video"
}
