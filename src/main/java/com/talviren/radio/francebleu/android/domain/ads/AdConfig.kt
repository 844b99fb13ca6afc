package com.talviren.radio.francebleu.android.domain.ads

/**
 * Provides the ads configuration.
 *
 */
interface AdConfig {
    /**
     * @return the application ID.
     */
    fun getAppId(): String

    /**
     * @return the placement ID.
     */
    fun getPlacementId(): String

    /**
     * @return `true` if the debug mode is enabled.
     */
    fun isInDebugMode(): Boolean
}
