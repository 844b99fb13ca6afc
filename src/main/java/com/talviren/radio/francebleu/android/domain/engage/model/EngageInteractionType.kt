/*
 * Lists the three kinds an EngageInteraction's type can take.
 */
package com.talviren.radio.francebleu.android.domain.engage.model

enum class EngageInteractionType {
    POLL, AUDIO, COMBINED
}
