/*
 * Supplies fixed release settings with no storage behind them: production environment, ads on,
 * debug tools off. Every change method throws DataException instead of saving, so callers must
 * handle that exception when attempting a change.
 */
package com.talviren.radio.francebleu.android.data.appconfig.datastore

import com.talviren.radio.francebleu.android.domain.appconfig.model.AppEnvironment
import com.talviren.radio.francebleu.android.domain.exception.DataException

class ReleaseAppConfigDatastore : AppConfigDatastore {

    override fun getDebugAppAvailable(): Boolean = false

    /**
     * Fixed false, which matches applicationEnvironment always returning PRODUCTION.
     */
    override fun isMockEnvironment(): Boolean = false

    override fun getAdsEnabled(): Boolean = true

    override fun getLeakCanaryEnabled(): Boolean = false

    override fun getSudokuResolverEnabled(): Boolean = false

    override fun applicationEnvironment(): AppEnvironment = AppEnvironment.PRODUCTION

    /**
     * The throw expression gives these overrides the type Nothing. That satisfies the Unit return
     * declared by the interface.
     */
    @Throws(DataException::class)
    override fun changeApplicationEnvironment(environment: AppEnvironment) =
        throw DataException(DISABLED_ERROR_MESSAGE)

    @Throws(DataException::class)
    override fun changeAdsEnableState(enabled: Boolean) =
        throw DataException(DISABLED_ERROR_MESSAGE)

    @Throws(DataException::class)
    override fun changeLeakCanaryState(enabled: Boolean) =
        throw DataException(DISABLED_ERROR_MESSAGE)

    @Throws(DataException::class)
    override fun changeSudokuResolverState(enabled: Boolean) =
        throw DataException(DISABLED_ERROR_MESSAGE)

    companion object {
        private const val DISABLED_ERROR_MESSAGE = "Disabled on release mode"
    }
}
