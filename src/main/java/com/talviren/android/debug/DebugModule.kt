package com.talviren.android.debug

/**
 * Class represents a module (tool, log, etc) that can be added
 * to [OverlayDebugger].
 */
class DebugModule private constructor(
    val name: String,
    val callback: Callback,
) {

    /**
     * Starts false and is publicly mutable; nothing in this class sets it.
     */
    var isInitialized: Boolean = false

    /**
     * Listen for modules' events.
     */
    interface Callback {
        /**
         * Called when the debug overlay has initialized.
         */
        fun onInitialize()

        /**
         * Called when the debug overlay visibility changes.
         */
        fun onVisibilityChanged(isVisible: Boolean)
    }

    /**
     * Fluent builder for [DebugModule].
     */
    class Builder {
        /**
         * These are nullable so build() can detect values that were never set.
         */
        private var name: String? = null
        private var callback: Callback? = null

        /**
         * Each setter returns the same builder for chaining, and a second call overwrites the
         * first.
         */
        fun name(value: String) = apply { name = value }
        fun callback(value: Callback) = apply { callback = value }

        fun build(): DebugModule {
            // Throws IllegalStateException when a value is missing; name is checked before
            // callback.
            val name = name ?: throw IllegalStateException("Module must have a name.")
            val callback =
                callback ?: throw IllegalStateException("Module must have a callback.")
            return DebugModule(name, callback)
        }
    }
}
