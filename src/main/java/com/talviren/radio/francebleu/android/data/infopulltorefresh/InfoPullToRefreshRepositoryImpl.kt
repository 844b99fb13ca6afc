/*
 * Keeps, in PreferencesDatasource, the flag that says whether pull-to-refresh info should still be
 * shown. set writes that property and getNeedToDisplay reads it back.
 */
package com.talviren.radio.francebleu.android.data.infopulltorefresh

import com.talviren.radio.francebleu.android.data.preferences.PreferencesDatasource
import com.talviren.radio.francebleu.android.domain.infopulltorefresh.InfoPullToRefreshRepository

class InfoPullToRefreshRepositoryImpl(
    private val preferencesDatastore: PreferencesDatasource,
) : InfoPullToRefreshRepository {

    override fun set(needToDisplay: Boolean) {
        preferencesDatastore.needDisplayInfoPullToRefresh = needToDisplay
    }

    override fun getNeedToDisplay(): Boolean {
        return preferencesDatastore.needDisplayInfoPullToRefresh
    }
}
