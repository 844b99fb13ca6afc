/*
 * Reads debug flags and the current environment from AppConfigRepository, and lets callers change
 * them only when the repository reports the debug app as available. Each change method checks
 * debugAppAvailable first. When it is false, the method throws a DataException with a fixed
 * message, so no write reaches the repository. The six environment shortcuts all go through
 * changeEnvironment, which also skips the write when the requested environment is already current.
 */
package com.talviren.radio.francebleu.android.domain.appconfig.usecase

import com.talviren.radio.francebleu.android.domain.appconfig.AppConfigRepository
import com.talviren.radio.francebleu.android.domain.appconfig.model.AppEnvironment
import com.talviren.radio.francebleu.android.domain.exception.DataException

class DebugAppBuildConfigUseCase(
    private val buildConfigRepository: AppConfigRepository
) {

    companion object {
        /**
         * This is the message of the DataException that every change method throws when the debug
         * app is unavailable.
         */
        private const val DISABLED_ERROR_MESSAGE = "Debug app not available"
    }

    fun debugAppAvailable(): Boolean = buildConfigRepository.debugAppAvailable

    fun adsEnabled(): Boolean = buildConfigRepository.adsEnabled

    fun leakCanaryEnabled(): Boolean = buildConfigRepository.leakCanaryEnabled

    fun applicationEnvironment(): AppEnvironment = buildConfigRepository.applicationEnvironment()

    fun sudokuResolverEnabled(): Boolean = buildConfigRepository.sudokuResolverEnabled

    fun changeToStagingEnvironment() {
        changeEnvironment(AppEnvironment.STAGING)
    }

    fun changeToStagingNoCacheEnvironment() {
        changeEnvironment(AppEnvironment.STAGING_NO_CACHE)
    }

    fun changeToPreprodEnvironment() {
        changeEnvironment(AppEnvironment.PREPROD)
    }

    fun changeToPreprodNoCacheEnvironment() {
        changeEnvironment(AppEnvironment.PREPROD_NO_CACHE)
    }

    fun changeToProductionEnvironment() {
        changeEnvironment(AppEnvironment.PRODUCTION)
    }
    fun changeToMockEnvironment() {
        changeEnvironment(AppEnvironment.MOCK)
    }

    internal fun changeEnvironment(appEnvironment: AppEnvironment) {
        // The availability check comes before the equality check, so a request for the current
        // environment still throws when the debug app is unavailable.
        if (!buildConfigRepository.debugAppAvailable) {
            throw DataException(DISABLED_ERROR_MESSAGE)
        }
        // For example, calling changeToStagingEnvironment while already on STAGING makes no
        // repository write and raises nothing, provided the debug app is available.
        if (buildConfigRepository.applicationEnvironment() == appEnvironment) return
        buildConfigRepository.changeApplicationEnvironment(appEnvironment)
    }

    /**
     * Unlike changeEnvironment, the flag setters write even when the new value equals the current
     * one.
     */
    fun changeAdsState(enabled: Boolean) {
        if (!buildConfigRepository.debugAppAvailable) {
            throw DataException(DISABLED_ERROR_MESSAGE)
        }
        buildConfigRepository.changeAdsEnableState(enabled)
    }

    fun changeLeakCanaryState(enabled: Boolean) {
        if (!buildConfigRepository.debugAppAvailable) {
            throw DataException(DISABLED_ERROR_MESSAGE)
        }
        buildConfigRepository.changeLeakCanaryState(enabled)
    }

    fun changeSudokuResolverState(enabled: Boolean) {
        if (!buildConfigRepository.debugAppAvailable) {
            throw DataException(DISABLED_ERROR_MESSAGE)
        }
        buildConfigRepository.changeSudokuResolverState(enabled)
    }
}
