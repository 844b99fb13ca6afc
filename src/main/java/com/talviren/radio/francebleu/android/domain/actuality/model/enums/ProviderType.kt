/*
 * Lists video provider kinds, each with a lowercase string, including Unknown.
 */
package com.talviren.radio.francebleu.android.domain.actuality.model.enums

enum class ProviderType(val value: String) {
    Youtube("youtube"),
    Dailymotion("dailymotion"),
    Unknown("unknown")
}
