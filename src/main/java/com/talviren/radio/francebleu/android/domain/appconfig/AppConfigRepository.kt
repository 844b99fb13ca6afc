/*
 * Exposes debug-related flags and the current AppEnvironment. Here the flags are read-only
 * properties, so this interface offers changes only through the change methods, each declared to
 * throw DataException.
 */
package com.talviren.radio.francebleu.android.domain.appconfig

import com.talviren.radio.francebleu.android.domain.appconfig.model.AppEnvironment
import com.talviren.radio.francebleu.android.domain.exception.DataException

interface AppConfigRepository {
    val debugAppAvailable: Boolean
    val adsEnabled: Boolean
    val leakCanaryEnabled: Boolean
    val sudokuResolverEnabled: Boolean

    /**
     * This is a plain read that declares no exception, unlike its setter below.
     */
    fun applicationEnvironment(): AppEnvironment

    @Throws(DataException::class)
    fun changeApplicationEnvironment(appEnvironment: AppEnvironment)
    @Throws(DataException::class)
    fun changeAdsEnableState(enabled: Boolean)
    @Throws(DataException::class)
    fun changeLeakCanaryState(enabled: Boolean)
    @Throws(DataException::class)
    fun changeSudokuResolverState(enabled: Boolean)

}
