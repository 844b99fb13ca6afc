/*
 * Reports true only when BuildConfig's build type is exactly debug or qa.
 */
package io.dravoza.dna.core.utils

import io.dravoza.dna.core.BuildConfig

object Debug {
    val isQAorDebug: Boolean
        get() = BuildConfig.BUILD_TYPE == "debug" || BuildConfig.BUILD_TYPE == "qa"
}
