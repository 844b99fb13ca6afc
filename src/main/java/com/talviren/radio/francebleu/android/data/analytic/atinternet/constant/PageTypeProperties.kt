/*
 * Values for the page-type tracking property, with English constant names and French or English
 * label strings.
 */
package com.talviren.radio.francebleu.android.data.analytic.atinternet.constant

object PageTypeProperties {
    const val DIRECTS = "directs"
    const val HOMEPAGE = "homepage"
    const val LIVE = "live"
    const val ARTICLES = "articles"
    const val LOCAL = "local"
    const val AUDIO = "audio"
    const val VIDEO = "video"
    const val NATIONAL = "national"
    const val CONCEPTS = "emissions"
    const val EXPRESSIONS = "diffusions"
    /**
     * EVENTS and EVENT are not a plural and singular of one word: their values are "evenements"
     * and "event".
     */
    const val EVENTS = "evenements"
    const val EVENT = "event"
    const val SERVICES = "services"
    const val FOLDER = "tag_dossier"
}
