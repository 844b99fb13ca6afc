/*
 * Implements the domain CrashlyticsRepository by forwarding each call to CrashlyticsDatastore, so
 * domain code can report state changes without touching Firebase. Apart from the start type and
 * the article id, the notify methods pass no data, and the datastore reads current values itself.
 * AppStartType is stored as its enum name.
 */
package com.talviren.radio.francebleu.android.data.crashlytics

import com.talviren.radio.francebleu.android.domain.crashlytics.CrashlyticsRepository
import com.talviren.radio.francebleu.android.domain.crashlytics.model.AppStartType

class CrashlyticsRepositoryImpl(
    private val crashlyticsDatastore: CrashlyticsDatastore
) : CrashlyticsRepository {

    override fun updateStartType(type: AppStartType) = crashlyticsDatastore.updateStartType(type.name)

    override fun notifyAppLaunchCountChanged() = crashlyticsDatastore.appLaunchCountChanged()

    override fun notifyDepartmentChanges() = crashlyticsDatastore.departmentChanges()

    override fun notifyTvStationChanges() = crashlyticsDatastore.tvStationChanges()

    override fun notifyRadioStationChange() = crashlyticsDatastore.radioStationChange()

    override fun notifyAdsDisplayed() = crashlyticsDatastore.adsDisplayed()

    override fun notifyArticleRead(articleId: String) = crashlyticsDatastore.updateLastArticleRead(articleId)

    override fun log(throwable: Throwable) = crashlyticsDatastore.logException(throwable)
}
