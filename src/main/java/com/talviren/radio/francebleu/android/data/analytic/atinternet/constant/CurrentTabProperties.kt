/*
 * Labels for the current home tab; NEWS holds the same string as Chapters.NEWS.
 */
package com.talviren.radio.francebleu.android.data.analytic.atinternet.constant

object CurrentTabProperties {
    const val DIRECT = "direct"
    const val REPLAY = "replay"
    const val NEWS = "mes_actus"
    const val HOMEPAGE = "homepage"
}
