package com.talviren.radio.francebleu.android.present.common.player.model

/**
 * Enum representing the different Media types of a Player State.
 */
enum class IciMediaType {
    /**
     * Declaration order fixes each ordinal, so inserting a value shifts the ordinals after it.
     */
    TYPE_UNKNOWN,
    TYPE_LIVE,
    TYPE_LIVE_TIME_SHIFT,
    TYPE_AOD,
    TYPE_AOD_OFFLINE,
    TYPE_AOD_TIME_SHIFT,
    TYPE_TIME_SHIFT
}
