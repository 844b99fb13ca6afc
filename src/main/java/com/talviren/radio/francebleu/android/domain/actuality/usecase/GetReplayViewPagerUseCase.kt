/*
 * Builds the list of replay tabs in ReplayTab declaration order and drops SPORTS when
 * includeSports is false.
 */
package com.talviren.radio.francebleu.android.domain.actuality.usecase

import javax.inject.Inject

class GetReplayViewPagerUseCase @Inject constructor() {

    fun exec(includeSports: Boolean): Array<ReplayTab> = if (includeSports)
        ReplayTab.values()
    else
        ReplayTab.values().filter { it != ReplayTab.SPORTS }.toTypedArray()
}
