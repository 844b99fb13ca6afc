/*
 * Defines the read-only progress-bar contract, with defaults only for the skip, ad-time-prefix and
 * custom-action flags; the custom-action flag defaults to enabled.
 */
package com.talviren.player.view.binder.model

import android.os.Bundle
import kotlin.math.max
import kotlin.math.min

abstract class ProgressDto {
    abstract val isVisible: Boolean
    abstract val progress: Int
    abstract val secondaryProgress: Int
    abstract val max: Int
    abstract val startLabel: String
    abstract val endLabel: String
    abstract val isDraggable: Boolean
    abstract fun getExtras(): Bundle?
    open val isSkipButtonEnable: Boolean
        get() = false
    open val isAdTimeEndPrefixVisible: Boolean
        get() = false
    open val isCustomActionEnable: Boolean
        get() = true

    /**
     * Clamps into 0..max, so 900 becomes 700 when max is 700.
     */
    protected fun trimProgress(progress: Int): Int = max(0, min(max, progress))
}
