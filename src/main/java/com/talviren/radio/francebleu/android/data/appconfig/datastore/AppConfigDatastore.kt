/*
 * Defines the configuration store that the repository passes its calls to. It has a mutable
 * variant backed by preferences and a fixed release variant. Reads declare no exceptions, while
 * every change method may throw DataException.
 */
package com.talviren.radio.francebleu.android.data.appconfig.datastore

import com.talviren.radio.francebleu.android.domain.appconfig.model.AppEnvironment
import com.talviren.radio.francebleu.android.domain.exception.DataException

interface AppConfigDatastore {
    fun getDebugAppAvailable(): Boolean
    fun isMockEnvironment(): Boolean
    fun getAdsEnabled(): Boolean
    fun getLeakCanaryEnabled(): Boolean
    fun getSudokuResolverEnabled(): Boolean

    fun applicationEnvironment(): AppEnvironment
    /**
     * Implementations throw DataException when they do not allow changes.
     */
    @Throws(DataException::class)
    fun changeApplicationEnvironment(environment: AppEnvironment)

    @Throws(DataException::class)
    fun changeAdsEnableState(enabled: Boolean)
    @Throws(DataException::class)
    fun changeLeakCanaryState(enabled: Boolean)
    @Throws(DataException::class)
    fun changeSudokuResolverState(enabled: Boolean)
}
