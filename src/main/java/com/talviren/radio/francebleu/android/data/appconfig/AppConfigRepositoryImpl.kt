/*
 * Exposes the app configuration to the domain layer by passing every read and change to an
 * AppConfigDatastore, adding no logic of its own. The flags are getter properties, so each access
 * asks the datastore again and reflects the latest change.
 */
package com.talviren.radio.francebleu.android.data.appconfig

import com.talviren.radio.francebleu.android.data.appconfig.datastore.AppConfigDatastore
import com.talviren.radio.francebleu.android.domain.appconfig.AppConfigRepository
import com.talviren.radio.francebleu.android.domain.appconfig.model.AppEnvironment
import com.talviren.radio.francebleu.android.domain.exception.DataException

class AppConfigRepositoryImpl(
    private val datastore: AppConfigDatastore
) : AppConfigRepository {

    override val debugAppAvailable: Boolean get() = datastore.getDebugAppAvailable()

    override val adsEnabled: Boolean get() = datastore.getAdsEnabled()

    override val leakCanaryEnabled: Boolean get() = datastore.getLeakCanaryEnabled()

    override val sudokuResolverEnabled: Boolean get() = datastore.getSudokuResolverEnabled()

    /**
     * Reads the current environment on each call rather than caching it.
     */
    override fun applicationEnvironment(): AppEnvironment = datastore.applicationEnvironment()

    /**
     * Change methods let the datastore's DataException propagate. The release datastore throws it
     * for every change, so callers must expect it.
     */
    @Throws(DataException::class)
    override fun changeApplicationEnvironment(environment: AppEnvironment) =
        datastore.changeApplicationEnvironment(environment)

    @Throws(DataException::class)
    override fun changeAdsEnableState(enabled: Boolean) = datastore.changeAdsEnableState(enabled)

    @Throws(DataException::class)
    override fun changeLeakCanaryState(enabled: Boolean) = datastore.changeLeakCanaryState(enabled)

    @Throws(DataException::class)
    override fun changeSudokuResolverState(enabled: Boolean) =
        datastore.changeSudokuResolverState(enabled)
}
