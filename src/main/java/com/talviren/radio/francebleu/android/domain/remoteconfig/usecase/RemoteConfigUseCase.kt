/*
 * Answers election questions for a tag by searching the repository's election config list again on
 * each call, and passes the accessibility config straight through. Nothing is cached between
 * calls.
 */
package com.talviren.radio.francebleu.android.domain.remoteconfig.usecase

import com.talviren.radio.francebleu.android.domain.remoteconfig.RemoteConfigRepository
import com.talviren.radio.francebleu.android.domain.remoteconfig.model.ElectionResultDto

class RemoteConfigUseCase(private val remoteConfigRepository: RemoteConfigRepository) {
    fun hasElection(tagId: String): Boolean {
        return findElectionByTag(tagId) != null
    }

    fun hasElectionUrl(tagId: String): Boolean {
        val config = findElectionByTag(tagId) ?: return false
        return !config.url.isNullOrEmpty()
    }

    fun getElectionResultUrl(tagId: String): String? {
        val config = findElectionByTag(tagId) ?: return null
        return config.url
    }

    /**
     * Returns the first entry whose tagId matches, or null if none does. Later duplicates are
     * ignored.
     */
    private fun findElectionByTag(tagId: String): ElectionResultDto? =
        remoteConfigRepository.getElectionConfig().find { it.tagId == tagId }

    fun getAccessibilityConfig() =
        remoteConfigRepository.getAccessibilityConfig()
}
