/*
 * Wraps the repository's page fetch in runCatching, so a thrown DataException or any other
 * exception becomes a failed Result instead of propagating to the caller.
 */
package com.talviren.radio.francebleu.android.domain.concept.usecase

import com.talviren.radio.francebleu.android.domain.concept.ConceptRepository
import com.talviren.radio.francebleu.android.domain.concept.models.ConceptAudios

class ConceptAudiosUseCase(
    private val conceptRepository: ConceptRepository,
) {
    fun fetch(conceptId: String, conceptNextKey: String?): Result<ConceptAudios?> = runCatching {
        conceptRepository.fetch(conceptId, conceptNextKey)
    }
}
