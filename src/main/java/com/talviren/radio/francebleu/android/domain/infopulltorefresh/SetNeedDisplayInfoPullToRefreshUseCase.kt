/*
 * Writes the pull-to-refresh display flag by passing the value unchanged to the repository's set.
 */
package com.talviren.radio.francebleu.android.domain.infopulltorefresh

class SetNeedDisplayInfoPullToRefreshUseCase(
    private val infoPullToRefreshRepository: InfoPullToRefreshRepository
) {
    operator fun invoke(value: Boolean) = infoPullToRefreshRepository.set(value)
}
