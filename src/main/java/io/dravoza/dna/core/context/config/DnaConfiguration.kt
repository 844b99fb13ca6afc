/*
 * Bundles the role flags, session and customer data and backend infrastructure, and answers typed
 * configuration lookups by delegating them to nativeConf.
 */
package io.dravoza.dna.core.context.config

import io.dravoza.dna.core.context.loader.CustomerProperties
import io.dravoza.dna.core.context.loader.NativeConf

internal class DnaConfiguration(
        val isQosTester: Boolean,
        val isStatsSender: Boolean,
        val isControlSender: Boolean,
        val isConnectionSender: Boolean,
        val sessionInformation: SessionInformation,
        val customerProperties: CustomerProperties,
        var infrastructure: Infrastructure,
        val nativeConf: NativeConf
) {

    /**
     * Nullable lookup by raw name, and getEnumConfiguration relies on its null result to pick the
     * default.
     */
    fun getStringConfiguration(configName: String): String? {
        return nativeConf.getStringConfiguration(configName)
    }

    fun getStringConfiguration(config: Configuration<String>): String {
        return nativeConf.getStringConfiguration(config)
    }

    inline fun <reified T : Enum<T>> getEnumConfiguration(config: Configuration<T>): T {
        val named = getStringConfiguration(config.name)
        // A stored name must match a constant exactly, because enumValueOf throws
        // IllegalArgumentException otherwise.
        return if (named != null) enumValueOf(named) else config.defaultValue
    }

    fun getNumericConfiguration(config: Configuration<Number>): Number {
        return nativeConf.getNumericConfiguration(config)
    }

    fun getBooleanConfiguration(config: Configuration<Boolean>): Boolean {
        return nativeConf.getBooleanConfiguration(config)
    }

    fun getArrayStringConfiguration(config: ArrayConfiguration<String>): Array<String> {
        return nativeConf.getArrayStringConfiguration(config)
    }
}
