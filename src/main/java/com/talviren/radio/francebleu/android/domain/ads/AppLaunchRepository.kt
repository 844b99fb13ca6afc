package com.talviren.radio.francebleu.android.domain.ads

/**
 * Keeps track of the app launch count.
 *
 */
interface AppLaunchRepository {

    /**
     * Mutable count; IncreaseAppLaunchCountUseCase reads it and writes back one more.
     */
    var appLaunchCount: Long
}
