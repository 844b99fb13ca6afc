package com.talviren.radio.francebleu.android

/**
 * Build variant specific configurations.
 */
object BuildVariantConfig {

    /**
     * Does nothing in this variant, and enabled is ignored.
     */
    fun initLeakCanary(enabled: Boolean) {
        // No OP
    }
}
