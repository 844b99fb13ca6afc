/*
 * Declares the reporting calls that the use cases forward to: change notifications, the app start
 * type, articles read and throwable logging.
 */
package com.talviren.radio.francebleu.android.domain.crashlytics

import com.talviren.radio.francebleu.android.domain.crashlytics.model.AppStartType

interface CrashlyticsRepository {
    fun notifyDepartmentChanges()
    fun notifyRadioStationChange()
    fun notifyTvStationChanges()
    fun notifyAdsDisplayed()
    fun notifyAppLaunchCountChanged()
    fun updateStartType(type: AppStartType)
    /**
     * Gets the article id exactly as UpdateLastArticleReadUseCase received it.
     */
    fun notifyArticleRead(articleId: String)
    fun log(throwable: Throwable)
}
