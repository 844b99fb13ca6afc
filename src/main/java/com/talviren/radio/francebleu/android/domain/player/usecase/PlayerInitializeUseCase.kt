package com.talviren.radio.francebleu.android.domain.player.usecase

import com.talviren.radio.francebleu.android.domain.common.provider.PlayerProvider

/**
 * Initializes the player connection
 */
class PlayerInitializeUseCase(
    private val playerProvider: PlayerProvider,
) {

    /**
     * Initializes the player connection.
     */
    fun exec() {
        // Delegated entirely; each call reaches connect again.
        playerProvider.connect()
    }
}
