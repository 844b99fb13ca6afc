/*
 * Reads whether the pull-to-refresh info should be shown by delegating straight to the repository.
 */
package com.talviren.radio.francebleu.android.domain.infopulltorefresh

class GetNeedDisplayInfoPullToRefreshUseCase(
    private val infoPullToRefreshRepository: InfoPullToRefreshRepository
) {
    operator fun invoke() = infoPullToRefreshRepository.getNeedToDisplay()
}
