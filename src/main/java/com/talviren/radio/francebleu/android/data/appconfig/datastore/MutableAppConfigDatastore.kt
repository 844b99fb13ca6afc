/*
 * Backs the configuration with DebugAppPrefDatasource, so settings can be changed at runtime and
 * survive restarts. Each method forwards to the matching preference getter or setter.
 */
package com.talviren.radio.francebleu.android.data.appconfig.datastore

import com.talviren.radio.francebleu.android.data.appconfig.datasource.DebugAppPrefDatasource
import com.talviren.radio.francebleu.android.domain.appconfig.model.AppEnvironment

class MutableAppConfigDatastore(
    private val datasource: DebugAppPrefDatasource
) : AppConfigDatastore {

    /**
     * Always reports the debug app as available, unlike the release datastore.
     */
    override fun getDebugAppAvailable(): Boolean = true

    /**
     * Reads the saved environment on each call. It defaults to STAGING when none is stored, so
     * this stays false until MOCK is saved.
     */
    override fun isMockEnvironment(): Boolean = applicationEnvironment() == AppEnvironment.MOCK

    override fun applicationEnvironment(): AppEnvironment {
        return datasource.getApplicationEnvironment()
    }

    override fun changeApplicationEnvironment(environment: AppEnvironment) {
        datasource.setApplicationEnvironment(environment)
    }

    override fun getAdsEnabled(): Boolean = datasource.getAdsAvailable()

    override fun getLeakCanaryEnabled(): Boolean = datasource.getLeakCanaryAvailable()

    override fun getSudokuResolverEnabled(): Boolean = datasource.getSudokuResolverAvailable()

    override fun changeAdsEnableState(enabled: Boolean) = datasource.setAdsAvailable(enabled)

    override fun changeLeakCanaryState(enabled: Boolean) = datasource.setLeakCanaryAvailable(
        enabled
    )

    override fun changeSudokuResolverState(enabled: Boolean) =
        datasource.setSudokuResolverAvailable(enabled)
}
