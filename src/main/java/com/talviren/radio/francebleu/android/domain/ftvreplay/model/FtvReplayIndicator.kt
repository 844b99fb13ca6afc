/*
 * Pairs each replay indicator constant with the raw string key stored in its indicator property.
 */
package com.talviren.radio.francebleu.android.domain.ftvreplay.model

enum class FtvReplayIndicator(val indicator: String) {
    IS_AUDIO_DESCRIPTED("isAudioDescripted"),
    IS_MULTILINGUAL("isMultiLingual"),
    IS_SUBTITLED("isSubtitled"),
    ALL_PUBLICS("allPublics"),
    MINUS_10("minus10"),
    MINUS_12("minus12"),
    MINUS_16("minus16"),
    MINUS_18("minus18")
}
