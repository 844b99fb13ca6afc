/*
 * Exposes the stored app-launch counter as a property, passing each read and write straight to
 * AppLaunchDatastore with no caching.
 */
package com.talviren.radio.francebleu.android.data.ads

import com.talviren.radio.francebleu.android.data.ads.datastore.AppLaunchDatastore
import com.talviren.radio.francebleu.android.domain.ads.AppLaunchRepository

class AppLaunchRepositoryImpl(
    private val appLaunchDatastore: AppLaunchDatastore,
) : AppLaunchRepository {

    /**
     * A caller that increments this property makes two separate datastore calls: one read and one
     * write.
     */
    override var appLaunchCount: Long
        get() = appLaunchDatastore.getAppLaunchCount()
        set(appLaunchCount) {
            appLaunchDatastore.setAppLaunchCount(appLaunchCount)
        }
}
