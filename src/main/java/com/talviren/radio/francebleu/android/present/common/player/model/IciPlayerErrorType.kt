package com.talviren.radio.francebleu.android.present.common.player.model

/**
 * Enum representing the different Player error at the UI level.
 */
enum class IciPlayerErrorType {
    /**
     * This is the only value, so every UI-level player error maps to it.
     */
    UNEXPECTED_ERROR
}
