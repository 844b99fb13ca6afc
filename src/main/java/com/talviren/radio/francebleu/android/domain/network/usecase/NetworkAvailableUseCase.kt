/*
 * Thin pass-through to NetworkRepository: the availability flow is returned as it is, and the
 * foreground and background hooks map directly to the repository's register and unregister.
 */
package com.talviren.radio.francebleu.android.domain.network.usecase

import com.talviren.radio.francebleu.android.domain.network.NetworkRepository
import kotlinx.coroutines.flow.Flow

/**
 * Network availability for the screens. The repository listens to connectivity changes only while
 * the application is in the foreground.
 */
class NetworkAvailableUseCase(private val networkRepository: NetworkRepository) {

    fun networkAvailableFlow(): Flow<Boolean> = networkRepository.networkAvailableFlow

    fun onApplicationEnterInForeground() {
        networkRepository.register()
    }

    fun onApplicationEnterInBackground() {
        networkRepository.unregister()
    }
}
