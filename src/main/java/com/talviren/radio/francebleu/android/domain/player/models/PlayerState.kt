/*
 * Two-valued readiness flag for the player: ready or not ready.
 */
package com.talviren.radio.francebleu.android.domain.player.models

enum class PlayerState {
    READY, NOT_READY
}
