/*
 * Reads the horoscope folder id from remote config and, when it is available, asks the repository
 * for that folder's taxonomy.
 */
package com.talviren.radio.francebleu.android.domain.horoscope.usecase

import com.talviren.radio.francebleu.android.domain.horoscope.HoroscopeRepository
import com.talviren.radio.francebleu.android.domain.remoteconfig.usecase.RemoteConfigUseCase
import com.talviren.radio.francebleu.android.domain.utils.DtoResult
import javax.inject.Inject

/**
 * Fetch horoscope taxonomy for the folder id given by the remote config.
 */
class FetchHoroscopeFolderUseCase @Inject constructor(
    private val fetchRemoteConfigUseCase: RemoteConfigUseCase,
    private val horoscopeRepository: HoroscopeRepository,
) {
    fun execute(): DtoResult<Unit> {
        val horoscopeFolderId = fetchRemoteConfigUseCase.horoscopeFolderId
        // Any remote config result that is not Success yields a new Error wrapping a bare
        // Exception, so the original cause is not passed on and the repository is not called.
        return if (horoscopeFolderId is DtoResult.Success) {
            horoscopeRepository.getHoroscopeTaxonomy(horoscopeFolderId.value)
            // The inner return leaves the function directly, so the if-expression's value in this
            // branch is not used.
            return DtoResult.Success(Unit)
        } else {
            DtoResult.Error(Exception())
        }
    }
}
