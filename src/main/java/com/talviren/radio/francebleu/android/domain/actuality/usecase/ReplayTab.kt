/*
 * Replay pager tabs; their declaration order sets the order GetReplayViewPagerUseCase returns.
 */
package com.talviren.radio.francebleu.android.domain.actuality.usecase

enum class ReplayTab {
    RECENTLY, HOBBIES, CULTURE, SPORTS, INFOS
}
