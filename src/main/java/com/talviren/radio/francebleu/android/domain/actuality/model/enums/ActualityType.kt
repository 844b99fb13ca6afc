/*
 * Enumerates actuality kinds, each paired with a lowercase string value.
 */
package com.talviren.radio.francebleu.android.domain.actuality.model.enums

enum class ActualityType(val value: String) {
    Article("article"),
    Event("event"),
    Video("video"),
    Diffusion("diffusion")
}
